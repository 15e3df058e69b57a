/*
 * Robolectric tests that open DrugDetailsActivity through DeepLinkActivity using a custom-scheme
 * URI after signing in against a local member API server. openLink signs in, builds the VIEW
 * intent with the query appended unchanged, runs the dispatcher through its lifecycle and follows
 * the activity it starts. The first test checks the coverage fields, the layout order, the
 * outgoing links and the step into the generic drug, which opens another DrugDetailsActivity. The
 * second test starts with an unknown DIN, then adds a matching drug to the server state and checks
 * that a retry loads it.
 */
package com.drasalor.myasebp.activities.drugDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.binding.ScrollDetailBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.activities.DeepLinkActivity;
import com.drasalor.myasebp.activities.torleLor.TorleLorActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Drug details V2 opened by its link memberplan://drugDetails in a signed-in session. */
@RunWith(RobolectricTestRunner.class)
public class DrugDetailsLinkTest {

    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static DrugDetailsActivity openLink(String query) {
        // Sign-in comes first so that the dispatcher sees a signed-in session and routes to the
        // details screen.
        AppFlow.signIn();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("memberplan://drugDetails?" + query));
        // setup drives create, start and resume, so the dispatcher handles the link and starts the
        // next activity before follow reads it.
        DeepLinkActivity dispatcher = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        return AppFlow.follow(dispatcher, DrugDetailsActivity.class);
    }

    @Test
    public void theLinkOpensTheDrugsCoverageAndItsGenericOpensInTurn() {
        DrugDetailsActivity details = openLink("drugName=Calmora&drugIdentificationNumber=02400011");
        ScrollDetailBinding card = AppFlow.binding(details);
        // labelOne stays empty until the coverage response has been bound, so a non-empty label
        // marks the load as finished.
        AppFlow.waitFor(() -> card.labelOne.getText().length() > 0);
        assertEquals("Covered with conditions", card.labelOne.getText().toString());
        assertEquals("Calmora 10 mg tablet", card.valueFour.getText().toString());
        assertEquals("Covered when the conditions below are met", card.subtitleView.getText().toString());
        assertEquals("Coverage depends on your plan on the date the prescription is filled.", card.valueView.getText().toString());
        AppFlow.waitFor(() -> card.secondaryList.getChildCount() > 0);
        assertEquals("Maintenance Drug\n", AppFlow.screenText(card.secondaryList));
        assertEquals(View.VISIBLE, card.rowSix.getVisibility());
        assertEquals("Calmorazine", card.valueTwo.getText().toString());
        // The alternatives' heading sits above their list.
        AppFlow.settle();
        // getLocationInWindow writes x into index 0 and y into index 1; a smaller y for the
        // heading means it is drawn above the list.
        int[] heading = new int[2];
        int[] list = new int[2];
        card.titleView.getLocationInWindow(heading);
        card.itemList.getLocationInWindow(list);
        assertTrue(card.titleView.getText().length() > 0 && heading[1] < list[1]);
        // The more-information link and the search bar show their words and open what they say.
        assertTrue(card.rowTwo.isShown() && card.rowTwo.getHeight() > 0 && card.contentLayout.getHeight() > 0);
        AppFlow.tap(card.rowTwo);
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // intent from its own click.
        assertEquals("https://example.org/drugs/alternate-pricing", shadowOf(details).getNextStartedActivity().getDataString());
        card.contentLayout.performClick();
        assertEquals(TorleLorActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        card.valueTwo.performClick();
        // peek leaves the intent queued so that follow can launch the generic's screen from it.
        Intent opened = shadowOf(details).peekNextStartedActivity();
        assertEquals("02400031", opened.getStringExtra("drugIdentificationNumber"));
        // The default of true means a false result proves the extra was explicitly set to false.
        assertFalse(opened.getBooleanExtra("drugDetailsOpenedFromSearch", true));
        ScrollDetailBinding generic = AppFlow.binding(AppFlow.follow(details, DrugDetailsActivity.class));
        AppFlow.waitFor(() -> generic.labelOne.getText().length() > 0);
        assertEquals("Covered", generic.labelOne.getText().toString());
        assertEquals("Calmorazine 10 mg tablet", generic.valueFour.getText().toString());
    }

    @Test
    public void anUnknownDinShowsTheErrorUntilARetryFindsIt() {
        DrugDetailsActivity details = openLink("drugName=Brevadol&drugIdentificationNumber=02400099");
        ScrollDetailBinding card = AppFlow.binding(details);
        // panelTwo is the error panel; its note is expected to name the DIN that was not found.
        AppFlow.waitFor(() -> card.panelTwo.getVisibility() == View.VISIBLE);
        assertTrue(card.noteView.getText().toString().contains("02400099"));
        assertEquals(View.GONE, card.footerLayout.getVisibility());
        assertEquals("Retry", card.actionButton.getText().toString());

        // Copies the seeded drug with DIN 02400041 under the unknown DIN; break stops after one
        // copy, so a single matching record is added.
        JsonArray drugs = server.state().get("drugs").getAsJsonArray();
        for (JsonElement d : drugs)
            if (d.getAsJsonObject().get("din").getAsString().equals("02400041")) {
                JsonObject copy = d.getAsJsonObject().deepCopy();
                copy.addProperty("din", "02400099");
                drugs.add(copy);
                break;
            }
        // The array is written back into the state so the server serves it on the retry.
        server.state().put("drugs", drugs);
        AppFlow.tap(card.actionButton);
        AppFlow.waitFor(() -> card.labelOne.getText().length() > 0);
        // After the retry succeeds, the error panel hides and the copied drug's coverage shows.
        assertEquals(View.GONE, card.panelTwo.getVisibility());
        assertEquals("Covered", card.labelOne.getText().toString());
        assertEquals("Brevadol 250 mg capsule", card.valueFour.getText().toString());
    }
}
