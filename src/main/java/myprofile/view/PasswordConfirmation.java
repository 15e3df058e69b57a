/*
 * Gson writes the single password field under the JSON key "password" when this object is
 * serialized.
 */
package myprofile.view;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that confirms a bank account removal with the member's password.
 */
public class PasswordConfirmation {
    @SerializedName("password")
    private final String password;

    public PasswordConfirmation(String password) {
        this.password = password;
    }
}
