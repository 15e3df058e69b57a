/*
 * Immutable bank entry pairing an institution number with a display name; both fields are final
 * and are set by the constructor or by deserialization.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class Bank {
    @SerializedName("institutionNumber")
    private final String institutionNumber;
    @SerializedName("name")
    private final String name;

    public Bank(String institutionNumber, String name) {
        this.institutionNumber = institutionNumber;
        this.name = name;
    }

    public String getInstitutionNumber() {
        return institutionNumber;
    }

    public String getName() {
        return name;
    }
}
