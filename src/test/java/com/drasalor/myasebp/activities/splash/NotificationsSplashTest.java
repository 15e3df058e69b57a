/*
 * Covers both answers on the notifications screen shown after a fresh sign-in, with one stub
 * server shared by both tests. firstRunScreen launches the login screen, submits the credentials,
 * accepts the terms if they show and returns the notifications splash. Turning notifications on
 * starts RegistrationIntentService, stores enableNotifications and registers one device on the
 * server. Skipping stores notifications as off, marks the splash as shown and starts no service.
 */
package com.drasalor.myasebp.activities.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.ui.binding.DialogConfirmBinding;
import app.ui.binding.WebViewBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.details.ClaimDetailsTest;
import com.drasalor.myasebp.activities.login.LoginActivity;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.notifications.RegistrationIntentService;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class NotificationsSplashTest {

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
    public void enablingNotificationsRegistersTheDevice() {
        MyDrasalorApplication app = (MyDrasalorApplication) RuntimeEnvironment.getApplication();
        NotificationsSplashActivity splash = firstRunScreen();
        DialogConfirmBinding buttons = AppFlow.binding(splash);
        // The "Turn on notifications" label sits on the negative button, so negativeButton is the
        // accept here, and positiveButton in the other test is the skip.
        assertEquals("Turn on notifications", buttons.negativeButton.getText().toString());
        buttons.negativeButton.performClick();

        // The started service is recorded on the application's shadow, and this is checked before
        // the test follows on to the home screen.
        assertEquals(RegistrationIntentService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        ClaimActivity home = AppFlow.follow(splash, ClaimActivity.class);
        // Let the home screen show its claims, so that no answer reaches it after the test.
        AppFlow.waitFor(() -> ClaimDetailsTest.claimList(home) != null);
        assertTrue(app.getApplicationModule().getPreferenceHandler().getBoolean("enableNotifications"));
        // Registration reaches the server asynchronously, so this polls until exactly one device
        // record exists.
        AppFlow.waitFor(() -> server.state().get("devices").getAsJsonArray().size() == 1);
        // Checks the drasalorId the server stored on that single device record.
        assertEquals("4400123", server.state().get("devices").getAsJsonArray().get(0)
                .getAsJsonObject().get("drasalorId").getAsString());
    }

    @Test
    public void skippingLeavesNotificationsOff() {
        MyDrasalorApplication app = (MyDrasalorApplication) RuntimeEnvironment.getApplication();
        NotificationsSplashActivity splash = firstRunScreen();
        DialogConfirmBinding buttons = AppFlow.binding(splash);
        buttons.positiveButton.performClick();

        ClaimActivity home = AppFlow.follow(splash, ClaimActivity.class);
        // Let the home screen show its claims, so that no answer reaches it after the test.
        AppFlow.waitFor(() -> ClaimDetailsTest.claimList(home) != null);
        PreferenceStore preferences = app.getApplicationModule().getPreferenceHandler();
        assertFalse(preferences.getBoolean("enableNotifications"));
        assertTrue(preferences.getBoolean("notificationsSplashScreenShown"));
        // A null result means no service start was queued on the application shadow, so skipping
        // never asked for registration.
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Signs in from the launcher, accepting the terms when they show, up to the notifications screen. */
    private static NotificationsSplashActivity firstRunScreen() {
        LoginActivity login = AppFlow.launch();
        AppFlow.submitLogin(login, AppFlow.USER, AppFlow.PASSWORD);
        // Either the next screen has already started, or the terms fragment is up and has a view.
        // The view is required because the binding below is taken from it.
        AppFlow.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null
                || (AppFlow.fragment(login, "TermsAndConditionsFragment") != null
                && AppFlow.fragment(login, "TermsAndConditionsFragment").getView() != null));
        // If no activity has been started, the terms are on screen; tapping their action button
        // accepts them so that sign-in continues to the notifications screen.
        if (shadowOf(login).peekNextStartedActivity() == null) {
            WebViewBinding terms = AppFlow.binding(AppFlow.fragment(login, "TermsAndConditionsFragment"));
            AppFlow.tap(terms.actionButton);
        }
        return AppFlow.follow(login, NotificationsSplashActivity.class);
    }
}
