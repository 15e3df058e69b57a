/*
 * Drives the transfer-to-HSA screen under Robolectric against a stub member API server that is
 * started once for the class. Each test signs in, opens the transfer form for claim CL-10005 from
 * the home list and picks the first benefit line. It then answers the other-plan question and
 * checks the amount offered, what the server stored and how the screen ends up. All tests share
 * the server state, so the seeded claims are captured before any test runs and put back after each
 * one.
 */
package com.drasalor.myasebp.activities.transferToHsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import app.ui.binding.CurrencyFormBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.fixresubmit.FixOrResubmitTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import memberapi.stub.MemberApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransferToHsaTest {

    private static MemberApiServer server;
    /**
     * Read once in startServer, before any test has changed the claims, and written back under
     * "claims" by restoreClaims after every test.
     */
    private static JsonElement seededClaims;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
        seededClaims = server.state().get("claims");
    }

    /** A transfer uses up what is left of CL-10005: each test starts from the seeded claims. */
    @After
    public void restoreClaims() {
        server.state().put("claims", seededClaims);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** From the home screen, the transfer button of CL-10005 (paid 240.00 of 320.00), then the HSA line. */
    private static TransferToHsaActivity openTransferOfClaim5() {
        ClaimActivity home = AppFlow.signIn();
        // The claim row is found by its "$80.00 to HSA" text, which is 320.00 less the 240.00
        // paid. Its confirm button opens the transfer screen.
        AppFlow.tap(FixOrResubmitTest.claimItem(home, "$80.00 to HSA").getBinding().confirmButton);
        TransferToHsaActivity transfer = AppFlow.follow(home, TransferToHsaActivity.class);
        CurrencyFormBinding form = AppFlow.binding(transfer);
        // The submit button stays disabled until a benefit line has been chosen.
        assertFalse(form.actionButton.isEnabled());
        // Tapping the first row opens a dialog that lists the claim's cost lines.
        form.firstRow.performClick();
        ListView lines = ShadowDialog.getLatestDialog().findViewById(R.id.claim_cost_list);
        // The item click passes a view built by the adapter for position 0, the kind of view a
        // real tap on the first line would supply.
        lines.performItemClick(lines.getAdapter().getView(0, null, lines), 0, 0);
        return transfer;
    }

    @Test
    public void theRemainderOfAPaidClaimGoesToTheHsa() throws Exception {
        TransferToHsaActivity transfer = openTransferOfClaim5();
        CurrencyFormBinding form = AppFlow.binding(transfer);

        // The question and one pair of answers to it.
        String screen = AppFlow.screenText(transfer.getWindow().getDecorView());
        // The three labels must follow the question directly, in this order, in the screen text.
        assertTrue(screen, screen.contains("Did another plan pay part of this claim?\nYes\nNo\nTransfer\n"));
        // The answer "no other provider paid": the whole remainder is offered.
        form.leftButton.performClick();
        // The amount is filled in after the answer, so the test polls for it. 80 is the whole
        // remainder, 320.00 less 240.00.
        AppFlow.waitFor(() -> form.priceInput.getAmountDouble() == 80);
        assertTrue(AppFlow.screenText(transfer.getWindow().getDecorView()).contains("Health Spending Account"));
        AppFlow.waitFor(form.actionButton::isEnabled);
        form.actionButton.performClick();
        AppFlow.waitFor(transfer::isFinishing);

        // A successful transfer finishes the activity and shows the result toast.
        assertEquals(transfer.getString(R.string.transfer_result_message), ShadowToast.getTextOfLatestToast());
        // The original claim now records the 80.00 that moved.
        assertEquals("80.00", FixOrResubmitTest.storedClaim(server, "CL-10005").get("transferredAmount").getAsString());
        JsonArray claims = server.state().get("claims").getAsJsonArray();
        // The transfer is read from the last element of the claims array, as the claim the server
        // appended.
        JsonObject hsaClaim = claims.get(claims.size() - 1).getAsJsonObject();
        assertEquals("CL-10005", hsaClaim.get("priorSubmissionReferenceId").getAsString());
        // 4 is the HSA value, the same number NetworkGsonTest reads into BenefitType.HSA.
        assertEquals(4, hsaClaim.get("benefitType").getAsInt());
        assertEquals(80.0, hsaClaim.get("amountValue").getAsDouble(), 0);
    }

    @Test
    public void whatAnotherProviderPaidLowersTheMostThatCanMoveAndARefusalKeepsTheFormOpen() throws Exception {
        TransferToHsaActivity transfer = openTransferOfClaim5();
        CurrencyFormBinding form = AppFlow.binding(transfer);
        // The right button is "Yes": the amount field stays disabled until the other plan's share
        // is entered.
        form.rightButton.performClick();
        assertFalse(form.priceInput.isEnabled());
        form.totalInput.setText("30.00");
        // 80 left on the claim less 30 paid by the other plan leaves 50 that can move.
        AppFlow.waitFor(() -> form.priceInput.getAmountDouble() == 50);
        assertTrue(form.priceInput.isEnabled());
        AppFlow.waitFor(form.actionButton::isEnabled);

        // Meanwhile the claim stopped being eligible on the server.
        setEligible(false);
        try {
            form.actionButton.performClick();
            // A refusal shows a toast but leaves the form open, re-enables the button, hides the
            // progress bar and stores no transferredAmount.
            AppFlow.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertFalse(transfer.isFinishing());
            AppFlow.waitFor(form.actionButton::isEnabled);
            assertEquals(View.GONE, form.progressBar.getVisibility());
            assertFalse(FixOrResubmitTest.storedClaim(server, "CL-10005").has("transferredAmount"));
        } finally {
            // Runs even when an assertion fails, so the claim is made eligible again.
            setEligible(true);
        }
    }

    /**
     * Sets the flag on every claim whose referenceId is CL-10005, then writes the array back under
     * "claims". When no claim matches, the array is written back unchanged.
     */
    private static void setEligible(boolean eligible) {
        JsonArray claims = server.state().get("claims").getAsJsonArray();
        for (int i = 0; i < claims.size(); i++) {
            if ("CL-10005".equals(claims.get(i).getAsJsonObject().get("referenceId").getAsString())) {
                claims.get(i).getAsJsonObject().addProperty("isEligibleForTransferToHsa", eligible);
            }
        }
        server.state().put("claims", claims);
    }
}
