/*
 * Holds a primary and a secondary PhoneNumberModel mapped by Gson, each null when its key is
 * absent. PhoneNumberViewModel extends it to add formatted strings, so there the number objects
 * and their text forms travel together.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class PersonPhoneNumbers {

    @SerializedName("primaryPhoneNumber")
    private PhoneNumberModel primaryPhoneNumber;

    @SerializedName("secondaryPhoneNumber")
    private PhoneNumberModel secondaryPhoneNumber;

    public PhoneNumberModel getPrimaryPhoneNumber() {
        return primaryPhoneNumber;
    }

    public PhoneNumberModel getSecondaryPhoneNumber() {
        return secondaryPhoneNumber;
    }

    public void setPrimaryPhoneNumber(PhoneNumberModel primaryPhoneNumber) {
        this.primaryPhoneNumber = primaryPhoneNumber;
    }

    public void setSecondaryPhoneNumber(PhoneNumberModel secondaryPhoneNumber) {
        this.secondaryPhoneNumber = secondaryPhoneNumber;
    }
}
