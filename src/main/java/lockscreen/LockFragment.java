/*
 * Reuses LoginFragment's form and its role as the login view, and adds a device credential prompt
 * through the Activity Result API. On success it hands over to the shared LockPresenter, whose
 * results come back through the LoginView methods this fragment inherits.
 */
package lockscreen;

import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.login.LoginFragment;

import com.drasalor.myasebp.application.MyDrasalorApplication;

/**
 * The login screen shown when the screen lock is on and a refresh token is stored. It asks for the
 * device credential at once; once confirmed, the member is signed in with the refresh token. The
 * password form stays usable when the prompt is dismissed or the token is refused.
 */
public class LockFragment extends LoginFragment {

    private LockPresenter lockPresenter;

    /**
     * A field initializer, because registerForActivityResult must be called before the fragment
     * reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> credentialLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onCredentialResult);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent builds the password form first, so the form is already in place behind the
        // prompt.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The presenter comes from the application module and outlives this fragment, so attaching
        // here points it at the current instance.
        lockPresenter = ((MyDrasalorApplication) (requireActivity().getApplication()))
                .getApplicationModule().getLockPresenter();
        lockPresenter.attachView(this);
        // Only the first creation asks; a recreated screen keeps the form.
        if (savedInstanceState == null) {
            confirmDeviceCredential();
        }
        return view;
    }

    /**
     * The intent is null when the device no longer has a secure lock; the password form is left
     * then.
     */
    private void confirmDeviceCredential() {
        KeyguardManager keyguardManager = ((MyDrasalorApplication) requireActivity().getApplication()).getKeyguardManager();
        // A null title and description leave the system prompt's default text.
        Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null);
        if (intent != null) {
            credentialLauncher.launch(intent);
        }
    }

    private void onCredentialResult(ActivityResult result) {
        // Only RESULT_OK records the lock time and then starts the token sign-in; a cancel or any
        // other result leaves the password form in place.
        if (result.getResultCode() == android.app.Activity.RESULT_OK) {
            ((MyDrasalorApplication) requireActivity().getApplication()).updateLastLockTime();
            lockPresenter.unlock();
        }
    }
}
