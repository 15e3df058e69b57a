package com.drasalor.myasebp.activities.transferToHsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.benefits.LoadingViewHolder;
import app.claims.list.ClaimListFragment;
import app.ui.binding.CurrencyFormBinding;
import app.ui.binding.TabsPageBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.fixresubmit.FixOrResubmitTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransferToHsaTest {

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
    public void theRemainderOfAPaidClaimGoesToTheHsa() throws Exception {
        ClaimActivity home = AppFlow.signIn();
        ClaimListFragment page = (ClaimListFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        RecyclerView list = AppFlow.<TabsPageBinding>binding(page).recyclerView;
        AppFlow.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 4);
        list.scrollToPosition(4);
        AppFlow.waitFor(() -> list.findViewHolderForAdapterPosition(4) != null);
        LoadingViewHolder item = (LoadingViewHolder) list.findViewHolderForAdapterPosition(4);
        assertTrue(AppFlow.screenText(item.itemView).contains("$80.00 to HSA"));
        item.getBinding().confirmButton.performClick();
        TransferToHsaActivity transfer = AppFlow.follow(home, TransferToHsaActivity.class);
        CurrencyFormBinding form = AppFlow.binding(transfer);
        assertFalse(form.actionButton.isEnabled());

        // The line first, then the answer "no other provider paid": the whole remainder is offered.
        form.firstRow.performClick();
        ListView lines = ShadowDialog.getLatestDialog().findViewById(R.id.claim_cost_list);
        lines.performItemClick(lines.getAdapter().getView(0, null, lines), 0, 0);
        form.leftButton.performClick();
        AppFlow.waitFor(() -> form.priceInput.getAmountDouble() == 80);
        assertTrue(AppFlow.screenText(transfer.getWindow().getDecorView()).contains("Health Spending Account"));
        AppFlow.waitFor(form.actionButton::isEnabled);
        form.actionButton.performClick();
        AppFlow.waitFor(transfer::isFinishing);

        assertEquals(transfer.getString(R.string.transfer_result_message), ShadowToast.getTextOfLatestToast());
        assertEquals("80.00", FixOrResubmitTest.storedClaim(server, "CL-10005").get("transferredAmount").getAsString());
        JsonArray claims = server.state().get("claims").getAsJsonArray();
        JsonObject hsaClaim = claims.get(claims.size() - 1).getAsJsonObject();
        assertEquals("CL-10005", hsaClaim.get("priorSubmissionReferenceId").getAsString());
        assertEquals(4, hsaClaim.get("benefitType").getAsInt());
        assertEquals(80.0, hsaClaim.get("amountValue").getAsDouble(), 0);
    }
}
