/*
 * Runs the resources screen in Robolectric against a stub member API whose JSON state the tests
 * read and rewrite. The server starts once for the class and stops after the last test, so every
 * test shares its state. The empty-list test therefore swaps in an edited copy of the resources
 * document and puts the original back in a finally block. That way the listing test still sees the
 * seeded entries whichever order the tests run in. Each test signs in, opens the screen from the
 * home drawer and waits for the views to settle before it asserts.
 */
package com.drasalor.myasebp.activities.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.benefits.ResourceViewHolder;
import app.ui.binding.AppBarBinding2;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.activities.claim.ClaimActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Shared by every test in the class, so anything a test changes in its state must be restored
     * before the test ends.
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

    /**
     * Both tests go through the home drawer with the same argument, so they land on the same
     * screen the way a member would.
     */
    private static ResourcesActivity openResources(ClaimActivity home) {
        return AppFlow.openFromDrawer(home, 12, ResourcesActivity.class);
    }

    @Test
    public void theOfferedResourcesAreListedAndATapOpensItsLink() {
        ResourcesActivity resources = openResources(AppFlow.signIn());
        AppBarBinding2 binding = AppFlow.binding(resources);
        // Rows appear only after the server answers. Waiting for exactly two children syncs with
        // that request and also checks that only two of the seeded entries are listed.
        AppFlow.waitFor(() -> binding.recyclerView.getChildCount() == 2);
        String text = AppFlow.screenText(binding.recyclerView);
        assertTrue(text, text.contains("Wellness library"));
        assertTrue(text, text.contains("Family assistance"));
        // The seed's third resource is marked not to be shown.
        assertFalse(text, text.contains("Retired resource"));

        // Position 1 is the second row; the link asserted below shows it is the assistance entry.
        ResourceViewHolder assistance = (ResourceViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(1);
        AppFlow.tap(assistance.getBinding().header.contentLayout);
        // The row starts its link as an intent. Peeking first does not consume the intent, so
        // getNextStartedActivity is called only once it exists.
        AppFlow.waitFor(() -> shadowOf(resources).peekNextStartedActivity() != null);
        Intent link = shadowOf(resources).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/assistance", link.getDataString());
    }

    @Test
    public void withNoResourceToShowTheEmptyMessageIsShown() {
        ClaimActivity home = AppFlow.signIn();
        JsonObject offered = server.state().get("resources").getAsJsonObject();
        // The deep copy leaves the original document untouched, so the finally block can restore
        // it exactly.
        JsonObject hidden = offered.deepCopy();
        for (JsonElement resource : hidden.getAsJsonArray("resources")) {
            resource.getAsJsonObject().addProperty("showResource", false);
        }
        server.state().put("resources", hidden);
        try {
            AppBarBinding2 binding = AppFlow.binding(openResources(home));
            // A visible title marks the empty state as applied; only then are the list and content
            // area expected to be gone.
            AppFlow.waitFor(() -> binding.titleText.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, binding.recyclerView.getVisibility());
            assertEquals(View.GONE, binding.contentLayout.getVisibility());
        } finally {
            // Restores the full list even when an assertion fails, so the other test still finds
            // its rows.
            server.state().put("resources", offered);
        }
    }
}
