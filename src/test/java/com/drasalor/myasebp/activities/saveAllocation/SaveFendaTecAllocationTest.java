/*
 * Tests the two-way health and wellness allocation form, reached from the spending accounts
 * screen, against the stub member API. Class setup turns savings off on the first allocation entry
 * before any test runs; that is what sends the open period's button to this form rather than the
 * four-way savings form. Each test opens the form through DalteTroTest's helpers, types a health
 * share and submits. One test checks the shares the server stored. The other makes the server
 * refuse the save and restores the previous state in a finally block, so later tests start from
 * the same data.
 */
package com.drasalor.myasebp.activities.saveAllocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import app.benefits.CoveragePeriodsViewHolder;
import app.ui.binding.LoginFormBinding3;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.dalteTro.DalteTroActivity;
import com.drasalor.myasebp.activities.dalteTro.DalteTroTest;
import com.google.gson.JsonObject;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveFendaTecAllocationTest {

    private static MemberApiServer server;

    /** The open plan year offers no savings accounts here, so only the health/wellness split is asked. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
        // The document is edited in place through openPeriod and then put back, so the server's
        // state map holds the changed version.
        JsonObject fendaTec = server.state().get("fendaTec").getAsJsonObject();
        openPeriod(fendaTec).addProperty("allowsSavings", false);
        server.state().put("fendaTec", fendaTec);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The first entry of the allocations array is the open period; the setup and the saved-value
     * checks both read it.
     */
    private static JsonObject openPeriod(JsonObject fendaTec) {
        return fendaTec.getAsJsonArray("allocations").get(0).getAsJsonObject();
    }

    /**
     * Reads the server's current document on every call, so assertions see what a save stored
     * rather than an earlier snapshot.
     */
    private static JsonObject fendaTec() {
        return server.state().get("fendaTec").getAsJsonObject();
    }

    private static SaveFendaTecAllocationActivity openAllocation() {
        DalteTroActivity accounts = DalteTroTest.openSpendingAccounts();
        // Adapter position 0 is the open period's row; the first child of its root holds the
        // button that starts the allocation.
        CoveragePeriodsViewHolder open = (CoveragePeriodsViewHolder) DalteTroTest.list(accounts).recyclerView.findViewHolderForAdapterPosition(0);
        AppFlow.tap(open.getBinding().constraintRoot.getChildAt(0).findViewById(R.id.button));
        // Waits for the intent started from the spending accounts screen and returns the activity
        // it opens, typed as this form.
        return AppFlow.follow(accounts, SaveFendaTecAllocationActivity.class);
    }

    @Test
    public void theHealthShareSetsTheWellnessShareAndIsSaved() {
        SaveFendaTecAllocationActivity allocation = openAllocation();
        LoginFormBinding3 form = AppFlow.binding(allocation);
        // Nothing chosen yet: all to the health account, the wellness share locked.
        assertEquals("100", form.emailInput.getText().toString());
        assertEquals("0", form.confirmInput.getText().toString());
        assertEquals(View.GONE, form.card.getVisibility());
        assertEquals("Health spending account (%)", form.emailLayout.getHint().toString());
        assertEquals("Wellness spending account (%)", form.confirmLayout.getHint().toString());
        assertEquals("Save", form.submitButton.getText().toString());
        assertEquals("More about allocations (opens a web page)", AppFlow.screenText(form.actionsRow).trim());

        // Typing the health share recomputes the wellness share at once as 100 minus it (70 gives
        // 30) and shows the card.
        form.emailInput.setText("70");
        assertEquals("30", form.confirmInput.getText().toString());
        assertEquals(View.VISIBLE, form.card.getVisibility());
        form.submitButton.performClick();
        // The form finishes itself only after a successful save, so waiting on isFinishing syncs
        // the test with the request.
        AppFlow.waitFor(allocation::isFinishing);
        // The latest toast must be the string this resource id names; the four-way form shows the
        // same one after its save.
        assertEquals(allocation.getString(2131952581), ShadowToast.getTextOfLatestToast());
        JsonObject saved = openPeriod(fendaTec());
        assertEquals(70, saved.get("hsaAllocation").getAsInt());
        assertEquals(30, saved.get("wsaAllocation").getAsInt());
    }

    @Test
    public void aSaveTheServerRefusesLeavesTheFormOpenWithTheSaveError() {
        SaveFendaTecAllocationActivity allocation = openAllocation();
        LoginFormBinding3 form = AppFlow.binding(allocation);
        // Meanwhile the period was allocated elsewhere; the server refuses a second allocation.
        JsonObject before = fendaTec();
        // Edits a deep copy so that before stays intact for the restore in finally.
        JsonObject allocated = before.deepCopy();
        // The second summary of the first coverage period is flagged as already allocated, and the
        // test expects the server to refuse the save on that basis.
        allocated.getAsJsonArray("coveragePeriods").get(0).getAsJsonObject().getAsJsonArray("coveragePeriodSummaries")
                .get(1).getAsJsonObject().addProperty("isCoveragePeriodAllocated", true);
        server.state().put("fendaTec", allocated);
        try {
            form.emailInput.setText("80");
            form.submitButton.performClick();
            // Waits for the error toast instead of a fixed delay.
            AppFlow.waitFor(() -> allocation.getString(2131952472).equals(ShadowToast.getTextOfLatestToast()));
            // The form is left usable after the refusal: the progress bar is hidden again and the
            // activity stays open.
            assertEquals(View.GONE, form.progressBar.getVisibility());
            assertFalse(allocation.isFinishing());
            // Equal to the document the test put in, so the refused request changed nothing on the
            // server.
            assertEquals(allocated, fendaTec());
        } finally {
            // Restores the original allocation data even when an assertion fails, for the other
            // test in the class.
            server.state().put("fendaTec", before);
        }
    }
}
