/*
 * Adds the three info strings to a category. The constructor hands id, names, order and operator
 * to TarifCategoryData and keeps only the info texts itself.
 */
package uz.pdp.uzmobile.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one minute, internet, service or SMS category: a TarifCategoryData with info
 * texts.
 */
public class ServiceData extends TarifCategoryData {
    @SerializedName(value="info")
    private String info;

    @SerializedName(value="infoRu")
    private String infoRu;

    @SerializedName(value="infoKr")
    private String infoKr;

    public ServiceData() {
    }

    public ServiceData(int id, String name, String nameRu, String nameKr, String info, String infoRu,
                       String infoKr, int order, int operator) {
        // The int order is boxed into the parent's Integer field, so an object built here never
        // has a null order.
        super(id, name, nameRu, nameKr, order, operator);
        this.info = info;
        this.infoRu = infoRu;
        this.infoKr = infoKr;
    }

    public String getInfo() {
        return info;
    }

    public String getInfoRu() {
        return infoRu;
    }

    public String getInfoKr() {
        return infoKr;
    }
}
