/*
 * Serializable JSON entry holding an allowed flag, which may be null, and a drasalorId.
 */
package com.drasalor.myasebp.model.Models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BenefitCoverageUsageSummaryAllowanceModel implements Serializable {
    @SerializedName("allowed")
    private Boolean allowed;

    @SerializedName("drasalorId")
    private String drasalorId;
}
