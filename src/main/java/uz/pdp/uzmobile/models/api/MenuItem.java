/*
 * Holds the single app-menu record: the bot link, the contact email and the about text in three
 * languages. It is filled by Gson or from the menu table, and only read back.
 */
package uz.pdp.uzmobile.models.api;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the app menu record: the bot link, the contact email and the "about" text in
 * three languages.
 */
public class MenuItem {
    @SerializedName(value="id")
    private int id;

    /**
     * A link opened from the menu. It is stored as text and never checked.
     */
    @SerializedName(value="botUrl")
    private String botUrl;

    @SerializedName(value="email")
    private String email;

    /**
     * The info, infoRu and infoKr fields are parallel: one text in each of the three languages.
     */
    @SerializedName(value="info")
    private String info;

    @SerializedName(value="infoRu")
    private String infoRu;

    @SerializedName(value="infoKr")
    private String infoKr;

    public MenuItem() {
    }

    /**
     * The parameters follow the menu table's column order.
     */
    public MenuItem(int id, String botUrl, String email, String info, String infoRu, String infoKr) {
        this.id = id;
        this.botUrl = botUrl;
        this.email = email;
        this.info = info;
        this.infoRu = infoRu;
        this.infoKr = infoKr;
    }

    public int getId() {
        return id;
    }

    public String getBotUrl() {
        return botUrl;
    }

    public String getEmail() {
        return email;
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
