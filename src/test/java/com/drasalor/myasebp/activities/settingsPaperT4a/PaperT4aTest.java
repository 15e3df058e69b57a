/*
 * Follows the document settings link from the tax slips to the paper T4A screen, with a stub
 * member API server shared by the whole class. Turning the toggle on opens a consent dialog.
 * Accepting that dialog saves RequestPaperT4A on the server, and the "Preference saved!" toast
 * marks when the save has finished. Afterwards the toggle must still be on and no other dialog may
 * have opened.
 */
package com.drasalor.myasebp.activities.settingsPaperT4a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.SwitchSettingsBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.documents.DocumentsActivity;
import com.drasalor.myasebp.activities.documents.DocumentsTest;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaperT4aTest {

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
    public void paperSlipsAreRequestedFromTheTaxSlipsAndTheToggleStaysOnAfterConfirming() {
        DocumentsActivity documents = DocumentsTest.openTaxSlips(AppFlow.signIn());
        DocumentsTest.tapDocumentSettings(documents);
        PaperT4aActivity settings = AppFlow.follow(documents, PaperT4aActivity.class);
        SwitchSettingsBinding screen = AppFlow.binding(settings);
        // The toggle and value text are read only after footerText is shown, so the checks see the
        // screen after it has loaded.
        AppFlow.waitFor(() -> screen.footerText.getVisibility() == View.VISIBLE);
        assertFalse(screen.toggle.isChecked());
        assertEquals("When this is on, your tax slips are mailed to you.", screen.valueText.getText().toString());

        screen.toggle.performClick();
        // The click opens a dialog instead of saving straight away, and the latest dialog is the
        // one that click just opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppFlow.screenText(dialog.getWindow().getDecorView())
                .contains(settings.getString(R.string.settings_paper_t4a_prompt_consent_enable_header)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Saving is asynchronous. Waiting for the toast means the server check on the next line
        // sees the saved value.
        AppFlow.waitFor(() -> "Preference saved!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(DocumentsTest.preference(server, "ReceivingDocuments.RequestPaperT4A"));
        // Closing the confirmed dialog leaves the toggle on and opens no second dialog.
        assertTrue(screen.toggle.isChecked());
        // assertSame holds only if no new dialog has been shown since the consent dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
