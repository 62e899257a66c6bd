package uz.pdp.uzmobile.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one service, minute or SMS package: a UssdData with descriptions and a category.
 * The constructor takes the descriptions before the names, as the daqiqa, service and sms tables
 * are read.
 */
public class ServicePagerData extends UssdData {
    @SerializedName(value="description")
    private String description;

    @SerializedName(value="descriptionRu")
    private String descriptionRu;

    @SerializedName(value="descriptionKr")
    private String descriptionKr;

    @SerializedName(value="category")
    private int category;

    public ServicePagerData() {
    }

    public ServicePagerData(int id, String description, String descriptionRu, String descriptionKr, String name,
                            String nameRu, String nameKr, String ussd, String order, int operator, int category) {
        super(id, name, nameRu, nameKr, ussd, order, operator);
        this.description = description;
        this.descriptionRu = descriptionRu;
        this.descriptionKr = descriptionKr;
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionRu() {
        return descriptionRu;
    }

    public String getDescriptionKr() {
        return descriptionKr;
    }

    public int getCategory() {
        return category;
    }
}
