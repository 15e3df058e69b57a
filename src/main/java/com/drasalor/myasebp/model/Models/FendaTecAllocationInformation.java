/*
 * Carries one member's allocation settings, keyed by coverage period and membership id, with
 * percentages for the hsa, rrsp, tfsa and wsa parts. Gson maps each field by its SerializedName
 * key.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class FendaTecAllocationInformation {
    /**
     * The ids are primitive ints, so a new object, or JSON that lacks the key, leaves them at 0
     * rather than null.
     */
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
     * The four percentage fields have setters but no getters in this class. Each setter stores its
     * int as given, so a value such as 150 or -5 is kept unchanged.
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

    /**
     * The number is kept as a String, so leading zeros and any separators in the input stay
     * exactly as given.
     */
    public void setSocialInsuranceNumber(String socialInsuranceNumber) {
        this.socialInsuranceNumber = socialInsuranceNumber;
    }

    public void setTfsaAllocationPercentage(int tfsaAllocationPercentage) {
        this.tfsaAllocationPercentage = tfsaAllocationPercentage;
    }

    public void setWsaAllocationPercentage(int wsaAllocationPercentage) {
        this.wsaAllocationPercentage = wsaAllocationPercentage;
    }

    @SerializedName("coveragePeriodId")
    private int coveragePeriodId;

    @SerializedName("hsaAllocationPercentage")
    private int hsaAllocationPercentage;

    @SerializedName("membershipId")
    private int membershipId;

    @SerializedName("rrspAllocationPercentage")
    private int rrspAllocationPercentage;

    @SerializedName("socialInsuranceNumber")
    private String socialInsuranceNumber;

    @SerializedName("tfsaAllocationPercentage")
    private int tfsaAllocationPercentage;

    @SerializedName("wsaAllocationPercentage")
    private int wsaAllocationPercentage;



}
