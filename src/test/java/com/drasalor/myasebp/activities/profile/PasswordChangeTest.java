/*
 * Changes the member's password through the profile screen, walking one form through two server
 * rejections before a success. A wrong current password is rejected on the current-password field,
 * and a weak new one on the new-password field. Only the third submit changes the password the
 * server holds, which the test reads back through server.state().seededPassword().
 */
package com.drasalor.myasebp.activities.profile;

import static org.junit.Assert.assertEquals;

import app.ui.binding.LoginFormBinding;
import app.ui.binding.MainScreenBinding2;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On a stand-in of its own: the change leaves a password the other profile tests cannot sign in with. */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {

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
    public void theServerChecksTheCurrentPasswordAndTheNewOnesStrengthBeforeSavingIt() {
        // Reuses ProfileTest's helper, which signs in and waits for the profile to load.
        ProfileActivity profile = ProfileTest.openProfile();
        LoginFormBinding password = ((MainScreenBinding2) AppFlow.binding(profile)).footerBinding;
        // loginButton opens the password editor. emailInput holds the current password and
        // passwordInput the new one, as the errors asserted on their layouts show.
        AppFlow.tap(password.loginButton);
        password.emailInput.setText("not-the-password");
        password.passwordInput.setText("Lantern-Bay-77");
        AppFlow.settle();
        AppFlow.tap(password.registerButton);
        String rejected = profile.getString(R.string.current_password_incorrect);
        // The rejection arrives from the server asynchronously, so the test polls the layout's
        // error. String.valueOf turns a missing error into "null", which never equals the message.
        AppFlow.waitFor(() -> rejected.equals(String.valueOf(password.emailLayout.getError())));

        password.emailInput.setText(AppFlow.PASSWORD);
        // Ten lowercase letters pass the form's own length and differs-from-current checks, so the
        // rejection that follows comes from the server's strength rule.
        password.passwordInput.setText("lanternbay");
        AppFlow.settle();
        AppFlow.tap(password.registerButton);
        String tooWeak = profile.getString(R.string.error_password_changed);
        AppFlow.waitFor(() -> tooWeak.equals(String.valueOf(password.passwordLayout.getError())));
        // The rejected attempt leaves the stored password unchanged.
        assertEquals(AppFlow.PASSWORD, server.state().seededPassword());

        password.passwordInput.setText("Lantern-Bay-77");
        AppFlow.settle();
        AppFlow.tap(password.registerButton);
        ProfileTest.toast(profile, R.string.success_password_changed);
        // Only the accepted submit replaces the stored password, with the value typed last.
        assertEquals("Lantern-Bay-77", server.state().seededPassword());
    }
}
