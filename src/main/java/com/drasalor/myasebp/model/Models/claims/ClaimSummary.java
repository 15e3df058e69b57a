package com.drasalor.myasebp.model.Models.claims;

import com.drasalor.myasebp.model.Models.Enums;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import t3.c_2;

/**
 * Summary of one submission inside a ClaimSummaryGroup. This is a different class from
 * FendaTecActivityModel.ClaimSummary.
 */
@SuppressWarnings("unused")
public class ClaimSummary implements Serializable {
    @c_2("adjudicationResult")
    private AdjudicationInformation adjudicationResult;
    @c_2("benefit")
    private BenefitTypeModel benefitTypeModel;
    @c_2("isActionable")
    private Boolean isActionable;
    @c_2("isDismissed")
    private Boolean isDismissed;
    @c_2("isEligibleForTransferToHsa")
    private Boolean isEligibleForTransferToHsa;
    /**
     * Boxed here, unlike the primitive isFixable in ClaimSubmissionViewModel, so it may be null.
     */
    @c_2("isFixable")
    private Boolean isFixable;
    @c_2("isResubmittable")
    private Boolean isResubmittable;
    @c_2("referenceId")
    private String referenceId;
    @c_2("source")
    private String source;
    @c_2("status")
    private ClaimStatus status;
    @c_2("submissionFormat")
    private Enums.SubmissionFormat submissionFormat;
    @c_2("submissionFormatName")
    private String submissionFormatName;
    @c_2("submittedAmount")
    private String submittedAmount;
    @c_2("submittedDate")
    private Date submittedDate;
    @c_2("submittedDescription")
    private String submittedDescription;

    public AdjudicationInformation getAdjudicationInformation() {
        return adjudicationResult;
    }

    /**
     * Same object as getAdjudicationInformation, seen through the AdjudicationResult type.
     */
    public AdjudicationResult getAdjudicationResult() {
        return adjudicationResult;
    }

    public BenefitTypeModel getBenefitTypeModel() {
        return benefitTypeModel;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public ClaimStatus getStatus() {
        return status;
    }

    /**
     * A missing amount reads as zero. A present one must be a valid BigDecimal string, or
     * NumberFormatException is thrown: "12.50" becomes 12.50.
     */
    public BigDecimal getSubmittedAmount() {
        return submittedAmount == null ? new BigDecimal(0) : new BigDecimal(submittedAmount);
    }

    public Date getSubmittedDate() {
        return submittedDate;
    }

    public String getSubmittedDescription() {
        return submittedDescription;
    }

    public Boolean isAdjudicated() {
        return adjudicationResult != null;
    }

    public Boolean isEligibleForTransferToHsa() {
        return isEligibleForTransferToHsa;
    }

    public Boolean isFixable() {
        return isFixable;
    }

    public Boolean isResubmittable() {
        return isResubmittable;
    }

    /**
     * Requires a non-null status whose description is non-null. The match is case-insensitive, so
     * "Reversal" and "REVERSAL" both count.
     */
    public Boolean isReversal() {
        return getStatus().getStatusDescription().equalsIgnoreCase("reversal");
    }
}
