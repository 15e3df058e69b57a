/*
 * Declares the view side of the HSA transfer screen. The presenter reads the member's answer and
 * two amounts from it, and pushes back the benefit lines, possible duplicate claims, progress,
 * errors and the state of the submit button.
 */
package transfer;

import com.drasalor.myasebp.model.Models.NewClaimLineOfBenefitModel;
import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;

import java.math.BigDecimal;
import java.util.List;

/**
 * Screen that moves the remainder of a claim to the HSA. isHsaSelected is null until the member
 * answers whether another provider paid part of the claim.
 */
public interface TransferToHsaView {

    Boolean isHsaSelected();

    /**
     * TransferToHsaPresenterImpl reads this as the amount that another provider paid.
     */
    BigDecimal getTotalAmount();

    /**
     * TransferToHsaPresenterImpl reads this as the amount to transfer to the HSA.
     */
    BigDecimal getPriceAmount();

    void setMaxTotalAmount(BigDecimal maxAmount);

    void showBenefitLines(List<NewClaimLineOfBenefitModel> benefitLines);

    void showBenefitLine(NewClaimLineOfBenefitModel line);

    void showDuplicateClaims(List<ClaimSummaryGroup> duplicates);

    /**
     * Takes an android View visibility constant, which the presenter sets to View.VISIBLE or
     * View.GONE.
     */
    void setProgressVisibility(int visibility);

    void setSubmitButtonEnabled(boolean enabled);

    void showError(String msg);

    void showMessageAndFinish();

    void showTransferPrompt();
}
