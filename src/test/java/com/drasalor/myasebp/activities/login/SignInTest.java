package com.drasalor.myasebp.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        assertTrue(server.state().validAccessTokenCount() > 0);
    }

    @Test
    public void aWrongPasswordShowsTheUnauthorisedMessage() {
        LoginActivity login = AppFlow.launch();
        AppFlow.submitLogin(login, AppFlow.USER, "not-the-password");
        AppFlow.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.login_unauthorized), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
