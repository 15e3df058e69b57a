/*
 * JSON response carrying one flag, isPasswordStrongEnough, readable through the public field or
 * its getter.
 */
package com.drasalor.myasebp.model;

import com.google.gson.annotations.SerializedName;

public class PasswordUpdateResponse {
    @SerializedName("isPasswordStrongEnough")
    public boolean isPasswordStrongEnough;

    public boolean isPasswordStrongEnough() {
        return isPasswordStrongEnough;
    }

    public void setPasswordStrongEnough(boolean passwordStrongEnough) {
        isPasswordStrongEnough = passwordStrongEnough;
    }
}
