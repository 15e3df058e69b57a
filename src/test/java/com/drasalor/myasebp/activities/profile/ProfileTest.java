/*
 * Drives the profile screen end to end under Robolectric against a stub member API server, which
 * one test class instance starts and every test shares. Each test signs in and opens the screen
 * through openProfile, edits one section through its view binding and taps through AppFlow
 * helpers. It then waits for the confirming toast or dialog. After that it asserts on both the
 * server's JSON state, read back through profile(), and the text the screen displays. The helpers
 * pick an item from the latest list dialog, read private fields by reflection and find bank
 * accounts by type.
 */
package com.drasalor.myasebp.activities.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.AddressBinding;
import app.ui.binding.CardFormBinding;
import app.ui.binding.DialogFormBinding;
import app.ui.binding.HeaderBarBinding;
import app.ui.binding.MainScreenBinding2;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.login.LoginActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Static so that one server outlives the per-test instances; it starts before the first test
     * and stops after the last.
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

    /** Opens My profile from the home screen's drawer and waits for the loaded profile. */
    static ProfileActivity openProfile() {
        ClaimActivity home = AppFlow.signIn();
        ProfileActivity profile = AppFlow.openFromDrawer(home, 7, ProfileActivity.class);
        MainScreenBinding2 screen = AppFlow.binding(profile);
        // Any non-empty city line counts as loaded, so data arriving later, such as the bank list,
        // must be waited for separately.
        AppFlow.waitFor(() -> screen.filterBinding.cityLineText.getText().length() > 0);
        return profile;
    }

    /**
     * Read fresh on every call, so values written by a save are seen.
     */
    private static JsonObject profile() {
        return server.state().get("profile").getAsJsonObject();
    }

    private static void pick(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the item at position in the most recent dialog's list; the view is null and the
        // id equals the position.
        dialog.getListView().performItemClick(null, position, position);
    }

    /**
     * Polls until the latest toast's text equals the given string resource.
     */
    static void toast(ProfileActivity profile, int message) {
        AppFlow.waitFor(() -> profile.getString(message).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anAddressInTheUnitedStatesNeedsAZipCode() {
        ProfileActivity profile = openProfile();
        // The header tells when the member last verified their information.
        AppFlow.waitFor(() -> ((TextView) profile.findViewById(R.id.verificationDateView)).getText().length() > 0);
        MainScreenBinding2 screen = AppFlow.binding(profile);
        // Every editor starts closed.
        for (View editor : new View[] {screen.filterBinding.editContainer, screen.headerBinding.editContainer,
                screen.footerInclude.editContainer, screen.contentBinding.buttonRow, screen.footerBinding.formLayout,
                screen.bannerBinding.buttonLayout}) {
            assertEquals(View.GONE, editor.getVisibility());
        }
        AddressBinding address = screen.filterBinding;
        AppFlow.tap(address.editButton);
        address.streetInput.setText("400 Main Street");
        address.cityInput.setText("Great Falls");
        AppFlow.tap(address.countryInput);
        // Per the final assertions, position 1 in the country list is United States and position 0
        // in the province list is Montana.
        pick(1);
        AppFlow.tap(address.provinceInput);
        pick(0);
        // A letter-digit postal code for a United States address is refused with an error on the
        // postal code field.
        address.postalCodeInput.setText("T5K 2J1");
        AppFlow.tap(address.saveButton);
        assertEquals(profile.getString(2131952226), address.postalCodeLayout.getError().toString());

        // Five digits are accepted, and the save goes to the server.
        address.postalCodeInput.setText("59401");
        AppFlow.tap(address.saveButton);
        toast(profile, 2131952233);
        JsonObject saved = profile().getAsJsonObject("address");
        assertEquals("400 Main Street / Great Falls / Montana / 59401 / United States", saved.get("street").getAsString() + " / "
                + saved.get("city").getAsString() + " / " + saved.get("province").getAsString() + " / "
                + saved.get("postalCode").getAsString() + " / " + saved.get("country").getAsString());
        // The city line joins city, province and ZIP as "city, province zip".
        assertEquals("Great Falls, Montana 59401", address.cityLineText.getText().toString());
    }

    @Test
    public void aSecondPhoneNumberIsAddedAndShownAsTheServerFormatsIt() {
        ProfileActivity profile = openProfile();
        DialogFormBinding phones = ((MainScreenBinding2) AppFlow.binding(profile)).bannerBinding;
        assertEquals("(780) 555-0142", phones.captionText.getText().toString());
        // The screen is taller than a phone: the member scrolls down to the phone numbers.
        assertTrue(AppFlow.scrollIntoView(phones.okButton));
        AppFlow.tap(phones.okButton);
        // A number starting with 1 is refused with the error_phone_prefix message.
        phones.noteInput.setText("1035551234");
        AppFlow.tap(phones.applyButton);
        assertEquals(profile.getString(R.string.error_phone_prefix), phones.noteLayout.getError().toString());

        phones.noteInput.setText("4035551234");
        // phoneInput carries the extension. The server keeps only the ten digits, and the label
        // formats them with "ext. 12".
        phones.phoneInput.setText("12");
        AppFlow.tap(phones.applyButton);
        toast(profile, R.string.success_phone_saved);
        assertEquals("4035551234", profile().getAsJsonObject("phoneNumbers").getAsJsonObject("secondaryPhoneNumber").get("number").getAsString());
        assertEquals("(403) 555-1234 ext. 12", phones.leftLabel.getText().toString());
    }

    @Test
    public void aWithdrawalAccountIsSetUpAfterItsDisclaimerAndTheDepositAccountRemovedWithThePassword() {
        ProfileActivity profile = openProfile();
        MainScreenBinding2 screen = AppFlow.binding(profile);
        // The bank picker reads the bank list, which arrives after the profile.
        AppFlow.waitFor(() -> field(field(profile, "profilePresenter"), "banks") != null);
        HeaderBarBinding withdrawal = screen.footerInclude;
        // The disclaimer fragment is found by its tag. The first wait needs the fragment and its
        // view before close can be clicked; the second needs it removed before editing.
        withdrawal.infoButton.performClick();
        String disclaimer = "withdrawalBankingInfoDisclaimerScreen";
        AppFlow.waitFor(() -> AppFlow.fragment(profile, disclaimer) != null && AppFlow.fragment(profile, disclaimer).getView() != null);
        AppFlow.fragment(profile, disclaimer).getView().findViewById(R.id.disclaimerCloseButton).performClick();
        AppFlow.waitFor(() -> AppFlow.fragment(profile, disclaimer) == null);
        AppFlow.tap(withdrawal.editButton);
        AppFlow.tap(withdrawal.bankInput);
        // Per the assertion below, bank position 1 gives institution number 002.
        pick(1);
        withdrawal.transitNumberInput.setText("20002");
        withdrawal.accountNumberInput.setText("7654321");
        withdrawal.amountInput.setText(AppFlow.PASSWORD);
        AppFlow.tap(withdrawal.submitButton);
        // Submitting without ticking the check box is refused with an error on the box.
        assertEquals(profile.getString(R.string.error_remember_update), withdrawal.confirmCheckBox.getError().toString());
        AppFlow.tap(withdrawal.confirmCheckBox);
        AppFlow.tap(withdrawal.submitButton);
        toast(profile, R.string.profile_update_success);
        // Account type 2 is the withdrawal account just set up; type 1 is the deposit account
        // removed below.
        assertEquals("002", account(2).get("bankInstitutionNumber").getAsString());
        assertEquals("7654321", account(2).get("accountNumber").getAsString());

        HeaderBarBinding deposit = screen.headerBinding;
        AppFlow.tap(deposit.editButton);
        deposit.amountInput.setText(AppFlow.PASSWORD);
        // Removal shows a confirmation dialog; its positive button goes ahead.
        AppFlow.tap(deposit.removeButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast(profile, R.string.profile_remove_success);
        // Null means no account of type 1 is left in the server's list.
        assertNull(account(1));
    }

    @Test
    public void backAsksBeforeDroppingAPhoneNumberStillTypedWhenTheAddressEditIsCancelled() {
        ProfileActivity profile = openProfile();
        MainScreenBinding2 screen = AppFlow.binding(profile);
        DialogFormBinding phones = screen.bannerBinding;
        assertTrue(AppFlow.scrollIntoView(phones.okButton));
        AppFlow.tap(phones.okButton);
        // Typing a number without applying it leaves unsaved phone input behind.
        phones.noteInput.setText("4035551234");
        AppFlow.settle();
        AddressBinding address = screen.filterBinding;
        assertTrue(AppFlow.scrollIntoView(address.editButton));
        AppFlow.tap(address.editButton);
        address.streetInput.setText("400 Main Street");
        AppFlow.settle();
        // Cancelling the address edit asks before discarding; accepting closes only that editor.
        AppFlow.tap(address.cancelButton);
        AlertDialog discardAddress = (AlertDialog) ShadowDialog.getLatestDialog();
        discardAddress.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.settle();

        // Back must raise a new dialog for the phone number still typed, not finish the screen.
        // Comparing against discardAddress keeps the earlier dialog from satisfying the wait.
        profile.getOnBackPressedDispatcher().onBackPressed();
        AppFlow.waitFor(() -> ShadowDialog.getLatestDialog() != discardAddress && ShadowDialog.getLatestDialog().isShowing());
        String dialog = AppFlow.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains(profile.getString(R.string.profile_discard_title)));
        assertFalse(profile.isFinishing());
    }

    @Test
    public void aProfileScreenBroughtBackWithoutASessionSendsTheMemberToSignIn() {
        // Built directly, with no sign-in and so no session; the screen starts LoginActivity.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Intent next = shadowOf(profile.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField finds only fields declared on the runtime class itself, not
            // inherited ones. Any reflective failure becomes an AssertionError, which fails the
            // test.
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first bank account whose accountTypeId equals type, or null when none matches.
     */
    private static JsonObject account(int type) {
        for (JsonElement a : profile().getAsJsonArray("bankAccounts")) {
            if (a.getAsJsonObject().get("accountTypeId").getAsInt() == type) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aNewEmailAddressWaitsForConfirmationAndAnEmployersOnlyAfterAWarning() {
        ProfileActivity profile = openProfile();
        CardFormBinding email = ((MainScreenBinding2) AppFlow.binding(profile)).contentBinding;
        // In this section saveButton opens the email editor and cancelButton sends it, as the rest
        // of the test shows.
        AppFlow.tap(email.saveButton);
        email.emailInput.setText("robin.calder@home.example");
        email.passwordInput.setText(AppFlow.PASSWORD);
        AppFlow.tap(email.cancelButton);
        toast(profile, 2131952008);
        // The new address waits in emailConfirmationDetails as pending, and the header's second
        // text mentions it.
        assertEquals("robin.calder@home.example",
                profile().getAsJsonObject("emailConfirmationDetails").get("newEmailAddress").getAsString());
        assertTrue(email.includedHeader.secondText.getText().toString().contains("robin.calder@home.example"));

        // An employer's address is sent only once the member confirms it after a warning.
        AppFlow.tap(email.saveButton);
        email.emailInput.setText("r.calder@lakeside-schools.example");
        email.passwordInput.setText(AppFlow.PASSWORD);
        AppFlow.tap(email.cancelButton);
        // This warning is a platform android.app.AlertDialog rather than the androidx one used
        // elsewhere, so the cast that follows uses that class.
        AppFlow.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The pending address changes only after the warning is accepted.
        AppFlow.waitFor(() -> profile().getAsJsonObject("emailConfirmationDetails").get("newEmailAddress").getAsString()
                .equals("r.calder@lakeside-schools.example"));
    }
}
