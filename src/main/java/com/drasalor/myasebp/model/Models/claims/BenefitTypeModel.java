package com.drasalor.myasebp.model.Models.claims;

import com.drasalor.myasebp.model.Models.Enums;

import java.io.Serializable;

import json.JsonName;

public class BenefitTypeModel implements Serializable {

    @JsonName("benefitType")
    private final Integer benefitType;

    @JsonName("displayName")
    private final String displayName;

    @JsonName("plan")
    private String plan;

    @JsonName("shortName")
    private final String shortName;

    /**
     * Copies the enum's value and names. plan is not set here and stays null.
     */
    public BenefitTypeModel(Enums.BenefitType benefitType) {
        this.benefitType = benefitType.getValue();
        this.shortName = benefitType.getShortName();
        this.displayName =  benefitType.getDisplayName();
    }

    /**
     * Rebuilt from the stored integer on each call instead of being kept as the enum.
     */
    public Enums.BenefitType getBenefitType(){
        return Enums.BenefitType.getBenefitTypeFromValue(benefitType);
    }

    public String getPlan() {
        return plan;
    }
}
