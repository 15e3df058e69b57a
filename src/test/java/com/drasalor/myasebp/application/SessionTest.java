/*
 * Checks how sessions are handled against the stub server. A screen opened with no session sends
 * the member to the login screen. Signing in stores the member module, the refresh token, a future
 * expiry, the "person" file and a server-side access token. A later launch of the login screen
 * then offers to close itself.
 */
package com.drasalor.myasebp.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.ui.binding.InputFormBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.details.ClaimDetailsTest;
import com.drasalor.myasebp.activities.login.LoginActivity;
import com.drasalor.myasebp.activities.splash.NotificationsSplashActivity;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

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
    public void aScreenWithoutASessionGoesToLoginAndSigningInStoresTheSession() {
        MyDrasalorApplication app = (MyDrasalorApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(NotificationsSplashActivity.class).setup();
        // Each call takes the next recorded start, so the loop checks every redirect until none is
        // left.
        Intent redirect = shadowOf(app).getNextStartedActivity();
        // Both the creation and the resume of the screen send the member to the login screen.
        for (; redirect != null; redirect = shadowOf(app).getNextStartedActivity()) {
            assertEquals(LoginActivity.class.getName(), redirect.getComponent().getClassName());
        }

        ClaimActivity home = AppFlow.signIn();
        // Let the home screen show its claims, so that no answer reaches it after the test.
        AppFlow.waitFor(() -> ClaimDetailsTest.claimList(home) != null);
        PreferenceStore preferences = app.getApplicationModule().getPreferenceHandler();
        assertNotNull(app.getMemberModule());
        // A sign-in stores a non-empty refresh token under "refreshTokenKey".
        assertFalse(preferences.getString("refreshTokenKey").isEmpty());
        // The stored expiry must lie after the current time.
        assertTrue(app.getTokenExpiryTime() > System.currentTimeMillis());
        assertTrue(app.getApplicationModule().getFileHandler().exists("person"));
        // At least one access token issued by the stub must still be valid.
        assertTrue(server.state().validAccessTokenCount() > 0);

        // Opened again, the login screen finds the stored member and offers to close itself.
        LoginActivity again = AppFlow.launch();
        // The fragment is added, and later gets its view, after launch. The binding needs an
        // inflated view, so both are waited for.
        AppFlow.waitFor(() -> AppFlow.fragment(again, "loginScreen") != null
                && AppFlow.fragment(again, "loginScreen").getView() != null);
        InputFormBinding form = AppFlow.binding(AppFlow.fragment(again, "loginScreen"));
        assertEquals(View.VISIBLE, form.closeButton.getVisibility());
        AppFlow.tap(form.closeButton);
        // The close button finishes the login activity itself.
        assertTrue(again.isFinishing());
    }
}
