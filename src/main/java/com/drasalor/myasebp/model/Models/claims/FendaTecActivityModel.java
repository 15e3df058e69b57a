package com.drasalor.myasebp.model.Models.claims;

import com.drasalor.myasebp.model.Models.Enums;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import t3.c_2;

/**
 * One spending account's balances and adjustment history. The int fields read 0 when unset, while
 * the Boolean and BigDecimal fields may be null.
 */
@SuppressWarnings("unused")
public class FendaTecActivityModel implements Serializable, Model {
    @c_2("accountType")
    private String accountType;
    @c_2("isActive")
    private Boolean isActive;
    @c_2("adjustmentGroups")
    private List<FendaTecAdjustmentGroup> adjustmentGroups;
    @c_2("allocationPercentage")
    private Double allocationPercentage;
    /**
     * Primitive, so 0 is indistinguishable from an unset value.
     */
    @c_2("coveragePeriodId")
    private int coveragePeriodId;
    @c_2("currentBalance")
    private BigDecimal currentBalance;
    @c_2("isCancelled")
    private Boolean isCancelled;
    @c_2("isExpired")
    private Boolean isExpired;
    @c_2("isInRunoff")
    private Boolean isInRunoff;
    @c_2("isTerminated")
    private Boolean isTerminated;
    @c_2("lastActiveDate")
    private Date lastActiveDate;
    @c_2("memberId")
    private int memberId;
    @c_2("id")
    private int fendaTecId;
    @c_2("startDate")
    private Date startDate;
    @c_2("totalBalanceForwardAmount")
    private BigDecimal totalBalanceForwardAmount;
    @c_2("totalCreditsLoaded")
    private BigDecimal totalCreditsLoaded;
    @c_2("totalDepositedAmount")
    private BigDecimal totalDepositedAmount;
    @c_2("totalEligibleClaimAmount")
    private BigDecimal totalEligibleClaimAmount;
    @c_2("totalForfeitedAmount")
    private BigDecimal totalForfeitedAmount;
    @c_2("totalIneligibleClaimAmount")
    private BigDecimal totalIneligibleClaimAmount;
    @c_2("totalPaidAmount")
    private BigDecimal totalPaidAmount;
    @c_2("totalRolledOverAmount")
    private BigDecimal totalRolledOverAmount;
    /**
     * No getter in this class reads this or several other totals.
     */
    @c_2("unusedRolloverAmount")
    private BigDecimal unusedRolloverAmount;

    public String getAccountType() {
        return accountType;
    }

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
     * Nested claim summary used by paidClaim. Inside this file the name ClaimSummary means this
     * class, not the top-level ClaimSummary.
     */
    public static class ClaimSummary {
        @c_2("claimedAmount")
        private BigDecimal claimedAmount;
        @c_2("description")
        private String description;
        @c_2("patientName")
        private String patientName;
        @c_2("referenceId")
        private String referenceId;
        @c_2("serviceDate")
        private Date serviceDate;
        @c_2("submittedDate")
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
     * Only status is readable; the dates and description have no getters here.
     */
    public static class DepositSummary {
        @c_2("depositDate")
        private Date depositDate;
        @c_2("lastBankDepositFailureDate")
        private Date lastBankDepositFailureDate;
        @c_2("status")
        private Enums.FendaTecPaymentStatus status;
        @c_2("statusDescription")
        private String statusDescription;

        public Enums.FendaTecPaymentStatus getStatus() {
            return status;
        }
    }

    /**
     * Groups adjustments under one transaction. adjustments is final and starts empty, so the
     * no-argument constructor never leaves it null.
     */
    public static class FendaTecAdjustmentGroup implements Model {
        @c_2("adjustments")
        private final List<FendaTecAdjustmentSummary> adjustments;
        @c_2("deposit")
        private DepositSummary deposit;
        @c_2("description")
        private String description;
        @c_2("effectiveDate")
        private Date effectiveDate;
        @c_2("totalAmount")
        private BigDecimal totalAmount;
        @c_2("transactionDate")
        private Date transactionDate;
        @c_2("transactionType")
        private Enums.FendaTecTransactionType transactionType;
        @c_2("transactionId")
        private int transactionId;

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
     * paidClaim refers to the nested ClaimSummary and may be null.
     */
    public static class FendaTecAdjustmentSummary implements Model {
        @c_2("amount")
        private BigDecimal amount;
        @c_2("hideFromMember")
        private Boolean hideFromMember;
        @c_2("id")
        private int id;
        @c_2("paidClaim")
        private ClaimSummary paidClaim;

        public BigDecimal getAmount() {
            return amount;
        }

        public int getId() {
            return id;
        }

        public ClaimSummary getPaidClaim() {
            return paidClaim;
        }
    }
}
