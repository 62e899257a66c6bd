package uz.pdp.uzmobile.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one banner of the home slider. The JSON key "image" is kept in img. It is
 * Serializable so that a banner page can keep it in its fragment arguments.
 */
public class Banner implements Serializable {
    @SerializedName(value="id")
    private int id;

    @SerializedName(value="image")
    private String img;

    @SerializedName(value="operator")
    private int operator;

    public Banner() {
    }

    public Banner(int id, String img, int operator) {
        this.id = id;
        this.img = img;
        this.operator = operator;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getOperator() {
        return operator;
    }
}
