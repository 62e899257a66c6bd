package uz.pdp.uzmobile.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of api/token: the device's FCM token.
 */
public class FirebaseToken {
    @SerializedName(value="token")
    private String token;

    public FirebaseToken() {
    }

    public FirebaseToken(String token) {
        this.token = token;
    }
}
