/*
 * Describes a benefit type by its number, short name, display name and plan, ready for Gson
 * serialization.
 */
package com.drasalor.myasebp.model.Models.claims;

import com.drasalor.myasebp.model.Models.Enums;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BenefitTypeModel implements Serializable {

    @SerializedName("benefitType")
    private final Integer benefitType;

    @SerializedName("displayName")
    private final String displayName;

    @SerializedName("plan")
    private String plan;

    @SerializedName("shortName")
    private final String shortName;

    /**
     * Copies the enum's number and names into fields. The plan is not set here, so it stays null
     * unless Gson fills it.
     */
    public BenefitTypeModel(Enums.BenefitType benefitType) {
        this.benefitType = benefitType.getValue();
        this.shortName = benefitType.getShortName();
        this.displayName =  benefitType.getDisplayName();
    }

    /**
     * Rebuilds the enum from the stored number rather than keeping the enum itself.
     */
    public Enums.BenefitType getBenefitType(){
        return Enums.BenefitType.getBenefitTypeFromValue(benefitType);
    }

    public String getPlan() {
        return plan;
    }
}
