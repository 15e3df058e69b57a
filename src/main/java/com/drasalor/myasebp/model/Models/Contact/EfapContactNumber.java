/*
 * Gson-mapped set of EFAP phone numbers for one language, with read-only getters; each field is
 * filled from the JSON key named in its annotation.
 */
package com.drasalor.myasebp.model.Models.Contact;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EfapContactNumber implements Serializable {

    @SerializedName("internationalPhoneNumber")
    private String internationalPhoneNumber;

    @SerializedName("language")
    private String language;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("ttyPhoneNumber")
    private String ttyPhoneNumber;

    /**
     * Each getter returns null for a key that is absent from the JSON, since no field has a
     * default value.
     */
    public String getInternationalPhoneNumber() {
        return internationalPhoneNumber;
    }

    public String getLanguage() {
        return language;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTtyPhoneNumber() {
        return ttyPhoneNumber;
    }
}
