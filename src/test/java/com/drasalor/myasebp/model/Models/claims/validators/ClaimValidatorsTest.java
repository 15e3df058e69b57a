/*
 * Checks the three claim validators with plain values. The online form checks recipient, line,
 * description and two counts with a yes/no answer. The spending-account form adds a subcategory
 * minimum, an amount and a date. The HSA transfer form compares the amount moved plus what another
 * plan paid against what is left of the claim.
 */
package com.drasalor.myasebp.model.Models.claims.validators;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drasalor.myasebp.model.Models.ClaimRecipientModel;
import com.drasalor.myasebp.model.Models.Enums.BenefitType;
import com.drasalor.myasebp.model.Models.Enums.ServiceType;
import com.drasalor.myasebp.model.Models.FendaTecClaimSubCategory;
import com.drasalor.myasebp.model.Models.NewClaimLineOfBenefitModel;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

public class ClaimValidatorsTest {

    /**
     * The three lines share the id 101 and differ only in benefit type, so only the benefit type
     * can change the results.
     */
    private final ClaimRecipientModel robin = new ClaimRecipientModel("Robin", "4400123");
    private final NewClaimLineOfBenefitModel dental = new NewClaimLineOfBenefitModel("Dental Care", 101, BenefitType.Dental);
    private final NewClaimLineOfBenefitModel hsa = new NewClaimLineOfBenefitModel("Health Spending Account", 101, BenefitType.HSA);
    private final NewClaimLineOfBenefitModel wsa = new NewClaimLineOfBenefitModel("Wellness Spending Account", 101, BenefitType.WSA);

    @Test
    public void anOnlineClaimNeedsAReceiptTheEobAnswerAndAnEobWhenThereIsOne() {
        OnlineClaimValidator validator = new OnlineClaimValidator();
        // With recipient and line set, the fifth argument must be at least 1 and the sixth must
        // not be null. When the sixth is true, the seventh must also be at least 1.
        assertTrue(validator.isValid(robin, ServiceType.DENTAL, dental, "", 1, false, 0));
        assertFalse(validator.isValid(robin, ServiceType.DENTAL, dental, "", 0, false, 0));
        assertFalse(validator.isValid(robin, ServiceType.DENTAL, dental, "", 1, null, 0));
        assertFalse(validator.isValid(robin, ServiceType.DENTAL, dental, "", 1, true, 0));
        assertTrue(validator.isValid(robin, ServiceType.DENTAL, dental, "", 1, true, 1));
        assertFalse(validator.isValid(null, ServiceType.DENTAL, dental, "", 1, false, 0));
        assertFalse(validator.isValid(robin, ServiceType.DENTAL, null, "", 1, false, 0));
        // EverythingElse needs a non-empty description, while DENTAL passes with an empty one.
        assertFalse(validator.isValid(robin, ServiceType.EverythingElse, dental, "", 1, false, 0));
        assertTrue(validator.isValid(robin, ServiceType.EverythingElse, dental, "Ankle brace", 1, false, 0));
    }

    @Test
    public void aSpendingAccountClaimNeedsAnAmountADateAndAReceiptAboveTheCategoryMinimum() {
        FendaTecClaimValidator validator = new FendaTecClaimValidator();
        FendaTecClaimSubCategory travel = new FendaTecClaimSubCategory();
        travel.setId(22);
        // Amounts above this 50.00 minimum need the last argument to be at least 1.
        travel.setMinimumThreshold("50.00");
        Date day = new Date();
        // 30.00 is under the minimum and passes with 0. 80.00 is over it and fails with 0 but
        // passes with 1.
        assertTrue(validator.isValid(robin, ServiceType.VISION, hsa, "Glasses", travel, new BigDecimal("30.00"), day, 0));
        assertFalse(validator.isValid(robin, ServiceType.VISION, hsa, "Glasses", travel, new BigDecimal("80.00"), day, 0));
        assertTrue(validator.isValid(robin, ServiceType.VISION, hsa, "Glasses", travel, new BigDecimal("80.00"), day, 1));
        // A null subcategory, a zero amount or a null date each fails, even with the last argument
        // at 1.
        assertFalse(validator.isValid(robin, ServiceType.VISION, hsa, "Glasses", null, new BigDecimal("30.00"), day, 0));
        assertFalse(validator.isValid(robin, ServiceType.VISION, hsa, "Glasses", travel, BigDecimal.ZERO, day, 1));
        assertFalse(validator.isValid(robin, ServiceType.VISION, hsa, "Glasses", travel, new BigDecimal("30.00"), null, 1));
        // HSA claims need a description of the expense; WSA claims do not.
        assertFalse(validator.isValid(robin, ServiceType.VISION, hsa, "", travel, new BigDecimal("30.00"), day, 1));
        assertTrue(validator.isValid(robin, ServiceType.VISION, wsa, "", travel, new BigDecimal("30.00"), day, 1));
    }

    @Test
    public void aTransferToTheHsaMustFitInWhatIsLeftOfTheClaim() {
        TransferToHsaValidator validator = new TransferToHsaValidator();
        BigDecimal left = new BigDecimal("80.00");
        // 50 moved plus 30 paid elsewhere is exactly the 80.00 left, so it passes. 31 makes 81,
        // which fails.
        assertTrue(validator.isValid(hsa, true, new BigDecimal("50"), new BigDecimal("30"), true, left));
        assertFalse(validator.isValid(hsa, true, new BigDecimal("50"), new BigDecimal("31"), true, left));
        // Answered false, the whole 80 can move with nothing paid elsewhere.
        assertTrue(validator.isValid(hsa, true, new BigDecimal("80"), BigDecimal.ZERO, false, left));
        // Answered true, the amount paid elsewhere must be above zero.
        assertFalse(validator.isValid(hsa, true, new BigDecimal("50"), BigDecimal.ZERO, true, left));
        // A zero amount to move always fails.
        assertFalse(validator.isValid(hsa, true, BigDecimal.ZERO, BigDecimal.ZERO, false, left));
        // A null answer, a false second argument or a null line each fails.
        assertFalse(validator.isValid(hsa, true, new BigDecimal("50"), BigDecimal.ZERO, null, left));
        assertFalse(validator.isValid(hsa, false, new BigDecimal("50"), BigDecimal.ZERO, false, left));
        assertFalse(validator.isValid(null, true, new BigDecimal("50"), BigDecimal.ZERO, false, left));
    }
}
