/*
 * Holds one contact, filled by Gson from the @SerializedName keys or by the constructor from a
 * stored row. The class has no setters, so its fields never change after construction.
 */
package uz.pdp.uzmobile.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one operator contact. The name (HTML) comes under the "description" keys and the
 * number or code under "ussdOrPhone", as in the contact table's columns.
 */
public class ContactData {
    @SerializedName(value="id")
    private int id;

    /**
     * Holds the JSON "description" text, read back through getName.
     */
    @SerializedName(value="description")
    private String name;

    @SerializedName(value="descriptionRu")
    private String nameRu;

    @SerializedName(value="descriptionKr")
    private String nameKr;

    /**
     * The value from "ussdOrPhone" can be either a phone number or a USSD code.
     */
    @SerializedName(value="ussdOrPhone")
    private String tel;

    /**
     * Kept as a String, although the contact table stores orderId as INTEGER.
     */
    @SerializedName(value="order")
    private String order;

    @SerializedName(value="operator")
    private int operator;

    public ContactData() {
    }

    /**
     * The arguments must follow the field order: id, the three names, tel, order, operator.
     */
    public ContactData(int id, String name, String nameRu, String nameKr, String tel, String order, int operator) {
        this.id = id;
        this.name = name;
        this.nameRu = nameRu;
        this.nameKr = nameKr;
        this.tel = tel;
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

    public String getTel() {
        return tel;
    }

    public String getOrder() {
        return order;
    }

    public int getOperator() {
        return operator;
    }
}
