package uz.pdp.uzmobile.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one change-log entry: type is "insert", "update" or "delete", tableName names
 * the changed table and tableId the changed row.
 */
public class Notification {
    @SerializedName(value="type")
    private String type;

    @SerializedName(value="tableId")
    private int tableId;

    @SerializedName(value="tableName")
    private String tableName;

    public String getType() {
        return type;
    }

    public int getTableId() {
        return tableId;
    }

    public String getTableName() {
        return tableName;
    }
}
