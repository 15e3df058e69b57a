/*
 * Describes one benefit entry of a claim filter: its benefit enum, code, name, a filter parameter
 * and the category filters beneath it, all read by Gson.
 */
package com.drasalor.myasebp.model.Models.claims;

import com.drasalor.myasebp.model.Models.Enums;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ClaimBenefitFilter {

    @SerializedName("benefit")
    private Enums.BenefitType benefit;

    @SerializedName("benefitCode")
    private String benefitCode;

    @SerializedName("categories")
    private List<ClaimCategoryFilter> categories;

    /**
     * The field keeps this spelling, while the JSON name is "filterParameter".
     */
    @SerializedName("filterParameter")
    private ClaimFilterParameter filterParamater;

    @SerializedName("name")
    private String name;

    public Enums.BenefitType getBenefit() {
        return benefit;
    }

    public List<ClaimCategoryFilter> getCategories() {
        return categories;
    }

    public String getName() {
        return name;
    }

    /**
     * The benefit is the only value with a setter, so it can be replaced after the JSON is read.
     */
    public void setBenefit(Enums.BenefitType benefit) {
        this.benefit = benefit;
    }
}
