/*
 * Drives the legacy drug search end to end against a local member API server. A helper signs in,
 * opens the search screen from the drawer, types a query and waits for result rows. Each test then
 * taps a row and follows the started intent into the details screen. One server serves every test
 * in the class, so a test that edits its drug list puts the original back before it ends. Rows are
 * found by their visible text, not their position. A details screen counts as loaded once linearB
 * shows, and as failed once linearC shows.
 */
package com.drasalor.myasebp.activities.oldSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MainScreenBinding;
import app.ui.binding.ToolbarScreenBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.oldDrugDetails.OldDrugDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.lang.reflect.Field;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The legacy drug search (V1) and its details, opened from the home drawer with both newer drug toggles off. */
@RunWith(RobolectricTestRunner.class)
public class OldDrugSearchTest {

    /**
     * Passed to AppFlow.openFromDrawer as the drawer item that opens OldSearchActivity.
     */
    private static final int NAV_DRUGS = 13;

    /**
     * Shared by all tests here: it starts once before them and stops after them, so changes made
     * through server.state() carry over from one test to the next.
     */
    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
        // Runs before any sign-in, so the toggles are already off when the screen is opened from
        // the drawer.
        AppFlow.switchOff(server, "DrugInquiryV2Mobile|TorleLorWithDinOnMobile");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Returns only once the query has produced at least one result row; a query that matches
     * nothing never satisfies the final wait.
     */
    private static OldSearchActivity search(String query) throws ReflectiveOperationException {
        ClaimActivity home = AppFlow.signIn();
        OldSearchActivity screen = AppFlow.openFromDrawer(home, NAV_DRUGS, OldSearchActivity.class);
        // searchView is private, so it is read by reflection. The wait below polls it until the
        // activity has assigned it, because setting a query on a null view would fail.
        Field field = OldSearchActivity.class.getDeclaredField("searchView");
        field.setAccessible(true);
        AppFlow.waitFor(() -> {
            try {
                return field.get(screen) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        ((SearchView) field.get(screen)).setQuery(query, false);
        ToolbarScreenBinding results = AppFlow.binding(screen);
        AppFlow.waitFor(() -> results.recyclerView.getChildCount() > 0);
        return screen;
    }

    /**
     * Scans only the rows the list has currently laid out and matches by substring, so "Pyrelix"
     * finds its own row and not the "Pyrelomide" row. On a miss, the error carries the whole
     * list's text.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppFlow.screenText(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text + " in\n" + AppFlow.screenText(list));
    }

    @Test
    public void aNameOpensTheDrugsCoverageAndItsAlternativeOpensInTurn() throws Exception {
        OldSearchActivity screen = search("pyre");
        ToolbarScreenBinding results = AppFlow.binding(screen);
        // "pyre" matches exactly two drugs, Pyrelix and Pyrelomide, and both are looked up by row
        // below.
        assertEquals(2, results.recyclerView.getChildCount());
        assertEquals("Clear search", results.button.getText().toString());
        row(results.recyclerView, "Pyrelomide");
        AppFlow.tap(row(results.recyclerView, "Pyrelix"));
        // peekNextStartedActivity reads the intent without consuming it.
        Intent opened = shadowOf(screen).peekNextStartedActivity();
        assertEquals("Pyrelix", opened.getStringExtra("drugName"));
        // The default is false, so this passes only if the extra is present and set to true for a
        // launch from search.
        assertTrue(opened.getBooleanExtra("drugDetailsOpenedFromSearch", false));

        OldDrugDetailsActivity details = AppFlow.follow(screen, OldDrugDetailsActivity.class);
        MainScreenBinding page = AppFlow.binding(details);
        // linearB turning visible marks the loaded details; reading the texts before that would
        // see empty fields.
        AppFlow.waitFor(() -> page.linearB.getVisibility() == View.VISIBLE);
        assertEquals("Pyrelix 5 mg tablet", page.textE.getText().toString());
        assertEquals("Covered with conditions", page.textB.getText().toString());
        assertEquals("Used to lower blood pressure.", page.textG.getText().toString());
        assertEquals("Generic", page.titleText.getText().toString());
        // linearC is the error panel checked in the next test, so it stays hidden on a successful
        // load.
        assertEquals(View.GONE, page.linearC.getVisibility());
        String alternatives = AppFlow.screenText(page.recyclerView);
        // The alternative's row shows its full name and strength on separate lines.
        assertTrue(alternatives, alternatives.contains("Pyrelomide 5 mg tablet\n5 mg"));
        assertTrue(AppFlow.screenText(page.recyclerView2).contains("Drug coverage rules"));

        row(page.recyclerView, "Pyrelomide").performClick();
        opened = shadowOf(details).peekNextStartedActivity();
        assertEquals("Pyrelomide", opened.getStringExtra("drugName"));
        // The default is true, so this passes only if the extra is present and false, which marks
        // a launch from an alternative as not from search.
        assertFalse(opened.getBooleanExtra("drugDetailsOpenedFromSearch", true));
        MainScreenBinding next = AppFlow.binding(AppFlow.follow(details, OldDrugDetailsActivity.class));
        AppFlow.waitFor(() -> next.linearB.getVisibility() == View.VISIBLE);
        assertEquals("Pyrelomide 5 mg tablet", next.textE.getText().toString());
    }

    @Test
    public void detailsThatFailToLoadShowTheErrorUntilARetrySucceeds() throws Exception {
        OldSearchActivity screen = search("brev");
        // Keeps the original array for restoring later; the filtered copy built below drops only
        // the Brevadol entry.
        JsonArray drugs = server.state().get("drugs").getAsJsonArray();
        JsonArray withoutBrevadol = new JsonArray();
        for (JsonElement d : drugs)
            if (!d.getAsJsonObject().get("drugName").getAsString().equals("Brevadol")) withoutBrevadol.add(d);
        // This happens after the search has already listed Brevadol, so its row is still there to
        // tap while the details request finds no such drug.
        server.state().put("drugs", withoutBrevadol);
        AppFlow.tap(row(((ToolbarScreenBinding) AppFlow.binding(screen)).recyclerView, "Brevadol"));

        MainScreenBinding page = AppFlow.binding(AppFlow.follow(screen, OldDrugDetailsActivity.class));
        AppFlow.waitFor(() -> page.linearC.getVisibility() == View.VISIBLE);
        // On failure the error panel shows the try-again message, and both content panels stay
        // hidden.
        assertEquals(screen.getString(R.string.MSG_DRUG_DETAILS_TRY_AGAIN), page.textC.getText().toString());
        assertEquals(View.GONE, page.linearB.getVisibility());
        assertEquals(View.GONE, page.linearE.getVisibility());
        assertEquals("Retry", page.button.getText().toString());

        // Restores the full list before the retry, so the same request now succeeds and the shared
        // server is left as the other tests expect.
        server.state().put("drugs", drugs);
        AppFlow.tap(page.button);
        // The retry reloads on the same page, so the same binding switches from the error panel
        // back to the content.
        AppFlow.waitFor(() -> page.linearB.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.linearC.getVisibility());
        assertEquals("Brevadol 250 mg capsule", page.textE.getText().toString());
    }
}
