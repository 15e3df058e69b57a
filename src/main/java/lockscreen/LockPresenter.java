/*
 * The login view must be attached first; unlock is then called once the device credential is
 * confirmed.
 */
package lockscreen;

import app.login.LoginView;

/**
 * Signs a member back in with the stored refresh token once the device credential is confirmed.
 */
public interface LockPresenter {
    void attachView(LoginView view);

    /**
     * Renews the tokens with the stored refresh token, then goes on as a login does.
     */
    void unlock();
}
