/*
 * Callbacks for the profile screen as a whole: loading state, the loaded-profile signal, save
 * success, and separate paths for a general error and an access refusal.
 */
package myprofile.view;

/**
 * The profile screen that ProfilePresenter drives. It builds the section editors once the
 * profile is loaded.
 */
public interface ProfileScreen {
    void showLoading();
    void hideLoading();

    /**
     * Called once the profile is loaded and stored, so the section editors can read it.
     */
    void showProfile();

    void onSaveSuccess();
    void onError(Throwable error);

    /**
     * Called when the server answers 403 to a bank account or email change.
     */
    void showAccessDenied();

    /**
     * Opens the withdrawal banking info disclaimer, from the withdrawal section's info button.
     */
    void showWithdrawalDisclaimer();
}
