/*
 * Shows a one-time prompt, after sign-in, that offers to protect the app with the device's lock
 * screen credential. The positive button opens the system confirm-credential screen through a
 * launcher registered when the activity is constructed. A successful result records the lock time,
 * enables the lock screen through the shared SplashPresenter and opens the claims screen. The
 * negative button records a skip and opens the same screen. Both paths replace the whole task, so
 * back navigation cannot return here.
 */
package com.drasalor.myasebp.activities.splash;

import app.ui.binding.DialogPromptBinding;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.application.MyDrasalorApplication;

import startup.SplashPresenter;

@SuppressLint("CustomSplashScreen")
public class LockScreenSplashActivity extends androidx.appcompat.app.AppCompatActivity {
    private DialogPromptBinding binding;
    private SplashPresenter splashPresenter;

    // Once the device credential is confirmed, the lock screen gets enabled and the claims screen opens.
    private final androidx.activity.result.ActivityResultLauncher<Intent> credentialLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<androidx.activity.result.ActivityResult>() {
                @Override
                public void onActivityResult(androidx.activity.result.ActivityResult result) {
                    // A cancelled or failed confirmation records nothing and leaves the prompt
                    // showing, so the user can tap again or skip.
                    if (result.getResultCode() == RESULT_OK) {
                        ((MyDrasalorApplication) getApplication()).updateLastLockTime();

                        splashPresenter.enableLockScreen(binding.getRoot().getResources());

                        openClaimActivity();
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogPromptBinding.inflate(this.getLayoutInflater());

        setContentView(binding.getRoot());

        MyDrasalorApplication app = (MyDrasalorApplication) getApplication();

        // When a login redirect is needed this returns early, leaving splashPresenter null and no
        // buttons wired, so neither handler can run without a presenter.
        if (app.redirectToLoginIfNeeded() == false)
            return;

        splashPresenter = ((MyDrasalorApplication) getApplication()).getMemberModule().getSplashPresenter();

        splashPresenter.markScreenShown("lockScreenSplashScreenShown");

        bindClickListeners();
    }

    private void onAllowAccess(View view) {
        MyDrasalorApplication app = (MyDrasalorApplication) getApplication();

        KeyguardManager keyguardManager = app.getKeyguardManager();

        // The system returns null when no secure lock is set on the device, and the tap then does
        // nothing.
        Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null);

        if (intent != null)
            credentialLauncher.launch(intent);
    }

    private void onCancel(View view) {
        splashPresenter.skipLockScreen(this);

        openClaimActivity();
    }

    private void bindClickListeners() {
        binding.negativeButton.setOnClickListener(view -> onCancel(view));
        binding.positiveButton.setOnClickListener(view -> onAllowAccess(view));
    }

    private void openClaimActivity() {
        Intent intent = new Intent(this, ClaimActivity.class);

        // NEW_TASK together with CLEAR_TASK drops this splash and everything beneath it, so the
        // claims screen becomes the only activity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        this.startActivity(intent);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        MyDrasalorApplication app = (MyDrasalorApplication) getApplication();

        // Rechecks sign-in on every return to the foreground; the result is ignored because
        // nothing later in this method depends on it.
        app.redirectToLoginIfNeeded();
    }
}
