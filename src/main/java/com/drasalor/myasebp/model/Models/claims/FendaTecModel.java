/*
 * Holds one account's status, balances, dates and adjustment list, read from JSON by Gson using
 * the keys in the annotations. It also works out a whole-number usage percentage from total
 * deposits and current balance. Only allocation percentage, current balance and total deposits
 * have setters. Every other field is set at construction or by deserialization, and getProgress
 * reads only the two money fields that can be changed afterward.
 */
package com.drasalor.myasebp.model.Models.claims;

import com.drasalor.myasebp.model.Models.FendaTecAdjustmentModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FendaTecModel implements Serializable, Model {
    /**
     * Each annotation key matches its field name, so renaming a field alone keeps the JSON key,
     * while changing a key stops that value being read from JSON using the old name.
     */
    @SerializedName(value = "fendaTecId")
    private Integer fendaTecId;
    @SerializedName(value = "coveragePeriodId")
    private Integer coveragePeriodId;
    @SerializedName(value = "accountType")
    private String accountType;
    @SerializedName(value = "currentStatus")
    private String currentStatus;
    @SerializedName(value = "currentBalance")
    private BigDecimal currentBalance;
    @SerializedName(value = "totalDepositedAmount")
    private BigDecimal totalDepositedAmount;
    @SerializedName(value = "allocationPercentage")
    private BigDecimal allocationPercentage;
    @SerializedName(value = "startDate")
    private Date startDate;
    @SerializedName(value = "lastActiveDate")
    private Date lastActiveDate;
    @SerializedName(value = "isSubmittable")
    private Boolean isSubmittable;
    /**
     * No constructor or setter here assigns the five totals below or the adjustments list; they
     * get values when Gson fills them from their keys and are null otherwise.
     */
    @SerializedName(value = "totalCreditsLoaded")
    private BigDecimal totalCreditsLoaded;
    @SerializedName(value = "totalPaidAmount")
    private BigDecimal totalPaidAmount;
    @SerializedName(value = "totalRolledOverAmount")
    private BigDecimal totalRolledOverAmount;
    @SerializedName(value = "totalForfeitedAmount")
    private BigDecimal totalForfeitedAmount;
    @SerializedName(value = "totalBalanceForwardAmount")
    private BigDecimal totalBalanceForwardAmount;
    @SerializedName(value = "adjustments")
    private List<FendaTecAdjustmentModel> adjustments;

    /**
     * No-argument constructor that leaves every field null, giving Gson an empty instance to fill.
     */
    public FendaTecModel() {
    }

    /**
     * Sets only the balance and the two dates; deposits, status and all totals stay null.
     */
    public FendaTecModel(BigDecimal currentBalance, Date startDate, Date lastActiveDate) {
        this.currentBalance = currentBalance;
        this.startDate = startDate;
        this.lastActiveDate = lastActiveDate;
    }

    /**
     * Assigns the ten core fields; the five totals and the adjustments list are left null.
     */
    public FendaTecModel(Integer fendaTecId, Integer coveragePeriodId, String accountType, String currentStatus, BigDecimal currentBalance, BigDecimal totalDepositedAmount, BigDecimal allocationPercentage, Date startDate, Date lastActiveDate, Boolean isSubmittable) {
        this.fendaTecId = fendaTecId;
        this.coveragePeriodId = coveragePeriodId;
        this.accountType = accountType;
        this.currentStatus = currentStatus;
        this.currentBalance = currentBalance;
        this.totalDepositedAmount = totalDepositedAmount;
        this.allocationPercentage = allocationPercentage;
        this.startDate = startDate;
        this.lastActiveDate = lastActiveDate;
        this.isSubmittable = isSubmittable;
    }

    public String getAccountType() {
        return accountType;
    }

    public List<FendaTecAdjustmentModel> getAdjustments() {
        return adjustments;
    }

    public BigDecimal getAllocationPercentage() {
        return allocationPercentage;
    }

    public Integer getCoveragePeriodId() {
        return coveragePeriodId;
    }

    public BigDecimal getCurrentBalance() {
        return currentBalance;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public Boolean getIsSubmittable() {
        return isSubmittable;
    }

    public Date getLastActiveDate() {
        return lastActiveDate;
    }

    /**
     * Returns the share of deposits already used as a whole percent, computed as (deposited −
     * balance) × 100 / deposited.
     */
    public Integer getProgress() {
        // A zero deposit returns 0 instead of reaching divide, which would throw
        // ArithmeticException; going through doubleValue makes 0.00 count as zero as well.
        if (this.totalDepositedAmount.doubleValue() == 0) {
            return 0;
        }

        // Keeps two significant digits and rounds away from zero, so a deposit of 1000 with a
        // balance of 123 gives 877, then 87.7, then 88.
        MathContext mathContext = new MathContext(2, RoundingMode.UP);

        // The second round uses the same context, so it leaves the already rounded quotient
        // unchanged, and intValue drops any fraction. Rounding up can reach 100: a deposit of 1000
        // with a balance of 1 gives 99.9, then 100. A balance above the deposit gives a negative
        // result.
        return this.totalDepositedAmount.subtract(this.currentBalance).multiply(new BigDecimal(100)).divide(this.totalDepositedAmount, mathContext).round(mathContext).intValue();
    }

    public Integer getFendaTecId() {
        return fendaTecId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public BigDecimal getTotalBalanceForwardAmount() {
        return totalBalanceForwardAmount;
    }

    public BigDecimal getTotalCreditsLoaded() {
        return totalCreditsLoaded;
    }

    public BigDecimal getTotalDepositedAmount() {
        return totalDepositedAmount;
    }

    public BigDecimal getTotalForfeitedAmount() {
        return totalForfeitedAmount;
    }

    public BigDecimal getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public BigDecimal getTotalRolledOverAmount() {
        return totalRolledOverAmount;
    }

    public void setAllocationPercentage(BigDecimal allocationPercentage) {
        this.allocationPercentage = allocationPercentage;
    }

    /**
     * Current balance and total deposits are the only inputs to getProgress, so setting either one
     * changes its next result.
     */
    public void setCurrentBalance(BigDecimal currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setTotalDepositedAmount(BigDecimal totalDepositedAmount) {
        this.totalDepositedAmount = totalDepositedAmount;
    }
}
