/*
 * Declares what the allocation presenter drives on screen: progress, the four share fields, the
 * card tied to the WSA share, the SIN field and its error, and the save outcome messages.
 */
package savingsallocation;

/**
 * Screen for SavingsAccountAllocationPresenter. The four amounts are whole percentages: primary is
 * the HSA share, secondary the WSA, tertiary the RRSP and quaternary the TFSA share.
 */
public interface SavingsAccountAllocationView {
    void showProgress();

    void hideProgress();

    void setPrimaryAmount(Integer amount);

    void setSecondaryAmount(Integer amount);

    void setTertiaryAmount(Integer amount);

    void setQuaternaryAmount(Integer amount);

    void showCard();

    void hideCard();

    void showSaveError();

    void showSaveSuccess();

    void showNoCoverage();

    void setSocialInsuranceNumber(String sin);

    void showInvalidSin();

    void clearErrors();
}
