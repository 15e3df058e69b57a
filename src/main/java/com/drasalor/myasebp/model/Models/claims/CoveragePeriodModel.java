/*
 * Describes one coverage period with its status, run-off date and optional HSA and WSA accounts,
 * mostly fixed at construction, plus two values attached later through setters. Status checks
 * compare currentStatus case-insensitively and treat null as matching none of them. The HSA and
 * WSA percentage getters return 0 unless that account exists and an allocation is set, and the
 * account-summary checks build on those percentages.
 */
package com.drasalor.myasebp.model.Models.claims;

import app.util.DateFormats;

import com.drasalor.myasebp.model.Models.AllocatableCoveragePeriodViewModel;

import java.io.Serializable;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CoveragePeriodModel implements Serializable, Model {
    @SerializedName("allocatableCoveragePeriodViewModel")
    private AllocatableCoveragePeriodViewModel allocatableCoveragePeriodViewModel;
    @SerializedName("coveragePeriodId")
    private final Integer coveragePeriodId;
    @SerializedName("firstActiveDate")
    private final Date firstActiveDate;
    @SerializedName("lastActiveDate")
    private final Date lastActiveDate;
    @SerializedName("currentStatus")
    private final String currentStatus;
    @SerializedName("allocationSet")
    private final Boolean allocationSet;
    @SerializedName("runOffOverDate")
    private final Date runOffOverDate;
    @SerializedName("hsa")
    private final FendaTecModel hsa;
    @SerializedName("wsa")
    private final FendaTecModel wsa;
    private String schoolJurisdiction;

    public CoveragePeriodModel(Integer coveragePeriodId, Date firstActiveDate, Date lastActiveDate, String currentStatus, Boolean allocationSet, Date runOffOverDate, FendaTecModel hsa, FendaTecModel wsa) {
        this.coveragePeriodId = coveragePeriodId;
        this.firstActiveDate = firstActiveDate;
        this.lastActiveDate = lastActiveDate;
        this.currentStatus = currentStatus;
        this.allocationSet = allocationSet;
        this.runOffOverDate = runOffOverDate;
        this.hsa = hsa;
        this.wsa = wsa;
    }

    /**
     * A null status gives false, while any value other than "active", such as "runoff", gives
     * true.
     */
    public Boolean IsNotActive() {
        return currentStatus != null && !currentStatus.equalsIgnoreCase("active");
    }

    public AllocatableCoveragePeriodViewModel getAllocatableCoveragePeriodViewModel() {
        return allocatableCoveragePeriodViewModel;
    }

    public Boolean getAllocationSet() {
        return allocationSet;
    }

    public Integer getCoveragePeriodId() {
        return coveragePeriodId;
    }

    /**
     * Both dates go through DateFormats.toDayMillis before subtracting, and the difference is
     * divided by 86,400,000 ms per day with truncation toward zero; a run-off 3 days after the
     * input gives 3, and 3 days before gives -3.
     */
    public Long getDaysFromRunOff(Date dateToGetDifference) {
        long inputDateMillis = DateFormats.toDayMillis(dateToGetDifference);
        long runOffDateMillis = DateFormats.toDayMillis(runOffOverDate);

        long diff = runOffDateMillis - inputDateMillis;
        return (diff / (1000 * 60 * 60 * 24));
    }

    public FendaTecModel getHsa() {
        return hsa;
    }

    /**
     * allocationSet is unboxed only after the account check passes, so a null there throws only
     * when hsa exists; the int 0 branch is promoted to double and boxed as 0.0.
     */
    public Double getHsaAllocationPercentage() {
        return memberHasHsaAccount() && allocationSet ? hsa.getAllocationPercentage().doubleValue() : 0;
    }

    public String getRunOffOverDate() {
        return DateFormats.formatUtcDayMonthYear(runOffOverDate);
    }

    public String getSchoolJurisdiction() {
        return schoolJurisdiction;
    }

    public FendaTecModel getWsa() {
        return wsa;
    }

    public Double getWsaAllocationPercentage() {
        return memberHasWsaAccount() && allocationSet ? wsa.getAllocationPercentage().doubleValue() : 0;
    }

    public Boolean isInRunoff() {
        return currentStatus != null && currentStatus.equalsIgnoreCase("runoff");
    }

    public Boolean isUpcoming() {
        return currentStatus != null && currentStatus.equalsIgnoreCase("coming soon");
    }

    public Boolean memberHasHsaAccount() {
        return hsa != null;
    }

    public Boolean memberHasWsaAccount() {
        return wsa != null;
    }

    public void setAllocatableCoveragePeriodViewModel(AllocatableCoveragePeriodViewModel allocatableCoveragePeriodViewModel) {
        this.allocatableCoveragePeriodViewModel = allocatableCoveragePeriodViewModel;
    }

    public void setSchoolJurisdiction(String schoolJurisdiction) {
        this.schoolJurisdiction = schoolJurisdiction;
    }

    /**
     * The deposited amount is read only when the percentage is not positive, and with no HSA
     * account the percentage is 0, so callers must confirm memberHasHsaAccount first or hsa is
     * dereferenced while null.
     */
    public Boolean shouldShowHsaAccountSummary() {
        return getHsaAllocationPercentage() > 0 || hsa.getTotalDepositedAmount().doubleValue() > 0;
    }

    /**
     * Same rule as the HSA check, applied to the WSA account and memberHasWsaAccount.
     */
    public Boolean shouldShowWsaAccountSummary() {
        return getWsaAllocationPercentage() > 0 || wsa.getTotalDepositedAmount().doubleValue() > 0;
    }
}
