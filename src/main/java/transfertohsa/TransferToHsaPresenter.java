/*
 * Declares the calls the transfer-to-HSA screen makes on its presenter. The setters and attachView
 * come before load; selection and validation follow as the member edits; then submit runs, with
 * confirmSubmit used only after possible duplicates have been shown.
 */
package transfertohsa;

import com.drasalor.myasebp.model.Models.NewClaimLineOfBenefitModel;

import java.math.BigDecimal;
import java.util.List;

import transfer.TransferToHsaView;

/**
 * Presenter of the transfer-to-HSA screen. The screen sets the claim's remaining amount and
 * reference id before it attaches itself and calls load.
 */
public interface TransferToHsaPresenter {

    void attachView(TransferToHsaView view);

    void setClaimRemainingAmount(BigDecimal claimRemainingAmount);

    void setReferenceId(String referenceId);

    void load();

    boolean isHsaAvailable();

    List<NewClaimLineOfBenefitModel> getBenefitLines();

    void selectBenefitLine(NewClaimLineOfBenefitModel line);

    void clearSelection();

    /**
     * The other provider's amount arrives here as typed text, not as a number.
     */
    BigDecimal calculateMaxAmount(String otherProviderAmount);

    void validateForm();

    void submit();

    void confirmSubmit();
}
