package uz.pdp.uzmobile.models.api;

import com.google.gson.annotations.SerializedName;

/**
 * Response of api/user/login: the value to send as the Authorization header.
 */
public class TokenData {
    @SerializedName(value="token")
    private String token;

    public String getToken() {
        return token;
    }
}
