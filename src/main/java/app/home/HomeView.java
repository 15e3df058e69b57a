/*
 * Screen operations the home presenter drives: loading and progress indicators, notification
 * routing, badge and UI redraws, logout callbacks and opening a URL.
 */
package app.home;

public interface HomeView {
    void showLoading();
    void hideLoading();
    void hideProgress();
    void setLoading(boolean value);
    void showNotifications(boolean showScreen);
    void showCreditForfeitureNotice();
    void refreshBadges();
    void refreshUi();
    void clearState();
    Boolean isClaimFragmentLoaded();
    void onLogout();
    void onLogoutComplete();
    void openDestination(String url);
}
