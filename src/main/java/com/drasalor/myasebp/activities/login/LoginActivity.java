package com.drasalor.myasebp.activities.login;

import app.errors.ErrorReporter;
import app.errors.FailureReason;
import app.ids2.AppUtils;
import app.login.LoginFragment;
import app.util.RootDetector;
import analytics.AnalyticsTracker;
import storage.PreferenceStore;
import lockscreen.LockFragment;
import terms.TermsFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Hosts the lock and login sub-screens and decides at start which of them to show the user.
 */
@DeepLink({"memberapp://login/{route_param}", "https://memberapp.example/loginRouter/{route_param}"})
public class LoginActivity extends AppCompatActivity {

    public PreferenceStore preferenceHandler;
    // Stays null unless the launch intent carries extras; both readers treat null the same as
    // false.
    private Boolean bearerTokenExpired;
    private AnalyticsTracker eventLogger;
    private ErrorReporter errorLogger;

    /**
     * Decides which screen, between login and lock screen we should show the user.
     * If the bearer token has expired the login screen is shown for a new login. Otherwise, if the
     * screen lock is enabled and a refresh token is stored, the lock screen is shown; if not, the
     * login screen.
     */
    private void routeToStartScreen() {

        preferenceHandler = ((MyDrasalorApplication) this.getApplication())
                .getApplicationModule()
                .getPreferenceHandler();

        eventLogger = ((MyDrasalorApplication) this.getApplication())
                .getApplicationModule()
                .getEventLogger();

        errorLogger = ((MyDrasalorApplication) this.getApplication())
                .getApplicationModule()
                .getErrorLogger();

        // Runs after eventLogger and errorLogger are assigned, since it logs through them.
        logDeepLink();

        if (getIntent().getExtras() != null) {
            // getBoolean gives false when the extras lack this key, so only an explicit true
            // forces the expired-token login.
            bearerTokenExpired = getIntent().getExtras().getBoolean("bearerTokenExpired");
        }

        if (bearerTokenExpired != null && bearerTokenExpired) {
            showLoginForExpiredToken();
        } else if (preferenceHandler.getBoolean("useScreenLock") && !preferenceHandler.getString("refreshTokenKey").isEmpty()) {
            showLockScreen();
        } else {
            showLoginScreen();
        }
    }

    /**
     * Checks if the terms and conditions screen is currently shown to the user
     * and if it is, shows the login screen instead.
     */
    private void showLoginIfTermsVisible() {
        //If the user was on the TermsAndConditions screen
        //and got back to this activity, show the LoginScreen.
        Fragment termsFragment = getSupportFragmentManager().findFragmentByTag("TermsAndConditionsFragment");
        if (termsFragment != null && termsFragment.isVisible()) {
            showLoginScreen();
        }
    }

    /**
     * This method logs the "Terms Accepted" event and the duration it took the user to accept it
     */
    private void logTermsAcceptedTime() {
        Fragment termsFragment = getSupportFragmentManager().findFragmentByTag("TermsAndConditionsFragment");
        if (termsFragment != null && termsFragment.isVisible()) {
            Long acceptedTimestamp = ((TermsFragment) termsFragment).getAcceptedTimestamp();
            // The elapsed time is measured from the timestamp the terms screen recorded and is
            // logged in whole seconds.
            eventLogger.logStepIndex(AppUtils.getElapsedSince(acceptedTimestamp, TimeUnit.SECONDS));
        }

    }

    /**
     * Shows a lock screen sub-screen
     */
    private void showLockScreen() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new LockFragment(), "lockScreen")
                .commit();
    }

    /**
     * Shows a login sub-screen
     */
    private void showLoginScreen() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new LoginFragment(), "loginScreen")
                .commit();
    }

    /**
     * Shows a dialog indicating that the app should not be used on a rooted device
     * and exits the app
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.error_device_is_rooted_title).setMessage(R.string.error_device_is_rooted_message).setPositiveButton(R.string.message_box_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     *  Shows the login sub-screen with an additional argument telling it that the bearer token has expired.
     */
    private void showLoginForExpiredToken() {
        Bundle bundle = new Bundle();
        // This key matches the intent extra read in routeToStartScreen. The fragment uses the same
        // "loginScreen" tag as the regular login.
        bundle.putBoolean("bearerTokenExpired", true);
        Fragment loginFragment = new LoginFragment();
        loginFragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, loginFragment, "loginScreen")
                .commit();
    }

    // Logs the referrer URI of a deep-link launch as an analytics event. The host becomes the
    // event name and each query parameter becomes one entry. For example, a referrer with host
    // promo and query ?a=1&a=2 logs event "promo" with {a=1}, because getQueryParameter keeps only
    // the first value of a repeated name. Nothing is logged unless the intent has
    // is_deep_link_flag set to true.
    private void logDeepLink() {
        Intent intent = getIntent();
        boolean isDeepLink = intent.getBooleanExtra("is_deep_link_flag", false);
        /*
        we know it is a deep link scenario, we take the url from the launch intent and process it to log the needed params
         */
        if (isDeepLink) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                try {
                    // A referrer that is not a Uri throws ClassCastException here and is reported
                    // as FailedParsingDeeplink.
                    Uri uri = (Uri) extras.get(Intent.EXTRA_REFERRER);
                    try {
                        String trigger = uri.getHost();
                        Set<String> parameterNames = uri.getQueryParameterNames();
                        HashMap<String, String> params = new HashMap<>();
                        for (String parameterName : parameterNames) {
                            params.put(parameterName, uri.getQueryParameter(parameterName));
                        }
                        eventLogger.logEventWithParams(trigger, params);
                    } catch (Exception e) {
                        //the query parameters could not be read, just log the whole URI
                        eventLogger.logAction(uri.toString());
                    }
                } catch (Exception e) {
                    errorLogger.reportError(FailureReason.FailedParsingDeeplink, e);
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Do not let the user go back if they get here because they need to
        // login due to token expiration.
        if (this.bearerTokenExpired != null && this.bearerTokenExpired) {
            return;
        }
        // If there are fragments on the back stack, pop the top one instead of leaving the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            //log the terms accepted time before we go back
            logTermsAcceptedTime();
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // R.id.fragment_container, which every sub-screen is placed into, comes from this layout,
        // so it must be set before routing.
        setContentView(R.layout.activity_login);

        //Check if device is rooted before moving forward
        if (RootDetector.isRooted()) {
            // On a rooted device routing never runs. No sub-screen is shown, and
            // preferenceHandler, eventLogger and errorLogger stay unassigned.
            this.showExitDialog();
        } else {
            this.routeToStartScreen();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Go back to the login screen if the terms screen is showing
        this.showLoginIfTermsVisible();
    }

}
