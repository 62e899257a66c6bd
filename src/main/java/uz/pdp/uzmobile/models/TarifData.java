package uz.pdp.uzmobile.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one tariff: a ServicePagerData with an image (JSON key "image") and the
 * "batafsil" details text. Serializable, because it is passed in a Bundle under "foo".
 */
public class TarifData extends ServicePagerData implements Serializable {
    @SerializedName(value="image")
    private String img;

    @SerializedName(value="batafsil")
    private String batafsil;

    @SerializedName(value="batafsilRu")
    private String batafsilRu;

    @SerializedName(value="batafsilKr")
    private String batafsilKr;

    public TarifData() {
    }

    public TarifData(int id, String img, String name, String nameRu, String nameKr, String description,
                     String descriptionRu, String descriptionKr, String batafsil, String batafsilRu,
                     String batafsilKr, String ussd, String order, int operator, int category) {
        super(id, description, descriptionRu, descriptionKr, name, nameRu, nameKr, ussd, order, operator, category);
        this.img = img;
        this.batafsil = batafsil;
        this.batafsilRu = batafsilRu;
        this.batafsilKr = batafsilKr;
    }

    public String getImg() {
        return img;
    }

    public String getBatafsil() {
        return batafsil;
    }

    public String getBatafsilRu() {
        return batafsilRu;
    }

    public String getBatafsilKr() {
        return batafsilKr;
    }
}
