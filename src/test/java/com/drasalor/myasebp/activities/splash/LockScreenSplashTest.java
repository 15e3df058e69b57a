/*
 * Checks the screen lock offer that a sign-in shows once the device reports a secure lock. After a
 * first sign-in, the keyguard shadow is marked secure, and the app is launched and signed into
 * again, which leads to the lock screen splash. Accepting the offer starts the system
 * confirm-credential prompt, and its OK result is fed back so the flow reaches the home screen.
 * The test then checks the stored flags and the last lock time, and that a fresh launch shows the
 * lockScreen fragment.
 */
package com.drasalor.myasebp.activities.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.ui.binding.DialogPromptBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.details.ClaimDetailsTest;
import com.drasalor.myasebp.activities.login.LoginActivity;
import com.drasalor.myasebp.application.MyDrasalorApplication;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class LockScreenSplashTest {

    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void enablingTheScreenLockAfterTheDeviceCredentialTurnsTheLockScreenOn() {
        // This first sign-in runs before the keyguard shadow is marked secure below.
        ClaimActivity first = AppFlow.signIn();
        // Let the home screen show its claims, so that no answer reaches it after the test.
        AppFlow.waitFor(() -> ClaimDetailsTest.claimList(first) != null);
        MyDrasalorApplication app = (MyDrasalorApplication) RuntimeEnvironment.getApplication();
        // The app's own PreferenceStore, read once the flow ends to see what the splash stored.
        PreferenceStore preferences = app.getApplicationModule().getPreferenceHandler();
        // The device now has a secure lock: the next sign-in offers the screen lock.
        shadowOf(app.getKeyguardManager()).setIsKeyguardSecure(true);
        shadowOf(app.getKeyguardManager()).setIsDeviceSecure(true);
        LoginActivity login = AppFlow.launch();
        AppFlow.submitLogin(login, AppFlow.USER, AppFlow.PASSWORD);
        LockScreenSplashActivity splash = AppFlow.follow(login, LockScreenSplashActivity.class);
        DialogPromptBinding buttons = AppFlow.binding(splash);
        assertEquals("Use screen lock", buttons.positiveButton.getText().toString());
        buttons.positiveButton.performClick();

        // The splash starts the prompt for a result, and the prompt's action names the confirm
        // device credential request.
        Intent prompt = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertTrue(prompt.getAction().contains("CONFIRM_DEVICE_CREDENTIAL"));
        // getNextStartedActivity also removes this intent from the shadow's list of started
        // activities, so the follow to ClaimActivity below does not pick up the prompt.
        assertEquals(prompt, shadowOf(splash).getNextStartedActivity());
        // Feeding RESULT_OK back with no data stands for a confirmed credential, and after it the
        // splash moves on to ClaimActivity.
        shadowOf(splash).receiveResult(prompt, Activity.RESULT_OK, null);
        ClaimActivity home = AppFlow.follow(splash, ClaimActivity.class);
        AppFlow.waitFor(() -> ClaimDetailsTest.claimList(home) != null);
        assertTrue(preferences.getBoolean("useScreenLock"));
        assertTrue(preferences.getBoolean("lockScreenSplashScreenShown"));
        // Accepting the lock also records a last lock time on the application.
        assertNotNull(app.getLastLockTime());

        // The next start asks for the device credential instead of the password.
        LoginActivity next = AppFlow.launch();
        // The lockScreen fragment appearing on LoginActivity is how the test sees the credential
        // being asked for.
        AppFlow.waitFor(() -> AppFlow.fragment(next, "lockScreen") != null);
    }
}
