/*
 * JSON and Serializable model of one coverage period, holding HSA, WSA, RRSP and TFSA allocation
 * amounts and display texts for the period, the deadline and the expense plan. The amounts are
 * stored as primitive ints but exposed through Integer getters and setters.
 * hsaAllocationPercentage is a true Integer and can hold null.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AllocatableCoveragePeriodViewModel implements Model, Serializable {
    @SerializedName("allowsSavings")
    private boolean allowsSavings;
    @SerializedName("coveragePeriodId")
    private int coveragePeriodId;
    @SerializedName("coveragePeriodText")
    private String coveragePeriodText;
    @SerializedName("deadlineText")
    private String deadlineText;
    @SerializedName("hsaAllocation")
    private int hsaAllocation;
    /**
     * The only nullable allocation field; a null value survives both deserialization and the
     * getter.
     */
    @SerializedName("hsaAllocationPercentage")
    private Integer hsaAllocationPercentage;
    @SerializedName("membershipId")
    private int membershipId;
    @SerializedName("rrspAllocation")
    private int rrspAllocation;
    @SerializedName("tfsaAllocation")
    private int tfsaAllocation;
    @SerializedName("wsaAllocation")
    private int wsaAllocation;
    @SerializedName("wsaExpensePlanText")
    private String wsaExpensePlanText;

    /**
     * Gson uses this constructor when it is present, so the ints start at 0 and allowsSavings at
     * false before JSON values are applied.
     */
    public AllocatableCoveragePeriodViewModel() {
    }

    public boolean getAllowsSavings() {
        return allowsSavings;
    }

    public int getCoveragePeriodId() {
        return coveragePeriodId;
    }

    public String getCoveragePeriodText() {
        return coveragePeriodText;
    }

    public String getDeadlineText() {
        return deadlineText;
    }

    /**
     * Autoboxes the int field, so it never returns null; an absent JSON key reads as 0.
     */
    public Integer getHsaAllocation() {
        return hsaAllocation;
    }

    public Integer getHsaAllocationPercentage() {
        return hsaAllocationPercentage;
    }

    public int getMembershipId() {
        return membershipId;
    }

    public Integer getRrspAllocation() {
        return rrspAllocation;
    }

    public Integer getTfsaAllocation() {
        return tfsaAllocation;
    }

    public Integer getWsaAllocation() {
        return wsaAllocation;
    }

    public String getWsaExpensePlanText() {
        return wsaExpensePlanText;
    }

    public void setAllowsSavings(boolean allowsSavings) {
        this.allowsSavings = allowsSavings;
    }

    public void setCoveragePeriodId(int coveragePeriodId) {
        this.coveragePeriodId = coveragePeriodId;
    }

    public void setCoveragePeriodText(String coveragePeriodText) {
        this.coveragePeriodText = coveragePeriodText;
    }

    public void setDeadlineText(String deadlineText) {
        this.deadlineText = deadlineText;
    }

    /**
     * Unboxes into an int field, so passing null throws NullPointerException. The same holds for
     * the other Integer amount setters, but not for setHsaAllocationPercentage.
     */
    public void setHsaAllocation(Integer hsaAllocation) {
        this.hsaAllocation = hsaAllocation;
    }

    public void setHsaAllocationPercentage(Integer hsaAllocationPercentage) {
        this.hsaAllocationPercentage = hsaAllocationPercentage;
    }

    public void setMembershipId(int membershipId) {
        this.membershipId = membershipId;
    }

    public void setRrspAllocation(Integer rrspAllocation) {
        this.rrspAllocation = rrspAllocation;
    }

    public void setTfsaAllocation(Integer tfsaAllocation) {
        this.tfsaAllocation = tfsaAllocation;
    }

    public void setWsaAllocation(Integer wsaAllocation) {
        this.wsaAllocation = wsaAllocation;
    }

    public void setWsaExpensePlanText(String wsaExpensePlanText) {
        this.wsaExpensePlanText = wsaExpensePlanText;
    }

    /**
     * The parameter order differs from the field order: rrspAllocation comes before tfsaAllocation
     * here. A null for any of the four amount parameters throws on unboxing, while a null
     * hsaAllocationPercentage is kept.
     */
    public AllocatableCoveragePeriodViewModel(int coveragePeriodId, int membershipId, String wsaExpensePlanText, String coveragePeriodText, String deadlineText, Integer hsaAllocationPercentage, boolean allowsSavings, Integer hsaAllocation, Integer wsaAllocation, Integer rrspAllocation, Integer tfsaAllocation) {
        this.coveragePeriodId = coveragePeriodId;
        this.membershipId = membershipId;
        this.wsaExpensePlanText = wsaExpensePlanText;
        this.coveragePeriodText = coveragePeriodText;
        this.deadlineText = deadlineText;
        this.hsaAllocationPercentage = hsaAllocationPercentage;
        this.allowsSavings = allowsSavings;
        this.hsaAllocation = hsaAllocation;
        this.wsaAllocation = wsaAllocation;
        this.tfsaAllocation = tfsaAllocation;
        this.rrspAllocation = rrspAllocation;
    }
}
