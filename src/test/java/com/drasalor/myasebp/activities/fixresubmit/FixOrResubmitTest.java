/*
 * Robolectric tests of fixing a claim and resubmitting a declined one, plus helpers that other
 * test classes reuse. The helpers find a visible view by its exact text, scroll the home claim
 * list to a claim and open it, and read a claim straight from the server's state. Each test opens
 * a claim from the home list, follows it to the details screen, taps the fix or resubmit action,
 * confirms the dialog and follows to the fix-or-resubmit screen. There it first checks that a
 * submit is refused and that the hint says why, then adds attachments through the gallery helper
 * and submits. Finally it reads the server's stored claims to confirm what arrived.
 */
package com.drasalor.myasebp.activities.fixresubmit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.benefits.LoadingViewHolder;
import app.claims.list.ClaimListFragment;
import app.ui.binding.ContentScreenBinding;
import app.ui.binding.TabsPageBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.details.DetailsActivity;
import com.drasalor.myasebp.activities.newClaim.NewClaimTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FixOrResubmitTest {

    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The visible view under the root whose text is exactly the given text, or null. */
    public static View withText(View view, String text) {
        // A view that is not VISIBLE, whether INVISIBLE or GONE, is skipped along with its whole
        // subtree, so only text the member could see is matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the whole CharSequence, so a view whose text only contains the
        // given text does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth first in child order, and the first match found is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the home screen's claim list to the claim whose text holds the given text. */
    public static LoadingViewHolder claimItem(ClaimActivity home, String text) {
        // Waits until the frame holds the claim list fragment and that fragment has created its
        // view, because the binding and the RecyclerView are read from that view.
        AppFlow.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof ClaimListFragment
                && home.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView() != null);
        ClaimListFragment page = (ClaimListFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        RecyclerView list = AppFlow.<TabsPageBinding>binding(page).recyclerView;
        // More than one item is needed because a loaded list also counts its end-of-list row, so a
        // count of one means no claims yet.
        AppFlow.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Copied into an effectively final local so the lambda below can capture it.
            int position = i;
            // RecyclerView only binds holders for rows near the screen, so each position is
            // scrolled to and waited for before its text can be read.
            list.scrollToPosition(position);
            AppFlow.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            RecyclerView.ViewHolder item = list.findViewHolderForAdapterPosition(position);
            // This is a contains match over all the row's text, so a claim can be picked by any
            // text it shows, such as its status message; the first matching row wins.
            if (AppFlow.screenText(item.itemView).contains(text)) {
                return (LoadingViewHolder) item;
            }
        }
        throw new AssertionError("no claim " + text);
    }

    /** Opens the claim whose text holds the given text from the home screen's claim list. */
    public static void openClaim(ClaimActivity home, String text) {
        // The tap goes on the row's details area, which opens that claim's details screen.
        AppFlow.tap(claimItem(home, text).getBinding().detailsLayout);
    }

    /** The claim the stand-in holds under the reference. */
    public static JsonObject storedClaim(MemberApiServer server, String referenceId) {
        // Reads the server's own claim records rather than anything on screen, so tests can check
        // what was actually stored; an unknown reference fails the test.
        for (com.google.gson.JsonElement claim : server.state().get("claims").getAsJsonArray()) {
            if (referenceId.equals(claim.getAsJsonObject().get("referenceId").getAsString())) {
                return claim.getAsJsonObject();
            }
        }
        throw new AssertionError("no claim " + referenceId);
    }

    @Test
    public void aFixedClaimGoesBackToReviewWithItsNewReceipt() throws Exception {
        ClaimActivity home = AppFlow.signIn();
        openClaim(home, "A receipt could not be read");
        DetailsActivity details = AppFlow.follow(home, DetailsActivity.class);
        // The fix action only appears once the details have loaded, so the test waits for its text
        // before tapping it.
        AppFlow.waitFor(() -> withText(details.getWindow().getDecorView(), details.getString(R.string.fix)) != null);
        AppFlow.tap(withText(details.getWindow().getDecorView(), details.getString(R.string.fix)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FixOrResubmitClaimActivity fix = AppFlow.follow(details, FixOrResubmitClaimActivity.class);
        ContentScreenBinding fields = AppFlow.binding(fix);
        // A set adapter means the claim's attachments have loaded into the screen.
        AppFlow.waitFor(() -> fields.itemList.getAdapter() != null);
        String screen = AppFlow.screenText(fields.getRoot());
        // The screen text is passed as the failure message, so a failing check prints what was
        // actually shown.
        assertFalse(screen, screen.contains(fix.getString(R.string.loading)));
        // the other-coverage question and its one pair of answers
        assertTrue(screen, screen.contains("Did you claim this from another plan first? If so, add its explanation of benefits.\nYes\nNo\n"));

        // The rejected receipt is still there: the fix is refused.
        AppFlow.tap(fields.secondaryButton);
        // With the rejected receipt still attached the fix is not sent, and the hint says more
        // detail is needed in the receipts.
        assertEquals(fix.getString(R.string.need_more_detail_in_receipts), fields.hintText.getText().toString());

        // This delete confirmation is a framework AlertDialog, unlike the androidx one used on the
        // details screen, so it needs a different cast.
        AppFlow.tap(withText(fields.getRoot(), "Delete"));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the old receipt to be gone before new ones are added, so the count below holds
        // only the new files.
        AppFlow.waitFor(() -> fields.itemList.getAdapter().getCount() == 0);
        // Two receipts are added here, which is why the stored claim is expected to have two
        // attachments.
        NewClaimTest.pickFromGallery(fix, fields.actionButton);
        NewClaimTest.pickFromGallery(fix, fields.actionButton);
        AppFlow.tap(fields.secondaryButton);
        // The screen finishing is the sign that the submission went through.
        AppFlow.waitFor(fix::isFinishing);

        assertEquals(fix.getString(R.string.submitted_successfully), ShadowToast.getTextOfLatestToast());
        JsonObject claim = storedClaim(server, "CL-10003");
        assertEquals("Submitted", claim.get("status").getAsString());
        JsonArray attachments = claim.getAsJsonArray("attachments");
        assertEquals(2, attachments.size());
        assertEquals("image/jpeg", attachments.get(0).getAsJsonObject().get("fileType").getAsString());
    }

    @Test
    public void aResubmissionNeedsANewAttachmentAndBecomesANewClaim() throws Exception {
        ClaimActivity home = AppFlow.signIn();
        // Counted before anything is submitted, so a refused resubmission can be shown to add
        // nothing and an accepted one to add exactly one claim.
        int before = server.state().get("claims").getAsJsonArray().size();
        openClaim(home, "Declined: information missing");
        DetailsActivity details = AppFlow.follow(home, DetailsActivity.class);
        AppFlow.waitFor(() -> withText(details.getWindow().getDecorView(), details.getString(R.string.resubmit)) != null);
        AppFlow.tap(withText(details.getWindow().getDecorView(), details.getString(R.string.resubmit)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FixOrResubmitClaimActivity resubmit = AppFlow.follow(details, FixOrResubmitClaimActivity.class);
        ContentScreenBinding fields = AppFlow.binding(resubmit);
        AppFlow.waitFor(() -> fields.itemList.getAdapter() != null);
        // The same screen class serves both fixing and resubmitting; the toolbar title shows it
        // opened in resubmit mode.
        assertEquals(resubmit.getString(R.string.resubmit_this_claim), resubmit.getSupportActionBar().getTitle().toString());

        // The form is taller than a phone: the member scrolls down to Submit.
        assertTrue(AppFlow.scrollIntoView(fields.secondaryButton));
        // Submitting with no new attachment is refused and the hint says why.
        AppFlow.tap(fields.secondaryButton);
        assertEquals(resubmit.getString(R.string.must_be_a_new_attachment_in_resubmissions), fields.hintText.getText().toString());
        // The refused resubmission sent nothing to the server.
        assertEquals(before, server.state().get("claims").getAsJsonArray().size());

        NewClaimTest.pickFromGallery(resubmit, fields.actionButton);
        AppFlow.tap(fields.secondaryButton);
        AppFlow.waitFor(resubmit::isFinishing);

        JsonArray claims = server.state().get("claims").getAsJsonArray();
        assertEquals(before + 1, claims.size());
        // A resubmission is stored as a new claim at the end of the server's claim array.
        JsonObject claim = claims.get(claims.size() - 1).getAsJsonObject();
        // The two claims point at each other: the new one names the declined claim as its prior
        // submission, and the declined claim records the new claim's reference.
        assertEquals("CL-10004", claim.get("priorSubmissionReferenceId").getAsString());
        assertEquals(1, claim.getAsJsonArray("attachments").size());
        assertEquals(claim.get("referenceId"), storedClaim(server, "CL-10004").get("resubmissionReferenceId"));
    }
}
