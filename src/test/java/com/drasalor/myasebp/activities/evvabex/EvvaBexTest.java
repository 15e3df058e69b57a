/*
 * Robolectric tests for EvvaBexActivity, which lists ineligible providers from a local member API
 * server started once per class. open finds the drawer entry by its title and follows the activity
 * it starts. The first test dismisses the one-time notice, searches by text, filters by type
 * through a dialog, clears the filter and reopens the screen to check that the notice stays
 * dismissed. The second test turns off the server's showEvvaBex flag to check the empty states and
 * restores it afterward.
 */
package com.drasalor.myasebp.activities.evvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import app.ui.binding.DrawerNavBinding;
import app.ui.binding.SearchToolbarBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;

import com.google.gson.JsonObject;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EvvaBexTest {

    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static EvvaBexActivity open(ClaimActivity home) {
        DrawerNavBinding drawer = AppFlow.binding(home);
        Menu menu = drawer.navView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Matching by the title string keeps the helper working if drawer items are reordered;
            // the loop does not stop, so every item with that title is triggered.
            if (menu.getItem(i).getTitle().toString().equals(home.getString(R.string.home_nav_evvabex))) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        return AppFlow.follow(home, EvvaBexActivity.class);
    }

    @Test
    public void aMemberSearchesAndFiltersTheIneligibleProvidersAndSeesTheNoticeOnce() {
        ClaimActivity home = AppFlow.signIn();
        EvvaBexActivity screen = open(home);
        SearchToolbarBinding binding = AppFlow.binding(screen);
        // The notice dialog is expected to be showing as soon as the screen opens.
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(notice);
        assertTrue(notice.isShowing());
        AppFlow.waitFor(() -> AppFlow.screenText(binding.getRoot()).contains("Rapid Relief Clinic"));
        String all = AppFlow.screenText(binding.includedToolbar.getRoot());
        assertTrue(all, all.contains("Quickfix Wellness Studio") && all.contains("Rapid Relief Clinic"));

        // Dismissing with the negative button is what later keeps the notice from showing again.
        notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Text search: name or municipalities, any case.
        binding.searchInput.setText("st. albert");
        // The search filter runs on the main looper, so it is drained before the shown text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        String found = AppFlow.screenText(binding.includedToolbar.getRoot());
        assertTrue(found, found.contains("Rapid Relief Clinic"));
        assertFalse(found, found.contains("Quickfix Wellness Studio"));

        // Type filter over an emptied search, then reset.
        binding.searchInput.setText("");
        // With the search emptied, the submit button opens the type-filter dialog instead of
        // searching.
        binding.submitButton.performClick();
        AlertDialog types = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView list = types.findViewById(R.id.dialog_spinner);
        // The seeded providers give three types; choosing item 0 sets the toolbar title to that
        // type and narrows the list to it.
        assertEquals(3, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Massage Therapy", binding.titleText.getText().toString());
        String filtered = AppFlow.screenText(binding.includedToolbar.getRoot());
        assertTrue(filtered, filtered.contains("Quickfix Wellness Studio"));
        assertFalse(filtered, filtered.contains("Rapid Relief Clinic"));
        // Clearing the filter brings back providers of every type.
        AppFlow.tap(binding.clearButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppFlow.screenText(binding.includedToolbar.getRoot()).contains("Rapid Relief Clinic"));

        // The notice, once dismissed, does not come back.
        screen.finish();
        open(home);
        // Reopening the screen shows no new dialog, so the latest dialog is still the types dialog
        // from above.
        assertTrue(ShadowAlertDialog.getLatestDialog() == types);
    }

    @Test
    public void aListTheServerDoesNotShowLeavesTheEmptyViewAndNoTypes() {
        // This JSON object is the server's live state, so the change is visible to the next load;
        // the finally block restores it because the server is shared with the other test.
        JsonObject ineligible = server.state().get("ineligibleProviders").getAsJsonObject();
        ineligible.addProperty("showEvvaBex", false);
        server.state().put("ineligibleProviders", ineligible);
        try {
            EvvaBexActivity screen = open(AppFlow.signIn());
            SearchToolbarBinding binding = AppFlow.binding(screen);
            AppFlow.waitFor(() -> binding.includedToolbar.emptyView.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, binding.includedToolbar.recyclerView.getVisibility());
            binding.submitButton.performClick();
            AlertDialog types = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            // With no list, the types dialog shows its empty view and hides the spinner list.
            assertEquals(View.VISIBLE, types.findViewById(R.id.spinner_empty_view).getVisibility());
            assertEquals(View.GONE, types.findViewById(R.id.dialog_spinner).getVisibility());
        } finally {
            ineligible.addProperty("showEvvaBex", true);
            server.state().put("ineligibleProviders", ineligible);
        }
    }
}
