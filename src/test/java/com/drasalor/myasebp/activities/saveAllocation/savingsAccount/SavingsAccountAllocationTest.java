/*
 * Tests the four-way health, wellness, RRSP and TFSA allocation form. The open period's button
 * opens this form when the stub's default data allows savings. The form shows a running total of
 * the typed shares and turns Save on only when they add up to exactly 100. A save writes all four
 * shares into the first allocation entry of the stub's state. The second test enters a number that
 * fails the Luhn check and expects the form to refuse it locally, leaving the server's stored
 * period unchanged.
 */
package com.drasalor.myasebp.activities.saveAllocation.savingsAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.benefits.CoveragePeriodsViewHolder;
import app.ui.binding.ProfileFormBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.dalteTro.DalteTroActivity;
import com.drasalor.myasebp.activities.dalteTro.DalteTroTest;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavingsAccountAllocationTest {

    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The period still to allocate, as the spending accounts screen lists it. */
    private static JsonObject openPeriod() {
        // Read again from server state on every call, so after a save it returns what the server
        // stored.
        return server.state().get("fendaTec").getAsJsonObject().getAsJsonArray("allocations").get(0).getAsJsonObject();
    }

    /** Spending accounts, then the open period's button: savings are offered, so the four-way form opens. */
    private static SavingsAccountAllocationActivity openAllocation() {
        DalteTroActivity accounts = DalteTroTest.openSpendingAccounts();
        // Position 0 is the open period's row; the first child of its root holds the button that
        // starts the allocation.
        CoveragePeriodsViewHolder open = (CoveragePeriodsViewHolder) DalteTroTest.list(accounts).recyclerView.findViewHolderForAdapterPosition(0);
        AppFlow.tap(open.getBinding().constraintRoot.getChildAt(0).findViewById(R.id.button));
        // Waits for the started intent and returns the activity it opens, typed as the four-way
        // form.
        return AppFlow.follow(accounts, SavingsAccountAllocationActivity.class);
    }

    @Test
    public void aFourWaySplitTotallingAHundredIsSaved() {
        SavingsAccountAllocationActivity allocation = openAllocation();
        ProfileFormBinding form = AppFlow.binding(allocation);
        // The number on file is shown masked, with only its last digits visible.
        assertTrue(form.phoneLabel.getText().toString().contains("***-***-482"));
        // Each share is labelled with its account, the label staying above the amount typed.
        String[] labels = {"Health spending account (%)", "Wellness spending account (%)", "RRSP (%)", "TFSA (%)"};
        // The binding's field names do not match the accounts they hold, so this array pairs each
        // input with its expected label by index.
        EditText[] shares = {form.nameInput, form.cityInput, form.addressInput, form.emailInput};
        for (int i = 0; i < shares.length; i++)
            assertEquals(labels[i], ((TextInputLayout) shares[i].getParent().getParent()).getHint().toString());

        // A share above 100 is not cut down: the total is what was typed and Save stays off.
        form.nameInput.setText("160");
        // The total is shown as typed, 160%, and Save stays disabled because it is not exactly
        // 100.
        assertTrue(form.statusLabel.getText().toString().endsWith("160%"));
        assertFalse(form.actionButton.isEnabled());
        form.nameInput.setText("50");
        form.cityInput.setText("30");
        form.addressInput.setText("10");
        // 50 + 30 + 10 = 90, still short of 100, so Save stays off.
        assertTrue(form.statusLabel.getText().toString().endsWith("90%"));
        assertFalse(form.actionButton.isEnabled());
        form.emailInput.setText("10");
        // The fourth share of 10 brings the total to exactly 100, the only total that enables
        // Save.
        assertTrue(form.statusLabel.getText().toString().endsWith("100%"));
        assertTrue(form.actionButton.isEnabled());

        // The number on file is used when none is typed.
        form.actionButton.performClick();
        // The activity finishes only after a successful save, so waiting on isFinishing syncs with
        // the request.
        AppFlow.waitFor(allocation::isFinishing);
        assertEquals(allocation.getString(2131952581), ShadowToast.getTextOfLatestToast());
        // Each stored share matches the typed one, which shows the fields map to the accounts in
        // the order the labels gave.
        JsonObject saved = openPeriod();
        assertEquals(50, saved.get("hsaAllocation").getAsInt());
        assertEquals(30, saved.get("wsaAllocation").getAsInt());
        assertEquals(10, saved.get("rrspAllocation").getAsInt());
        assertEquals(10, saved.get("tfsaAllocation").getAsInt());
    }

    @Test
    public void aSocialInsuranceNumberFailingTheLuhnCheckIsRefusedBeforeAnyRequest() {
        SavingsAccountAllocationActivity allocation = openAllocation();
        // Captured before the attempt, so the final equality shows no request changed the stored
        // period.
        JsonObject before = openPeriod();
        ProfileFormBinding form = AppFlow.binding(allocation);
        form.nameInput.setText("60");
        form.emailInput.setText("40");
        // A nine-digit entry whose digits fail the Luhn checksum, with shares of 60 and 40 that
        // total a valid 100.
        form.phoneInput.setText("046454287");
        form.actionButton.performClick();
        // Checked right after the click, with no wait: the error is already on the number's layout
        // and the activity stays open, so validation happens before any request.
        assertEquals(allocation.getString(2131952478), String.valueOf(form.phoneLayout.getError()));
        assertFalse(allocation.isFinishing());
        assertEquals(before, openPeriod());
    }
}
