/*
 * Robolectric tests of the new-claim form, each driving one claim all the way to the server. They
 * send a dental claim with a gallery receipt and a camera-taken EOB, an HSA claim matching an
 * earlier one that goes out only after the member accepts it as a possible duplicate, and a
 * wellness claim under the receipt minimum that goes out with no receipt. openForm signs in, opens
 * the form, and waits for the family's coverage and the form's first validation. Each test then
 * picks patient, benefit and plan from dialogs, fills the fields that plan shows, attaches files
 * and submits. Finally it reads the server's stored claims to check the fields that were sent. The
 * gallery and camera helpers answer the app's picker intents by hand; other test classes reuse
 * pickFromGallery.
 */
package com.drasalor.myasebp.activities.newClaim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.benefits.TitleViewHolder2;
import app.ui.binding.DrawerNavBinding;
import app.ui.binding.EditItemFormBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.fixresubmit.FixOrResubmitTest;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Providers.BenefitsProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Calendar;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewClaimTest {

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
     * Clicks the add button, chooses "Choose from Library" and answers the picker the app starts
     * with a small JPEG, as the gallery would.
     */
    public static void pickFromGallery(Activity screen, View addButton) throws Exception {
        // Written to the app's cache directory so the returned file URI points at a real image the
        // app can read; an 8 by 8 bitmap is enough.
        File jpeg = new File(screen.getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Both permissions are granted up front so the app's permission checks pass without a
        // prompt.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppFlow.tap(addButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The gallery is reached through a chooser intent; checking the action catches a tap that
        // started something else.
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        // RESULT_OK with the file URI as the data, as a gallery app answers.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
    }

    /**
     * Clicks the add button, chooses "Take Photo" and plays the camera: it writes a small JPEG
     * where the app asked for the photo and reports success.
     */
    static void takePhoto(NewClaimActivity screen, View addButton) throws Exception {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Registering an activity for the capture intent lets it resolve in Robolectric's package
        // manager, which has no camera app of its own.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(capture, cameraApp());
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppFlow.tap(addButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo is written to the screen's photoPath, the file the app set up for the camera,
        // and the result carries no data, because the image is already in that file.
        try (FileOutputStream out = new FileOutputStream(screen.photoPath)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /**
     * A minimal made-up activity entry, with just a package and class name, for the capture intent
     * to resolve to.
     */
    private static ResolveInfo cameraApp() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.camera";
        info.activityInfo.name = "com.example.camera.Capture";
        return info;
    }

    /** Clicks the row whose text holds the label in the list of the dialog the app showed last. */
    static void pick(int listId, String label) {
        // Unlike the filter test's pick, this one does not idle the looper first, and it matches
        // with contains, so the first row holding the label wins.
        ListView list = ShadowDialog.getLatestDialog().findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppFlow.screenText(row).contains(label)) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** The form reads the family's coverage, which the app loads when the form opens. */
    /** Signs in and opens the new-claim form from the home screen's button, after its first validation. */
    private static NewClaimActivity openForm() throws Exception {
        ClaimActivity home = AppFlow.signIn();
        // The home screen's first button opens the new-claim form.
        AppFlow.<DrawerNavBinding>binding(home).includedContent.firstButton.performClick();
        NewClaimActivity form = AppFlow.follow(home, NewClaimActivity.class);
        EditItemFormBinding fields = AppFlow.binding(form);
        // Coverage has to be loaded first, because the form's choices come from it.
        waitForCoverage(form);
        // The form's first validation, 500 ms after it opens, turns submit off.
        AppFlow.waitFor(() -> !fields.submitButton.isEnabled());
        return form;
    }

    static void waitForCoverage(Activity screen) throws Exception {
        // The benefits provider is reached by reflection on the member module's benefitsProvider
        // field; renaming that field breaks this helper.
        Object members = ((MyDrasalorApplication) screen.getApplication()).getMemberModule();
        Field field = members.getClass().getDeclaredField("benefitsProvider");
        field.setAccessible(true);
        BenefitsProvider benefits = (BenefitsProvider) field.get(members);
        // Coverage counts as loaded once any dependant history is present.
        AppFlow.waitFor(() -> !benefits.getDependentHistories().isEmpty());
    }

    @Test
    public void aDentalClaimWithAReceiptFromTheGalleryAndAnEobFromTheCameraIsSubmitted() throws Exception {
        int before = server.state().get("claims").getAsJsonArray().size();
        NewClaimActivity form = openForm();
        EditItemFormBinding fields = AppFlow.binding(form);

        // Each field tap opens a dialog, and the pick that follows chooses its row by label.
        fields.nameEditText.performClick();
        pick(2131362847, "Robin");
        fields.flipperLabel.performClick();
        pick(2131363130, "Dental");
        fields.thirdContainer.performClick();
        pick(2131362005, "Dental Care");
        // a dental claim sends no amount or service date, so neither field shows
        assertFalse(fields.serviceDateField.isShown() || fields.amountInput.isShown());
        pickFromGallery(form, fields.addReceiptButton);
        AppFlow.tap(fields.answerSection.cancelButton);
        takePhoto(form, fields.eobSection.confirmButton);
        // The receipt and the EOB go into separate lists, so each list is waited on to hold its
        // one file.
        AppFlow.waitFor(() -> fields.listView.getAdapter().getCount() == 1 && fields.eobSection.listView.getAdapter().getCount() == 1);
        String screen = AppFlow.screenText(form.getWindow().getDecorView());
        // Patient and benefit show one after the other in the form's text.
        assertTrue(screen, screen.contains("Robin\nDental\n"));
        // the buttons say what they do, and the other-coverage question is asked
        assertTrue(screen, screen.contains("Submit\n") && screen.contains("Did you claim this from another plan first?")
                && screen.contains("Add another explanation of benefits") && !screen.contains("Cancel") && !screen.contains("Next"));
        assertTrue(screen, screen.contains("Dental Care"));

        // Submit turns back on only once validation passes with every required field filled.
        AppFlow.waitFor(fields.submitButton::isEnabled);
        fields.submitButton.performClick();
        AppFlow.waitFor(form::isFinishing);

        assertEquals(form.getString(2131951796), ShadowToast.getTextOfLatestToast());
        JsonArray claims = server.state().get("claims").getAsJsonArray();
        assertEquals(before + 1, claims.size());
        JsonObject claim = claims.get(claims.size() - 1).getAsJsonObject();
        // The chosen patient is sent as a certificate number.
        assertEquals("4400123", claim.get("patientCertificateNumber").getAsString());
        assertEquals(3, claim.get("benefitType").getAsInt());
        JsonArray attachments = claim.getAsJsonArray("attachments");
        assertEquals(2, attachments.size());
        // Checking the sum means the order of the two attachments does not matter.
        assertEquals(1, attachments.get(0).getAsJsonObject().get("categoryId").getAsInt()
                + attachments.get(1).getAsJsonObject().get("categoryId").getAsInt()); // a receipt (0) and an EOB (1)
    }

    @Test
    public void anHsaClaimLikeAnEarlierOneIsSentOnlyOnceTheMemberAcceptsTheDuplicate() throws Exception {
        int before = server.state().get("claims").getAsJsonArray().size();
        NewClaimActivity form = openForm();
        EditItemFormBinding fields = AppFlow.binding(form);

        fields.nameEditText.performClick();
        pick(2131362847, "Robin");
        fields.flipperLabel.performClick();
        pick(2131363130, "Vision");
        fields.thirdContainer.performClick();
        pick(2131362005, "Health Spending Account");
        // The same day as the HSA claim CL-10010 for prescription sunglasses (vision).
        String day = FixOrResubmitTest.storedClaim(server, "CL-10010").get("serviceDate").getAsString().substring(0, 10);
        assertTrue(fields.serviceDateField.isShown() && fields.amountInput.isShown());
        AppFlow.tap(fields.serviceDateField);
        DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, hence the minus one.
        calendar.updateDate(Integer.parseInt(day.substring(0, 4)), Integer.parseInt(day.substring(5, 7)) - 1,
                Integer.parseInt(day.substring(8, 10)));
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        fields.amountInput.setText("45.00");
        fields.quantityEditText.setText("Sunglasses");
        AppFlow.waitFor(() -> fields.summaryRow.getVisibility() == View.VISIBLE);
        pickFromGallery(form, fields.addReceiptButton);
        AppFlow.waitFor(fields.submitButton::isEnabled);
        // The field shows the date in the same year-month-day form as the server stores it.
        assertEquals(day, fields.serviceDateField.getText().toString());
        fields.submitButton.performClick();
        // Back on the duplicate step gives the form back: submitting again checks again.
        AppFlow.waitFor(() -> AppFlow.fragment(form, "DuplicateClaimFragment") != null);
        form.onBackPressed();
        AppFlow.waitFor(() -> AppFlow.fragment(form, "DuplicateClaimFragment") == null);
        fields.submitButton.performClick();

        AppFlow.waitFor(() -> AppFlow.fragment(form, "DuplicateClaimFragment") != null
                && AppFlow.fragment(form, "DuplicateClaimFragment").getView() != null);
        View duplicates = AppFlow.fragment(form, "DuplicateClaimFragment").getView();
        String shown = AppFlow.screenText(duplicates);
        assertTrue(shown, shown.contains("1 possible duplicate claim") && shown.contains("Prescription sunglasses"));
        // Showing the duplicate step has not sent anything to the server yet.
        assertEquals(before, server.state().get("claims").getAsJsonArray().size());
        RecyclerView list = duplicates.findViewById(R.id.duplicate_claims_list);
        // The accept button sits in the list's last row, so that row is scrolled to and waited for
        // before its holder is read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppFlow.waitFor(() -> list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null);
        ((TitleViewHolder2) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1)).getBinding().actionButton.performClick();
        AppFlow.waitFor(form::isFinishing);

        JsonArray claims = server.state().get("claims").getAsJsonArray();
        assertEquals(before + 1, claims.size());
        JsonObject claim = claims.get(claims.size() - 1).getAsJsonObject();
        assertEquals(4, claim.get("benefitType").getAsInt());
        assertEquals(10, claim.get("fendaTecClaimSubcategoryId").getAsInt());
        // The date the member picked is the one that was stored.
        assertEquals(day, claim.get("serviceDate").getAsString().substring(0, 10));
        assertEquals(45.0, claim.get("amountValue").getAsDouble(), 0);
        assertEquals("Sunglasses", claim.get("description").getAsString());
        assertEquals(1, claim.getAsJsonArray("attachments").size());
    }

    @Test
    public void aWellnessClaimForSomethingElseTakesItsExpenseCategory() throws Exception {
        int before = server.state().get("claims").getAsJsonArray().size();
        NewClaimActivity form = openForm();
        EditItemFormBinding fields = AppFlow.binding(form);

        fields.nameEditText.performClick();
        pick(2131362847, "Robin");
        fields.flipperLabel.performClick();
        pick(2131363130, "Something Else");
        fields.noteEditText.setText("Evening course");
        fields.thirdContainer.performClick();
        pick(2131362005, "Wellness Spending Account");
        // A date ten days back keeps the service date in the past whenever the test runs.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -10);
        AppFlow.tap(fields.serviceDateField);
        DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based as well, so it passes to updateDate unchanged.
        calendar.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.waitFor(() -> fields.serviceDateField.getText().length() > 0);
        // Choosing something else under this plan brings up the expense category field.
        assertEquals(View.VISIBLE, fields.titleInput.getVisibility());
        AppFlow.tap(fields.titleEditText);
        pick(2131362422, "Sports equipment");
        assertTrue(fields.titleEditText.getText().toString(), fields.titleEditText.getText().toString().contains("Fitness"));
        // under the category's receipt minimum of 20.00: the claim goes without a receipt
        fields.amountInput.setText("15.00");
        AppFlow.waitFor(fields.submitButton::isEnabled);
        // The summary row stays hidden, which fits no receipt being asked for.
        assertEquals(View.GONE, fields.summaryRow.getVisibility());
        fields.submitButton.performClick();
        AppFlow.waitFor(form::isFinishing);

        JsonArray claims = server.state().get("claims").getAsJsonArray();
        assertEquals(before + 1, claims.size());
        JsonObject claim = claims.get(claims.size() - 1).getAsJsonObject();
        assertEquals(5, claim.get("benefitType").getAsInt());
        assertEquals(31, claim.get("fendaTecClaimSubcategoryId").getAsInt());
        assertEquals("Evening course", claim.get("description").getAsString());
        assertEquals(15.0, claim.get("amountValue").getAsDouble(), 0);
        // The claim was stored with no attachments at all.
        assertEquals(0, claim.getAsJsonArray("attachments").size());
    }
}
