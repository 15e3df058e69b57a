/*
 * A Robolectric test of an over-age student declaration, run on a tall screen against a local
 * member API server. It opens the second dependant's declaration from the family screen, checks
 * required-field and date-order validation, saves, and reads the saved record from the server's
 * state along with the success toast. The server is then stopped inside the test so that an edit
 * fails, and the row is checked to show the error and keep its saved value. pick fills a date
 * field through its DatePickerDialog and must wait between taps because the field ignores rapid
 * repeat clicks.
 */
package com.drasalor.myasebp.activities.familyDependant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.family.FamilyActivity;

import app.ui.binding.CardItemBinding4;
import app.ui.binding.DetailScreenBinding;
import app.ui.binding.ListScreenBinding2;
import app.ui.binding.LoginFormBinding2;

import com.google.gson.JsonObject;

import java.util.Calendar;

import memberapi.stub.MemberApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A tall screen, so that every dependant's card is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FamilyDependantTest {

    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    /** Opens the date field's picker (clicks closer than 500 ms apart are dropped) and confirms a day. */
    private static void pick(View field, int daysFromToday) throws InterruptedException {
        // Waits 600 ms so this tap falls outside the 500 ms window in which a second click is
        // dropped.
        Thread.sleep(600);
        AppFlow.tap(field);
        AppFlow.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The day is relative to the current clock, so the test does not depend on today's date.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button writes the picked date into the field; the wait makes sure the
        // dialog has closed before the next pick.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.waitFor(() -> !picker.isShowing());
    }

    @Test
    public void aStudentDeclaresTheOpenSchoolYear() throws Exception {
        ClaimActivity home = AppFlow.signIn();
        FamilyActivity family = AppFlow.openFromDrawer(home, 6, FamilyActivity.class);
        DetailScreenBinding familyScreen = AppFlow.binding(family);
        // The dependant at position 1 is the one with a declaration due, so its action button is
        // expected to be enabled.
        AppFlow.waitFor(() -> familyScreen.itemsRecyclerView.findViewHolderForAdapterPosition(1) != null);
        CardItemBinding4 casey = AppFlow.binding(familyScreen.itemsRecyclerView.findViewHolderForAdapterPosition(1));
        assertTrue(casey.actionButton.isEnabled());
        AppFlow.tap(casey.actionButton);

        FamilyDependantActivity declaration = AppFlow.follow(family, FamilyDependantActivity.class);
        ListScreenBinding2 screen = AppFlow.binding(declaration);
        AppFlow.waitFor(() -> screen.itemsRecyclerView.findViewHolderForAdapterPosition(0) != null);
        LoginFormBinding2 year = AppFlow.binding(screen.itemsRecyclerView.findViewHolderForAdapterPosition(0));
        // Opens the row for editing, then saves with nothing filled, which puts both required
        // fields into their error state.
        AppFlow.tap(year.primaryButton);
        AppFlow.tap(year.positiveButton);
        assertTrue(year.passwordLayout.isErrorEnabled());
        assertTrue(year.confirmLayout.isErrorEnabled());
        year.passwordInput.setText("Northern Institute");
        // Start is set 40 days ahead and end 30 days ahead; start after end raises the error on
        // the end field. Setting start to today, 0 days, puts it before the end date and clears
        // the error.
        pick(year.confirmInput, 40);
        pick(year.emailInput, 30);
        assertEquals(declaration.getString(R.string.start_after_end_date_error_message), year.emailLayout.getError().toString());
        pick(year.confirmInput, 0);
        assertFalse(year.emailLayout.isErrorEnabled());
        AppFlow.tap(year.positiveButton);

        // The save is asynchronous; the first saved declaration is awaited, then read for the
        // school name, school year and dependant certificate number.
        AppFlow.waitFor(() -> server.state().get("overAgeDeclarations").getAsJsonArray().size() > 0);
        JsonObject saved = server.state().get("overAgeDeclarations").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Northern Institute", saved.get("schoolName").getAsString());
        assertEquals(51, saved.get("schoolYearId").getAsInt());
        assertEquals("4400125", saved.get("dependantCertificateNumber").getAsString());
        AppFlow.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The success toast must match the app's own string resource.
        assertEquals(declaration.getString(2131951896), ShadowToast.getTextOfLatestToast());
        LoginFormBinding2 declared = AppFlow.binding(screen.itemsRecyclerView.findViewHolderForAdapterPosition(0));
        assertEquals("Northern Institute", declared.rightLabel.getText().toString());
        // After saving, the row shows the school name as a label, leaves edit mode and offers the
        // edit button.
        assertEquals(View.GONE, declared.footerLayout.getVisibility());
        assertTrue(declared.secondaryButton.isShown());

        // Offline: the change is not saved, the error is shown and the row leaves edit mode.
        server.stop();
        AppFlow.tap(declared.secondaryButton);
        // Editing starts from the saved name.
        assertEquals("Northern Institute", declared.passwordInput.getText().toString());
        declared.passwordInput.setText("Southern College");
        AppFlow.tap(declared.positiveButton);
        // The progress bar shows while the request runs and hides when it fails; the toast carries
        // the connection error's exception name and the row keeps the saved name.
        assertEquals(View.VISIBLE, declared.progressBar.getVisibility());
        AppFlow.waitFor(() -> declared.progressBar.getVisibility() == View.GONE);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertEquals(View.GONE, declared.footerLayout.getVisibility());
        assertEquals("Northern Institute", declared.rightLabel.getText().toString());
    }
}
