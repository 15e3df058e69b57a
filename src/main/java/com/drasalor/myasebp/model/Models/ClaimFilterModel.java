/*
 * Holds the criteria of a claim list filter: patient, claim type, benefit type, category, service
 * date range and plan type. Only patientDrasalorId and claimType carry explicit JSON names, and
 * Gson uses the other field names as they are. setFields copies every criterion from another
 * instance, and equals compares the same nine fields. hasFiltersApplied decides whether any
 * criterion narrows the list.
 */
package com.drasalor.myasebp.model.Models;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class ClaimFilterModel implements Serializable {
    @SerializedName("patientDrasalorId")
    private String patientDrasalorId;

    private String patientFirstName;

    @SerializedName("claimType")
    private String claimType;

    private String claimTypeName;
    private Enums.BenefitType benefitType;
    private Integer claimCategory;
    private Date serviceStartDate;
    private Date serviceEndDate;
    private Enums.PlanType planType;

    public ClaimFilterModel() {}

    /**
     * Two filters are equal only when all nine criteria match. The enum benefitType is compared by
     * identity, and the others with null-safe Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ClaimFilterModel that = (ClaimFilterModel) o;
        return !(!Objects.equals(planType, that.planType) ||
                !Objects.equals(patientDrasalorId, that.patientDrasalorId) ||
                !Objects.equals(patientFirstName, that.patientFirstName) ||
                !Objects.equals(claimType, that.claimType) ||
                !Objects.equals(claimTypeName, that.claimTypeName) ||
                benefitType != that.benefitType ||
                !Objects.equals(claimCategory, that.claimCategory) ||
                !Objects.equals(serviceStartDate, that.serviceStartDate) ||
                !Objects.equals(serviceEndDate, that.serviceEndDate));
    }

    public Enums.BenefitType getBenefitType() {
        return this.benefitType;
    }

    public Integer getClaimCategory() {
        return this.claimCategory;
    }

    public String getClaimType() {
        return this.claimType;
    }

    public String getClaimTypeName() {
        return this.claimTypeName;
    }

    public String getPatientDrasalorId(){
        return patientDrasalorId;
    }

    public String getPatientFirstName(){
        return patientFirstName;
    }

    public Enums.PlanType getPlanType(){
        return planType;
    }

    public Date getServiceEndDate() {
        return this.serviceEndDate;
    }

    public Date getServiceStartDate() {
        return this.serviceStartDate;
    }

    /**
     * True when either end of the service date range is set, so a range open at one end still
     * counts.
     */
    public boolean hasAnyDateFilteringApplied(){
        return !(serviceStartDate == null && serviceEndDate == null);
    }

    /**
     * The local flag is true when any of benefitType, a non-empty patient id, a non-empty
     * claimType or either date is set. claimCategory, claimTypeName and patientFirstName are not
     * checked here. A plan type counts only when it is neither null nor ALL.
     */
    public boolean hasFiltersApplied() {
        boolean benefitTypeIsSet = !(benefitType == null && (patientDrasalorId == null || patientDrasalorId.isEmpty())
                && (claimType == null || claimType.isEmpty()) && serviceStartDate == null && serviceEndDate == null);

        return benefitTypeIsSet || (this.planType != null && !this.planType.equals(Enums.PlanType.ALL));
    }

    public void setBenefitType(Enums.BenefitType benefitType) {
        this.benefitType = benefitType;
    }

    public void setClaimCategory(Integer claimCategory) {
        this.claimCategory = claimCategory;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public void setClaimTypeName(String claimTypeName) {
        this.claimTypeName = claimTypeName;
    }

    /**
     * Both outcomes, ALL and null, leave the plan type out of hasFiltersApplied, so the default
     * never counts as an active filter.
     */
    public void setDefaultPlanType(boolean hasDual){
        setPlanType(hasDual ? Enums.PlanType.ALL :null);
    }

    /**
     * Copies references, so the Date objects become shared between the two filters, and a later
     * change to one Date is seen by both.
     */
    public void setFields(ClaimFilterModel claimFilterModel) {
        this.planType = claimFilterModel.planType;
        this.patientDrasalorId = claimFilterModel.patientDrasalorId;
        this.patientFirstName = claimFilterModel.patientFirstName;
        this.claimType = claimFilterModel.claimType;
        this.claimTypeName = claimFilterModel.claimTypeName;
        this.benefitType = claimFilterModel.benefitType;
        this.claimCategory = claimFilterModel.claimCategory;
        this.serviceStartDate = claimFilterModel.serviceStartDate;
        this.serviceEndDate = claimFilterModel.serviceEndDate;
    }

    public void setPatientDrasalorId(String patientDrasalorId){
        this.patientDrasalorId = patientDrasalorId;
    }

    public void setPatientFirstName(String patientFirstName){
        this.patientFirstName = patientFirstName;
    }

    public void setPlanType(Enums.PlanType planType){
        this.planType = planType;
    }

    public void setServiceEndDate(Date serviceEndDate) {
        this.serviceEndDate = serviceEndDate;
    }

    public void setServiceStartDate(Date serviceStartDate) {
        this.serviceStartDate = serviceStartDate;
    }
}
