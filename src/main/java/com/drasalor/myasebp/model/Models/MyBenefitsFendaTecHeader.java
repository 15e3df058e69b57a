/*
 * Gson-mapped Model holding two strings, a benefit type and a display name, read from the JSON
 * keys of the same names. Section classes extend it to inherit both fields.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

import com.google.gson.annotations.SerializedName;

public class MyBenefitsFendaTecHeader implements Model {
    @SerializedName("benefitType")
    private String benefitType;
    @SerializedName("displayName")
    private String displayName;

    public String getBenefitType() {
        return benefitType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setBenefitType(String benefitType) {
        this.benefitType = benefitType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
