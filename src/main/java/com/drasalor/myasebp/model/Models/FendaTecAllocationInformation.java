package com.drasalor.myasebp.model.Models;

import t3.c_2;

/**
 * The four allocation percentages have setters but no getters, so Java code can only write them.
 * As ints they default to 0, so an unset allocation holds zero rather than a missing value.
 */
public class FendaTecAllocationInformation {
    public int getCoveragePeriodId() {
        return coveragePeriodId;
    }

    public int getMembershipId() {
        return membershipId;
    }

    public String getSocialInsuranceNumber() {
        return socialInsuranceNumber;
    }

    public void setCoveragePeriodId(int coveragePeriodId) {
        this.coveragePeriodId = coveragePeriodId;
    }

    /**
     * Stored as given. Being an int, only whole percentages fit.
     */
    public void setHsaAllocationPercentage(int hsaAllocationPercentage) {
        this.hsaAllocationPercentage = hsaAllocationPercentage;
    }

    public void setMembershipId(int membershipId) {
        this.membershipId = membershipId;
    }

    public void setRrspAllocationPercentage(int rrspAllocationPercentage) {
        this.rrspAllocationPercentage = rrspAllocationPercentage;
    }

    public void setSocialInsuranceNumber(String socialInsuranceNumber) {
        this.socialInsuranceNumber = socialInsuranceNumber;
    }

    public void setTfsaAllocationPercentage(int tfsaAllocationPercentage) {
        this.tfsaAllocationPercentage = tfsaAllocationPercentage;
    }

    public void setWsaAllocationPercentage(int wsaAllocationPercentage) {
        this.wsaAllocationPercentage = wsaAllocationPercentage;
    }

    @c_2("coveragePeriodId")
    private int coveragePeriodId;

    @c_2("hsaAllocationPercentage")
    private int hsaAllocationPercentage;

    @c_2("membershipId")
    private int membershipId;

    @c_2("rrspAllocationPercentage")
    private int rrspAllocationPercentage;

    @c_2("socialInsuranceNumber")
    private String socialInsuranceNumber;

    @c_2("tfsaAllocationPercentage")
    private int tfsaAllocationPercentage;

    @c_2("wsaAllocationPercentage")
    private int wsaAllocationPercentage;



}
