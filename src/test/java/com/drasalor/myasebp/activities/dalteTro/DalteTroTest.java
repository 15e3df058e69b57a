/*
 * Robolectric tests check the spending accounts screen opened from the home screen's drawer.
 * openSpendingAccounts and list are public so that CreditHistoryTest can reach the same screen.
 * One test reads the overview's periods, balances and their order. The other serves memberships
 * without coverage periods and with empty allocations, then uses a refresh to show the message
 * given when no accounts have ever existed. Server state is restored in finally.
 */
package com.drasalor.myasebp.activities.dalteTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.benefits.CoveragePeriodsViewHolder;
import app.fendatec.FendaTecFragment;
import app.ui.binding.RecyclerRefreshBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.activities.claim.ClaimActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DalteTroTest {

    /**
     * Shared by both tests; the second edits its state and puts the originals back before it ends.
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

    /** Opens Spending accounts from the home screen's drawer and waits for its list. */
    public static DalteTroActivity openSpendingAccounts() {
        ClaimActivity home = AppFlow.signIn();
        // The wait needs an adapter, more than one bound row and the $400.00 balance. This way
        // both periods have been bound before a caller reads the list or taps a row.
        DalteTroActivity accounts = AppFlow.openFromDrawer(home, 5, DalteTroActivity.class);
        RecyclerRefreshBinding binding = list(accounts);
        AppFlow.waitFor(() -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getChildCount() > 1
                && AppFlow.screenText(binding.recyclerView).contains("$400.00"));
        return accounts;
    }

    public static RecyclerRefreshBinding list(DalteTroActivity accounts) {
        // The list is the binding of the fragment found under the tag "dalteTro".
        return AppFlow.binding((FendaTecFragment) AppFlow.fragment(accounts, "dalteTro"));
    }

    @Test
    public void theOverviewShowsTheAllocatablePeriodAndTheCurrentAccounts() {
        DalteTroActivity accounts = openSpendingAccounts();
        assertEquals("Spending and savings accounts", accounts.getSupportActionBar().getTitle().toString());
        RecyclerRefreshBinding binding = list(accounts);
        // The text is read from the whole list, so the checks below follow its on-screen order. In
        // the pattern, (?s) lets . cross line breaks, which requires the HSA heading, balance and
        // button to come before the WSA ones.
        String text = AppFlow.screenText(binding.getRootView());
        assertTrue(text, text.contains("Set allocation\nNext plan year\nChoose your allocation within 30 days"));
        assertTrue(text, text.contains("Lakeside School Division\n$412.50"));
        assertTrue(text, text.contains("Lakeside School Division\n$400.00"));
        // Each account sits under its name with the button that opens its history.
        assertTrue(text, text.matches("(?s).*Health spending account \\(HSA\\)\n.*\\$412\\.50\n.*View HSA history\n"
                + "Wellness spending account \\(WSA\\)\n.*\\$400\\.00\n.*View WSA history\n.*"));
        // The period still to allocate comes first, then the allocated one.
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
        // The first row is the period still to allocate. Its first child is visible, and its
        // bottom part holds only the link text.
        CoveragePeriodsViewHolder group = (CoveragePeriodsViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, group.getBinding().constraintRoot.getChildAt(0).getVisibility());
        assertEquals("More about choosing your allocation (opens a web page)", AppFlow.screenText(group.getBinding().constraintBottom).trim());
    }

    /** What the layout does at the end of a pull: it tells its listener. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // Reflection reads the layout's private listener field and calls onRefresh directly, as
        // the layout itself does at the end of a pull, without playing the gesture. If the field
        // is missing, a ReflectiveOperationException is thrown, which the test declares.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void withoutCoveragePeriodsTheScreenSaysWhy() throws Exception {
        // The original elements are kept so that finally can restore them whatever the test does.
        JsonElement person = server.state().get("person");
        JsonElement fendaTec = server.state().get("fendaTec");
        // Nothing to allocate and no current period, but accounts in earlier years.
        JsonObject withoutPeriods = person.deepCopy().getAsJsonObject();
        for (JsonElement membership : withoutPeriods.getAsJsonArray("memberships")) {
            membership.getAsJsonObject().add("coveragePeriods", new JsonArray());
            membership.getAsJsonObject().addProperty("allowsSavings", false);
        }
        JsonObject nothingToAllocate = fendaTec.deepCopy().getAsJsonObject();
        nothingToAllocate.add("allocations", new JsonArray());
        server.state().put("person", withoutPeriods);
        server.state().put("fendaTec", nothingToAllocate);
        try {
            ClaimActivity home = AppFlow.signIn();
            RecyclerRefreshBinding binding = list(AppFlow.openFromDrawer(home, 5, DalteTroActivity.class));
            // With no periods, the notice shows in titleView and the list is hidden.
            AppFlow.waitFor(() -> binding.titleView.getVisibility() == View.VISIBLE);
            assertEquals("For information about spending account plans available in your area.", binding.titleView.getText().toString());
            assertEquals(View.GONE, binding.recyclerView.getVisibility());

            // No accounts ever: after a pull to refresh the notice gives way to a message (the
            // savings prompt may write over its text when the periods' summaries come in last).
            for (JsonElement membership : withoutPeriods.getAsJsonArray("memberships")) {
                // Both coverage flags are set on the same copy, which is put again so that the
                // server serves it for the refresh.
                membership.getAsJsonObject().addProperty("hadHsaCoverage", false);
                membership.getAsJsonObject().addProperty("hadWsaCoverage", false);
            }
            server.state().put("person", withoutPeriods);
            pullToRefresh(binding.refreshLayout);
            // After the refresh the notice hides and subtitleView shows the message, while the
            // list stays hidden.
            AppFlow.waitFor(() -> binding.titleView.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, binding.subtitleView.getVisibility());
            assertEquals(View.GONE, binding.recyclerView.getVisibility());
        } finally {
            // Restores both keys so that later tests see the original person and fendaTec data.
            server.state().put("person", person);
            server.state().put("fendaTec", fendaTec);
        }
    }
}
