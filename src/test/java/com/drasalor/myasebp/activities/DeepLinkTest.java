/*
 * Checks that links of each accepted form reach DeepLinkActivity and that it forwards to the right
 * screen with the right extras. open builds the VIEW intent a browser would send, lets the package
 * manager pick the activity, runs it and returns the intent it started. The server runs once per
 * class and stops after all tests.
 */
package com.drasalor.myasebp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.details.ClaimDetailsTest;
import com.drasalor.myasebp.activities.drugDetails.DrugDetailsActivity;
import com.drasalor.myasebp.activities.login.LoginActivity;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The host's part: a link tapped elsewhere reaches the app as a VIEW intent that Android resolves. */
    static Intent open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity picks the component from the manifest's intent filters, so the assertion
        // fails for any link that DeepLinkActivity does not take.
        Intent resolved = view.setComponent(view.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        assertEquals(DeepLinkActivity.class.getName(), resolved.getComponent().getClassName());
        DeepLinkActivity entry = Robolectric.buildActivity(DeepLinkActivity.class, resolved).setup().get();
        // The entry activity finishes during setup after starting the next one, so its started
        // intent is already queued; null comes back when it started nothing.
        assertTrue(entry.isFinishing());
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void eachLinkOpensItsScreen() {
        ClaimActivity home = AppFlow.signIn();
        // Let the home screen show its claims, so that no answer reaches it after the test.
        AppFlow.waitFor(() -> ClaimDetailsTest.claimList(home) != null);
        // A login link passes its last path segment as route_param and marks the intent as a deep
        // link.
        Intent login = open("memberapp://login/claims");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("claims", login.getStringExtra("route_param"));
        assertTrue(login.getBooleanExtra("is_deep_link_flag", false));

        // The https form routes the same way as the custom scheme.
        Intent web = open("https://memberapp.example/loginRouter/idcard");
        assertEquals(LoginActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("idcard", web.getStringExtra("route_param"));

        // The drug link's query value becomes an extra unchanged, leading zero included.
        Intent drug = open("memberplan://drugDetails?drugIdentificationNumber=02247701");
        assertEquals(DrugDetailsActivity.class.getName(), drug.getComponent().getClassName());
        assertEquals("02247701", drug.getStringExtra("drugIdentificationNumber"));

        // A link the app takes but has no screen for opens nothing.
        assertNull(open("memberapp://login"));
    }
}
