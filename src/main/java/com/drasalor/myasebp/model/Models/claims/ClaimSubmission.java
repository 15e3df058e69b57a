/*
 * Holds one claim submission: the benefit selection, patient, amount, attachments, service date,
 * type and status, serialized by Gson under the names given. The two constructors start it in
 * different states. Built from an id, it keeps the default Submitted status; built from a covered
 * member certificate number, it starts as a Draft with no prior submission reference. The nested
 * BenefitSelection pairs a first benefit and an optional second benefit with a membership id.
 * Callers fill in the remaining values through the setters.
 */
package com.drasalor.myasebp.model.Models.claims;

import app.util.DateFormats;

import com.drasalor.myasebp.model.Models.ClaimAttachmentModel;
import com.drasalor.myasebp.model.Models.Enums;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ClaimSubmission {

    @SerializedName("id")
    private Integer id;

    @SerializedName("amount")
    private BigDecimal amount;

    @SerializedName("attachments")
    private List<ClaimAttachmentModel> attachments;

    @SerializedName("benefitSelection")
    private BenefitSelection benefitSelection;

    @SerializedName("description")
    private String description;

    @SerializedName("patientCertificateNumber")
    private String patientCertificateNumber;

    @SerializedName("patientName")
    private String patientName;

    @SerializedName("referenceId")
    private String referenceId;

    /**
     * Stored as text; setServiceDate takes a Date and formats it through DateFormats.formatIsoUtc.
     */
    @SerializedName("serviceDate")
    private String serviceDate;

    /**
     * Sent with the submission so that the receiving side can tell whether a duplicate warning was
     * already shown.
     */
    @SerializedName("shownDuplicateWarningMessage")
    private boolean shownDuplicateWarningMessage;

    /**
     * This default applies to the id constructor; the certificate-number constructor replaces it
     * with Draft.
     */
    @SerializedName("status")
    private Enums.ClaimSubmissionStatus status = Enums.ClaimSubmissionStatus.Submitted;

    @SerializedName("coveredMemberCertificateNumber")
    private String coveredMemberCertificateNumber;

    @SerializedName("priorSubmissionReferenceId")
    private String priorSubmissionReferenceId;

    /**
     * Nullable Integer, unlike the int version in CheckForDuplicatesModel, so an unset value can
     * be sent as null rather than 0.
     */
    @SerializedName("fendaTecClaimSubcategoryId")
    private Integer fendaTecClaimSubcategoryId;

    @SerializedName("productOrServiceType")
    private Enums.ServiceType serviceType;

    /**
     * Has no SerializedName, unlike every other field in this class.
     */
    private boolean hasSubmittedToAnotherProvider;



    /**
     * Sets only the id; every other reference field stays null and every flag stays false.
     */
    public ClaimSubmission(Integer id) {
        this.id = id;
    }

    public List<ClaimAttachmentModel> getAttachments() {
        return attachments;
    }

    public BenefitSelection getBenefitSelection() {
        return benefitSelection;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getPatientCertificateNumber() {
        return patientCertificateNumber;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public boolean isHasSubmittedToAnotherProvider() {
        return hasSubmittedToAnotherProvider;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setAttachments(List<ClaimAttachmentModel> attachments) {
        this.attachments = attachments;
    }

    public void setBenefitSelection(BenefitSelection benefitSelection) {
        this.benefitSelection = benefitSelection;
    }

    public void setCoveredMemberCertificateNumber(String coveredMemberCertificateNumber) {
        this.coveredMemberCertificateNumber = coveredMemberCertificateNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasSubmittedToAnotherProvider(boolean hasSubmittedToAnotherProvider) {
        this.hasSubmittedToAnotherProvider = hasSubmittedToAnotherProvider;
    }

    public void setPatientCertificateNumber(String patientCertificateNumber) {
        this.patientCertificateNumber = patientCertificateNumber;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    /**
     * Converts the Date at the moment it is set, so the field holds the formatted string from then
     * on.
     */
    public void setServiceDate(Date serviceDate) {
        this.serviceDate = DateFormats.formatIsoUtc(serviceDate);
    }

    public void setServiceType(Enums.ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public void setShownDuplicateWarningMessage(boolean shownDuplicateWarningMessage) {
        this.shownDuplicateWarningMessage = shownDuplicateWarningMessage;
    }

    public void setFendaTecClaimSubcategoryId(Integer fendaTecClaimSubcategoryId) {
        this.fendaTecClaimSubcategoryId = fendaTecClaimSubcategoryId;
    }

    public void setStatus(Enums.ClaimSubmissionStatus status) {
        this.status = status;
    }

    /**
     * Starts a new draft for a covered member. Setting the prior reference to null matches its
     * default value.
     */
    public ClaimSubmission(String coveredMemberCertificateNumber) {
        this.status = Enums.ClaimSubmissionStatus.Draft;
        this.coveredMemberCertificateNumber = coveredMemberCertificateNumber;
        this.priorSubmissionReferenceId = null;
    }

    /**
     * Static, so a selection can exist and be serialized without a ClaimSubmission.
     */
    public static class BenefitSelection
    {
        @SerializedName("firstBenefit")
        private final Enums.BenefitType firstBenefit;

        /**
         * Not final, because the one-argument constructor leaves it, and the membership id, null.
         */
        @SerializedName("secondBenefit")
        private Enums.BenefitType secondBenefit;

        @SerializedName("membershipId")
        private Integer membershipId;

        public Enums.BenefitType getFirstBenefit()
        {
            return firstBenefit;
        }

        public BenefitSelection(Enums.BenefitType firstBenefit)
        {
            this.firstBenefit = firstBenefit;
        }

        /**
         * Delegates with BenefitType.None as the second benefit, so this form has a set second
         * benefit rather than null.
         */
        public BenefitSelection(Enums.BenefitType firstBenefit, Integer membershipId)
        {
            this(firstBenefit, Enums.BenefitType.None, membershipId);
        }

        public BenefitSelection(Enums.BenefitType firstBenefit, Enums.BenefitType secondBenefit, Integer membershipId)
        {
            this.firstBenefit = firstBenefit;
            this.secondBenefit = secondBenefit;
            this.membershipId = membershipId;
        }
    }

}
