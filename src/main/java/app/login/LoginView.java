/*
 * Declares the screen operations a login presenter drives: showing and hiding loading and progress
 * indicators, showing errors by resource id or literal text, clearing form state, reporting a
 * token refresh and navigating once login succeeds.
 */
package app.login;

public interface LoginView {
    void navigateHome();
    void clearErrors();
    void showAppDisabled();
    void showLoginForm();
    void hideLoading();
    void showLoading();
    void showSessionExpired();
    void clearPassword();
    void showErrorResId(Integer message);
    void showErrorMessage(String message);
    void hideProgress();
    void clearStoredPerson();
    void navigateToMain();
    void showErrorDialogResId(final Integer resId);
    void notifyTokenRefreshed();
    void showUpdateRequired();
    void hideLoadingWithoutSubmit();
    void onReconnect();
    void setUsernameHint(String value);
}
