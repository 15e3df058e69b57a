/*
 * Base claim check used first by the subclass validators: recipient, service type and claimable
 * service must all be present.
 */
package com.drasalor.myasebp.model.Models.claims.validators;

import com.drasalor.myasebp.model.Models.ClaimRecipientModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.NewClaimLineOfBenefitModel;

public class ClaimValidator {
    public boolean isValid(ClaimRecipientModel recipient, Enums.ServiceType serviceType, NewClaimLineOfBenefitModel claimableService, String description)
    {
        // A description is required only for the EverythingElse service type, and an empty string
        // fails just like null.
        return recipient != null &&
                serviceType != null &&
                claimableService != null &&
                (serviceType != Enums.ServiceType.EverythingElse || (description != null && !description.isEmpty()));
    }
}
