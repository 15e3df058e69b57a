/*
 * Signs in against the stub server, opens the usage screen from the drawer and reads the list of
 * its "usageInformation" fragment. The test checks the plan tabs, one line's progress bar and the
 * figures shown after switching to the second tab and to another family member. The spinner helper
 * finds the member picker inside the list.
 */
package com.drasalor.myasebp.activities.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;

import app.benefits.SchoolYearViewHolder;
import app.ui.binding.TabbedListBinding;
import app.usage.UsageInformationFragment;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.activities.claim.ClaimActivity;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UsageTest {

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
     * Searches depth first and returns the first Spinner in child order, which may be the view
     * itself. It returns null when the tree holds none.
     */
    private static Spinner spinner(View view) {
        if (view instanceof Spinner) {
            return (Spinner) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Spinner found = spinner(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void usageIsShownPerPlanAndPerFamilyMember() {
        ClaimActivity home = AppFlow.signIn();
        // Drawer entry 4 is the one that opens UsageActivity.
        UsageActivity usage = AppFlow.openFromDrawer(home, 4, UsageActivity.class);
        TabbedListBinding binding = AppFlow.binding((UsageInformationFragment) AppFlow.fragment(usage, "usageInformation"));

        // Both plans are active; the retiree plan's tab comes up first, for the member himself.
        AppFlow.waitFor(() -> AppFlow.screenText(binding.recyclerView).contains("Robin\nPhysiotherapy\n$120.00 / $1,000.00\nRemaining\n$880.00"));
        // The bar shows the share used: $120 of $1,000.
        ProgressBar bar = ((SchoolYearViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(1)).getBinding().progressBar;
        assertFalse(bar.isIndeterminate());
        // 120 used of 1,000 gives 12 percent, so a determinate bar at 12.
        assertEquals(12, bar.getProgress());
        assertEquals("Retiree (ACTIVE)", binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Plan (ACTIVE)", binding.tabLayout.getTabAt(1).getText().toString());

        binding.tabLayout.getTabAt(1).select();
        // On the second tab the same benefit shows 1,500 less 340 used, leaving 1,160.
        AppFlow.waitFor(() -> AppFlow.screenText(binding.recyclerView).contains("Physiotherapy\n$340.00 / $1,500.00\nRemaining\n$1,160.00"));

        Spinner members = spinner(binding.recyclerView);
        assertEquals(4, members.getCount());
        // Picking the member at index 1 reloads the list with Morgan's figures.
        members.setSelection(1);
        AppFlow.waitFor(() -> AppFlow.screenText(binding.recyclerView).contains("Morgan\nPhysiotherapy\n$0.00 / $1,500.00\nRemaining\n$1,500.00"));
        // 500 less 90 used leaves 410.
        assertTrue(AppFlow.screenText(binding.recyclerView).contains("Massage Therapy\n$90.00 / $500.00\nRemaining\n$410.00"));
    }
}
