/*
 * Describes one spending account's activity as parsed by Gson: balances and running totals, status
 * flags, and a list of adjustment groups. Each group holds one transaction with its amount, dates,
 * type and an optional deposit summary, and lists the individual adjustments it is made of. An
 * adjustment can point at a paid claim, described by the nested ClaimSummary. Many parsed fields
 * have no getter and are only carried along with the object.
 */
package com.drasalor.myasebp.model.Models.claims;

import com.drasalor.myasebp.model.Models.Enums;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class FendaTecActivityModel implements Serializable, Model {
    @SerializedName("accountType")
    private String accountType;
    @SerializedName("isActive")
    private Boolean isActive;
    @SerializedName("adjustmentGroups")
    private List<FendaTecAdjustmentGroup> adjustmentGroups;
    @SerializedName("allocationPercentage")
    private Double allocationPercentage;
    /**
     * Primitive ints, so a missing key leaves them at 0 rather than null.
     */
    @SerializedName("coveragePeriodId")
    private int coveragePeriodId;
    @SerializedName("currentBalance")
    private BigDecimal currentBalance;
    @SerializedName("isCancelled")
    private Boolean isCancelled;
    @SerializedName("isExpired")
    private Boolean isExpired;
    @SerializedName("isInRunoff")
    private Boolean isInRunoff;
    @SerializedName("isTerminated")
    private Boolean isTerminated;
    @SerializedName("lastActiveDate")
    private Date lastActiveDate;
    @SerializedName("memberId")
    private int memberId;
    /**
     * The JSON key id is stored here under the name fendaTecId.
     */
    @SerializedName("id")
    private int fendaTecId;
    @SerializedName("startDate")
    private Date startDate;
    @SerializedName("totalBalanceForwardAmount")
    private BigDecimal totalBalanceForwardAmount;
    @SerializedName("totalCreditsLoaded")
    private BigDecimal totalCreditsLoaded;
    @SerializedName("totalDepositedAmount")
    private BigDecimal totalDepositedAmount;
    @SerializedName("totalEligibleClaimAmount")
    private BigDecimal totalEligibleClaimAmount;
    @SerializedName("totalForfeitedAmount")
    private BigDecimal totalForfeitedAmount;
    @SerializedName("totalIneligibleClaimAmount")
    private BigDecimal totalIneligibleClaimAmount;
    @SerializedName("totalPaidAmount")
    private BigDecimal totalPaidAmount;
    @SerializedName("totalRolledOverAmount")
    private BigDecimal totalRolledOverAmount;
    @SerializedName("unusedRolloverAmount")
    private BigDecimal unusedRolloverAmount;

    public String getAccountType() {
        return accountType;
    }

    /**
     * Boxed, so null when isActive was absent.
     */
    public Boolean getActive() {
        return isActive;
    }

    public List<FendaTecAdjustmentGroup> getAdjustmentGroups() {
        return adjustmentGroups;
    }

    public Double getAllocationPercentage() {
        return allocationPercentage;
    }

    public BigDecimal getCurrentBalance() {
        return currentBalance;
    }

    public Date getLastActiveDate() {
        return lastActiveDate;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getFendaTecId() {
        return fendaTecId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Boolean getTerminated() {
        return isTerminated;
    }

    public BigDecimal getTotalBalanceForwardAmount() {
        return totalBalanceForwardAmount;
    }

    public BigDecimal getTotalCreditsLoaded() {
        return totalCreditsLoaded;
    }

    public BigDecimal getTotalPaidAmount() {
        return totalPaidAmount;
    }

    /**
     * Paid-claim details attached to an adjustment. Inside this file an unqualified ClaimSummary
     * refers to this nested class, because a member class shadows the package-level ClaimSummary
     * of the same simple name.
     */
    public static class ClaimSummary implements Serializable {
        @SerializedName("claimedAmount")
        private BigDecimal claimedAmount;
        @SerializedName("description")
        private String description;
        @SerializedName("patientName")
        private String patientName;
        @SerializedName("referenceId")
        private String referenceId;
        @SerializedName("serviceDate")
        private Date serviceDate;
        @SerializedName("submittedDate")
        private Date submittedDate;

        public BigDecimal getClaimedAmount() {
            return claimedAmount;
        }

        public String getDescription() {
            return description;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public Date getServiceDate() {
            return serviceDate;
        }
    }

    /**
     * Deposit state for an adjustment group; only status has a getter, typed by
     * Enums.FendaTecPaymentStatus.
     */
    public static class DepositSummary implements Serializable {
        @SerializedName("depositDate")
        private Date depositDate;
        @SerializedName("lastBankDepositFailureDate")
        private Date lastBankDepositFailureDate;
        @SerializedName("status")
        private Enums.FendaTecPaymentStatus status;
        @SerializedName("statusDescription")
        private String statusDescription;

        public Enums.FendaTecPaymentStatus getStatus() {
            return status;
        }
    }

    /**
     * One transaction in the account's history, grouping its adjustments under a total, a
     * description, effective and transaction dates and a transaction type.
     */
    public static class FendaTecAdjustmentGroup implements Serializable, Model {
        @SerializedName("adjustments")
        private final List<FendaTecAdjustmentSummary> adjustments;
        /**
         * Null when the group has no deposit key.
         */
        @SerializedName("deposit")
        private DepositSummary deposit;
        @SerializedName("description")
        private String description;
        @SerializedName("effectiveDate")
        private Date effectiveDate;
        @SerializedName("totalAmount")
        private BigDecimal totalAmount;
        @SerializedName("transactionDate")
        private Date transactionDate;
        @SerializedName("transactionType")
        private Enums.FendaTecTransactionType transactionType;
        /**
         * A primitive int, so 0 when the key is absent.
         */
        @SerializedName("transactionId")
        private int transactionId;

        /**
         * Gson uses this no-argument constructor, so a payload without an adjustments key still
         * yields an empty list instead of null; the field is final, but Gson can still assign it
         * by reflection.
         */
        public FendaTecAdjustmentGroup() {
            this.adjustments = new ArrayList<>();
        }

        public List<FendaTecAdjustmentSummary> getAdjustments() {
            return adjustments;
        }

        public DepositSummary getDeposit() {
            return deposit;
        }

        public String getDescription() {
            return description;
        }

        public Date getEffectiveDate() {
            return effectiveDate;
        }

        public BigDecimal getTotalAmount() {
            return totalAmount;
        }

        public Enums.FendaTecTransactionType getTransactionType() {
            return transactionType;
        }
    }

    /**
     * A single adjustment inside a group: its amount, its id, a hide-from-member flag and an
     * optional paidClaim.
     */
    public static class FendaTecAdjustmentSummary implements Serializable, Model {
        @SerializedName("amount")
        private BigDecimal amount;
        @SerializedName("hideFromMember")
        private Boolean hideFromMember;
        @SerializedName("id")
        private int id;
        /**
         * Typed by the nested FendaTecActivityModel.ClaimSummary, not the package-level
         * ClaimSummary.
         */
        @SerializedName("paidClaim")
        private ClaimSummary paidClaim;

        public BigDecimal getAmount() {
            return amount;
        }

        /**
         * Returns 0 when the id key was absent, since the field is a primitive int.
         */
        public int getId() {
            return id;
        }

        public ClaimSummary getPaidClaim() {
            return paidClaim;
        }
    }
}
