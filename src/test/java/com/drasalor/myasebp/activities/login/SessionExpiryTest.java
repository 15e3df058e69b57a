/*
 * Robolectric test of what the app does when the server refuses its access token. The app is given
 * a token the server never issued, and the home screen is launched again so that its first data
 * load is refused. A login screen must then be started with an expired-token flag. Signing in
 * there must leave the app with a different current token and add exactly one valid token on the
 * server.
 */
package com.drasalor.myasebp.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.ui.binding.InputFormBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.application.MyDrasalorApplication;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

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
    public void aRefusedTokenSendsTheMemberToLogInAgainAndOnlyTheTokensAreReplaced() {
        ClaimActivity home = AppFlow.signIn();
        MyDrasalorApplication app = (MyDrasalorApplication) RuntimeEnvironment.getApplication();
        // A token the server does not know, so the next authorised call is refused.
        app.setAccessToken("expired-token");
        // Taken before the new sign-in, so the last assertion can show it added exactly one token.
        int tokens = server.state().validAccessTokenCount();

        // The home screen opened again loads its data with the refused token.
        Robolectric.buildActivity(ClaimActivity.class, home.getIntent()).setup();
        // The login screen is looked for on the application's shadow, because it is started
        // through the application; peeking leaves it queued until it is confirmed to be the login
        // screen.
        AppFlow.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null
                && LoginActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName()));
        // get, unlike peek, takes the intent off the queue.
        Intent relogin = shadowOf(app).getNextStartedActivity();
        assertTrue(relogin.getBooleanExtra("bearerTokenExpired", false));

        // Built from the very intent that was started, so the expired-token extra reaches the new
        // login screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, relogin).setup().get();
        AppFlow.waitFor(() -> AppFlow.fragment(login, "loginScreen") != null
                && AppFlow.fragment(login, "loginScreen").getView() != null);
        InputFormBinding form = AppFlow.binding(AppFlow.fragment(login, "loginScreen"));
        // On this relogin the field the binding calls passwordInput already holds the signed-in
        // user's name and is disabled.
        assertEquals(AppFlow.USER, form.passwordInput.getText().toString());
        assertFalse(form.passwordInput.isEnabled());
        AppFlow.submitLogin(login, AppFlow.USER, AppFlow.PASSWORD);
        // The login screen finishing marks the sign-in as done.
        AppFlow.waitFor(login::isFinishing);
        assertNotEquals("expired-token", MyDrasalorApplication.currentAccessToken());
        assertEquals(tokens + 1, server.state().validAccessTokenCount());
    }
}
