/*
 * Robolectric tests open the health account's credit history from the spending accounts screen,
 * using DalteTroTest's helpers against this class's own stub server. The first test checks the
 * balances, the allocation line, the exclusion notice and the payments, scrolling so that the last
 * payments are bound. The second test swaps the server's fendaTec data for a copy with an empty
 * activity array after the overview has loaded, checks the error view, restores the data and taps
 * retry.
 */
package com.drasalor.myasebp.activities.creditHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.benefits.PaymentExclusionViewHolder;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.RecyclerRefreshBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.dalteTro.DalteTroActivity;
import com.drasalor.myasebp.activities.dalteTro.DalteTroTest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreditHistoryTest {

    /**
     * Started before both tests and stopped after both. The second test puts its swapped data back
     * in a finally block.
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

    /** Spending accounts, then the health account's button on the allocated period. */
    private static CreditHistoryActivity openHealthAccount() {
        DalteTroActivity accounts = DalteTroTest.openSpendingAccounts();
        RecyclerRefreshBinding periods = DalteTroTest.list(accounts);
        // Adapter position 1 is the allocated period, because the period still to allocate is
        // listed first at position 0.
        PaymentExclusionViewHolder period = (PaymentExclusionViewHolder) periods.recyclerView.findViewHolderForAdapterPosition(1);
        AppFlow.tap(period.getBinding().btnCancelRow);
        return AppFlow.follow(accounts, CreditHistoryActivity.class);
    }

    @Test
    public void theHealthAccountShowsItsBalancesExclusionAndPayments() {
        CreditHistoryActivity history = openHealthAccount();
        ListScreenBinding binding = AppFlow.binding(history);
        AppFlow.waitFor(() -> binding.alarmSuggestion.getAdapter() != null && binding.alarmSuggestion.getChildCount() > 0);
        String text = AppFlow.screenText(binding.alarmSuggestion);
        assertTrue(text, text.contains("Health Spending Account"));
        // The balance follows from the other lines: 600.00 loaded plus 0.00 forwarded minus 187.50
        // paid gives 412.50.
        assertTrue(text, text.contains("Credits loaded\n$600.00\nBalance forwarded\n$0.00\nPaid\n$187.50\nBalance\n$412.50\n"));
        assertTrue(text, text.contains("60% of your allocation"));
        assertTrue(text, text.contains("An overpayment was recovered from this account."));

        RecyclerView list = binding.alarmSuggestion;
        // A RecyclerView binds only the rows near what is shown. Scrolling to the last position is
        // needed before the final payments appear in the screen text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppFlow.waitFor(() -> AppFlow.screenText(list).contains("Prescription sunglasses\nPaid on"));
        assertTrue(AppFlow.screenText(list).contains("Chiropractic adjustment"));
    }

    @Test
    public void aHistoryThatFailsToLoadOffersARetry() {
        JsonObject fendaTec = server.state().get("fendaTec").getAsJsonObject();
        // A deep copy leaves the saved object untouched so that it can be restored. Only the copy
        // gets the empty activity array.
        JsonObject unreachable = fendaTec.deepCopy();
        unreachable.add("activity", new JsonArray());
        // The overview is already loaded when the account's history cannot be had.
        DalteTroActivity accounts = DalteTroTest.openSpendingAccounts();
        server.state().put("fendaTec", unreachable);
        // These are declared outside the try so that they can be used after finally. If the try
        // throws, the code after it never runs.
        CreditHistoryActivity history;
        ListScreenBinding binding;
        try {
            PaymentExclusionViewHolder period = (PaymentExclusionViewHolder) DalteTroTest.list(accounts).recyclerView.findViewHolderForAdapterPosition(1);
            AppFlow.tap(period.getBinding().btnCancelRow);
            history = AppFlow.follow(accounts, CreditHistoryActivity.class);
            binding = AppFlow.binding(history);
            AppFlow.waitFor(() -> binding.insertAlarm.getVisibility() == View.VISIBLE);
            assertTrue(AppFlow.screenText(binding.insertAlarm).contains(history.getString(R.string.credit_history_error)));
            assertEquals(View.GONE, binding.alarmSuggestion.getVisibility());
        } finally {
            server.state().put("fendaTec", fendaTec);
        }
        // The original data is back by now, so the retry loads the history, shows the list again
        // and hides the error view.
        AppFlow.tap(binding.restore);
        AppFlow.waitFor(() -> binding.alarmSuggestion.getVisibility() == View.VISIBLE && binding.alarmSuggestion.getChildCount() > 0);
        assertEquals(View.GONE, binding.insertAlarm.getVisibility());
        assertTrue(AppFlow.screenText(binding.alarmSuggestion).contains("$412.50"));
    }
}
