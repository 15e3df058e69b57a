/*
 * Robolectric tests that sign in against a local member API server, open claims from the home
 * screen's list into DetailsActivity, and check both the screen and the server's JSON state after
 * each action. One server is started before the class's tests and stopped after them, so a claim
 * deleted or rated in one test stays that way for the rest. The helpers work as a chain: claimList
 * finds the list fragment, positionOf searches the adapter's private rows, and openClaim waits for
 * the claim's row, scrolls to it, taps it and follows the new activity. field reads private
 * members by reflection, storedClaim scans the server's claims, and confirm presses a dialog's
 * positive button and drains the main looper.
 */
package com.drasalor.myasebp.activities.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.benefits.ClaimExpandableSection;
import app.benefits.LoadingViewHolder;
import app.ui.binding.ActionPanelBinding;
import app.ui.binding.ListFormBinding;
import app.ui.binding.TabsPageBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ClaimDetailsTest {

    /**
     * Shared by every test in the class; each test opens a different reference id, so no test
     * depends on a claim another test has deleted or dismissed.
     */
    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any test, because AppFlow.signIn and every screen load talk to this
        // server.
        server = AppFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The claim list the home screen shows. */
    public static RecyclerView claimList(ClaimActivity home) {
        // The list lives in the fragment hosted in R.id.frameLayout; returning null until that
        // fragment and its view exist lets callers poll with waitFor instead of failing early.
        Fragment list = home.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (list == null || list.getView() == null) {
            return null;
        }
        TabsPageBinding tabs = AppFlow.binding(list);
        return tabs.recyclerView;
    }

    /** Where the list shows the claim with this reference id, or -1. */
    public static int positionOf(ClaimActivity home, String referenceId) {
        // Reads the adapter's private "items" list, whose rows are not all claims, so the
        // instanceof check skips the others; only the group's first submission's reference id is
        // compared. claimList must already be non-null, which openClaim's wait ensures through its
        // short-circuit check.
        java.util.List<?> rows = field(claimList(home).getAdapter(), "items");
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof ClaimSummaryGroup
                    && ((ClaimSummaryGroup) rows.get(i)).firstSubmission().getReferenceId().equals(referenceId)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the card of this claim in the home screen's list and brings up its details. */
    static DetailsActivity openClaim(ClaimActivity home, String referenceId) {
        // The list is filled asynchronously; the short-circuit && keeps positionOf from running
        // while claimList is still null.
        AppFlow.waitFor(() -> claimList(home) != null && positionOf(home, referenceId) >= 0);
        int position = positionOf(home, referenceId);
        // A RecyclerView only has view holders for bound rows, so the row is scrolled into range
        // before its holder is looked up and awaited.
        claimList(home).scrollToPosition(position);
        AppFlow.waitFor(() -> claimList(home).findViewHolderForAdapterPosition(position) != null);
        LoadingViewHolder card = (LoadingViewHolder) claimList(home).findViewHolderForAdapterPosition(position);
        // The card's tap area shows its words, so a member can see where to tap.
        assertTrue(card.getBinding().detailsLayout.getHeight() > 0);
        AppFlow.tap(card.getBinding().detailsLayout);
        // follow picks up the DetailsActivity intent that the tap started on the home screen.
        DetailsActivity details = AppFlow.follow(home, DetailsActivity.class);
        ListFormBinding screen = AppFlow.binding(details);
        // The details screen counts as loaded once the newPassLayout block becomes visible; tests
        // read sections only after this.
        AppFlow.waitFor(() -> screen.newPassLayout.getRoot().getVisibility() == View.VISIBLE);
        return details;
    }

    static ClaimExpandableSection section(DetailsActivity details, boolean first) {
        // DetailsActivity keeps its sections in a private "sections" holder; passing true selects
        // firstSection and false selects secondSection, which the tests treat as the result
        // section.
        app.benefits.ClaimSectionsViewHolder sections = field(details, "sections");
        return first ? sections.firstSection : sections.secondSection;
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField only searches the runtime class itself, so a field declared in a
            // superclass is not found and ends in the AssertionError below.
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test with the reflective exception as its
            // cause.
            throw new AssertionError(e);
        }
    }

    public static JsonObject storedClaim(MemberApiServer server, String referenceId) {
        // Linear scan of the server's "claims" array; null means no claim has that id, which the
        // delete test uses as proof the claim is gone.
        for (JsonElement claim : server.state().get("claims").getAsJsonArray()) {
            if (claim.getAsJsonObject().get("referenceId").getAsString().equals(referenceId)) {
                return claim.getAsJsonObject();
            }
        }
        return null;
    }

    static void confirm() {
        // Assumes the latest dialog is an AppCompat AlertDialog; the cast fails if another kind of
        // dialog was shown last.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's handler may post work to the main thread; idling runs it before
        // the caller checks its effects.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** J12: the member opens a claim that is still in review, sees it, and deletes it. */
    @Test
    public void aClaimInReviewIsShownAndDeleted() {
        // CL-10002 is the seeded claim still in review; the test expects it to have no result
        // section and to be deletable.
        ClaimActivity home = AppFlow.signIn();
        DetailsActivity details = openClaim(home, "CL-10002");
        String text = AppFlow.screenText(details.getWindow().getDecorView());
        assertTrue(text, text.contains("Reference CL-10002"));
        assertTrue(text, text.contains("Massage therapy, 60 minutes"));
        assertTrue(text, text.contains("In review"));
        // Every section takes room on the screen, and the member scrolls down to the amounts.
        AppFlow.settle();
        assertTrue(section(details, true).getRoot().getHeight() > 0);
        assertTrue(AppFlow.scrollIntoView(details.findViewById(R.id.amounts_text)));
        // Not adjudicated: no result section and no provider to rate.
        assertEquals(View.GONE, section(details, false).getRoot().getVisibility());
        assertEquals(View.GONE, section(details, true).playerSection.getBinding().playerBinding.contentLayout.getVisibility());

        // Cancel opens a confirmation dialog; only after confirm does the screen finish and the
        // claim leave the server's state.
        AppFlow.tap(section(details, true).getBinding().cancelButton);
        confirm();
        AppFlow.waitFor(details::isFinishing);
        assertEquals(null, storedClaim(server, "CL-10002"));
    }

    /** A paid claim: its amount, the provider rating, the EOB download and the receipt image. */
    @Test
    public void aPaidClaimShowsItsResultRatingEobAndReceipt() {
        ClaimActivity home = AppFlow.signIn();
        DetailsActivity details = openClaim(home, "CL-10001");
        // For CL-10001 the second section is expected to be visible, with the paid amount as its
        // title.
        ClaimExpandableSection result = section(details, false);
        assertEquals(View.VISIBLE, result.getRoot().getVisibility());
        assertEquals("$68.00", result.getBinding().title.getText().toString());
        // what was submitted and paid, and how; no transfer restriction for this claim
        String text = AppFlow.screenText(details.getWindow().getDecorView());
        assertTrue(text, text.contains("Paid by plan: -$68.00\nPaid by Direct deposit") && text.contains("Payment PAY-10001: $68.00"));
        // The footer holds the transfer-restriction text, so GONE shows that this claim has no
        // restriction.
        assertEquals(View.GONE, AppFlow.<ListFormBinding>binding(details).newPassLayout.footerText.getVisibility());
        // the result reads as a status, with no button that does nothing
        assertEquals("Paid", result.getBinding().statusText.getText().toString());
        assertEquals(View.GONE, result.getBinding().cancelButton.getVisibility());

        // the provider's "would you recommend" question, answered Yes
        ActionPanelBinding rating = section(details, false).playerSection.getBinding().playerBinding;
        // The rating panel fills after its own request, so the test waits for the answer button
        // before reading the question.
        AppFlow.waitFor(() -> rating.tertiaryButton.getVisibility() == View.VISIBLE);
        assertTrue(rating.messageText.getText().toString(), rating.messageText.getText().toString().matches("Would you recommend .+\\?"));
        AppFlow.tap(rating.tertiaryButton);
        // The member's rating is keyed by provider id under memberRatings; waiting for the key
        // ensures the request reached the server before the message and the stored flag are
        // checked.
        AppFlow.waitFor(() -> server.state().get("serviceProviders").getAsJsonObject()
                .getAsJsonObject("memberRatings").has("SP-1001"));
        AppFlow.waitFor(() -> rating.messageText.getText().toString().startsWith("You recommended "));
        assertTrue(server.state().get("serviceProviders").getAsJsonObject().getAsJsonObject("memberRatings")
                .getAsJsonObject("SP-1001").get("isProviderRecommended").getAsBoolean());

        // The first section's primary button queues the EOB download; the shadow DownloadManager
        // records exactly one request.
        AppFlow.tap(section(details, true).getBinding().primaryButton);
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());

        ListFormBinding screen = AppFlow.binding(details);
        // Builds the first attachment row straight from the ListView adapter and clicks it; a
        // showing dialog that contains R.id.imageView counts as the receipt opened.
        View row = screen.listView.getAdapter().getView(0, null, screen.listView);
        row.performClick();
        AppFlow.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.imageView));
    }

    /** An actionable paid claim is dismissed from its details (fixing one: FixOrResubmitTest). */
    @Test
    public void anActionablePaidClaimIsDismissedFromItsDetails() {
        ClaimActivity home = AppFlow.signIn();
        DetailsActivity actionable = openClaim(home, "CL-10005");
        // The result section's secondary button dismisses the claim; the server's isDismissed flag
        // is awaited, and the screen is expected to close afterward.
        AppFlow.tap(section(actionable, false).getBinding().secondaryButton);
        AppFlow.waitFor(() -> storedClaim(server, "CL-10005").get("isDismissed").getAsBoolean());
        assertTrue(actionable.isFinishing());
    }
}
