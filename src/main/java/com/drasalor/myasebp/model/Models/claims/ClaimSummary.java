/*
 * Holds one submission within a group as parsed by Gson, with getters that mostly return fields as
 * stored. The submitted amount arrives as a string and is turned into a BigDecimal on each read.
 * Adjudication is inferred from whether a result object is present, and reversal from the status
 * description.
 */
package com.drasalor.myasebp.model.Models.claims;

import com.drasalor.myasebp.model.Models.Enums;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * Summary of one submission inside a ClaimSummaryGroup. This is a different class from
 * FendaTecActivityModel.ClaimSummary.
 */
@SuppressWarnings("unused")
public class ClaimSummary implements Serializable {
    @SerializedName("adjudicationResult")
    private AdjudicationInformation adjudicationResult;
    @SerializedName("benefit")
    private BenefitTypeModel benefitTypeModel;
    @SerializedName("isActionable")
    private Boolean isActionable;
    @SerializedName("isDismissed")
    private Boolean isDismissed;
    @SerializedName("isEligibleForTransferToHsa")
    private Boolean isEligibleForTransferToHsa;
    @SerializedName("isFixable")
    private Boolean isFixable;
    @SerializedName("isResubmittable")
    private Boolean isResubmittable;
    @SerializedName("referenceId")
    private String referenceId;
    @SerializedName("source")
    private String source;
    @SerializedName("status")
    private ClaimStatus status;
    @SerializedName("submissionFormat")
    private Enums.SubmissionFormat submissionFormat;
    @SerializedName("submissionFormatName")
    private String submissionFormatName;
    @SerializedName("submittedAmount")
    private String submittedAmount;
    @SerializedName("submittedDate")
    private Date submittedDate;
    @SerializedName("submittedDescription")
    private String submittedDescription;

    public AdjudicationInformation getAdjudicationInformation() {
        return adjudicationResult;
    }

    /**
     * Returns the same object as getAdjudicationInformation, typed as its supertype
     * AdjudicationResult.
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
     * Parses the stored string on each call: null gives 0 and "12.50" gives 12.50 at scale 2,
     * while a non-numeric string throws NumberFormatException.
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

    /**
     * Never null: it reports whether adjudicationResult was present.
     */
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
     * Case-insensitive match of the status description against "reversal", so "REVERSAL" also
     * counts; status must be non-null or this throws NullPointerException.
     */
    public Boolean isReversal() {
        return getStatus().getStatusDescription().equalsIgnoreCase("reversal");
    }
}
