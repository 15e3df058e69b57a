/*
 * Tests drug search V3 with the server switches as seeded, so the NAV_DRUGS drawer entry opens
 * TorleLorV3Activity. type sets the query and lets the main looper pass the 100 ms pause; row
 * picks a laid-out row by its text; clickLink fires the first ClickableSpan in a TextView. The
 * tests cover a name search into details with products and restrictions, a DIN search into a
 * product that is not covered, and the messages for short queries and misses.
 */
package com.drasalor.myasebp.activities.torleLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardDetailBinding;
import app.ui.binding.SearchScreenBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.model.Models.Enums.TorleLorV3SearchType;

import java.time.Duration;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Drug search V3 (name or DIN) and its details, opened from the home drawer with both drug toggles on (the seed). */
@RunWith(RobolectricTestRunner.class)
public class DrugSearchV3Test {

    /**
     * Same drawer entry as in DrugSearchV2Test; with the seeded switches it opens the V3 search.
     */
    private static final int NAV_DRUGS = 13;

    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static TorleLorV3Activity openSearch() {
        ClaimActivity home = AppFlow.signIn();
        return AppFlow.openFromDrawer(home, NAV_DRUGS, TorleLorV3Activity.class);
    }

    /** Types the query and lets the screen's 100 ms pause pass. */
    private static void type(SearchScreenBinding screen, String query) {
        screen.searchView.setQuery(query, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Only laid-out child views are checked, and a miss fails with the list's whole text.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppFlow.screenText(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text + " in\n" + AppFlow.screenText(list));
    }

    /**
     * Calls onClick on the first ClickableSpan over the whole text. It fails with an exception if
     * the text is not Spanned or holds no span.
     */
    private static void clickLink(TextView view) {
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[0].onClick(view);
    }

    @Test
    public void aNameSearchOpensTheDrugWithItsProductsAndRestrictions() {
        TorleLorV3Activity search = openSearch();
        SearchScreenBinding screen = AppFlow.binding(search);
        type(screen, "calm");
        // "calm" matches two rows, and one of them must contain "calmorazine".
        AppFlow.waitFor(() -> screen.recyclerView.getChildCount() == 2);
        row(screen.recyclerView, "calmorazine");
        // The space reaches the server as one: only "Calmora 10 mg tablet" holds "calmora 10".
        type(screen, "calmora 10");
        AppFlow.waitFor(() -> screen.recyclerView.getChildCount() == 1);
        row(screen.recyclerView, "calmora").performClick();

        DrugDetailsV3Activity details = AppFlow.follow(search, DrugDetailsV3Activity.class);
        CardDetailBinding card = AppFlow.binding(details);
        AppFlow.waitFor(() -> card.valueOne.getText().length() > 0);
        assertEquals("calmora", card.valueThree.getText().toString());
        assertEquals("COVERED WITH CONDITIONS", card.valueOne.getText().toString());
        String shown = AppFlow.screenText(card.getRoot());
        // Each product is shown as its DIN, then a line break, then its name.
        assertTrue(shown, shown.contains("02400011\nCalmora 10 mg tablet") && shown.contains("02400012\nCalmora 20 mg tablet"));
        assertTrue(shown, shown.contains("Maintenance Drug") && shown.contains("Generic Alternative Pricing"));
        // The name-based details hide titleView, whereas the DIN-based details in the next test
        // fill it.
        assertEquals(View.GONE, card.titleView.getVisibility());

        // A product's DIN opens that product by DIN.
        TableRow second = (TableRow) card.headerBinding.getRoot().getChildAt(2);
        clickLink((TextView) second.getChildAt(0));
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals("02400012", opened.getStringExtra("drugIdentificationNumber"));
        // The search type is passed as an int extra; the default of -1 makes a missing extra fail
        // the check.
        assertEquals(TorleLorV3SearchType.DIN.value, opened.getIntExtra("torleLorSearchType", -1));
    }

    @Test
    public void aDinSearchOpensTheProductWithItsMakerAndNoRestrictionsWhenNotCovered() {
        TorleLorV3Activity search = openSearch();
        SearchScreenBinding screen = AppFlow.binding(search);
        // This partial DIN matches one product only, the one whose DIN 02400071 shows in titleView
        // below.
        type(screen, "0240007");
        AppFlow.waitFor(() -> screen.recyclerView.getChildCount() == 1);
        row(screen.recyclerView, "Sanoflex 1% cream").performClick();

        DrugDetailsV3Activity details = AppFlow.follow(search, DrugDetailsV3Activity.class);
        CardDetailBinding card = AppFlow.binding(details);
        AppFlow.waitFor(() -> card.valueOne.getText().length() > 0);
        assertEquals("NOT COVERED", card.valueOne.getText().toString());
        assertEquals("Sanoflex 1% cream", card.valueThree.getText().toString());
        assertEquals("sanoflexol", card.valueTwo.getText().toString());
        assertEquals("Harbourline Labs", card.labelTwo.getText().toString());
        assertEquals("Cream", card.labelOne.getText().toString());
        assertEquals("Topical", card.labelThree.getText().toString());
        // For a product that is not covered, rowOne stays hidden, so no restrictions are shown.
        assertEquals(View.GONE, card.rowOne.getVisibility());
        assertEquals("sanoflex > 02400071", card.titleView.getText().toString());

        // The drug's name opens the drug by name.
        clickLink(card.titleView);
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals("sanoflex", opened.getStringExtra("drugName"));
        assertEquals(TorleLorV3SearchType.NAME.value, opened.getIntExtra("torleLorSearchType", -1));
    }

    @Test
    public void shortQueriesAreRefusedAndMissesSayWhatToTryInstead() {
        TorleLorV3Activity search = openSearch();
        SearchScreenBinding screen = AppFlow.binding(search);
        // Two characters are below the three-character minimum, and the message is checked right
        // after the 100 ms idle with no further waiting.
        type(screen, "ab");
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
        assertEquals("Enter at least 3 characters of a drug name or DIN.", screen.emptyText.getText().toString());
        assertEquals("Clear search", screen.retryButton.getText().toString());
        assertEquals(View.GONE, screen.titleText.getVisibility());

        type(screen, "zzzz");
        // A letters-only miss gets the name wording, and emptyText is hidden again.
        AppFlow.waitFor(() -> screen.titleText.getVisibility() == View.VISIBLE);
        assertEquals("Drug not found. Please update your \nsearch or try searching by DIN.", screen.titleText.getText().toString());
        assertEquals(View.GONE, screen.emptyText.getVisibility());

        type(screen, "0999");
        // titleText is already visible from the previous miss, so the wait is keyed on the "DIN"
        // prefix rather than on visibility.
        AppFlow.waitFor(() -> screen.titleText.getText().toString().startsWith("DIN"));
        assertEquals("DIN not found. Please update your \nsearch or try searching by name.", screen.titleText.getText().toString());
        assertEquals(0, screen.recyclerView.getChildCount());
        // A miss leaves the search screen open.
        assertFalse(search.isFinishing());
    }
}
