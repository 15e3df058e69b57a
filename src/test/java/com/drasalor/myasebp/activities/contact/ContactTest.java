/*
 * Robolectric tests check the contact screen, opened from the home screen's drawer, against a stub
 * member API server. The first test reads the office, assistance and travel numbers and confirms
 * calls to each through confirmCall. It then changes the number on the server and checks that a
 * freshly opened screen shows the new one. The second test serves unusable contact data and checks
 * that the screen stays open with the rows hidden.
 */
package com.drasalor.myasebp.activities.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;

import app.contact.ContactInfoFragment;
import app.ui.binding.EfapBinding;
import app.ui.binding.ItemPhotoBinding;
import app.ui.binding.ProfileSettingsBinding;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    /**
     * Shared by both tests; started once before them and stopped after both.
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

    /** Confirms the call dialog the click opened and returns the intent started, if any. */
    private static Intent confirmCall(ContactActivity contact, android.view.View button) {
        // Each call taps the button, waits for the confirmation dialog, presses its positive
        // button and waits for it to close. Because getNextStartedActivity removes the intent from
        // the queue, consecutive calls each return only the intent their own click started, or
        // null if none was started.
        AppFlow.tap(button);
        AppFlow.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.waitFor(() -> !dialog.isShowing());
        return shadowOf(contact).getNextStartedActivity();
    }

    @Test
    public void theContactScreenShowsTheNumbersAndCallsThem() {
        ClaimActivity home = AppFlow.signIn();
        ContactActivity contact = AppFlow.openFromDrawer(home, 9, ContactActivity.class);
        ContactInfoFragment info = (ContactInfoFragment) AppFlow.fragment(contact, "contactInformation");
        ProfileSettingsBinding screen = AppFlow.binding(info);
        // The office number shows in the row that calls it; the assistance and travel numbers once opened.
        AppFlow.waitFor(() -> AppFlow.screenText(screen.itemRowThree).contains("780-555-0100"));
        // Both views must exist before they are tapped. The second id is used as it stands.
        AppFlow.waitFor(() -> contact.findViewById(R.id.expandButton) != null && contact.findViewById(R.id.n7f0a025f) != null);
        AppFlow.tap(contact.findViewById(R.id.expandButton));
        AppFlow.tap(contact.findViewById(R.id.n7f0a025f));
        AppFlow.waitFor(() -> AppFlow.screenText(contact.getWindow().getDecorView()).contains("1-800-555-0150")
                && AppFlow.screenText(contact.getWindow().getDecorView()).contains("1-800-555-0199"));
        // Without the phone permission the call is not placed; the permission is asked for.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", confirmCall(contact, screen.itemRowThree).getAction());
        // The first call confirmation, made without the phone permission, starts a permission
        // request rather than a call. The first permission in that request is CALL_PHONE.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(contact).getLastRequestedPermission().requestedPermissions[0]);

        // Granting CALL_PHONE on the application lets the same confirmation start ACTION_CALL with
        // the row's tel: address.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent call = confirmCall(contact, screen.itemRowThree);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:780-555-0100", call.getDataString());

        // The assistance and travel sections are found through their own fragment containers. The
        // travel section's second row calls a number that is not among the ones waited for
        // earlier.
        EfapBinding efap = AppFlow.binding(contact.getSupportFragmentManager().findFragmentById(R.id.efapFragmentContainer));
        assertEquals("tel:1-800-555-0150", confirmCall(contact, efap.callButton).getDataString());
        ItemPhotoBinding travel = AppFlow.binding(contact.getSupportFragmentManager().findFragmentById(R.id.travelFragmentContainer));
        assertEquals("tel:1-800-555-0199", confirmCall(contact, travel.rowOne).getDataString());
        assertEquals("tel:1-780-555-0198", confirmCall(contact, travel.rowTwo).getDataString());

        // The plan's number changes: the screen opened again from the menu shows the new one.
        JsonObject changed = server.state().get("contactInfo").getAsJsonObject();
        // The edited object is put back under the same key so that the server serves the new
        // number from then on.
        changed.addProperty("localPhoneNumber", "780-555-0111");
        server.state().put("contactInfo", changed);
        // A new activity loads the contact data again, so its row shows the number as changed on
        // the server.
        ContactActivity again = AppFlow.openFromDrawer(home, 9, ContactActivity.class);
        ProfileSettingsBinding fresh = AppFlow.binding(AppFlow.fragment(again, "contactInformation"));
        AppFlow.waitFor(() -> AppFlow.screenText(fresh.itemRowThree).contains("780-555-0111"));
    }

    @Test
    public void contactDetailsThatFailToLoadLeaveTheScreenOpenWithoutThem() {
        ClaimActivity home = AppFlow.signIn();
        JsonElement saved = server.state().get("contactInfo");
        // A JSON string in place of the expected object makes the contact data unusable. The
        // finally block puts the saved element back so later tests get the original.
        server.state().put("contactInfo", new JsonPrimitive("unavailable"));
        try {
            ContactActivity contact = AppFlow.openFromDrawer(home, 9, ContactActivity.class);
            ProfileSettingsBinding screen = AppFlow.binding(AppFlow.fragment(contact, "contactInformation"));
            // Once the pending work has settled, the screen must still be open, with the office
            // row never shown.
            AppFlow.settle();
            assertFalse(contact.isFinishing());
            assertFalse(screen.itemRowThree.isShown());
        } finally {
            server.state().put("contactInfo", saved);
        }
    }
}
