/*
 * Pairs one adjustment date with an amount, mapped by Gson from adjustmentDate and
 * adjustmentAmount. It is used as the element type of lists in PerMemberUsageModel and
 * PerProductGroupUsage, and it is Serializable.
 */
package com.drasalor.myasebp.model.Models;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PerMemberUpcomingAdjustment implements Serializable {

    @SerializedName("adjustmentAmount")
    private BigDecimal adjustmentAmount;

    @SerializedName("adjustmentDate")
    private Date adjustmentDate;

    /**
     * Takes the date first, the reverse of the field order.
     */
    public PerMemberUpcomingAdjustment(Date adjustmentDate, BigDecimal adjustmentAmount) {
        this.adjustmentDate = adjustmentDate;
        this.adjustmentAmount = adjustmentAmount;
    }

    public BigDecimal getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public Date getAdjustmentDate() {
        return adjustmentDate;
    }

    public void setAdjustmentAmount(BigDecimal adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public void setAdjustmentDate(Date adjustmentDate) {
        this.adjustmentDate = adjustmentDate;
    }
}
