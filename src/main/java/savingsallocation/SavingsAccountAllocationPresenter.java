/*
 * Declares the allocation screen contract: load a period's shares into the view, write each edited
 * share back after normalising it, and submit the four shares with a SIN, with a query for whether
 * a save is still pending.
 */
package savingsallocation;

/**
 * Splits one coverage period's allocation over the HSA, WSA, RRSP and TFSA. attachView must come
 * before loadCoveragePeriod, since the loaded amounts go straight to the view.
 */
public interface SavingsAccountAllocationPresenter {
    void attachView(SavingsAccountAllocationView view);

    /**
     * True while a save request is running.
     */
    boolean isSaveBlocked();

    void loadCoveragePeriod(int coveragePeriodId);

    void onPrimaryAmountChanged(Integer amount);

    void onSecondaryAmountChanged(Integer amount);

    void onTertiaryAmountChanged(Integer amount);

    void onQuaternaryAmountChanged(Integer amount);

    void save(Integer primaryAmount, Integer secondaryAmount, Integer tertiaryAmount, Integer quaternaryAmount, String sin);
}
