/*
 * Holds one member's remaining and used amounts with a list of upcoming adjustments, mapped by
 * Gson from the SerializedName keys or set all at once by the four-argument constructor. The class
 * does no arithmetic, so any relation between the amounts comes from whoever supplies the values.
 */
package com.drasalor.myasebp.model.Models;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Usage for one member, identified by drasalorId, held in PerProductGroupUsage.perMemberUsage.
 */
public class PerMemberUsageModel implements Serializable {

    @SerializedName("drasalorId")
    private String drasalorId;

    /**
     * Stored independently of usedAmount. Nothing here derives one from the other or checks either
     * against a maximum.
     */
    @SerializedName("remainingAmount")
    private BigDecimal remainingAmount;

    @SerializedName("usedAmount")
    private BigDecimal usedAmount;

    @SerializedName("upcomingAdjustments")
    private List<PerMemberUpcomingAdjustment> upcomingAdjustments;

    public PerMemberUsageModel(String drasalorId, BigDecimal remainingAmount, BigDecimal usedAmount, List<PerMemberUpcomingAdjustment> upcomingAdjustments) {
        this.drasalorId = drasalorId;
        this.remainingAmount = remainingAmount;
        this.usedAmount = usedAmount;
        this.upcomingAdjustments = upcomingAdjustments;
    }


    public String getDrasalorId() {
        return drasalorId;
    }

    public BigDecimal getRemainingAmount() {
        return remainingAmount;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object. It is
     * null if neither the constructor nor the JSON supplied one.
     */
    public List<PerMemberUpcomingAdjustment> getUpcomingAdjustments() {
        return upcomingAdjustments;
    }

    public BigDecimal getUsedAmount() {
        return usedAmount;
    }

    public void setDrasalorId(String drasalorId) {
        this.drasalorId = drasalorId;
    }

    public void setRemainingAmount(BigDecimal remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    public void setUpcomingAdjustments(List<PerMemberUpcomingAdjustment> upcomingAdjustments) {
        this.upcomingAdjustments = upcomingAdjustments;
    }

    public void setUsedAmount(BigDecimal usedAmount) {
        this.usedAmount = usedAmount;
    }
}
