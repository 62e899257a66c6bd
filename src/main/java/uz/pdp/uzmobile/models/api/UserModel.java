/*
 * Holds the login credentials that Gson writes under the keys username and password. The class has
 * no getters because it is only serialized.
 */
package uz.pdp.uzmobile.models.api;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of api/user/login.
 */
public class UserModel {
    @SerializedName(value="username")
    private String username;

    @SerializedName(value="password")
    private String password;

    public UserModel() {
    }

    public UserModel(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
