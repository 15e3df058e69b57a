/*
 * Write-only request body: it is built empty, filled through the two setters, then serialized by
 * Gson under the two keys shown.
 */
package com.drasalor.myasebp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Pairs the current password with the new one for a password change.
 */
public class PasswordUpdateRequest {
    /**
     * A field left unset stays null, and Gson by default leaves null fields out of the JSON.
     */
    @SerializedName("currentPassword")
    private String currentPassword;
    @SerializedName("newPassword")
    private String newPassword;

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
