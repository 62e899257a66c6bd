/*
 * Holds one tariff category as Gson or the constructor fills it. The fields are read only through
 * getters, and the class is the base of ServiceData.
 */
package uz.pdp.uzmobile.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one tariff category. ServiceData extends it. order is an Integer, so a missing
 * JSON value stays null.
 */
public class TarifCategoryData {
    @SerializedName(value="id")
    private int id;

    @SerializedName(value="name")
    private String name;

    @SerializedName(value="nameRu")
    private String nameRu;

    @SerializedName(value="nameKr")
    private String nameKr;

    /**
     * Only Gson can leave this field null. The constructor takes an int, which is always boxed to
     * a value.
     */
    @SerializedName(value="order")
    private Integer order;

    @SerializedName(value="operator")
    private int operator;

    public TarifCategoryData() {
    }

    public TarifCategoryData(int id, String name, String nameRu, String nameKr, int order, int operator) {
        this.id = id;
        this.name = name;
        this.nameRu = nameRu;
        this.nameKr = nameKr;
        this.order = order;
        this.operator = operator;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameRu() {
        return nameRu;
    }

    public String getNameKr() {
        return nameKr;
    }

    /**
     * Unboxing the returned value into an int throws NullPointerException when the JSON had no
     * "order".
     */
    public Integer getOrder() {
        return order;
    }

    public int getOperator() {
        return operator;
    }
}
