/*
 * Opens the benefits screen from the home drawer after a full sign-in and checks what the server's
 * benefits data produces. It expects one tab per plan, each tab listing only that plan's rows, a
 * spending account whose link opens its credit history, and a closing assistance card. A second
 * test swaps the server's benefits entry for a bare string and checks that the screen ends its
 * progress and shows the parse error as a toast. The entry is restored in finally, so later tests
 * see the original data.
 */
package com.drasalor.myasebp.activities.benefits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import app.adapters.BenefitsAdapter;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.SpendingSectionBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.creditHistory.CreditHistoryActivity;
import com.drasalor.myasebp.model.Models.MyBenefitsEFAPSection;
import com.drasalor.myasebp.model.Models.MyBenefitsFendaTecSection;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BenefitsTest {

    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static BenefitsActivity openBenefits(ClaimActivity home) {
        return AppFlow.openFromDrawer(home, 3, BenefitsActivity.class);
    }

    @Test
    public void benefitsInBothPlansAreShownOnePlanPerTab() {
        BenefitsActivity benefits = openBenefits(AppFlow.signIn());
        MainActivityBinding binding = AppFlow.binding(benefits);

        // Rows are bound after the load finishes, so the text is polled; the first tab's rows show
        // before any tab is selected.
        AppFlow.waitFor(() -> AppFlow.screenText(binding.recyclerView).contains("MyRetiree Couple"));
        assertEquals("Retiree (ACTIVE)", binding.tabs.getTabAt(0).getText().toString());
        assertEquals("Plan (ACTIVE)", binding.tabs.getTabAt(1).getText().toString());
        String retiree = AppFlow.screenText(binding.recyclerView);
        // screenText puts each visible text on its own line, so the expected order of headings is
        // written with line breaks.
        assertTrue(retiree, retiree.startsWith("Your retiree benefits\nMyRetiree Plan (Active)\nMyRetiree Couple\nPlans\nExtended Health Care"));
        assertTrue(retiree, retiree.contains("Extended Health Care\nActive since March 2021\n"));
        assertFalse(retiree, retiree.contains("Teachers - Full Time"));

        // Selecting the second tab replaces the list's rows, and the wait holds until that plan's
        // rows are bound.
        binding.tabs.getTabAt(1).select();
        AppFlow.waitFor(() -> AppFlow.screenText(binding.recyclerView).contains("Teachers - Full Time"));
        assertFalse(AppFlow.screenText(binding.recyclerView).contains("MyRetiree"));

        // Further down the plan's tab: its health spending account.
        BenefitsAdapter rows = (BenefitsAdapter) binding.recyclerView.getAdapter();
        int account = 0;
        // Walks the adapter's items to the first spending-account section; with none present, get
        // runs past the end and throws.
        while (!(rows.items.get(account) instanceof MyBenefitsFendaTecSection)) {
            account++;
        }
        // RecyclerView binds only rows near the screen, so the row is scrolled to before its text
        // can be read.
        binding.recyclerView.scrollToPosition(account);
        AppFlow.waitFor(() -> AppFlow.screenText(binding.recyclerView).contains("$412.50"));
        String text = AppFlow.screenText(binding.recyclerView);
        assertTrue(text, text.contains("Health Spending Account"));
        assertTrue(text, text.contains(benefits.getString(com.drasalor.myasebp.R.string.my_benefits_cta_view_spending_account_activity)));
        // The family assistance card closes the list.
        int last = rows.getItemCount() - 1;
        // The last adapter item must be the assistance section; scrolling there and waiting for
        // its holder makes its text readable.
        assertTrue(rows.items.get(last) instanceof MyBenefitsEFAPSection);
        binding.recyclerView.scrollToPosition(last);
        AppFlow.waitFor(() -> binding.recyclerView.findViewHolderForAdapterPosition(last) != null);
        assertTrue(AppFlow.screenText(binding.recyclerView).contains("Employee and family assistance program"));

        // The account's link leads to its history.
        binding.recyclerView.scrollToPosition(account);
        int row = account;
        AppFlow.waitFor(() -> binding.recyclerView.findViewHolderForAdapterPosition(row) != null);
        SpendingSectionBinding card = AppFlow.binding(binding.recyclerView.findViewHolderForAdapterPosition(row));
        Spanned link = (Spanned) card.callToActionText.getText();
        // The link is a ClickableSpan inside the text, which performClick on the view would not
        // reach, so the first span's onClick is called directly.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(card.callToActionText);
        CreditHistoryActivity history = AppFlow.follow(benefits, CreditHistoryActivity.class);
        // The default of 0 is returned only when the extra is missing, so a history screen opened
        // without it fails here.
        assertEquals(3101, history.getIntent().getIntExtra("Spending Account", 0));
    }

    @Test
    public void aFailedLoadEndsTheProgressAndShowsTheError() {
        ClaimActivity home = AppFlow.signIn();
        JsonElement benefits = server.state().get("benefits");
        // An answer the app cannot read.
        server.state().put("benefits", new JsonPrimitive("unavailable"));
        try {
            BenefitsActivity screen = openBenefits(home);
            MainActivityBinding binding = AppFlow.binding(screen);
            AppFlow.waitFor(() -> ShadowToast.getLatestToast() != null);
            // Gson, expecting an object, reports BEGIN_OBJECT when it finds the string, and the
            // toast carries that message.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("BEGIN_OBJECT"));
            // The progress panel and the list both end hidden, so a failed load leaves neither a
            // spinner nor an empty list.
            assertEquals(View.GONE, binding.progressPanel.getVisibility());
            assertEquals(View.GONE, binding.recyclerView.getVisibility());
        } finally {
            server.state().put("benefits", benefits);
        }
    }
}
