/*
 * Runs the whole app under Robolectric against the member API server, signs in through AppFlow and
 * checks the ID card screen in three states. First it fills from a live answer. Then the screen is
 * reopened after the server stops, and last a new fragment is opened with the accessCachedVersion
 * argument. The server starts once per class in @BeforeClass and is stopped inside the test, so
 * any later test in this class would find it down.
 */
package app.idcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;

import app.ui.binding.ContentMainBinding;
import app.ui.binding.DrawerNavBinding;

import memberapi.stub.MemberApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdCardTest {

    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    private static IdCardFragment openIdCard(ClaimActivity home) {
        DrawerNavBinding drawer = AppFlow.binding(home);
        // The drawer action replaces the fragment in frameLayout; the wait holds until that
        // fragment is an IdCardFragment whose view exists, because callers read its binding
        // straight after.
        drawer.navView.getMenu().performIdentifierAction(2, 0);
        AppFlow.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof IdCardFragment
                && home.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView() != null);
        return (IdCardFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void theIdCardShowsTheMemberLiveAndStaysShownOffline() {
        ClaimActivity home = AppFlow.signIn();
        IdCardFragment card = openIdCard(home);
        ContentMainBinding live = AppFlow.binding(card);
        // The name label is waited for because member details arrive from the network on another
        // thread; the number and group lines are then read without waiting, and a live card shows
        // neither the error line nor the action button.
        AppFlow.waitFor(() -> "Robin Calder".equals(live.detailLabel.getText().toString()));
        assertEquals("4400123", live.noteText.getText().toString());
        assertEquals("G-310 / S01", live.quantityText.getText().toString());
        assertEquals(View.GONE, live.statusText.getVisibility());
        assertEquals(View.GONE, live.actionButton.getVisibility());

        // Offline: the live call fails, the error line shows and the card the app holds stays.
        server.stop();
        card = openIdCard(home);
        ContentMainBinding offline = AppFlow.binding(card);
        AppFlow.waitFor(() -> offline.statusText.getVisibility() == View.VISIBLE);
        assertTrue(offline.statusText.getText().length() > 0);
        // The name still shows after the failed call, so the screen keeps data from the earlier
        // answer.
        assertEquals("Robin Calder", offline.detailLabel.getText().toString());

        // The stored copy, as the card's cached mode reads it.
        IdCardFragment cached = new IdCardFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("accessCachedVersion", true);
        cached.setArguments(arguments);
        // commitNow applies the replacement synchronously, so the new fragment's binding can be
        // read on the next line.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, cached).commitNow();
        ContentMainBinding stored = AppFlow.binding(cached);
        assertEquals("4400123", stored.noteText.getText().toString());
        // In cached mode the action button shows and the error line stays hidden, the reverse of
        // the live card's button.
        assertEquals(View.VISIBLE, stored.actionButton.getVisibility());
        assertEquals(View.GONE, stored.statusText.getVisibility());
    }
}
