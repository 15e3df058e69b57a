/*
 * Maps its final fields to the JSON keys in the annotations, which differ from the field names;
 * for example, transferAmount uses the key amountToTransfer.
 */
package com.drasalor.myasebp.model.Models.claims;

import com.google.gson.annotations.SerializedName;

public class TransferToHsaClaim {

    @SerializedName(value = "amountToTransfer")
    private final Double transferAmount;

    @SerializedName(value = "amountPaidByOtherProvider")
    private final Double cobAmount;

    @SerializedName(value = "membershipId")
    private final Integer memberId;

    @SerializedName(value = "duplicateWarningShown")
    private final Boolean duplicateWarningShown;

    /**
     * The cobCoverage argument is stored as cobAmount and mapped to amountPaidByOtherProvider; all
     * values are kept as given, with no checks.
     */
    public TransferToHsaClaim(Double transferAmount, Double cobCoverage, Integer memberId, Boolean duplicateWarningShown) {
        this.transferAmount = transferAmount;
        this.cobAmount = cobCoverage;
        this.memberId = memberId;
        this.duplicateWarningShown = duplicateWarningShown;
    }
}
