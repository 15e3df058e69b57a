/*
 * Robolectric tests drive the signed-in home screen against a stub member API server that is
 * started once for the class and stopped after it. The tests check the claims list and the actions
 * button count, that notices count as read once the drawer has been drawn open, that an action's
 * button opens a deep link, how a stored notification type routes the screen, and logging out from
 * the drawer. Each test signs in again through AppFlow. The private helpers slide and select run
 * the drawer's opening frames and tap a drawer menu item.
 */
package com.drasalor.myasebp.activities.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import app.ui.binding.DrawerNavBinding;
import app.ui.binding.TabsPageBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.DeepLinkActivity;
import com.drasalor.myasebp.activities.details.ClaimDetailsTest;
import com.drasalor.myasebp.activities.fixresubmit.FixOrResubmitTest;
import com.drasalor.myasebp.activities.login.LoginActivity;
import com.drasalor.myasebp.application.MyDrasalorApplication;

import java.time.Duration;

import memberapi.stub.MemberApiServer;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Shared by every test in the class; server state that one test changes stays changed for the
     * tests after it.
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

    /** J08: the home screen shows the claims and the actions button; its drawer lists the actions and notices. */
    @Test
    public void theHomeScreenShowsClaimsActionsAndNotices() {
        ClaimActivity home = AppFlow.signIn();
        DrawerNavBinding screen = AppFlow.binding(home);
        // The button count is only checked after the claim text appears. The expected 4 counts
        // both actions and notices, so it holds only once both lists have loaded.
        AppFlow.waitFor(() -> AppFlow.screenText(screen.includedContent.getRootView()).contains("Physiotherapy treatment"));
        // two actions and two unread notices, counted once both lists have come in
        AppFlow.waitFor(() -> "Actions (4)".equals(screen.includedContent.secondButton.getText().toString()));

        // Tapping alone does not lower the count. slide has to run the drawer's frames so that its
        // contents are shown, and only then does the label drop from 4 to 2.
        AppFlow.tap(screen.includedContent.secondButton);
        slide(screen);
        String drawer = AppFlow.screenText(screen.endNavView);
        assertTrue(drawer, drawer.contains("School declaration due"));
        assertTrue(drawer, drawer.contains("Holiday office hours") && drawer.contains("Read more"));
        // the notices count as read once the drawer showed them
        assertEquals("Actions (2)", screen.includedContent.secondButton.getText().toString());

        // an action's button opens its address in the app
        FixOrResubmitTest.withText(screen.endNavView, "View claims").performClick();
        // getNextStartedActivity takes the intent the click started off Robolectric's queue.
        // Resolving it through the package manager matches the activity registered for its
        // address, so the check does not depend on the intent naming its component.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(DeepLinkActivity.class.getName(), opened.resolveActivity(home.getPackageManager()).getClassName());
    }

    /** J08: a claim notification opens the actionable tab; a credit notice shows its dialog instead. */
    @Test
    public void theLastNotificationRoutesTheHomeScreen() {
        // The type is written before signing in so that the home screen finds it when it starts.
        PreferenceStore preferences = ((MyDrasalorApplication) RuntimeEnvironment.getApplication())
                .getApplicationModule().getPreferenceHandler();
        preferences.putString("LastReceivedNotificationType", "AdjudicationFailureClaim");
        ClaimActivity home = AppFlow.signIn();
        AppFlow.waitFor(() -> ClaimDetailsTest.claimList(home) != null && ClaimDetailsTest.positionOf(home, "CL-10003") >= 0);
        TabsPageBinding tabs = AppFlow.binding(home.getSupportFragmentManager().findFragmentById(R.id.frameLayout));
        // Tab position 1 is the actionable tab. The stored type is cleared once it has been
        // handled, so a later sign-in is not routed by it again.
        assertEquals(1, tabs.tabLayout.getSelectedTabPosition());
        assertEquals("", preferences.getString("LastReceivedNotificationType"));

        // A second sign-in in the same test, this time with a credit notice type, which shows a
        // dialog instead of switching tabs.
        preferences.putString("LastReceivedNotificationType", "PossibleCreditForfeiture");
        ClaimActivity again = AppFlow.signIn();
        AppFlow.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        String dialog = AppFlow.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains(again.getString(R.string.home_credit_forfeiture_message)));
        // the claims show behind the notice, on the tab stored before
        AppFlow.waitFor(() -> ClaimDetailsTest.claimList(again) != null && ClaimDetailsTest.positionOf(again, "CL-10003") >= 0);
    }

    /** J09: the drawer logs the member out. */
    @Test
    public void theDrawerLogsOut() {
        ClaimActivity home = AppFlow.signIn();
        DrawerNavBinding screen = AppFlow.binding(home);
        // Let the home screen show its claims, so that no answer reaches it after the test.
        AppFlow.waitFor(() -> ClaimDetailsTest.claimList(home) != null);

        // Logging out only after the claims have shown keeps a late response from reaching a
        // screen that is already finishing.
        select(screen.navView.getMenu(), "Log out");
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A bitwise test of the flag shows that the login screen starts with the earlier task
        // cleared, so the back button cannot return to the home screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(home.isFinishing());
        MyDrasalorApplication application = (MyDrasalorApplication) home.getApplication();
        // Logging out drops the member module and the stored refresh token. Both a missing token
        // and an empty one are accepted.
        assertNull(application.getMemberModule());
        String refreshToken = application.getApplicationModule().getPreferenceHandler().getString("refreshTokenKey");
        assertTrue(refreshToken == null || refreshToken.isEmpty());
    }

    /** Runs the drawer's slide: the drawer layout moves it a step on each frame it draws. */
    private static void slide(DrawerNavBinding screen) {
        // The 1×1 bitmap exists only to give draw a target. Each draw lets the drawer layout take
        // its next step. 30 frames of 20 ms advance the clock by 600 ms, and the final idle runs
        // whatever work is still queued.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.drawerLayout.getRootView().draw(canvas);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the drawer item with this title. */
    private static void select(Menu menu, String title) {
        // Only visible items are matched, and the first match wins. contentEquals compares against
        // the title as a CharSequence, so a styled title still matches plain text. If no item
        // matches, an AssertionError names the missing title.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && title.contentEquals(item.getTitle())) {
                // performIdentifierAction with flags 0 runs the item as a tap would, reaching the
                // menu's selection listener.
                menu.performIdentifierAction(item.getItemId(), 0);
                return;
            }
        }
        throw new AssertionError("no drawer item " + title);
    }
}
