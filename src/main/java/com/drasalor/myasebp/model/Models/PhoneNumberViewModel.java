/*
 * Adds formatted primary and secondary number strings to the two PhoneNumberModel fields inherited
 * from PersonPhoneNumbers. Gson maps superclass fields too, so one JSON object fills all four. The
 * formatted strings are stored independently, so changing a number through the inherited setters
 * leaves them as they were.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class PhoneNumberViewModel extends PersonPhoneNumbers {

    @SerializedName("formattedPrimaryPhoneNumber")
    private String formattedPrimaryPhoneNumber;

    @SerializedName("formattedSecondaryPhoneNumber")
    private String formattedSecondaryPhoneNumber;

    public String getFormattedPrimaryPhoneNumber() {
        return formattedPrimaryPhoneNumber;
    }

    public String getFormattedSecondaryPhoneNumber() {
        return formattedSecondaryPhoneNumber;
    }

    public void setFormattedPrimaryPhoneNumber(String formattedPrimaryPhoneNumber) {
        this.formattedPrimaryPhoneNumber = formattedPrimaryPhoneNumber;
    }

    public void setFormattedSecondaryPhoneNumber(String formattedSecondaryPhoneNumber) {
        this.formattedSecondaryPhoneNumber = formattedSecondaryPhoneNumber;
    }
}
