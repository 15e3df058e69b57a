/*
 * JSON request body carrying a new email address and the password that confirms the change,
 * serialized under newEmailAddress and password.
 */
package com.drasalor.myasebp.model;

import com.google.gson.annotations.SerializedName;

public class EmailUpdateRequest {
    @SerializedName("newEmailAddress")
    public String newEmailAddress;
    @SerializedName("password")
    public String password;

    public void setNewEmailAddress(String newEmailAddress) {
        this.newEmailAddress = newEmailAddress;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
