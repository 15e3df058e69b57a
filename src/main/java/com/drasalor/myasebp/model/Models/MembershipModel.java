/*
 * Models one membership read from JSON by Gson or built by the long constructor: member id,
 * status, dates, per-product allows and had-coverage flags, school jurisdiction and section code,
 * benefits and coverage periods. Most members are plain accessors; the rest derive answers from
 * the stored values, such as whether a claim can be submitted, which benefits are claimable or not
 * through ListUtils filters, and which side of the retiree flag the membership falls on. Nearly
 * every flag is a nullable Boolean, and methods returning primitive boolean unbox them, so they
 * throw NullPointerException when the stored value is null.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.CoveragePeriodModel;

import app.ids2.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MembershipModel implements Serializable {
    /**
     * Read from the JSON key allowDental, not allowsDental. The constructor never sets it, so an
     * instance built that way holds null until setAllowsDental runs, and getAllowsDental and
     * isAllowsDental, which both unbox it, throw until then.
     */
    @SerializedName("allowDental")
    private Boolean allowsDental;

    @SerializedName("memberId")
    private Integer memberId;

    @SerializedName("status")
    private String status;

    @SerializedName("effectiveDate")
    private Date effectiveDate;

    @SerializedName("terminationDate")
    private Date terminationDate;

    @SerializedName("allowsHsa")
    private Boolean allowsHsa;

    @SerializedName("allowsWsa")
    private Boolean allowsWsa;

    @SerializedName("allowsSavings")
    private Boolean allowsSavings;

    @SerializedName("allowsEhc")
    private Boolean allowsEhc;

    @SerializedName("allowsVision")
    private Boolean allowsVision;

    @SerializedName("hadEhcCoverage")
    private Boolean hadEhcCoverage;

    @SerializedName("hadVisionCoverage")
    private Boolean hadVisionCoverage;

    @SerializedName("hadHsaCoverage")
    private Boolean hadHsaCoverage;

    @SerializedName("hadWsaCoverage")
    private Boolean hadWsaCoverage;

    @SerializedName("hadDentalCoverage")
    private Boolean hadDentalCoverage;

    @SerializedName("schoolJurisdiction")
    private String schoolJurisdiction;

    @SerializedName("schoolJurisdictionGroup")
    private String schoolJurisdictionGroup;

    @SerializedName("sectionCode")
    private String sectionCode;

    @SerializedName("benefits")
    private List<BenefitModel> benefits;

    @SerializedName("coveragePeriods")
    private List<CoveragePeriodModel> coveragePeriods;

    @SerializedName("isTerminated")
    private Boolean isTerminated;

    @SerializedName("isMyRetiree")
    private Boolean isMyRetiree;


    /**
     * Assigns every field except allowsDental. The arguments run in a different order from the
     * fields, with isTerminated fifth and isMyRetiree last, so callers must follow this signature,
     * not the field list.
     */
    public MembershipModel(Integer memberId, String status, Date effectiveDate, Date terminationDate, Boolean isTerminated, Boolean allowsHsa, Boolean allowsWsa, Boolean allowsSavings,
                           Boolean allowsEhc, Boolean allowsVision, Boolean hadHsaCoverage, Boolean hadWsaCoverage, Boolean hadEhcCoverage, Boolean hadVisionCoverage, Boolean hadDentalCoverage,
                           String schoolJurisdiction, String schoolJurisdictionGroup, String sectionCode, List<BenefitModel> benefits, List<CoveragePeriodModel> coveragePeriods, Boolean isMyRetiree) {
        this.memberId = memberId;
        this.status = status;
        this.effectiveDate = effectiveDate;
        this.terminationDate = terminationDate;
        this.allowsHsa = allowsHsa;
        this.allowsWsa = allowsWsa;
        this.allowsSavings = allowsSavings;
        this.allowsEhc = allowsEhc;
        this.allowsVision = allowsVision;
        this.hadEhcCoverage = hadEhcCoverage;
        this.hadVisionCoverage = hadVisionCoverage;
        this.hadHsaCoverage = hadHsaCoverage;
        this.hadWsaCoverage = hadWsaCoverage;
        this.hadDentalCoverage = hadDentalCoverage;
        this.schoolJurisdiction = schoolJurisdiction;
        this.schoolJurisdictionGroup = schoolJurisdictionGroup;
        this.sectionCode = sectionCode;
        this.benefits = benefits;
        this.coveragePeriods = coveragePeriods;
        this.isTerminated = isTerminated;
        this.isMyRetiree = isMyRetiree;
    }

    public Boolean allowsSavings() {
        return allowsSavings;
    }

    /**
     * ORs the five had-coverage flags in the order EHC, vision, dental, HSA, WSA; the allows flags
     * and savings play no part. Short-circuiting stops at the first true, so a null after it is
     * never unboxed: EHC false, vision true, dental null gives true, while EHC null throws
     * NullPointerException at once.
     */
    public boolean canSubmit() {
        return hadEhcCoverage || hadVisionCoverage || hadDentalCoverage || hadHsaCoverage || hadWsaCoverage;
    }

    public boolean getAllowsDental() {
        return allowsDental;
    }

    public Boolean getAllowsEhc() {
        return allowsEhc;
    }

    public Boolean getAllowsHsa() {
        return allowsHsa;
    }

    public Boolean getAllowsVision() {
        return allowsVision;
    }

    public Boolean getAllowsWsa() {
        return allowsWsa;
    }

    public List<BenefitModel> getBenefits() {
        return benefits;
    }

    /**
     * A null benefits list yields a new empty list that is not stored. Otherwise keeps the
     * benefits flagged as EHC, vision or dental.
     */
    public List<BenefitModel> getClaimableBenefits() throws Throwable {
        if (benefits == null) return new ArrayList<>();

        return ListUtils.filter(benefits, bm -> bm.isEHC() || bm.isVision() || bm.isDental());
    }

    /**
     * Unlike the benefit queries, replaces a null list with an empty one and stores it, so
     * repeated calls return the same list and items a caller adds to it stay in this model.
     */
    public List<CoveragePeriodModel> getCoveragePeriods() {
        if (coveragePeriods == null)
            coveragePeriods = new ArrayList<>();

        return coveragePeriods;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public Boolean getHadDentalCoverage() {
        return hadDentalCoverage;
    }

    public Boolean getHadEhcCoverage() {
        return hadEhcCoverage;
    }

    public Boolean getHadHsaCoverage() {
        return hadHsaCoverage;
    }

    public Boolean getHadVisionCoverage() {
        return hadVisionCoverage;
    }

    public Boolean getHadWsaCoverage() {
        return hadWsaCoverage;
    }

    public Integer getMemberId() {
        return memberId;
    }

    /**
     * Counterpart of getClaimableBenefits, keeping life, ADD and EDB benefits. A benefit with none
     * of the six flags lands in neither list, and nothing here stops one carrying flags from both
     * sets from appearing in both.
     */
    public List<BenefitModel> getNonClaimableBenefits() throws Throwable {
        if (benefits == null) return new ArrayList<>();

        return ListUtils.filter(benefits, bm -> bm.isLife() || bm.isADD() || bm.isEDB());
    }

    public String getSchoolJurisdiction() {
        return schoolJurisdiction;
    }

    public String getSchoolJurisdictionGroup() {
        return schoolJurisdictionGroup;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    /**
     * Same null handling as the other benefit filters, keeping the benefits whose isDalteTro is
     * true.
     */
    public List<BenefitModel> getDalteTroBenefits() throws Throwable {
        if (benefits == null) return new ArrayList<>();

        return ListUtils.filter(benefits, BenefitModel::isDalteTro);
    }

    public String getStatus() {
        return status;
    }

    public Date getTerminationDate() {
        return terminationDate;
    }

    public boolean isAllowsDental() {
        return allowsDental;
    }

    /**
     * Negates isMyRetiree, so for a non-null flag exactly one of this and isMyRetireeMembership is
     * true; a null flag makes both throw on unboxing.
     */
    public boolean isDrasalorMembership() {
        return !isMyRetiree;
    }

    public boolean isMyRetireeMembership() {
        return isMyRetiree;
    }

    /**
     * Returns the stored flag as given, possibly null; it is not derived from terminationDate or
     * status.
     */
    public Boolean isTerminated() {
        return isTerminated;
    }

    public void setAllowsDental(boolean allowsDental) {
        this.allowsDental = allowsDental;
    }

    public void setAllowsEhc(Boolean allowsEhc) {
        this.allowsEhc = allowsEhc;
    }

    public void setAllowsHsa(Boolean allowsHsa) {
        this.allowsHsa = allowsHsa;
    }

    public void setAllowsVision(Boolean allowsVision) {
        this.allowsVision = allowsVision;
    }

    public void setAllowsWsa(Boolean allowsWsa) {
        this.allowsWsa = allowsWsa;
    }

    public void setBenefits(List<BenefitModel> benefits) {
        this.benefits = benefits;
    }

    public void setCoveragePeriods(List<CoveragePeriodModel> coveragePeriods) {
        this.coveragePeriods = coveragePeriods;
    }

    public void setHadDentalCoverage(Boolean hadDentalCoverage) {
        this.hadDentalCoverage = hadDentalCoverage;
    }

    public void setHadEhcCoverage(Boolean hadEhcCoverage) {
        this.hadEhcCoverage = hadEhcCoverage;
    }

    public void setHadHsaCoverage(Boolean hadHsaCoverage) {
        this.hadHsaCoverage = hadHsaCoverage;
    }

    public void setHadVisionCoverage(Boolean hadVisionCoverage) {
        this.hadVisionCoverage = hadVisionCoverage;
    }

    public void setHadWsaCoverage(Boolean hadWsaCoverage) {
        this.hadWsaCoverage = hadWsaCoverage;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public MembershipModel() {}
}
