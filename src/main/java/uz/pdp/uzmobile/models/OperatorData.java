/*
 * Describes one mobile operator mapped from JSON, the shape returned by
 * ApiInterface.getOperatorById. It holds a description in three variants, a name, USSD code
 * strings for balance, network, SMS and minutes, and a cabinet string. Three fields take their
 * values from differently named JSON keys through @SerializedName, and the rest use keys matching
 * their field names. getDescByLang chooses a description variant by language code.
 */
package uz.pdp.uzmobile.models;

import com.google.gson.annotations.SerializedName;

public class OperatorData {
    private Integer id;
    private String description;
    private String descriptionRu;
    private String descriptionKr;
    private String name;

    /**
     * The JSON key "balansUssd" fills balans.
     */
    @SerializedName("balansUssd")
    private String balans;

    /**
     * Without an annotation, this field is read from the key "networkUssd".
     */
    private String networkUssd;

    /**
     * The keys "smsUssd" and "daqiqaUssd" fill smsQoldiq and daqiqaQoldiq.
     */
    @SerializedName("smsUssd")
    private String smsQoldiq;

    @SerializedName("daqiqaUssd")
    private String daqiqaQoldiq;

    private String cabinet;

    /**
     * Gson can create the object through this no-arg constructor before filling the fields.
     */
    public OperatorData() {
    }

    public OperatorData(Integer id, String description, String descriptionRu, String descriptionKr,
                        String name, String balans, String networkUssd, String smsQoldiq, String daqiqaQoldiq, String cabinet) {
        this.id = id;
        this.description = description;
        this.descriptionRu = descriptionRu;
        this.descriptionKr = descriptionKr;
        this.name = name;
        this.balans = balans;
        this.networkUssd = networkUssd;
        this.smsQoldiq = smsQoldiq;
        this.daqiqaQoldiq = daqiqaQoldiq;
        this.cabinet = cabinet;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSmsQoldiq() {
        return smsQoldiq;
    }

    public void setSmsQoldiq(String smsQoldiq) {
        this.smsQoldiq = smsQoldiq;
    }

    public String getDaqiqaQoldiq() {
        return daqiqaQoldiq;
    }

    public void setDaqiqaQoldiq(String daqiqaQoldiq) {
        this.daqiqaQoldiq = daqiqaQoldiq;
    }

    public String getNetworkUssd() {
        return networkUssd;
    }

    public void setNetworkUssd(String networkUssd) {
        this.networkUssd = networkUssd;
    }

    public String getDescriptionRu() {
        return descriptionRu;
    }

    public void setDescriptionRu(String descriptionRu) {
        this.descriptionRu = descriptionRu;
    }

    public String getDescriptionKr() {
        return descriptionKr;
    }

    public void setDescriptionKr(String descriptionKr) {
        this.descriptionKr = descriptionKr;
    }

    public String getDescription() {
        return description;
    }

    /**
     * "ru" gives descriptionRu and "uz" gives descriptionKr, while "en" and any unknown code give
     * description. A null lang throws NullPointerException from the string switch.
     */
    public String getDescByLang(String lang) {
        switch (lang) {
            case "ru":
                return descriptionRu;
            case "uz":
                return descriptionKr;
            case "en":
            default:
                return description;
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBalans() {
        return balans;
    }

    public void setBalans(String balans) {
        this.balans = balans;
    }

    /**
     * Returns the cabinet string exactly as received, with no processing in this class.
     */
    public String getCabinet() {
        return cabinet;
    }

    public void setCabinet(String cabinet) {
        this.cabinet = cabinet;
    }
}
