package com.drasalor.myasebp.model.Models;

import java.io.Serializable;

import t3.c_2;

/**
 * Has no accessors. allowed is a Boolean, so it may be null.
 */
public class BenefitCoverageUsageSummaryAllowanceModel implements Serializable {
    @c_2("allowed")
    private Boolean allowed;

    @c_2("drasalorId")
    private String drasalorId;
}
