/*
 * Holds one claim submission as read from JSON by Gson, each field bound to its key by
 * @SerializedName, and exposes it through getters plus a few setters. Most flags are boxed
 * Booleans, so a key missing from the payload reads back as null rather than false, and callers
 * that unbox them must handle that. isFixable is a primitive and falls back to false instead. Two
 * values are derived on each call rather than stored: the benefit type, looked up from
 * benefitShortName, and whether the submission is adjudicated, taken from the presence of
 * adjudicationResult.
 */
package com.drasalor.myasebp.model.Models.claims;

import com.drasalor.myasebp.model.Models.ClaimAttachmentModel;
import com.drasalor.myasebp.model.Models.Enums;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ClaimSubmissionViewModel implements Serializable {
    @SerializedName("adjudicationResult")
    private AdjudicationInformation adjudicationResult;
    @SerializedName("attachments")
    private List<ClaimAttachmentModel> attachments = new ArrayList<>();
    @SerializedName("benefitName")
    private String benefitName;
    @SerializedName("benefitShortName")
    private String benefitShortName;
    @SerializedName("norveRoWarning")
    private NorveRoWarningModel norveRoWarningModel;
    @SerializedName("isFixable")
    private boolean isFixable;
    @SerializedName("hsaTransferRestrictionMessage")
    private String hsaTransferRestrictionMessage;
    @SerializedName("isActionable")
    private Boolean isActionable;
    @SerializedName("isDeleteable")
    private Boolean isDeleteable;
    @SerializedName("isDismissed")
    private Boolean isDismissed;
    @SerializedName("isEligibleForTransferToHsa")
    private Boolean isEligibleForTransferToHsa;
    @SerializedName("isResubmittable")
    private Boolean isResubmittable;
    @SerializedName("paymentInfo")
    private PaymentInfoModel paymentInfo;
    @SerializedName("priorSubmissionReferenceId")
    private String priorSubmissionReferenceId;
    @SerializedName("referenceId")
    private String referenceId;
    @SerializedName("resubmissionReferenceId")
    private String resubmissionReferenceId;
    @SerializedName("showTransferToHsaButton")
    private Boolean showTransferToHsaButton;
    @SerializedName("source")
    private String source;
    @SerializedName("fendaTecInfo")
    private FendaTecInfoModel fendaTecInfo;
    @SerializedName("status")
    private String status;
    @SerializedName("statusOutcome")
    private String statusOutcome;
    @SerializedName("statusReason")
    private String statusReason;
    @SerializedName("submissionLines")
    private List<SubmissionLine> submissionLines;
    @SerializedName("submissionTitle")
    private String submissionTitle;
    @SerializedName("submittedAmount")
    private String submittedAmount;
    @SerializedName("submittedDate")
    private Date submittedDate;
    @SerializedName("submittedDescription")
    private String submittedDescription;

    /**
     * getAdjudicationInformation and getAdjudicationResult return the same object; the second
     * compiles only because AdjudicationInformation is a subtype of AdjudicationResult, so it
     * hands out that object under the broader type.
     */
    public AdjudicationInformation getAdjudicationInformation() {
        return adjudicationResult;
    }

    public AdjudicationResult getAdjudicationResult() {
        return adjudicationResult;
    }

    public List<ClaimAttachmentModel> getAttachments() {
        return attachments;
    }

    public String getBenefitName() {
        return benefitName;
    }

    /**
     * Builds a new BenefitTypeModel on every call from the enum found for benefitShortName, so two
     * calls return distinct objects and changes made to one are not kept.
     */
    public BenefitTypeModel getBenefitTypeModel() {
        return new BenefitTypeModel(Enums.BenefitType.getBenefitTypeFromShortName(benefitShortName));
    }

    public NorveRoWarningModel getNorveRoWarningModel() {
        return norveRoWarningModel;
    }

    public String getHsaTransferRestrictionMessage() {
        return hsaTransferRestrictionMessage;
    }

    public PaymentInfoModel getPaymentInfo() {
        return paymentInfo;
    }

    public String getPriorSubmissionReferenceId() {
        return priorSubmissionReferenceId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getResubmissionReferenceId() {
        return resubmissionReferenceId;
    }

    public Boolean getShowTransferToHsaButton() {
        return showTransferToHsaButton;
    }

    public String getSource() {
        return source;
    }

    public FendaTecInfoModel getFendaTecInfo() {
        return fendaTecInfo;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusOutcome() {
        return statusOutcome;
    }

    public String getStatusReason() {
        return statusReason;
    }

    public List<SubmissionLine> getSubmissionLines() {
        return submissionLines;
    }

    public String getSubmissionTitle() {
        return submissionTitle;
    }

    public Date getSubmittedDate() {
        return submittedDate;
    }

    public String getSubmittedDescription() {
        return submittedDescription;
    }

    /**
     * Returns null, not false, when the isActionable key was absent; unboxing the result directly
     * would then throw.
     */
    public Boolean isActionable() {
        return isActionable;
    }

    /**
     * True exactly when an adjudicationResult was present; never null, since the comparison result
     * is autoboxed.
     */
    public Boolean isAdjudicated() {
        return adjudicationResult != null;
    }

    /**
     * Backed by the field bound to the JSON key spelled isDeleteable.
     */
    public Boolean isDeletable() {
        return isDeleteable;
    }

    public Boolean isDismissed() {
        return isDismissed;
    }

    public Boolean isEligibleForTransferToHsa() {
        return isEligibleForTransferToHsa;
    }

    /**
     * Primitive, unlike the other flags, so it returns false when the key was absent.
     */
    public boolean isFixable() {
        return isFixable;
    }

    public Boolean isResubmittable() {
        return isResubmittable;
    }

    public void setAttachments(List<ClaimAttachmentModel> attachments) {
        this.attachments = attachments;
    }

    public void setFixable(boolean fixable) {
        isFixable = fixable;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setResubmittable(Boolean resubmittable) {
        isResubmittable = resubmittable;
    }
}
