/*
 * Holds one USSD code and is the base of ServicePagerData and TarifData. Its fields are filled
 * once, by Gson or by the constructor, and only read through getters.
 */
package uz.pdp.uzmobile.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one USSD code. ServicePagerData and TarifData extend it; it is Serializable so
 * that these fields travel with a TarifData put into a Bundle.
 */
public class UssdData implements Serializable {
    @SerializedName(value="id")
    private int id;

    @SerializedName(value="name")
    private String name;

    @SerializedName(value="nameRu")
    private String nameRu;

    @SerializedName(value="nameKr")
    private String nameKr;

    /**
     * The JSON "ussdCode" value is stored in ussd. It is the code that gets dialed.
     */
    @SerializedName(value="ussdCode")
    private String ussd;

    /**
     * Unlike TarifCategoryData's Integer order, this order is a String, so subclasses inherit a
     * textual order.
     */
    @SerializedName(value="order")
    private String order;

    @SerializedName(value="operator")
    private int operator;

    public UssdData() {
    }

    /**
     * ServicePagerData passes its names and ussd on to this constructor in this exact order.
     * Reordering the parameters here silently shifts the values of every subclass.
     */
    public UssdData(int id, String name, String nameRu, String nameKr, String ussd, String order, int operator) {
        this.id = id;
        this.name = name;
        this.nameRu = nameRu;
        this.nameKr = nameKr;
        this.ussd = ussd;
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

    public String getUssd() {
        return ussd;
    }

    public String getOrder() {
        return order;
    }

    public int getOperator() {
        return operator;
    }
}
