/*
 * Gson-mapped number and extension with setters for editing. Strings keep leading zeros and any
 * formatting, and a missing extension stays null.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

/**
 * A phone number with its optional extension, both as the member typed them.
 */
public class PhoneNumberModel {

    @SerializedName("number")
    private String number;

    @SerializedName("extension")
    private String extension;

    public String getNumber() {
        return number;
    }

    public String getExtension() {
        return extension;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
