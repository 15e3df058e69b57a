package com.drasalor.myasebp.model.Models.claims;

import java.io.Serializable;

import json.JsonName;

/**
 * An immutable pair: both fields are final and have no setters.
 */
public class ClaimPerson implements Serializable {

    @JsonName("certificateNumber")
    private final String certificateNumber;

    @JsonName("name")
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
