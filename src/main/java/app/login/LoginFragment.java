/*
 * Drives a login form: onCreateView inflates the binding, attaches itself to a presenter taken
 * from the application module, and wires the submit button, the Enter key and four other buttons
 * to presenter calls or web pages. The presenter answers through the LoginView methods below,
 * which toggle a loading state, show errors as toasts or dialogs, open the terms screen, or block
 * the form behind a store dialog. The binding and presenter fields are shared by these methods, so
 * view callbacks rely on onCreateView having run first.
 */
package app.login;

import app.ui.binding.InputFormBinding;

import app.ui.BaseFragment;

import terms.TermsFragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;

import app.ids2.AppUtils;

import app.util.DeviceInfo;

import kotlin.Unit;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.jakewharton.rxbinding4.view.RxView;

/**
 * This class is responsible on the login process for the
 * login screen of the application.
 *
 */
public class LoginFragment extends BaseFragment implements LoginView {


  /**
   * Assigned in onCreateView and read by most of the view callbacks below, so none of those may
   * run before the view is created.
   */
  private InputFormBinding binding;
  /**
   * Taken from the application module in onCreateView and replaced by a fresh instance in
   * onReconnect; onResume checks it for null before detaching.
   */
  private LoginPresenter presenter;

  /**
   * Calls isEmpty on the argument, so a null string throws NullPointerException; the saved
   * username handed in by prefillUsername must not be null.
   */
  private boolean isNotEmpty(String string) {
    return !string.isEmpty();
  }

  private String getSavedUsername() {
    return presenter.getSavedUsername();
  }


  private static void onDialogDismiss(DialogInterface dialog, int which) {
    dialog.cancel();
  }

  /**
   * Only disables submitButton through AppUtils; showAppDisabled posts it to the button's queue.
   */
  private void animateLogoIn() {
    AppUtils.disableButton(binding.submitButton);
  }

  /**
   * Besides hiding closeButton this also navigates home; showAppDisabled posts it to the button's
   * queue.
   */
  private void hideCloseButton() {
    binding.closeButton.setVisibility(View.GONE);
    navigateHome();
  }

  private void hideHelpButton() {
    binding.resetButton.setVisibility(View.GONE);
  }

  /**
   * Tries the store's market: URI first; if no activity handles it, startActivity throws
   * ActivityNotFoundException and the same package name goes into the web store URL instead.
   * appPackageName is declared before the try so that fallback can read it. Any other exception,
   * including requireActivity() on a detached fragment, shows the generic error toast. hideLoading
   * then runs unless the fallback launch itself throws.
   */
  private void openAppStore(DialogInterface dialog, int which) {
    String appPackageName = "";
    try {
      appPackageName = requireActivity().getPackageName(); // getPackageName() from Context or Activity object
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
    } catch (ActivityNotFoundException anfe) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
    } catch (Exception e) {
      showError("An error occurred");
    }
    hideLoading();
  }


  /**
   * Same store launch as openAppStore, preceded by presenter.setRememberMe(true); it is the button
   * handler of the update-required dialog.
   */
  private void onDismissAndOpenStore(DialogInterface dialog, int which) {
    presenter.setRememberMe(true);
    String appPackageName = "";
    try {
      appPackageName = requireActivity().getPackageName(); // getPackageName() from Context or Activity object
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
    } catch (ActivityNotFoundException anfe) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
    } catch (Exception e) {
      showError("An error occurred");
    }
    hideLoading();
  }



  @Override
  public void showUpdateRequired() {
    // The dialog is not cancelable, so back and outside taps do nothing and the neutral store
    // button is the only way out; title, message and button text come from numeric string resource
    // ids.
    new AlertDialog.Builder(getActivity())
        .setTitle(getString(2131952198))
        .setMessage(getString(2131952197))
        .setNeutralButton(getString(2131951748), this::onDismissAndOpenStore)
        .setCancelable(false)
        .show();
  }

  /**
   * onSubmitEvent event method.
   *
   * @param event Action event.
   */
  private void onSubmitEvent(Unit event) throws Throwable {
    attemptLogin();
  }

  /**
   * onPasswordKey event method.
   *
   * @return boolean flag.
   */
  private boolean onPasswordKey(View view, int keyCode, KeyEvent event) {
    // Only the ACTION_DOWN half of an Enter press logs in and is consumed; the ACTION_UP that
    // follows returns false, so one press gives one login attempt, and other keys pass through to
    // the field.
    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
        (keyCode == KeyEvent.KEYCODE_ENTER)) {
      LoginFragment.this.attemptLogin();
      return true;
    }
    return false;
  }

  /**
   * onRegisterClicked event method.
   *
   * @param v View instance.
   */
  private void onRegisterClicked(View v) {
    openRegistrationPage();
  }

  /**
   * onBackClicked event method.
   *
   * @param v View instance.
   */
  private void onBackClicked(View v) {
    super.navigateBack();
  }

  /**
   * onForgotPasswordClicked event method.
   *
   * @param v View instance.
   */
  private void onForgotPasswordClicked(View v) {
    openForgotPasswordPage();
  }

  /**
   * onCloseClicked event method.
   *
   * @param v View instance.
   */
  private void onCloseClicked(View v) {
    super.closeScreen();
  }


  private void attemptLogin() {
    presenter.login(binding.passwordInput.getText().toString().trim(),
        binding.emailInput.getText().toString());
  }

  /**
   * Lets the presenter prepare first, then opens the registration page in a browser;
   * FLAG_ACTIVITY_NEW_TASK starts it as a separate task.
   */
  private void openRegistrationPage() {
    presenter.prepareRegistration();
    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/register"));
    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(webIntent);
  }

  /**
   * Same pattern as openRegistrationPage, for the forgot-password page.
   */
  private void openForgotPasswordPage() {
    presenter.prepareForgotPassword();
    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/forgotPassword"));
    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(webIntent);
  }

  private void showVersion() {
    // A library version of 1.2 is shown as "v 1.2".
    binding.statusText.setText(String.format("v %s", DeviceInfo.getLibraryVersion()));
  }

  /**
   * A non-empty value goes into passwordInput via setUsernameText, focus moves to emailInput and
   * the soft keyboard is forced visible; an empty value only moves focus to passwordInput.
   */
  private void prefillUsername(String email) {
    if (isNotEmpty(email)) {
      setUsernameText(email);
      binding.emailInput.setFocusableInTouchMode(true);
      binding.emailInput.requestFocus();
      requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    } else {
      binding.passwordInput.requestFocus();
    }
  }

  /**
   * Masks emailInput's text with PasswordTransformationMethod after setting its typeface to
   * Typeface.DEFAULT, and gives it the Enter-key login handler.
   */
  private void setupPasswordField() {
    binding.emailInput.setTypeface(Typeface.DEFAULT);
    binding.emailInput.setTransformationMethod(new PasswordTransformationMethod());
    binding.emailInput.setOnKeyListener((view, keyCode, event) -> onPasswordKey(view, keyCode, event));
  }

  /**
   * Maps saveButton to back navigation, closeButton to closing the screen, resetButton to the
   * forgot-password page and cancelButton to registration.
   */
  private void setupClickListeners() {
    binding.saveButton.setOnClickListener(this::onBackClicked);
    binding.closeButton.setOnClickListener(this::onCloseClicked);
    binding.resetButton.setOnClickListener(this::onForgotPasswordClicked);
    binding.cancelButton.setOnClickListener(this::onRegisterClicked);
  }

  /**
   * Creates the view of the login screen.
   *
   * @param inflater           LayoutInflater instance.
   * @param container          ViewGroup instance.
   * @param savedInstanceState Bundle instance.
   * @return View instance.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The binding is assigned before the presenter is attached, since the view callbacks it may
    // trigger read this field; attachToParent is false because the fragment manager adds the
    // returned root itself.
    binding = InputFormBinding.inflate(inflater, container, false);
    RelativeLayout rl = binding.getRoot();
    // The presenter is shared through the application module, so it is attached here and detached
    // again in onResume().
    presenter = ((MyDrasalorApplication) (requireActivity().getApplication()))
        .getApplicationModule().getLoginPresenter();
    presenter.attachView(this);
    presenter.start();
    // Saved credentials load unless getArguments() holds bearerTokenExpired set to true; a null getArguments(), a
    // missing key or false all take the else branch.
    if ((getArguments() != null && getArguments().getSerializable("bearerTokenExpired") != null)
        && getArguments().getBoolean("bearerTokenExpired")) {
      presenter.showTokenExpired();
    } else {
      presenter.loadCredentials();
    }
    // Reads the saved username only after the token-expired or loadCredentials branch above has
    // run.
    prefillUsername(getSavedUsername());
    setupPasswordField();
    showVersion();

    // throttleFirst passes the first click and drops the rest for 500 ms: taps at 0, 200 and 600
    // ms give login attempts at 0 and 600 ms. The RxJava Consumer's throws Throwable clause is why
    // onSubmitEvent declares it.
    RxView.clicks(binding.submitButton)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(v -> onSubmitEvent(v));
    setupClickListeners();
    return rl;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding.emailInput.clearFocus();
  }

  public void showToast(String text) {
    // The toast is skipped when getActivity() returns null.
    FragmentActivity activity = getActivity();
    if (activity != null) {
      Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Writes the given email into passwordInput, the field attemptLogin sends as the username.
   */
  public void setUsernameText(String email) {
    binding.passwordInput.setText(email);

  }

  @Override
  public void showLoginForm() {
    Bundle b = new Bundle();
    b.putBoolean("shouldShowAcceptTCButton", true);
    Fragment tcFragment = new TermsFragment();
    tcFragment.setArguments(b);
    // Replaces the content frame with TermsFragment, told to show its accept button, under the tag
    // TermsAndConditionsFragment; addToBackStack lets back navigation bring this login screen
    // back.
    getParentFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_content_frame, tcFragment, "TermsAndConditionsFragment").commit();
  }

  @Override
  public void hideLoading() {
    // Undoes showLoading: hides the progress bar, restores full opacity and re-enables the six
    // controls it disabled, then focuses emailInput and forces the keyboard open.
    binding.progressBar.setVisibility(View.GONE);
    binding.formLayout.setAlpha(1f);
    binding.passwordInput.setEnabled(true);
    binding.emailInput.setEnabled(true);
    binding.closeButton.setEnabled(true);
    binding.submitButton.setEnabled(true);
    binding.resetButton.setEnabled(true);
    binding.cancelButton.setEnabled(true);
    binding.emailInput.requestFocus();
    requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
  }

  @Override
  public void hideLoadingWithoutSubmit() {
    // Same as hideLoading except submitButton is left as it is, so after showLoading it stays
    // disabled while the other controls come back.
    binding.progressBar.setVisibility(View.GONE);
    binding.formLayout.setAlpha(1f);
    binding.passwordInput.setEnabled(true);
    binding.emailInput.setEnabled(true);
    binding.closeButton.setEnabled(true);
    binding.resetButton.setEnabled(true);
    binding.cancelButton.setEnabled(true);
    binding.emailInput.requestFocus();
    requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
  }

  public void showError(String msg) {
    showToast(msg);
  }

  @Override
  public void showLoading() {
    // Dims the form to half opacity and disables both inputs and four buttons; saveButton is not
    // touched.
    binding.progressBar.setVisibility(View.VISIBLE);
    binding.formLayout.setAlpha(0.5f);
    binding.passwordInput.setEnabled(false);
    binding.emailInput.setEnabled(false);
    binding.closeButton.setEnabled(false);
    binding.submitButton.setEnabled(false);
    binding.resetButton.setEnabled(false);
    binding.cancelButton.setEnabled(false);
  }

  @Override
  public void onResume() {
    requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    if (presenter != null) {
      presenter.detachView();
    }

    super.onResume();
  }

  @Override
  public void showSessionExpired() {
    // Disables only passwordInput, leaving the other controls as they are, and shows a toast from
    // a numeric string resource.
    binding.passwordInput.setEnabled(false);
    showToast(getString(2131952194));
  }

  @Override
  public void onReconnect() {
    ((MyDrasalorApplication) (requireActivity().getApplication())).clearApplicationModule();
    ((MyDrasalorApplication) (requireActivity().getApplication())).initModules();
    // Rebuilds the application modules and takes the presenter they now provide, attaching this
    // view to it; start() is not called here, unlike in onCreateView.
    presenter = ((MyDrasalorApplication) (requireActivity().getApplication()))
        .getApplicationModule().getLoginPresenter();
    presenter.attachView(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void showErrorResId(Integer id) {
    String msg = "An error occurred";
    // A lookup that fails, for example an unknown id or a null Integer that throws on unboxing,
    // keeps the generic text, which the error dialog then shows.
    try {
      msg = requireActivity().getString(id);
    } catch (Exception ignored) {
    }
    showErrorMessage(msg);
  }

  @Override
  public void showErrorMessage(String msg) {
    // Unlike showError, which uses a toast, this shows a dialog whose single positive button
    // cancels it; title and button text are numeric resource ids.
    new AlertDialog.Builder(getActivity())
        .setTitle(getString(2131952234))
        .setMessage(msg)
        .setPositiveButton(2131951747, (dialog, which) -> onDialogDismiss(dialog, which))
        .show();
  }

  @Override
  public void hideProgress() {
    binding.emailInput.setText("");
  }

  @Override
  public void setUsernameHint(String value) {
    binding.saveButton.setText(value);
  }

  /**
   * Shows the close button of the login screen.
   */
  @Override
  public void clearStoredPerson() {
    binding.closeButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void showErrorDialogResId(Integer id) {
    // Same fallback as showErrorResId, but the message goes to showError and so appears as a
    // toast.
    String msg = "An error occurred";
    try {
      msg = requireActivity().getString(id);
    } catch (Exception ignored) {
    }
    showError(msg);
  }

  @Override
  public void showAppDisabled() {
    // Stops the presenter, then queues three UI changes on the buttons' message queues, to run
    // later on the UI thread: submitButton disabled, closeButton hidden with navigation home,
    // resetButton hidden; the store dialog below cannot be cancelled.
    presenter.stop();
    binding.submitButton.post(this::animateLogoIn);
    binding.closeButton.post(this::hideCloseButton);
    binding.resetButton.post(this::hideHelpButton);
    new AlertDialog.Builder(getActivity())
        .setTitle(getString(2131952198))
        .setMessage(getString(2131952197))
        .setNeutralButton(getString(2131951756), this::openAppStore)
        .setCancelable(false)
        .show();
  }

  @Override
  public void notifyTokenRefreshed() {
    String msg = "An error occurred";
    // msg becomes empty only when requireActivity() succeeds and finish() returns; on a detached
    // fragment requireActivity throws and the generic text is kept, and showError receives
    // whichever value results.
    try {
      requireActivity().finish();
      msg = "";
    } catch (Exception ignored) {
    }
    showError(msg);
  }


}
