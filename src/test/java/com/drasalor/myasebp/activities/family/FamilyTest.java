/*
 * A Robolectric test of the family screen, run on a 2000dp-tall screen so that every dependant
 * card is laid out and can be read. After sign-in it waits for the member profile the home screen
 * loads, opens the family screen from the drawer and checks the member, three dependant cards, the
 * pending declaration and the absence of the phone-number warning. It also checks that the
 * previously covered dependants' list is hidden until the fold-out button is tapped.
 */
package com.drasalor.myasebp.activities.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Providers.MemberProvider;

import app.ui.binding.CardItemBinding4;
import app.ui.binding.DetailScreenBinding;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tall screen, so that every dependant's card is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FamilyTest {

    /**
     * Started once before the test and stopped after it; the screen loads from it.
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

    @Test
    public void theFamilyScreenShowsTheMemberDependantsAndTheDeclarationDue() {
        ClaimActivity home = AppFlow.signIn();
        // The phone number warning reads the profile, which the home screen loads.
        MemberProvider members = ((MyDrasalorApplication) home.getApplication()).getMemberModule().getMemberProvider();
        // The family screen decides on the phone warning from the profile, so it must already be
        // loaded before the screen opens.
        AppFlow.waitFor(() -> members.getProfile() != null);
        FamilyActivity family = AppFlow.openFromDrawer(home, 6, FamilyActivity.class);
        DetailScreenBinding screen = AppFlow.binding(family);
        // The adapter is attached only once the dependants have arrived, so its presence marks the
        // data as loaded.
        AppFlow.waitFor(() -> screen.itemsRecyclerView.getAdapter() != null);
        String text = AppFlow.screenText(family.getWindow().getDecorView());
        assertTrue(text, text.contains("Robin\nMember\n"));
        for (String dependant : new String[] {"Morgan", "Casey", "Jamie"}) {
            assertTrue(dependant, text.contains(dependant + "\n"));
        }
        // Three current dependants; the first card is checked next for a hidden declaration
        // button.
        assertEquals(3, screen.itemsRecyclerView.getAdapter().getItemCount());
        // A dependant without an over-age record has nothing to declare.
        CardItemBinding4 morgan = AppFlow.binding(screen.itemsRecyclerView.findViewHolderForAdapterPosition(0));
        assertEquals(View.GONE, morgan.actionButton.getVisibility());
        // One previously covered dependant sits in the history list; contentLayout and titleText
        // show the dependant whose declaration is due.
        assertEquals(1, screen.historyRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.contentLayout.getVisibility());
        assertTrue(screen.titleText.getText().toString().contains("Casey"));
        // The seeded profile has a phone number: no warning that declarations need one.
        assertEquals(View.GONE, screen.summaryLayout.getVisibility());

        // The previously covered dependants fold out below.
        assertEquals(View.VISIBLE, screen.submitButton.getVisibility());
        // The history list exists but is not shown until the fold-out button is tapped.
        assertFalse(screen.historyRecyclerView.isShown());
        AppFlow.tap(screen.submitButton);
        assertTrue(screen.historyRecyclerView.isShown());
    }
}
