/*
 * Callbacks a presenter uses to drive the allocation screen: progress, missing coverage, save
 * outcome and SIN errors, both sliders and their enabled state, expense-plan text and the SIN
 * shown.
 */
package app.allocation;

public interface AllocationView {
    void showProgress();

    void showNoCoverage();

    void showSaveError();

    void showSaveSuccess();

    void showInvalidSin();

    void clearErrors();

    void setHsaSlider(Integer percentage);

    void setWsaSlider(Integer percentage);

    void setExpensePlanText(String expensePlanText);

    void setSocialInsuranceNumber(String sin);

    void enableSliders();

    void disableSliders();

    void hideProgress();
}
