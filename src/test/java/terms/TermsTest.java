/*
 * Drives sign-in against the member API server started once per class, up to the
 * terms-and-conditions screen, and checks where acceptance is recorded. The first test expects
 * version 3 to be offered while the server's record for the member says 2. It then lowers the
 * server's current version so that saving is refused, restores it, and signs in again to accept,
 * which raises the record to 3. The second test turns off the EnableAppTermsConsent toggle and
 * expects the acceptance to be kept in device preferences instead, with the server record
 * untouched. Because both tests share one server, state left by one can reach the other.
 */
package terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewParent;

import app.ui.binding.WebViewBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.activities.login.LoginActivity;
import com.drasalor.myasebp.activities.splash.NotificationsSplashActivity;
import com.drasalor.myasebp.application.MyDrasalorApplication;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class TermsTest {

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
    public void newTermsAreShownAtSignInAndTheAcceptanceIsSaved() {
        LoginActivity login = AppFlow.launch();
        WebViewBinding terms = signInToTerms(login);
        // The seeded record starts at version 2, below the version 3 text the screen shows, which
        // is why the terms are offered at all.
        assertEquals(2, accepted());
        assertEquals(View.VISIBLE, terms.actionButton.getVisibility());
        // The terms show above the login form, not inside the form that the sign-in dims.
        for (ViewParent parent = terms.webView.getParent(); parent != null; parent = parent.getParent()) {
            assertNotSame(AppFlow.fragment(login, "loginScreen").getView(), parent);
        }
        assertTrue(shadowOf(terms.webView).getLastLoadDataWithBaseURL().data.contains("Version 3."));

        // The server no longer knows the version the app read: the acceptance is refused.
        JsonElement seeded = server.state().get("terms");
        // A deep copy is edited so the seeded object stays intact for restoring below. With
        // current at 2, the server refuses the version 3 the app sends, because it is above
        // current.
        JsonObject older = seeded.deepCopy().getAsJsonObject();
        older.getAsJsonObject("current").addProperty("versionNumber", 2);
        server.state().put("terms", older);
        AppFlow.tap(terms.actionButton);
        AppFlow.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Could not update user terms", ShadowToast.getTextOfLatestToast());
        // After the refusal, the terms fragment goes away and no next activity starts, so the
        // member stays on the login screen.
        AppFlow.waitFor(() -> AppFlow.fragment(login, "TermsAndConditionsFragment") == null);
        assertNull(shadowOf(login).getNextStartedActivity());
        // Restored before the second sign-in, so that saving version 3 succeeds.
        server.state().put("terms", seeded);

        LoginActivity next = AppFlow.launch();
        WebViewBinding again = signInToTerms(next);
        AppFlow.tap(again.actionButton);
        AppFlow.follow(next, NotificationsSplashActivity.class);
        assertEquals(3, accepted());
    }

    @Test
    public void withTheConsentToggleOffTheAcceptanceIsKeptOnTheDevice() {
        // switchOff returns the toggles as they were, and the finally block puts them back, so the
        // shared server is restored even when an assertion fails.
        JsonElement toggles = AppFlow.switchOff(server, "EnableAppTermsConsent");
        try {
            // Read first rather than assumed, since the other test may already have raised this
            // member's record on the shared server.
            int accepted = accepted();
            LoginActivity login = AppFlow.launch();
            WebViewBinding terms = signInToTerms(login);
            // With the toggle off, different text is loaded: it begins with this heading instead
            // of carrying the version line checked in the other test.
            assertTrue(shadowOf(terms.webView).getLastLoadDataWithBaseURL().data.startsWith("<b>TERMS AND CONDITIONS"));
            AppFlow.tap(terms.actionButton);
            AppFlow.follow(login, NotificationsSplashActivity.class);
            PreferenceStore preferences = ((MyDrasalorApplication) login.getApplication())
                    .getApplicationModule().getPreferenceHandler();
            assertTrue(preferences.getBoolean("acceptedTermsAndConditionsSinceDrugSearch"));
            // The acceptance time is stored as a number in string form, and a value above zero
            // shows it was written.
            assertTrue(Long.parseLong(preferences.getString("lastAcceptedTermsAndConditions")) > 0);
            assertEquals(accepted, accepted());
        } finally {
            server.state().put("featureToggles", toggles);
        }
    }

    private static WebViewBinding signInToTerms(LoginActivity login) {
        AppFlow.submitLogin(login, AppFlow.USER, AppFlow.PASSWORD);
        // Waits for the fragment's view as well as the fragment, because a fragment can already be
        // found before its view exists.
        AppFlow.waitFor(() -> AppFlow.fragment(login, "TermsAndConditionsFragment") != null
                && AppFlow.fragment(login, "TermsAndConditionsFragment").getView() != null);
        return AppFlow.binding(AppFlow.fragment(login, "TermsAndConditionsFragment"));
    }

    private static int accepted() {
        // Reads the server's accepted-version entry for member 4400123. It throws if that member
        // has no entry, because get returns null there.
        return server.state().get("terms").getAsJsonObject().getAsJsonObject("accepted").get("4400123").getAsInt();
    }
}
