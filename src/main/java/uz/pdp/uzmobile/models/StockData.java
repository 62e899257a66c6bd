/*
 * Carries one stock item: names, descriptions, links and images in language variants, a numeric
 * operator and a date string. Gson fills the fields by key, or the constructor fills them from a
 * stored row. The class has no setters, so the values stay fixed after construction.
 */
package uz.pdp.uzmobile.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one stock ("aksiya") item. Like NewsData, the constructor takes Kr before Ru and
 * the JSON key "date" is kept in time; unlike it, operator is numeric.
 */
public class StockData {
    @SerializedName(value="id")
    private int id;

    @SerializedName(value="name")
    private String name;

    /**
     * The fields are declared Kr before Ru. Gson matches fields by key, so this order does not
     * affect parsing.
     */
    @SerializedName(value="nameKr")
    private String nameKr;

    @SerializedName(value="nameRu")
    private String nameRu;

    @SerializedName(value="description")
    private String description;

    @SerializedName(value="descriptionKr")
    private String descriptionKr;

    @SerializedName(value="descriptionRu")
    private String descriptionRu;

    @SerializedName(value="operator")
    private int operator;

    /**
     * The date is kept as the raw string from the backend. It is never parsed into a date type.
     */
    @SerializedName(value="date")
    private String time;

    /**
     * url and image come only in plain and Ru forms, with no Kr variant, the same columns the
     * stock table has.
     */
    @SerializedName(value="url")
    private String url;

    @SerializedName(value="urlRu")
    private String urlRu;

    @SerializedName(value="image")
    private String image;

    @SerializedName(value="imageRu")
    private String imageRu;

    public StockData() {
    }

    /**
     * The parameters follow the field order: each group lists plain, then Kr, then Ru. Swapping
     * two String arguments still compiles but puts the texts in the wrong language slots.
     */
    public StockData(int id, String name, String nameKr, String nameRu, String description, String descriptionKr,
                     String descriptionRu, int operator, String time, String url, String urlRu, String image,
                     String imageRu) {
        this.id = id;
        this.name = name;
        this.nameKr = nameKr;
        this.nameRu = nameRu;
        this.description = description;
        this.descriptionKr = descriptionKr;
        this.descriptionRu = descriptionRu;
        // operator is an int here, where NewsData's is not.
        this.operator = operator;
        this.time = time;
        this.url = url;
        this.urlRu = urlRu;
        this.image = image;
        this.imageRu = imageRu;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameKr() {
        return nameKr;
    }

    public String getNameRu() {
        return nameRu;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionKr() {
        return descriptionKr;
    }

    public String getDescriptionRu() {
        return descriptionRu;
    }

    public int getOperator() {
        return operator;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlRu() {
        return urlRu;
    }

    public String getImage() {
        return image;
    }

    public String getImageRu() {
        return imageRu;
    }
}
