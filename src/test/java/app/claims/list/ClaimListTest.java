/*
 * Runs end-to-end Robolectric tests that sign in against a local MemberApiServer and drive the
 * claim list through paging, tab switching, swipe to dismiss with undo, and pull to refresh. One
 * server is started before all tests in the class and stopped after them. Helpers from
 * ClaimDetailsTest find the list, row positions and private fields, and AppFlow.waitFor polls
 * until asynchronous answers have arrived.
 */
package app.claims.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.TabsPageBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.details.ClaimDetailsTest;
import com.google.android.material.snackbar.Snackbar;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClaimListTest {

    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static ClaimListFragment listFragment(ClaimActivity home) {
        // The fragment is looked up only after ClaimDetailsTest finds the claim list, so the cast
        // receives a fragment whose list is already there.
        AppFlow.waitFor(() -> ClaimDetailsTest.claimList(home) != null);
        return (ClaimListFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static int rows(ClaimActivity home) {
        // Counts adapter items, which include the spinner row of the next page as well as the
        // claim groups.
        return ClaimDetailsTest.claimList(home).getAdapter().getItemCount();
    }

    /** J10: the first page, the next page on scrolling, and the actionable tab. */
    @Test
    public void theListPagesAndSwitchesTabs() {
        ClaimActivity home = AppFlow.signIn();
        ClaimListFragment list = listFragment(home);
        TabsPageBinding tabs = AppFlow.binding(list);
        AppFlow.waitFor(() -> rows(home) > 1);
        // ten groups and the spinner of the next page
        assertEquals(11, rows(home));
        assertTrue(AppFlow.screenText(tabs.recyclerView).contains("Physiotherapy treatment"));

        tabs.recyclerView.scrollToPosition(10);
        tabs.recyclerView.scrollBy(0, 200);
        // Scrolling past the last group loads the next page: ten more groups plus the spinner make
        // 21 rows.
        AppFlow.waitFor(() -> rows(home) > 11);
        assertEquals(21, rows(home));

        tabs.tabLayout.getTabAt(1).select();
        // Tab 1 is the actionable tab: CL-10001 leaves the list while CL-10003 and CL-10004
        // appear.
        AppFlow.waitFor(() -> ClaimDetailsTest.positionOf(home, "CL-10001") < 0 && ClaimDetailsTest.positionOf(home, "CL-10003") >= 0);
        assertTrue(ClaimDetailsTest.positionOf(home, "CL-10004") >= 0);
    }

    /** J10: a swiped claim can be put back with undo; once the snackbar goes, the server dismisses it. */
    @Test
    public void aSwipedClaimIsDismissedUnlessUndone() {
        ClaimActivity home = AppFlow.signIn();
        ClaimListFragment list = listFragment(home);
        TabsPageBinding tabs = AppFlow.binding(list);
        tabs.tabLayout.getTabAt(1).select();
        AppFlow.waitFor(() -> ClaimDetailsTest.positionOf(home, "CL-10005") >= 0);

        swipe(list, home, "CL-10005");
        // The swiped row leaves the adapter at once, before anything reaches the server.
        assertTrue(ClaimDetailsTest.positionOf(home, "CL-10005") < 0);
        Snackbar snackbar = ClaimDetailsTest.field(list, "snackbar");
        // Clicking the snackbar's action undoes the swipe, and idling the main looper runs the
        // resulting list update.
        snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ClaimDetailsTest.positionOf(home, "CL-10005") >= 0);

        swipe(list, home, "CL-10005");
        // After the second swipe, a pull to refresh plus a second of looper time lets the snackbar
        // close, and only then does the server record the claim as dismissed.
        pullToRefresh(tabs);
        // the snackbar slides away before it reports its dismissal
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppFlow.waitFor(() -> ClaimDetailsTest.storedClaim(server, "CL-10005").get("isDismissed").getAsBoolean());
        assertFalse(list.isSnackbarShowing());
        // A later refresh reloads from the server: the dismissed claim stays out while CL-10003 is
        // still listed.
        pullToRefresh(tabs);
        AppFlow.waitFor(() -> !tabs.swipeRefresh.isRefreshing());
        assertTrue(ClaimDetailsTest.positionOf(home, "CL-10003") >= 0);
        assertTrue(ClaimDetailsTest.positionOf(home, "CL-10005") < 0);
    }

    /** What the refresh layout calls when the member pulls the list down. */
    private static void pullToRefresh(TabsPageBinding tabs) {
        // Reads SwipeRefreshLayout's private mListener, the listener the fragment registered, so a
        // refresh runs without a touch gesture.
        SwipeRefreshLayout.OnRefreshListener listener = ClaimDetailsTest.field(tabs.swipeRefresh, "mListener");
        // The spinner is turned on first, as a real pull would, so the later wait for the end of
        // refreshing is meaningful.
        tabs.swipeRefresh.setRefreshing(true);
        listener.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void swipe(ClaimListFragment list, ClaimActivity home, String referenceId) {
        RecyclerView recycler = ClaimDetailsTest.claimList(home);
        int position = ClaimDetailsTest.positionOf(home, referenceId);
        recycler.scrollToPosition(position);
        AppFlow.waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        // Reaches the ItemTouchHelper's callback and calls onSwiped for a left swipe directly; the
        // view holder must be laid out first, hence the wait after scrolling.
        ItemTouchHelper helper = ClaimDetailsTest.field(list, "itemTouchHelper");
        ItemTouchHelper.Callback callback = ClaimDetailsTest.field(helper, "mCallback");
        callback.onSwiped(recycler.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
