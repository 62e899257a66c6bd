package uz.pdp.uzmobile.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the server's change-log version. version is an int, so an empty table reads as
 * version 0 rather than null.
 */
public class DatabaseVersion {
    @SerializedName(value="id")
    private int id;

    @SerializedName(value="version")
    private int version;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
