/*
 * Accepts a transfer to the account only when the benefit line exists, the transfer is requested,
 * the amount is non-zero and the total stays within eighteenTwentyAmount.
 */
package com.drasalor.myasebp.model.Models.claims.validators;

import com.drasalor.myasebp.model.Models.NewClaimLineOfBenefitModel;

import java.math.BigDecimal;

public class TransferToHsaValidator {

    /**
     * transferToFendaTec, transferAmount and cobAmount must all be non-null. cobAmount is
     * added even when cobSelected is false.
     */
    public boolean isValid(NewClaimLineOfBenefitModel lineOfBenefit,
                           Boolean transferToFendaTec, BigDecimal transferAmount,
                           BigDecimal cobAmount, Boolean cobSelected, BigDecimal eighteenTwentyAmount){

        if(lineOfBenefit == null ||
                !transferToFendaTec ||
                cobSelected == null ||
                transferAmount.compareTo(BigDecimal.ZERO) == 0
        ){
            return false;
        }

        // When another provider is selected, its amount must be non-zero; compareTo ignores scale,
        // so 0.00 also fails.
        if(cobSelected && cobAmount.compareTo(BigDecimal.ZERO) == 0 ){
            return false;
        }

        // A transfer of 300 plus 200 from another provider against a limit of 500 passes, since
        // equal is allowed; against 450 it fails.
        return (transferAmount.add(cobAmount)).compareTo(eighteenTwentyAmount) <= 0;
    }
}
