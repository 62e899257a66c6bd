/*
 * Describes a network package mapped from JSON, with name, volume, price, duration and description
 * each in three language variants, plus a USSD code, an order string and integer ids. Several Java
 * fields have different names from their JSON keys, so the @SerializedName values, not the field
 * names, must match the server. The *ByLang methods pick one variant from a language code. The
 * object is Parcelable so it can be passed in a Bundle or Intent. Only the 17 string fields go
 * through the Parcel, so id, operator and category are null on an instance recreated from a
 * Parcel.
 */
package uz.pdp.uzmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NetworkPagerData implements Parcelable {
    /**
     * The JSON key "name" fills nomi; renaming the field is harmless only while this annotation
     * stays.
     */
    @SerializedName("name")
    private String nomi;

    @SerializedName("nameRu")
    private String nomiRu;

    @SerializedName("nameKr")
    private String nomiKr;

    /**
     * The JSON key "hajmi" and its Ru/Kr forms fill the mb fields.
     */
    @SerializedName("hajmi")
    private String mb;

    @SerializedName("hajmiRu")
    private String mbRu;

    @SerializedName("hajmiKr")
    private String mbKr;

    /**
     * The JSON key "price" and its variants fill the narxi fields, all kept as strings.
     */
    @SerializedName("price")
    private String narxi;

    @SerializedName("priceRu")
    private String narxiRu;

    @SerializedName("priceKr")
    private String narxiKr;

    /**
     * The JSON key "muddat" and its variants fill the muddati fields.
     */
    @SerializedName("muddat")
    private String muddati;

    @SerializedName("muddatRu")
    private String muddatiRu;

    @SerializedName("muddatKr")
    private String muddatiKr;

    /**
     * The JSON key "ussdCode" fills ussd.
     */
    @SerializedName("ussdCode")
    private String ussd;

    /**
     * Without annotations, these fields are read from JSON keys identical to the field names.
     */
    private String order;

    private String description;

    private String descriptionRu;

    private String descriptionKr;

    /**
     * Kept as Integer, so a key missing from the JSON leaves the field null rather than 0.
     */
    private Integer id;
    private Integer operator;
    private Integer category;

    /**
     * Gson can create the object through this no-arg constructor before filling the fields.
     */
    public NetworkPagerData() {
    }

    /**
     * The argument order differs from both the field order and the parcel order: id comes first,
     * and operator and category come last.
     */
    public NetworkPagerData(Integer id, String nomi, String nomiRu, String nomiKr,
                            String mb, String mbRu, String mbKr, String narxi, String narxiRu, String narxiKr,
                            String muddati, String muddatiRu, String muddatiKr,String ussd, String order,
                            String description, String descriptionRu, String descriptionKr, Integer operator,
                            Integer category) {
        this.id = id;
        this.nomi = nomi;
        this.nomiRu = nomiRu;
        this.nomiKr = nomiKr;
        this.mb = mb;
        this.mbRu = mbRu;
        this.mbKr = mbKr;
        this.narxi = narxi;
        this.narxiRu = narxiRu;
        this.narxiKr = narxiKr;
        this.muddati = muddati;
        this.muddatiRu = muddatiRu;
        this.muddatiKr = muddatiKr;
        this.ussd = ussd;
        this.order = order;
        this.description = description;
        this.descriptionRu = descriptionRu;
        this.descriptionKr = descriptionKr;
        this.operator = operator;
        this.category = category;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOperator() {
        return operator;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later value into the wrong field. id, operator and category are not read and
     * stay null.
     */
    protected NetworkPagerData(Parcel in) {
        nomi = in.readString();
        nomiRu = in.readString();
        nomiKr = in.readString();
        mb = in.readString();
        mbRu = in.readString();
        mbKr = in.readString();
        narxi = in.readString();
        narxiRu = in.readString();
        narxiKr = in.readString();
        muddati = in.readString();
        muddatiRu = in.readString();
        muddatiKr = in.readString();
        ussd = in.readString();
        order = in.readString();
        description = in.readString();
        descriptionRu = in.readString();
        descriptionKr = in.readString();
    }

    /**
     * Picks the name by language code: "ru" gives nomiRu and "uz" gives nomiKr, while "en" and any
     * other code fall through to nomi (for example "fr" gives nomi). A null lang throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public String getNomiByLang(String lang) {
        switch (lang) {
            case "ru":
                return nomiRu;
            case "uz":
                return nomiKr;
            case "en":
            default:
                return nomi;
        }
    }

    /**
     * Same selection as getNomiByLang, applied to the volume fields.
     */
    public String getMbByLang(String lang) {
        switch (lang) {
            case "ru":
                return mbRu;
            case "uz":
                return mbKr;
            case "en":
            default:
                return mb;
        }
    }

    /**
     * Same selection, applied to the price strings.
     */
    public String getNarxiByLang(String lang) {
        switch (lang) {
            case "ru":
                return narxiRu;
            case "uz":
                return narxiKr;
            case "en":
            default:
                return narxi;
        }
    }

    /**
     * Same selection, applied to the duration strings.
     */
    public String getMuddatiByLang(String lang) {
        switch (lang) {
            case "ru":
                return muddatiRu;
            case "uz":
                return muddatiKr;
            case "en":
            default:
                return muddati;
        }
    }

    /**
     * Same selection, applied to the descriptions; unlike FaqData, it returns the stored text with
     * no HTML wrapper.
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getMbRu() {
        return mbRu;
    }

    public void setMbRu(String mbRu) {
        this.mbRu = mbRu;
    }

    public String getMbKr() {
        return mbKr;
    }

    public void setMbKr(String mbKr) {
        this.mbKr = mbKr;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances.
     * createFromParcel hands the parcel to the protected constructor, and newArray supplies typed
     * arrays.
     */
    public static final Creator<NetworkPagerData> CREATOR = new Creator<NetworkPagerData>() {
        @Override
        public NetworkPagerData createFromParcel(Parcel in) {
            return new NetworkPagerData(in);
        }

        @Override
        public NetworkPagerData[] newArray(int size) {
            return new NetworkPagerData[size];
        }
    };

    public String getNomiRu() {
        return nomiRu;
    }

    public void setNomiRu(String nomiRu) {
        this.nomiRu = nomiRu;
    }

    public String getNomiKr() {
        return nomiKr;
    }

    public void setNomiKr(String nomiKr) {
        this.nomiKr = nomiKr;
    }

    public String getNarxiRu() {
        return narxiRu;
    }

    public void setNarxiRu(String narxiRu) {
        this.narxiRu = narxiRu;
    }

    public String getNarxiKr() {
        return narxiKr;
    }

    public void setNarxiKr(String narxiKr) {
        this.narxiKr = narxiKr;
    }

    public String getMuddatiRu() {
        return muddatiRu;
    }

    public void setMuddatiRu(String muddatiRu) {
        this.muddatiRu = muddatiRu;
    }

    public String getMuddatiKr() {
        return muddatiKr;
    }

    public void setMuddatiKr(String muddatiKr) {
        this.muddatiKr = muddatiKr;
    }

    public String getNomi() {
        return nomi;
    }

    public void setNomi(String nomi) {
        this.nomi = nomi;
    }

    public String getMb() {
        return mb;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public String getNarxi() {
        return narxi;
    }

    public void setNarxi(String narxi) {
        this.narxi = narxi;
    }

    public String getMuddati() {
        return muddati;
    }

    public void setMuddati(String muddati) {
        this.muddati = muddati;
    }

    public String getUssd() {
        return ussd;
    }

    public void setUssd(String ussd) {
        this.ussd = ussd;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes the 17 strings in a fixed order that the Parcel constructor mirrors; flags is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nomi);
        dest.writeString(nomiRu);
        dest.writeString(nomiKr);
        dest.writeString(mb);
        dest.writeString(mbRu);
        dest.writeString(mbKr);
        dest.writeString(narxi);
        dest.writeString(narxiRu);
        dest.writeString(narxiKr);
        dest.writeString(muddati);
        dest.writeString(muddatiRu);
        dest.writeString(muddatiKr);
        dest.writeString(ussd);
        dest.writeString(order);
        dest.writeString(description);
        dest.writeString(descriptionRu);
        dest.writeString(descriptionKr);
    }
}
