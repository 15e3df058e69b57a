package com.drasalor.myasebp.model.Models;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import t3.c_2;

/**
 * Every field uses a wrapper or reference type, so any may be null. maxAmount is a BigDecimal to
 * keep exact decimal amounts.
 */
public class BenefitCoverageUsageSummaryModel implements Serializable {

    @c_2("allowSummary")
    private List<BenefitCoverageUsageSummaryAllowanceModel> allowSummary;
    @c_2("deductibleMayApply")
    private Boolean deductibleMayApply;

    @c_2("maxAmount")
    private BigDecimal maxAmount;

    @c_2("maxNumberOfYears")
    private Integer maxNumberOfYears;

    @c_2("name")
    private String name;

    @c_2("perMemberUsage")
    private List<PerMemberUsageModel> perMemberUsages;

}
