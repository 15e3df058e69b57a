/*
 * Declares what the login screen asks of its presenter: view attach and detach, start and stop,
 * credential loading, login and token checks reporting through Callback.
 */
package app.login;

public interface LoginPresenter {
  void loadCredentials();

  String getSavedUsername();

  void prepareForgotPassword();

  void prepareRegistration();

  void attachView(LoginView v);

  void setRememberMe(Boolean value);

  void verifyToken(String token,int deviceType, Callback callback);

  void login(String username, String password);

  void login2(String username, String password);

  void showTokenExpired();

  void detachView();

  void start();

  void stop();

  interface Callback {
    void onResult(boolean success);
  }
}
