/*
 * Reaches the receiving documents consent screen from the tax slips' settings link, with
 * EnableRequestPaperT4A switched off on the stub server before any test runs. Consent starts out
 * given. Turning the toggle off asks "Withdraw consent?", and accepting saves ConsentForOnlineT4As
 * as false on the server. The same screen then shows a withdrawal date and keeps the toggle off,
 * and no second dialog appears.
 */
package com.drasalor.myasebp.activities.settingsReceivingDocuments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.ReceivingDocumentsBinding;

import com.drasalor.myasebp.AppFlow;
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
public class ReceivingDocumentsTest {

    /**
     * Shared by the class; startServer also changes its state, and that change holds for every
     * test here.
     */
    private static MemberApiServer server;

    /** With paper T4A requests turned off, the tax slips' settings link leads to the consent screen. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
        AppFlow.switchOff(server, "EnableRequestPaperT4A");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void withdrawingConsentAsksFirstThenSavesAndShowsTheWithdrawal() {
        DocumentsActivity documents = DocumentsTest.openTaxSlips(AppFlow.signIn());
        DocumentsTest.tapDocumentSettings(documents);
        ReceivingDocumentsActivity settings = AppFlow.follow(documents, ReceivingDocumentsActivity.class);
        ReceivingDocumentsBinding screen = AppFlow.binding(settings);
        // The toggle and consent text are checked only once detailText is visible, so they reflect
        // what the screen loaded.
        AppFlow.waitFor(() -> screen.detailText.getVisibility() == View.VISIBLE);
        assertTrue(screen.toggle.isChecked());
        assertTrue(screen.detailText.getText().toString().startsWith("You provided consent on "));

        screen.toggle.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String asked = AppFlow.screenText(dialog.getWindow().getDecorView());
        // The first argument is the failure message, so a failed check prints the dialog's whole
        // text.
        assertTrue(asked, asked.startsWith("Withdraw consent?"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast shows the save has finished before the server preference is read.
        AppFlow.waitFor(() -> "Preference saved!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DocumentsTest.preference(server, "ReceivingDocuments.ConsentForOnlineT4As"));
        // The same binding now shows the withdrawal text, so the screen updates in place without
        // opening a new activity.
        assertTrue(screen.detailText.getText().toString().startsWith("You withdrew consent on "));
        assertFalse(screen.toggle.isChecked());
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
