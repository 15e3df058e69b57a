/*
 * Tests drug search V2, with TorleLorWithDinOnMobile switched off on the stub server. Before the
 * tests run, every seeded drug with DIN 02400033 is rewritten as not covered, and the array is put
 * back into the server state. search reaches the activity's private searchView by reflection, sets
 * the query and advances the main looper past the typing pause. row picks a laid-out list row by
 * its text. One test walks from a name, through the intermediary dosage and DIN lists, to the
 * details screen; the other opens details from a DIN result and checks that an unknown DIN shows a
 * no-results row.
 */
package com.drasalor.myasebp.activities.torleLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeScreenBinding;
import app.ui.binding.ScrollDetailBinding;
import app.ui.binding.ToolbarScreenBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.drugDetails.DrugDetailsActivity;
import com.drasalor.myasebp.activities.torleLorIntermediary.TorleLorIntermediaryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.lang.reflect.Field;
import java.time.Duration;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Drug search V2 with its dosage and DIN step and the V2 details, opened from the home drawer with
 * the V3 toggle off. The second 20 mg Calmorazine product is made not covered, so its dosage lists
 * its DINs instead of opening details at once.
 */
@RunWith(RobolectricTestRunner.class)
public class DrugSearchV2Test {

    /**
     * Passed to AppFlow.openFromDrawer. DrugSearchV3Test uses the same value and gets
     * TorleLorV3Activity, so which search screen opens depends on the server switches set in
     * startServer.
     */
    private static final int NAV_DRUGS = 13;

    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
        AppFlow.switchOff(server, "TorleLorWithDinOnMobile");
        // All matching drugs are edited, not only the first, and the edited array is then put back
        // under "drugs" in the server state.
        JsonArray drugs = server.state().get("drugs").getAsJsonArray();
        for (JsonElement d : drugs)
            if (d.getAsJsonObject().get("din").getAsString().equals("02400033")) {
                d.getAsJsonObject().addProperty("coverageLevel", "NotCovered");
                d.getAsJsonObject().addProperty("outcome", "Negative");
                d.getAsJsonObject().addProperty("coverageTitle", "Not covered");
            }
        server.state().put("drugs", drugs);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * searchView is assigned some time after the activity starts, so it is polled until it is set.
     * IllegalAccessException is rethrown unchecked so the lambda needs no throws clause.
     */
    private static ToolbarScreenBinding search(TorleLorActivity screen, String query) throws ReflectiveOperationException {
        Field field = TorleLorActivity.class.getDeclaredField("searchView");
        field.setAccessible(true);
        AppFlow.waitFor(() -> {
            try {
                return field.get(screen) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        ((SearchView) field.get(screen)).setQuery(query, false);
        // The screen waits for 500 ms without typing before it searches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Returns the screen's binding; callers wait on its recyclerView for the results, since
        // the search itself runs asynchronously.
        return AppFlow.binding(screen);
    }

    private static TorleLorActivity openSearch() {
        ClaimActivity home = AppFlow.signIn();
        return AppFlow.openFromDrawer(home, NAV_DRUGS, TorleLorActivity.class);
    }

    /**
     * Only the child views currently laid out are searched, not every adapter item. On failure,
     * the message lists the whole list's text.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppFlow.screenText(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text + " in\n" + AppFlow.screenText(list));
    }

    @Test
    public void aNameLeadsThroughItsDosageAndDinToThatProductsCoverage() throws Exception {
        TorleLorActivity search = openSearch();
        ToolbarScreenBinding results = search(search, "calmorazine");
        AppFlow.waitFor(() -> results.recyclerView.getChildCount() == 2);
        // The screen text must hold the "Dosages: 2" line directly followed by the drug name.
        assertTrue(AppFlow.screenText(results.recyclerView).contains("Dosages: 2\nCalmorazine"));
        AppFlow.tap(row(results.recyclerView, "Calmorazine"));

        TorleLorIntermediaryActivity choose = AppFlow.follow(search, TorleLorIntermediaryActivity.class);
        HomeScreenBinding list = AppFlow.binding(choose);
        AppFlow.waitFor(() -> list.recyclerView.getChildCount() == 2);
        assertEquals("Calmorazine", list.subtitleText.getText().toString());
        // The intermediary screen hides its action button.
        assertFalse(list.actionButton.isShown());
        // The search bar shows its words and takes the member back to the drug search.
        assertTrue(list.contentLayout.getHeight() > 0);
        list.contentLayout.performClick();
        // Clicking the search bar starts TorleLorActivity again, and getNextStartedActivity takes
        // that intent off the shadow's list.
        assertEquals(TorleLorActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
        row(list.recyclerView, "10 mg tablet");
        // Because a 20 mg product was made not covered, tapping 20 mg lists its DINs in the same
        // list instead of opening the details, and the list then holds two items.
        row(list.recyclerView, "20 mg tablet").performClick();
        AppFlow.waitFor(() -> AppFlow.screenText(list.recyclerView).contains("Calmorazine 20 mg tablet"));
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());

        // Back from the DINs steps out to the dosages, not off the screen.
        choose.onBackPressed();
        AppFlow.waitFor(() -> AppFlow.screenText(list.recyclerView).contains("10 mg tablet"));
        assertFalse(choose.isFinishing());
        row(list.recyclerView, "20 mg tablet").performClick();
        AppFlow.waitFor(() -> AppFlow.screenText(list.recyclerView).contains("Calmorazine 20 mg tablet"));
        // The second DIN row carries 02400033, the product edited in startServer, and the intent
        // below passes it along with the dosage.
        list.recyclerView.getChildAt(1).performClick();

        Intent opened = shadowOf(choose).peekNextStartedActivity();
        assertEquals("02400033", opened.getStringExtra("drugIdentificationNumber"));
        assertEquals("20 mg tablet", opened.getStringExtra("drugDosage"));
        DrugDetailsActivity details = AppFlow.follow(choose, DrugDetailsActivity.class);
        ScrollDetailBinding card = AppFlow.binding(details);
        AppFlow.waitFor(() -> card.labelOne.getText().length() > 0);
        // "Not covered" is the coverageTitle that startServer wrote onto that product.
        assertEquals("Not covered", card.labelOne.getText().toString());
        assertEquals("Calmorazine 20 mg tablet", card.valueFour.getText().toString());
        assertEquals("Calmorazine", card.valueThree.getText().toString());
        assertEquals("Used to treat anxiety.", card.captionView.getText().toString());
        assertFalse(card.actionButton.isShown());
    }

    @Test
    public void aDinShowsItsDrugCardAndAnUnknownDinShowsNoResults() throws Exception {
        TorleLorActivity search = openSearch();
        ToolbarScreenBinding results = search(search, "02400041");
        AppFlow.waitFor(() -> results.recyclerView.getChildCount() == 1);
        // A DIN query gives a single row, and tapping it opens DrugDetailsActivity directly with
        // the DIN and name as extras, with no intermediary step.
        AppFlow.tap(row(results.recyclerView, "Covered"));
        Intent opened = shadowOf(search).peekNextStartedActivity();
        assertEquals(DrugDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("02400041", opened.getStringExtra("drugIdentificationNumber"));
        assertEquals("Brevadol", opened.getStringExtra("drugName"));

        // The returned binding is ignored because results still belongs to the same screen.
        search(search, "02499999");
        AppFlow.waitFor(() -> AppFlow.screenText(results.recyclerView).contains(search.getString(R.string.drug_no_results)));
        // A miss shows one row holding the no-results text, so the list has one child, not zero.
        assertEquals(1, results.recyclerView.getChildCount());
    }
}
