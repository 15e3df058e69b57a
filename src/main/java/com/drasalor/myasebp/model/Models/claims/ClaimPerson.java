/*
 * Holds a person on a claim by certificate number and name, both fixed at construction and
 * serialized under those names.
 */
package com.drasalor.myasebp.model.Models.claims;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ClaimPerson implements Serializable {

    @SerializedName("certificateNumber")
    private final String certificateNumber;

    @SerializedName("name")
    private final String name;

    public ClaimPerson(String certificateNumber, String name) {
        this.certificateNumber = certificateNumber;
        this.name = name;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public String getName() {
        return name;
    }
}
