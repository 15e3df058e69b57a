/*
 * Adds session-length and additional-test rules on top of the base claim check.
 */
package com.drasalor.myasebp.model.Models.claims.validators;

import com.drasalor.myasebp.model.Models.ClaimRecipientModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.NewClaimLineOfBenefitModel;

public class OnlineClaimValidator extends ClaimValidator {
    public boolean isValid(ClaimRecipientModel recipient, Enums.ServiceType serviceType,
                           NewClaimLineOfBenefitModel claimableService, String description,
                           Integer length, Boolean hasAdditionalTests, Integer additionalTestsLengthInMinutes){
        // The length must be non-zero and hasAdditionalTests must be set. When it is true, the
        // additional tests length must also be non-zero; when it is false, that length is ignored.
        return super.isValid(recipient, serviceType, claimableService, description) &&
                length != 0 &&
                hasAdditionalTests != null &&
                (!hasAdditionalTests ||  additionalTestsLengthInMinutes != 0);
    }
}
