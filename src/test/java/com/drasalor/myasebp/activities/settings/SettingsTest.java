/*
 * Drives the notifications and security settings screens from the signed-in home screen's
 * navigation drawer. It runs against a stub member API server that is started once for the class
 * and stopped after it. open triggers the drawer item with a given title, waits for the settings
 * fragment and returns that fragment's toggle binding. devices reads the server's list of
 * registered devices. The test switches notifications off and back on, checking both the stored
 * preference and the server's device list each time, and then turns the screen lock on.
 */
package com.drasalor.myasebp.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import app.ui.binding.DrawerNavBinding;
import app.ui.binding.SettingsToggleBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.google.gson.JsonArray;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Shared by every test in the class, and read by devices, so it must be set by startServer
     * before any test runs.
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
     * The title is a string resource id, and it is compared twice: with the drawer item titles to
     * pick the item, and with the action bar title of the settings screen that opens.
     */
    static SettingsToggleBinding open(ClaimActivity home, int title) {
        DrawerNavBinding drawer = AppFlow.binding(home);
        Menu menu = drawer.navView.getMenu();
        // The loop checks every item and does not stop at a match, so a title that matches no item
        // triggers nothing.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(home.getString(title))) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        SettingsActivity settings = AppFlow.follow(home, SettingsActivity.class);
        // The settings fragment lands in frameLayout after the activity starts, so the title check
        // and the binding below must wait for it.
        AppFlow.waitFor(() -> settings.getSupportFragmentManager().findFragmentById(R.id.frameLayout) != null);
        assertEquals(home.getString(title), settings.getSupportActionBar().getTitle().toString());
        return AppFlow.binding(settings.getSupportFragmentManager().findFragmentById(R.id.frameLayout));
    }

    /**
     * Reads the server state on every call, so the polling lambdas in waitFor always see the
     * current device list rather than a stale copy.
     */
    static JsonArray devices() {
        return server.state().get("devices").getAsJsonArray();
    }

    @Test
    public void aMemberTurnsPushNotificationsOnAndOffAndTheScreenLockOn() {
        ClaimActivity home = AppFlow.signIn();
        PreferenceStore preferences = new PreferenceStore(home);

        SettingsToggleBinding notifications = open(home, R.string.settings_notifications_title);
        assertEquals(home.getString(R.string.settings_notifications_label), notifications.titleText.getText().toString());
        // Signing in took the notifications splash's accept, so the home screen registered this device.
        assertTrue(notifications.toggle.isChecked());
        // Registration reaches the server asynchronously, so this polls until exactly one device
        // is listed before reading it.
        AppFlow.waitFor(() -> devices().size() == 1);
        String installation = preferences.getString("installationId");
        // The installationId kept in the preferences must match the one on the server's device
        // record, which ties that record to this install.
        assertEquals(installation, devices().get(0).getAsJsonObject().get("installationId").getAsString());
        notifications.toggle.performClick();
        assertFalse(preferences.getBoolean("enableNotifications"));
        // Turning notifications off removes the device from the server; turning them back on below
        // registers it again under the same installationId.
        AppFlow.waitFor(() -> devices().size() == 0);
        notifications.toggle.performClick();
        assertTrue(preferences.getBoolean("enableNotifications"));
        AppFlow.waitFor(() -> devices().size() == 1);
        assertEquals(installation, devices().get(0).getAsJsonObject().get("installationId").getAsString());

        SettingsToggleBinding security = open(home, R.string.settings_security_title);
        // The screen lock starts off here, and a single click stores useScreenLock as true.
        assertFalse(security.toggle.isChecked());
        security.toggle.performClick();
        assertTrue(preferences.getBoolean("useScreenLock"));
    }
}
