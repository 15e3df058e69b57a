/*
 * Contract for a presenter that loads a coverage period, tracks HSA and WSA percentages from
 * slider input, saves the split and reports whether a save is running.
 */
package app.allocation;

public interface AllocationPresenter {
    boolean isSaving();

    void setWsaPercentage(Integer percentage);

    void loadCoveragePeriod(int i);

    void setHsaPercentage(Integer percentage);

    void saveAllocation(int i, String str);

    void attachView(AllocationView allocationView);
}
