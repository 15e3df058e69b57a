/*
 * Robolectric tests of the login screen against the member API server. They cover a normal
 * sign-in, each way a login can be refused along with the message shown for it, the register and
 * forgot-password links, and the two version checks that stop a login. Server state for the
 * version checks is changed inside try blocks and put back in finally, so a failing assertion
 * still leaves the shared server as the other tests expect it.
 */
package com.drasalor.myasebp.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import app.ui.binding.InputFormBinding;

import com.drasalor.myasebp.activities.details.ClaimDetailsTest;
import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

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
    public void theSeededMemberSignsInAndReachesTheHomeScreen() {
        ClaimActivity home = AppFlow.signIn();
        AppFlow.waitFor(() -> AppFlow.screenText(home.getWindow().getDecorView()).contains("Robin Calder"));
        // Let the home screen show its claims, so that no answer reaches it after the test.
        AppFlow.waitFor(() -> ClaimDetailsTest.claimList(home) != null);
        // A successful sign-in leaves at least one valid access token on the server.
        assertTrue(server.state().validAccessTokenCount() > 0);
    }

    @Test
    public void aWrongPasswordOrARefusedAccountShowsItsReasonAndTheFormStaysUsable() throws Exception {
        LoginActivity login = AppFlow.launch();
        // Each row holds a user, a password and the toast text expected for it; the first is the
        // real user with a wrong password, and the others are accounts the server refuses for a
        // stated reason.
        String[][] refusals = {
                {AppFlow.USER, "not-the-password", login.getString(R.string.login_unauthorized)},
                {"locked.user", "Locked-Pass-11", login.getString(R.string.login_forbidden_locked)},
                {"disabled.user", "Disabled-Pass-11", login.getString(R.string.login_forbidden_disabled)},
                {"reset.user", "Reset-Pass-11", login.getString(R.string.login_forbidden_password_change)}};
        for (String[] refusal : refusals) {
            // Cleared so the wait below can only see the toast from this attempt, not the one from
            // the previous row.
            ShadowToast.reset();
            // Submits closer than 500 ms apart count as one.
            Thread.sleep(600);
            AppFlow.submitLogin(login, refusal[0], refusal[1]);
            AppFlow.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(refusal[2], ShadowToast.getTextOfLatestToast());
        }
        // After every refusal the submit button is still enabled, the email field has been
        // emptied, and no other screen was started.
        InputFormBinding form = AppFlow.binding(AppFlow.fragment(login, "loginScreen"));
        assertTrue(form.submitButton.isEnabled());
        assertEquals("", form.emailInput.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theLinksOpenTheirPagesAndANewerMinimumVersionAsksForTheUpdate() {
        LoginActivity login = AppFlow.launch();
        AppFlow.waitFor(() -> AppFlow.fragment(login, "loginScreen") != null);
        InputFormBinding form = AppFlow.binding(AppFlow.fragment(login, "loginScreen"));
        // At first launch neither the spinner nor the back and close buttons show.
        assertEquals(View.GONE, form.progressBar.getVisibility());
        assertEquals(View.GONE, form.saveButton.getVisibility());
        assertEquals(View.GONE, form.closeButton.getVisibility());
        // The cancel button starts a view intent for the registration page; the intent's data
        // string is the page address.
        form.cancelButton.performClick();
        assertEquals("https://portal.example/register", shadowOf(login).getNextStartedActivity().getDataString());
        // The reset button opens the forgot-password page the same way.
        AppFlow.tap(form.resetButton);
        assertEquals("https://portal.example/forgotPassword", shadowOf(login).getNextStartedActivity().getDataString());

        JsonElement versions = server.state().get("minimumVersion");
        // deepCopy keeps the original object untouched, so it can be put back in finally.
        JsonObject newer = versions.deepCopy().getAsJsonObject();
        // Raises the Android minimum version so this build counts as too old.
        newer.addProperty("android", "2.49.00");
        server.state().put("minimumVersion", newer);
        try {
            int tokens = server.state().validAccessTokenCount();
            AppFlow.submitLogin(login, AppFlow.USER, AppFlow.PASSWORD);
            AppFlow.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
            // The update dialog cannot be cancelled, so it can only be left through its buttons.
            assertFalse(shadowOf(update).isCancelable());
            // The neutral button sends the member to this package's store listing.
            update.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            AppFlow.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            assertEquals("market://details?id=" + login.getPackageName(),
                    shadowOf(login).getNextStartedActivity().getDataString());
            // No token was issued, so the login never completed.
            assertEquals(tokens, server.state().validAccessTokenCount());
        } finally {
            server.state().put("minimumVersion", versions);
        }

        // A build the stand-in no longer supports: the version call is answered, the login call gets 426.
        JsonElement minimumBuild = server.state().get("minimumBuildNumber");
        server.state().put("minimumBuildNumber", new JsonPrimitive(3000));
        try {
            AppFlow.settle();
            AppFlow.submitLogin(login, AppFlow.USER, AppFlow.PASSWORD);
            // The progress spinner hiding marks the end of this attempt, so the latest alert
            // dialog is the one this refusal showed.
            AppFlow.waitFor(() -> form.progressBar.getVisibility() == View.GONE);
            AlertDialog disabled = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(login.getString(2131951756), disabled.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        } finally {
            // Restored whatever happened, like minimumVersion above.
            server.state().put("minimumBuildNumber", minimumBuild);
        }
    }
}
