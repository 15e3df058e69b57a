/*
 * Groups one person's certificate number and name with a list of per-year entries, which Gson
 * fills from the SerializedName keys. The getters return the stored objects themselves, so
 * changing the returned list changes this object.
 */
package com.drasalor.myasebp.model.Models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OverAgeDependantsDeclarationsNearingDueDate {

    @SerializedName("certificateNumber")
    private String certificateNumber;

    @SerializedName("name")
    private PersonName name;

    /**
     * Stays null when the JSON has no years key, since the field has no initialiser.
     */
    @SerializedName("years")
    private List<OverAgeDependantsDeclarationsNearingDueDateYears> years;

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public PersonName getName() {
        return name;
    }

    public List<OverAgeDependantsDeclarationsNearingDueDateYears> getYears() {
        return years;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public void setName(PersonName name) {
        this.name = name;
    }

    public void setYears(List<OverAgeDependantsDeclarationsNearingDueDateYears> years) {
        this.years = years;
    }
}
