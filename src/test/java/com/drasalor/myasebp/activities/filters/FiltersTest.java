/*
 * Robolectric tests of the claim filter screen, run against a member API server that is started
 * once for the class and stopped after it. Each test signs in, waits for the home claim list to
 * show a known claim, and opens the filter screen from the list's menu button. It keeps the
 * request intent so the filter screen's result can be handed back by hand, since Robolectric only
 * delivers that result when the test asks it to. The tests then wait for the list to change,
 * checking which claim references appear and which leave, and count rows including the list's
 * trailing end row.
 */
package com.drasalor.myasebp.activities.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import app.claims.list.ClaimListFragment;
import app.ui.binding.FormScreenBinding;
import app.ui.binding.TabsPageBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.details.ClaimDetailsTest;
import com.drasalor.myasebp.model.Models.DependantModel;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    /**
     * Static because JUnit's class-level hooks are static; both tests talk to the same running
     * server.
     */
    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** J11: the member filters the claims to one patient, then clears the filter. */
    @Test
    public void filteringByPatientNarrowsTheListUntilCleared() {
        ClaimActivity home = AppFlow.signIn();
        // The wait needs both the list to exist and a known claim to be in it, so later assertions
        // never run against a list that has not loaded yet.
        AppFlow.waitFor(() -> ClaimDetailsTest.claimList(home) != null && ClaimDetailsTest.positionOf(home, "CL-10001") >= 0);
        ClaimListFragment list = (ClaimListFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        TabsPageBinding tabs = AppFlow.binding(list);
        // With no filter applied, the header that names the filtered patient stays hidden.
        assertEquals(View.GONE, tabs.headerLayout.getVisibility());

        tabs.menuButton.performClick();
        // Peeked before following the new screen, so this same intent can be paired with the
        // filter screen's result when it is handed back to the home screen.
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        FiltersActivity filters = AppFlow.follow(home, FiltersActivity.class);
        FormScreenBinding form = AppFlow.binding(filters);
        // Draining the main looper lets the filter screen build its toolbar menu and fill the
        // spinner before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Clear all", form.toolbar.getMenu().findItem(R.id.reset).getTitle().toString());
        assertEquals("Apply filters", form.submitButton.getText().toString());
        // Finds the dependant by its id rather than by position, so the test does not depend on
        // the order the adapter lists dependants in.
        int morgan = -1;
        for (int i = 0; i < form.categorySpinner.getAdapter().getCount(); i++) {
            if ("4400124".equals(((DependantModel) form.categorySpinner.getAdapter().getItem(i)).getDrasalorId())) {
                morgan = i;
            }
        }
        form.categorySpinner.setSelection(morgan);
        shadowOf(Looper.getMainLooper()).idle();
        form.submitButton.performClick();
        // Submitting finishes the filter screen with a result; receiveResult then replays that
        // result code and intent into the home screen's onActivityResult.
        assertTrue(filters.isFinishing());
        shadowOf(home).receiveResult(request, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());

        // The filtered list counts as arrived only once a claim outside the filter has gone and a
        // claim inside it shows; either check alone could pass on the old list.
        AppFlow.waitFor(() -> ClaimDetailsTest.positionOf(home, "CL-10001") < 0 && ClaimDetailsTest.positionOf(home, "CL-10002") >= 0);
        assertEquals(View.VISIBLE, tabs.headerLayout.getVisibility());
        assertEquals("Showing claims for Morgan", tabs.titleText.getText().toString());
        // Morgan's six claims and the end of the list
        assertEquals(7, tabs.recyclerView.getAdapter().getItemCount());

        // The header's retry button clears the filter, which brings back the full list and hides
        // the header again.
        AppFlow.tap(tabs.retryButton);
        AppFlow.waitFor(() -> ClaimDetailsTest.positionOf(home, "CL-10001") >= 0);
        assertEquals(View.GONE, tabs.headerLayout.getVisibility());
    }

    /** J11: a benefit, then one of its categories, picked in the claim type dialogs. */
    @Test
    public void filteringByCategoryKeepsOnlyThatCategory() {
        ClaimActivity home = AppFlow.signIn();
        AppFlow.waitFor(() -> ClaimDetailsTest.claimList(home) != null && ClaimDetailsTest.positionOf(home, "CL-10001") >= 0);
        // This test reads only the page binding, so the fragment is passed straight to
        // AppFlow.binding without the cast the first test needs.
        TabsPageBinding tabs = AppFlow.binding(home.getSupportFragmentManager().findFragmentById(R.id.frameLayout));
        tabs.menuButton.performClick();
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        FiltersActivity filters = AppFlow.follow(home, FiltersActivity.class);
        FormScreenBinding form = AppFlow.binding(filters);

        // Tapping the claim type field opens a benefit dialog; picking a benefit opens a second
        // dialog with that benefit's categories, and the chosen category's name becomes the
        // field's text.
        form.nameInput.performClick();
        pick(R.id.benefit_list, "Dental");
        pick(R.id.categories_list, "Basic Dental");
        assertEquals("Basic Dental", form.nameInput.getText().toString());
        form.submitButton.performClick();
        shadowOf(home).receiveResult(request, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());

        // CL-10008 shows in the unfiltered list too: wait for the physiotherapy claim to leave.
        AppFlow.waitFor(() -> ClaimDetailsTest.positionOf(home, "CL-10001") < 0 && ClaimDetailsTest.positionOf(home, "CL-10008") >= 0);
        // The second basic dental claim, which together with CL-10008 makes up the two claims
        // counted below.
        assertTrue(ClaimDetailsTest.positionOf(home, "CL-10014") >= 0);
        // the two basic dental claims and the end of the list; major dental is left out
        assertEquals(3, tabs.recyclerView.getAdapter().getItemCount());
    }

    /** Taps the row with this text in the list of the dialog on top. */
    private static void pick(int listId, String text) {
        // Idling first lets the dialog opened by the previous click be created, so it is the
        // latest dialog when its list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(listId);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Each row is built from the adapter instead of read from the list's children, so rows
            // that are not laid out on screen can still be matched.
            View row = rows.getAdapter().getView(i, null, rows);
            // The match is exact after trimming, so picking a benefit cannot land on a longer row
            // that only contains the text, such as a category named after it.
            if (AppFlow.screenText(row).trim().equals(text)) {
                // The index is passed as both position and id; the idle afterwards lets the click
                // listener open the next dialog before the next pick looks for it.
                rows.performItemClick(row, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No row with this text fails the test straight away, instead of letting a later assertion
        // fail for an unclear reason.
        throw new AssertionError("no row " + text);
    }
}
