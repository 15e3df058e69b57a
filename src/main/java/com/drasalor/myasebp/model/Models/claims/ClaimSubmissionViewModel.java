package com.drasalor.myasebp.model.Models.claims;

import com.drasalor.myasebp.model.Models.ClaimAttachmentModel;
import com.drasalor.myasebp.model.Models.Enums;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import t3.c_2;

/**
 * Plain data holder for one claim submission. The Boolean flags may be null, so callers must
 * null-check them before unboxing. Only isFixable is a primitive and reads false when unset.
 */
@SuppressWarnings("unused")
public class ClaimSubmissionViewModel implements Serializable {
    @c_2("adjudicationResult")
    private AdjudicationInformation adjudicationResult;
    /**
     * Starts as an empty list, but setAttachments can replace it with null.
     */
    @c_2("attachments")
    private List<ClaimAttachmentModel> attachments = new ArrayList<>();
    @c_2("benefitName")
    private String benefitName;
    @c_2("benefitShortName")
    private String benefitShortName;
    @c_2("norveRoWarning")
    private NorveRoWarningModel norveRoWarningModel;
    /**
     * Primitive, unlike the other flags here, so it can never be null.
     */
    @c_2("isFixable")
    private boolean isFixable;
    @c_2("hsaTransferRestrictionMessage")
    private String hsaTransferRestrictionMessage;
    @c_2("isActionable")
    private Boolean isActionable;
    @c_2("isDeleteable")
    private Boolean isDeleteable;
    @c_2("isDismissed")
    private Boolean isDismissed;
    @c_2("isEligibleForTransferToHsa")
    private Boolean isEligibleForTransferToHsa;
    @c_2("isResubmittable")
    private Boolean isResubmittable;
    @c_2("paymentInfo")
    private PaymentInfoModel paymentInfo;
    @c_2("priorSubmissionReferenceId")
    private String priorSubmissionReferenceId;
    @c_2("referenceId")
    private String referenceId;
    @c_2("resubmissionReferenceId")
    private String resubmissionReferenceId;
    @c_2("showTransferToHsaButton")
    private Boolean showTransferToHsaButton;
    @c_2("source")
    private String source;
    @c_2("fendaTecInfo")
    private FendaTecInfoModel fendaTecInfo;
    @c_2("status")
    private String status;
    @c_2("statusOutcome")
    private String statusOutcome;
    @c_2("statusReason")
    private String statusReason;
    @c_2("submissionLines")
    private List<SubmissionLine> submissionLines;
    @c_2("submissionTitle")
    private String submissionTitle;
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
     * Returns the same object as getAdjudicationInformation, typed as AdjudicationResult. This
     * compiles only while AdjudicationInformation is assignable to AdjudicationResult.
     */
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
     * Builds a new BenefitTypeModel on every call from benefitShortName. What a null or unknown
     * short name yields is decided in Enums.BenefitType.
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

    public Boolean isActionable() {
        return isActionable;
    }

    /**
     * True whenever any adjudication result is present, regardless of its content.
     */
    public Boolean isAdjudicated() {
        return adjudicationResult != null;
    }

    /**
     * Reads the field spelled isDeleteable, though the method is spelled isDeletable.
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

    public boolean isFixable() {
        return isFixable;
    }

    public Boolean isResubmittable() {
        return isResubmittable;
    }

    /**
     * Accepts null, which would undo the empty-list default.
     */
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
