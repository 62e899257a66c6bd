/*
 * Holds one FAQ entry mapped from JSON, with a name and description in three language variants, a
 * sort value and an operator id. The description getters do not return the stored text. They wrap
 * it in a head that sets a white background and black text, followed by body tags, so the result
 * can be rendered as an HTML page. The *Original getters return the stored text unchanged for code
 * that needs the raw value.
 */
package uz.pdp.uzmobile.models;

import com.google.gson.annotations.SerializedName;

public class FaqData {
    private int id;
    private String name;
    private String nameRu;
    private String nameKr;

    /**
     * The annotated keys equal the field names, so these fields and the unannotated ones are all
     * read from JSON keys spelled like the fields.
     */
    @SerializedName("description")
    private String description;

    @SerializedName("descriptionRu")
    private String descriptionRu;

    @SerializedName("descriptionKr")
    private String descriptionKr;

    /**
     * Stored from the JSON key "ord" but exposed through getOrder/setOrder.
     */
    @SerializedName("ord")
    private int ord;

    @SerializedName("operator")
    private int operator;

    public FaqData(int id, String name, String nameRu, String nameKr, String description,
                   String descriptionRu, String descriptionKr, int ord, int operator) {
        this.id = id;
        this.name = name;
        this.nameRu = nameRu;
        this.nameKr = nameKr;
        this.description = description;
        this.descriptionRu = descriptionRu;
        this.descriptionKr = descriptionKr;
        this.ord = ord;
        this.operator = operator;
    }

    /**
     * Gson can create the object through this no-arg constructor and then fill the fields from
     * JSON.
     */
    public FaqData() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameRu() {
        return nameRu;
    }

    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }

    public String getNameKr() {
        return nameKr;
    }

    public void setNameKr(String nameKr) {
        this.nameKr = nameKr;
    }

    public String getDescription() {
        // Builds a new string on each call. Example: description "<p>Hi</p>" gives
        // "<head>...</head><body><p>Hi</p></body>". A null description becomes the text "null"
        // inside the body, because string concatenation converts null that way.
        return "<head><style>* {background-color:#ffffff; color:#000000;}</style></head><body>" + description + "</body>";
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionRu() {
        return "<head><style>* {background-color:#ffffff; color:#000000;}</style></head><body>" + descriptionRu + "</body>";
    }

    public void setDescriptionRu(String descriptionRu) {
        this.descriptionRu = descriptionRu;
    }

    public String getDescriptionKr() {
        return ("<head><style>* {background-color:#ffffff; color:#000000;}</style></head><body>" + descriptionKr + "</body>");
    }

    public void setDescriptionKr(String descriptionKr) {
        this.descriptionKr = descriptionKr;
    }

    /**
     * Exposes the ord field under the name order; the JSON key stays "ord".
     */
    public int getOrder() {
        return ord;
    }

    public void setOrder(int order) {
        this.ord = order;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    /**
     * Returns the stored Russian text without the HTML wrapper, so it round-trips with
     * setDescriptionRu.
     */
    public String getDescriptionRuOriginal() {
        return descriptionRu;
    }

    public String getDescriptionKrOriginal() {
        return descriptionKr;
    }

    public String getDescriptionOriginal() {
        return description;
    }
}
