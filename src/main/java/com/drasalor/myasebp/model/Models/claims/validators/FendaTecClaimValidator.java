/*
 * Adds amount, expense date, receipt and HSA description rules on top of the base claim check.
 */
package com.drasalor.myasebp.model.Models.claims.validators;

import com.drasalor.myasebp.model.Models.ClaimRecipientModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.NewClaimLineOfBenefitModel;
import com.drasalor.myasebp.model.Models.FendaTecClaimSubCategory;

import java.math.BigDecimal;
import java.util.Date;

public class FendaTecClaimValidator extends ClaimValidator {

    public boolean isValid(ClaimRecipientModel recipient, Enums.ServiceType serviceType, NewClaimLineOfBenefitModel claimableService,
                           String description, FendaTecClaimSubCategory subCategory, BigDecimal amount, Date expenseDate,
                           int numberOfImageUrls){

        // The amount must be positive and the expense date set. A receipt image is needed unless a
        // subcategory's minimum threshold compares at or above the amount. With a threshold of 50,
        // an amount of 40 passes with zero images, while 60 needs one. An HSA benefit type needs a
        // description for every service type.
        return super.isValid(recipient, serviceType, claimableService, description) &&
                amount.doubleValue() > 0 &&
                expenseDate != null &&
                ((subCategory != null && subCategory.getMinimumThreshold().compareTo(amount) >= 0) ||
                        numberOfImageUrls != 0
                ) && (
                !claimableService.getBenefitType().equals(Enums.BenefitType.HSA) ||
                        (description != null && !description.isEmpty())
        );
    }
}
