/*
 * Holds one paid expense: a service date, the amount paid, a total core claim amount and a
 * description, mapped by Gson from the SerializedName keys. It implements Serializable and the
 * Model interface. Its only constructor sets all four fields.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PaidExpenseModel implements Serializable, Model {

    /**
     * Parameters come in a different order from the fields: date, amount paid, total core claim
     * amount, then description.
     */
    public PaidExpenseModel(Date serviceDate, BigDecimal amountPaid, BigDecimal totalCoreClaimAmount, String description) {
        this.serviceDate = serviceDate;
        this.amountPaid = amountPaid;
        this.totalCoreClaimAmount = totalCoreClaimAmount;
        this.description = description;
    }

    /**
     * BigDecimal keeps the amount exact, where a double could round decimal cents.
     */
    @SerializedName("amountPaid")
    private BigDecimal amountPaid;

    @SerializedName("description")
    private String description;

    @SerializedName("serviceDate")
    private Date serviceDate;

    @SerializedName("totalCoreClaimAmount")
    private BigDecimal totalCoreClaimAmount;

    public BigDecimal getAmountPaid() {
        return amountPaid;
    }

    public String getDescription() {
        return description;
    }

    public Date getServiceDate() {
        return serviceDate;
    }

    public BigDecimal getTotalCoreClaimAmount() {
        return totalCoreClaimAmount;
    }

    public void setAmountPaid(BigDecimal amountPaid) {
        this.amountPaid = amountPaid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setServiceDate(Date serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setTotalCoreClaimAmount(BigDecimal totalCoreClaimAmount) {
        this.totalCoreClaimAmount = totalCoreClaimAmount;
    }
}
