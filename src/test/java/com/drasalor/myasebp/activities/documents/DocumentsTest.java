/*
 * Robolectric tests for the documents screen, driven against a local member API server started
 * once per class. openTaxSlips opens the screen from the home drawer and taps the first category
 * card, which fills the secondary list with a header row followed by document rows. The test then
 * taps a document, checks that the DownloadManager request carries the session's bearer token, and
 * delivers the completion broadcast itself to check that the file is opened. tapDocumentSettings
 * and preference are public helpers for the header's settings link and for reading a member
 * preference from the server state.
 */
package com.drasalor.myasebp.activities.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import databinding.ColorCardBinding;
import app.ui.binding.ToolbarListBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.application.MyDrasalorApplication;

import com.google.gson.JsonElement;

import java.util.List;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens the documents screen from the home screen's drawer and taps the tax slips card (the first). */
    public static DocumentsActivity openTaxSlips(ClaimActivity home) {
        DocumentsActivity documents = AppFlow.openFromDrawer(home, 8, DocumentsActivity.class);
        ToolbarListBinding list = AppFlow.binding(documents);
        AppFlow.waitFor(() -> list.listPrimary.findViewHolderForAdapterPosition(0) != null);
        // The first card of the primary list is expected to be the tax slips category; the title
        // check catches a reordering before the tap.
        ColorCardBinding card = ((ColorCodedViewHolder) list.listPrimary.findViewHolderForAdapterPosition(0)).getBinding();
        assertEquals("Tax slips", card.titleText.getText().toString());
        AppFlow.tap(card.cardView);
        // Position 0 of the secondary list is the header, so a bound holder at position 1 means at
        // least one document has loaded.
        AppFlow.waitFor(() -> list.listSecondary.findViewHolderForAdapterPosition(1) != null);
        return documents;
    }

    /** Taps the tax slips header's document-settings link, once the slip summary has made it show. */
    public static void tapDocumentSettings(DocumentsActivity documents) {
        ToolbarListBinding list = AppFlow.binding(documents);
        // The header at position 0 shows its textC link only once the slip summary has loaded.
        DocumentHeaderViewHolder header = (DocumentHeaderViewHolder) list.listSecondary.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, header.getBinding().textC.getVisibility());
        // The sign-in's permission request is still queued among the started activities.
        while (shadowOf(documents).getNextStartedActivity() != null) {
        }
        // Because the queue has just been drained, the next started activity a caller reads comes
        // from this tap alone.
        AppFlow.tap(header.getBinding().textC);
    }

    /** Whether the stand-in holds the member preference as enabled. */
    public static boolean preference(MemberApiServer server, String name) {
        // Scans the server's "preferences" array by name and throws when the name is absent, so a
        // mistyped name fails the test instead of reading as disabled.
        for (JsonElement e : server.state().get("preferences").getAsJsonArray()) {
            if (e.getAsJsonObject().get("memberPreferenceName").getAsString().equals(name)) {
                return e.getAsJsonObject().get("isEnabled").getAsBoolean();
            }
        }
        throw new AssertionError("no preference " + name);
    }

    @Test
    public void aTaxSlipIsDownloadedWithTheSessionTokenAndOpensWhenTheDownloadCompletes() {
        DocumentsActivity documents = openTaxSlips(AppFlow.signIn());
        ToolbarListBinding list = AppFlow.binding(documents);
        String shown = AppFlow.screenText(list.listSecondary);
        assertTrue(shown, shown.contains("T4A last year"));
        // One header row plus the three seeded documents.
        assertEquals(1 + 3, list.listSecondary.getAdapter().getItemCount());

        AppFlow.tap(((DocumentViewHolder) list.listSecondary.findViewHolderForAdapterPosition(1)).getBinding().card);
        DownloadManager manager = (DownloadManager) documents.getSystemService(Context.DOWNLOAD_SERVICE);
        AppFlow.waitFor(() -> shadowOf(manager).getRequestCount() == 1);
        // An unfiltered query returns every request; with exactly one queued, its first row is the
        // tax slip download.
        Cursor queued = manager.query(new DownloadManager.Query());
        queued.moveToFirst();
        long id = queued.getLong(queued.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = shadowOf(manager).getRequest(id);
        assertEquals("https://example.org/documents/file/D-100", shadowOf(request).getUri().toString());
        // The token must be the one the app holds for the current session, sent as a Bearer
        // Authorization value.
        assertTrue(shadowOf(request).getRequestHeaders().toString().contains("Bearer " + MyDrasalorApplication.currentAccessToken()));

        // The system's part: the file has arrived, and the completion broadcast reaches the receiver
        // the screen registered, with the screen as its context as on a device.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The broadcast names the download id the screen queued, which is how the receiver knows
        // which file finished.
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        List<BroadcastReceiver> receivers = shadowOf(documents.getApplication()).getReceiversForIntent(done);
        // Exactly one receiver is registered for download completion, the one the screen
        // registered.
        assertEquals(1, receivers.size());
        // Called directly with the activity as its Context, since Robolectric does not deliver
        // this system broadcast on its own.
        receivers.get(0).onReceive(documents, done);
        Intent view = shadowOf(documents).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The VIEW intent's URI ends in the download id, so the opened file is the one that just
        // finished.
        assertTrue(view.getData().toString().endsWith("/" + id));
    }
}
