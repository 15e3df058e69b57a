/*
 * Display callbacks a family presenter uses for content, loading and error states.
 */
package app.family.presenter;

public interface FamilyView {

    void showOverAgeWarnings();

    void showDependants();

    void showCoverage2();

    void hideLoading();

    void showLoading();

    void showError(Throwable throwable);

    void clearError();

}
