/*
 * Serializable JSON summary of a benefit coverage's usage: its name, its maximum amount as a
 * BigDecimal, its maximum number of years, whether a deductible may apply, and lists of allowance
 * entries and per-member usage.
 */
package com.drasalor.myasebp.model.Models;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BenefitCoverageUsageSummaryModel implements Serializable {

    @SerializedName("allowSummary")
    private List<BenefitCoverageUsageSummaryAllowanceModel> allowSummary;
    @SerializedName("deductibleMayApply")
    private Boolean deductibleMayApply;

    @SerializedName("maxAmount")
    private BigDecimal maxAmount;

    @SerializedName("maxNumberOfYears")
    private Integer maxNumberOfYears;

    @SerializedName("name")
    private String name;

    @SerializedName("perMemberUsage")
    private List<PerMemberUsageModel> perMemberUsages;

}
