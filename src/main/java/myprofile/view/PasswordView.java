/*
 * Declares the password editor's callbacks: loading on and off, success, two distinct rejection
 * outcomes, and hooks to attach the editor and hide it.
 */
package myprofile.view;

/**
 * Password-change editor driven by ProfilePresenter. Unlike the other editors it gets no initial
 * data; attach is called as soon as the view is set.
 */
public interface PasswordView {
    void showLoading();
    void hideLoading();

    void showSaved();

    /**
     * The server answered 403: the current password is wrong.
     */
    void showPasswordRejected();

    /**
     * The server accepted the request but flagged the new password as not strong enough.
     */
    void showPasswordTooWeak();

    void attach(ProfileView presenter);
    void hideEditor();
}
