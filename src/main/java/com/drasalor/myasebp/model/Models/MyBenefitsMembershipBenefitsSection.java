/*
 * Gson-bound model of one membership's benefits: a status, a jurisdiction name, two benefit lists,
 * four account lists and a termination date. Derived checks compare the raw strings against two
 * fixed constants. benefitStatus decides isActive, and schoolJurisdictionName drives
 * isMyRetireeBenefitPlan, its negation isDrasalorBenefitPlan, and getPlanType. MyBenefitsViewModel
 * applies these checks across a list of sections to answer whether any section, or any active
 * section, of each plan kind exists.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MyBenefitsMembershipBenefitsSection implements Model {
    @SerializedName("benefitStatus")
    private String benefitStatus;
    @SerializedName("friendlyClassName")
    private String friendlyClassName;
    /**
     * The six lists start empty, so a JSON object that lacks one of these keys still yields an
     * empty list. An explicit JSON null, or a setter call with null, replaces the list with null.
     */
    @SerializedName("incomeReplacementBenefits")
    private List<MyBenefitsBenefitSection> incomeReplacementBenefits = new ArrayList<>();
    @SerializedName("generalHealthBenefits")
    private List<MyBenefitsBenefitSection> generalHealthBenefits = new ArrayList<>();
    @SerializedName("hsaAccounts")
    private List<MyBenefitsFendaTecSection> hsaAccounts = new ArrayList<>();
    @SerializedName("wsaAccounts")
    private List<MyBenefitsFendaTecSection> wsaAccounts = new ArrayList<>();
    @SerializedName("tfsaAccounts")
    private List<MyBenefitsSavingsAccountSection> tfsaAccounts = new ArrayList<>();
    @SerializedName("rrspAccounts")
    private List<MyBenefitsSavingsAccountSection> rrspAccounts = new ArrayList<>();

    /**
     * Gson parses this as a java.util.Date, so the JSON string must match the Gson instance's
     * configured date format.
     */
    @SerializedName("mostRecentTerminationDate")
    private Date mostRecentTerminationDate;

    /**
     * An exact, case-sensitive match against schoolJurisdictionName decides the plan type. Any
     * other name counts as DRASALOR.
     */
    private final String MyRetireePlan ="MyRetiree Plan";
    /**
     * Exact, case-sensitive value that isActive requires; "active", or "Active" with a trailing
     * space, counts as inactive.
     */
    private final String ActiveStatus ="Active";

    @SerializedName("schoolJurisdictionName")
    private String schoolJurisdictionName;

    public MyBenefitsMembershipBenefitsSection(){

    }

    public String getBenefitStatus() {
        return benefitStatus;
    }

    public String getFriendlyClassName() {
        return friendlyClassName;
    }

    public List<MyBenefitsBenefitSection> getGeneralHealthBenefits() {
        return generalHealthBenefits;
    }

    public List<MyBenefitsFendaTecSection> getHsaAccounts() {
        return hsaAccounts;
    }

    public List<MyBenefitsBenefitSection> getIncomeReplacementBenefits() {
        return incomeReplacementBenefits;
    }

    public Date getMostRecentTerminationDate() {
        return mostRecentTerminationDate;
    }

    /**
     * Maps the boolean test onto the enum: a name equal to the retiree constant gives MY_RETIREE,
     * and every other non-null name gives DRASALOR.
     */
    public Enums.PlanType getPlanType() {
        return isMyRetireeBenefitPlan() ? Enums.PlanType.MY_RETIREE : Enums.PlanType.DRASALOR;
    }

    public List<MyBenefitsSavingsAccountSection> getRrspAccounts() {
        return rrspAccounts;
    }

    public String getSchoolJurisdictionName() {
        return schoolJurisdictionName;
    }

    public List<MyBenefitsSavingsAccountSection> getTfsaAccounts() {
        return tfsaAccounts;
    }

    public List<MyBenefitsFendaTecSection> getWsaAccounts() {
        return wsaAccounts;
    }

    /**
     * Null-safe, unlike the plain getters, so it returns false both for an empty list and for a
     * list set to null.
     */
    public boolean hasRrspAccount() {
        return rrspAccounts != null && !rrspAccounts.isEmpty();
    }

    public boolean hasTfsaAccount() {
        return tfsaAccounts != null && !tfsaAccounts.isEmpty();
    }

    /**
     * Calls equals on the stored status, so benefitStatus must be non-null; the result is a boxed
     * Boolean that callers unbox.
     */
    public Boolean isActive() {
        return getBenefitStatus().equals(ActiveStatus);
    }

    /**
     * This is the exact negation of isMyRetireeBenefitPlan, so each section counts as exactly one
     * plan kind. schoolJurisdictionName must be non-null.
     */
    public Boolean isDrasalorBenefitPlan() {
        return !getSchoolJurisdictionName().equals(MyRetireePlan);
    }

    public Boolean isMyRetireeBenefitPlan() {
        return getSchoolJurisdictionName().equals(MyRetireePlan);
    }

    public void setBenefitStatus(String benefitStatus) {
        this.benefitStatus = benefitStatus;
    }

    public void setFriendlyClassName(String friendlyClassName) {
        this.friendlyClassName = friendlyClassName;
    }

    public void setGeneralHealthBenefits(List<MyBenefitsBenefitSection> generalHealthBenefits) {
        this.generalHealthBenefits = generalHealthBenefits;
    }

    public void setHsaAccounts(List<MyBenefitsFendaTecSection> hsaAccounts) {
        this.hsaAccounts = hsaAccounts;
    }

    public void setIncomeReplacementBenefits(List<MyBenefitsBenefitSection> incomeReplacementBenefits) {
        this.incomeReplacementBenefits = incomeReplacementBenefits;
    }

    public void setMostRecentTerminationDate(Date mostRecentTerminationDate) {
        this.mostRecentTerminationDate = mostRecentTerminationDate;
    }

    public void setSchoolJurisdictionName(String schoolJurisdictionName) {
        this.schoolJurisdictionName = schoolJurisdictionName;
    }

    public void setWsaAccounts(List<MyBenefitsFendaTecSection> wsaAccounts) {
        this.wsaAccounts = wsaAccounts;
    }
}
