/*
 * Checks, under Robolectric, that confirming the device credential on the lock screen signs the
 * member in again by renewing tokens with the stored refresh token, and that a refresh token works
 * only once. The test signs in normally and turns the screen lock on in preferences. It makes the
 * keyguard report a secure device, then relaunches through unlock(), which waits for the lock
 * screen, checks the credential prompt and answers it with success. The server's count of valid
 * access tokens, read before and after, shows exactly one renewal per successful unlock.
 */
package lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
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
import org.robolectric.shadows.ShadowToast;

import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class LockFragmentTest {

    /**
     * Shared by every test in the class: it is started before the first test and stopped after the
     * last, so server state carries over between tests.
     */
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
    public void confirmingTheDeviceCredentialSignsInWithTheRefreshTokenOnlyOnce() {
        ClaimActivity first = AppFlow.signIn();
        // Let the home screen show its claims, so that no answer reaches it after the test.
        AppFlow.waitFor(() -> ClaimDetailsTest.claimList(first) != null);
        MyDrasalorApplication app = (MyDrasalorApplication) RuntimeEnvironment.getApplication();
        PreferenceStore preferences = app.getApplicationModule().getPreferenceHandler();
        // The member turned the screen lock on earlier, on a device with a secure lock.
        preferences.putBoolean("useScreenLock", true);
        preferences.putBoolean("lockScreenSplashScreenShown", true);
        // Both keyguard flags are set, so the app sees a secure device whichever of the two checks
        // it makes.
        shadowOf(app.getKeyguardManager()).setIsKeyguardSecure(true);
        shadowOf(app.getKeyguardManager()).setIsDeviceSecure(true);
        // Baselines taken before unlocking: the old refresh token, kept to compare and to reuse
        // below, and the server's count of valid access tokens.
        String refreshToken = preferences.getString("refreshTokenKey");
        int tokens = server.state().validAccessTokenCount();

        LoginActivity login = unlock();
        ClaimActivity home = AppFlow.follow(login, ClaimActivity.class);
        AppFlow.waitFor(() -> ClaimDetailsTest.claimList(home) != null);
        // One more valid token means the unlock renewed tokens exactly once, and a changed stored
        // refresh token shows the renewed pair was saved.
        assertEquals(tokens + 1, server.state().validAccessTokenCount());
        assertNotEquals(refreshToken, preferences.getString("refreshTokenKey"));

        // The stand-in used the old refresh token up: it no longer signs in.
        preferences.putString("refreshTokenKey", refreshToken);
        // Cleared so that the wait below can only be satisfied by a toast raised by this second
        // unlock.
        ShadowToast.reset();
        LoginActivity again = unlock();
        AppFlow.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(again.getString(R.string.login_unauthorized), ShadowToast.getTextOfLatestToast());
        // The count is unchanged, so the refused renewal issued no token.
        assertEquals(tokens + 1, server.state().validAccessTokenCount());
    }

    /** Opens the app, which asks for the device credential on the lock screen, and confirms it. */
    private static LoginActivity unlock() {
        LoginActivity login = AppFlow.launch();
        AppFlow.waitFor(() -> AppFlow.fragment(login, "lockScreen") != null);
        // The lock screen must have asked for the credential with a for-result start whose action
        // names the confirm-device-credential prompt.
        Intent prompt = shadowOf(login).getNextStartedActivityForResult().intent;
        assertTrue(prompt.getAction().contains("CONFIRM_DEVICE_CREDENTIAL"));
        // The prompt must also head the plain started-activity queue, and reading it there takes
        // it off that queue too.
        assertEquals(prompt, shadowOf(login).getNextStartedActivity());
        // Replays RESULT_OK with no data for that request, as if the member had confirmed the
        // credential.
        shadowOf(login).receiveResult(prompt, Activity.RESULT_OK, null);
        return login;
    }
}
