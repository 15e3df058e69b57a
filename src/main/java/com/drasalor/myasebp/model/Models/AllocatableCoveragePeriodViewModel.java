package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.io.Serializable;

import t3.c_2;

/**
 * Allocation amounts per coverage period. All amounts except hsaAllocationPercentage are primitive
 * ints, so they default to 0 and their getters never return null.
 */
public class AllocatableCoveragePeriodViewModel implements Model, Serializable {
    @c_2("allowsSavings")
    private boolean allowsSavings;
    @c_2("coveragePeriodId")
    private int coveragePeriodId;
    @c_2("coveragePeriodText")
    private String coveragePeriodText;
    @c_2("deadlineText")
    private String deadlineText;
    @c_2("hsaAllocation")
    private int hsaAllocation;
    /**
     * The only nullable allocation field.
     */
    @c_2("hsaAllocationPercentage")
    private Integer hsaAllocationPercentage;
    @c_2("membershipId")
    private int membershipId;
    @c_2("rrspAllocation")
    private int rrspAllocation;
    @c_2("tfsaAllocation")
    private int tfsaAllocation;
    @c_2("wsaAllocation")
    private int wsaAllocation;
    @c_2("wsaExpensePlanText")
    private String wsaExpensePlanText;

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
     * Passing null throws NullPointerException on unboxing into the int field. The same holds for
     * the other Integer allocation setters except setHsaAllocationPercentage.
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
     * Argument order differs from the field order: percentage comes before allowsSavings, and rrsp
     * before tfsa. Swapped Integer arguments still compile. Null for any Integer except
     * hsaAllocationPercentage throws on unboxing.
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
