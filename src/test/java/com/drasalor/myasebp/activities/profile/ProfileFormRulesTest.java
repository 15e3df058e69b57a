/*
 * Checks each profile form's client-side validation on its own, with no activity or server
 * involved. The profile layout is inflated fresh for every test, and one form view or presenter is
 * bound to its part of that layout. A dynamic proxy implements ProfileView by recording calls.
 * Each test first submits bad input, asserts the field errors and checks that nothing was
 * recorded. It then submits good input and unpacks the single recorded call to check what would be
 * sent. Pickers open dialogs, which are driven through Robolectric's latest-dialog shadow.
 */
package com.drasalor.myasebp.activities.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.AddressBinding;
import app.ui.binding.DialogFormBinding;
import app.ui.binding.HeaderBarBinding;
import app.ui.binding.LoginFormBinding;
import app.ui.binding.MainScreenBinding2;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.Address;
import com.drasalor.myasebp.model.Models.AddressWithAllowedFlag;
import com.drasalor.myasebp.model.Models.Bank;
import com.drasalor.myasebp.model.Models.BankAccount;
import com.drasalor.myasebp.model.Models.CountryModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.PersonPhoneNumbers;
import com.drasalor.myasebp.model.Models.PhoneNumberViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import myprofile.view.ProfileView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The profile forms' own checks, each form bound to the profile layout and to a presenter that records its calls. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFormRulesTest {

    /**
     * Each entry is {method name, argument array}; an empty list shows that a form blocked its own
     * submit.
     */
    private final List<Object[]> sent = new ArrayList<>();
    /**
     * A new proxy and list are built for each test instance, so every test starts with nothing
     * recorded. Calls that return something other than boolean get null back.
     */
    private final ProfileView presenter = (ProfileView) Proxy.newProxyInstance(ProfileView.class.getClassLoader(),
            new Class<?>[]{ProfileView.class}, (proxy, method, args) -> {
                // Address edits are allowed; every other call is recorded as sent.
                if (method.getReturnType() == boolean.class) {
                    return Boolean.TRUE;
                }
                sent.add(new Object[]{method.getName(), args});
                return null;
            });
    private ContextThemeWrapper context;
    private MainScreenBinding2 screen;

    @Before
    public void inflate() {
        // Applying the app theme lets the material widgets in the layout inflate without an
        // activity.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        screen = MainScreenBinding2.inflate(LayoutInflater.from(context));
    }

    /**
     * String.valueOf turns "no error" into "null", so comparing it with a message fails instead of
     * throwing.
     */
    private String error(com.google.android.material.textfield.TextInputLayout layout) {
        return String.valueOf(layout.getError());
    }

    @Test
    public void aPhoneNumberNeedsTenDigitsNotStartingWithZeroOrOneAndAnExtensionNeedsANumber() {
        DialogFormBinding phones = screen.bannerBinding;
        PhoneNumbersView view = new PhoneNumbersView(phones);
        view.attach(presenter);
        // An empty model leaves okButton showing the no-numbers text; clicking it opens the fields
        // used below.
        view.showPhoneNumbers(new PhoneNumberViewModel());
        assertEquals(context.getString(R.string.no_phone_numbers), phones.okButton.getText().toString());
        phones.okButton.performClick();

        // nameInput carries the extension and noteInput the secondary number. 403555123 has only
        // nine digits, and no primary number is entered.
        phones.nameInput.setText("12");
        phones.noteInput.setText("403555123");
        phones.applyButton.performClick();
        // The missing primary and the nine-digit secondary are both reported on one submit.
        assertEquals(context.getString(R.string.error_phone_primary), error(phones.emailLayout));
        assertEquals(context.getString(R.string.error_phone_length), error(phones.noteLayout));
        // Ten digits starting with 0 pass the length rule but fail the prefix rule. The secondary
        // is cleared here, and an empty secondary raises no error.
        phones.emailInput.setText("0403555123");
        phones.noteInput.setText("");
        phones.applyButton.performClick();
        assertEquals(context.getString(R.string.error_phone_prefix), error(phones.emailLayout));
        assertTrue(sent.isEmpty());

        phones.emailInput.setText("4035551234");
        phones.applyButton.performClick();
        // 4035551234 passes, and the recorded call's first argument is the PersonPhoneNumbers
        // built from the fields.
        assertEquals("updatePhoneNumbers", sent.get(0)[0]);
        PersonPhoneNumbers numbers = (PersonPhoneNumbers) ((Object[]) sent.get(0)[1])[0];
        // The expected text joins primary, extension and secondary with spaces: "4035551234", "12"
        // and an empty secondary, hence the trailing space.
        assertEquals("4035551234 12 ", numbers.getPrimaryPhoneNumber().getNumber() + " "
                + numbers.getPrimaryPhoneNumber().getExtension() + " " + numbers.getSecondaryPhoneNumber().getNumber());
    }

    @Test
    public void aNewPasswordNeedsTheCurrentOneAndEightCharactersThatDiffer() {
        LoginFormBinding password = screen.footerBinding;
        new PasswordChangeView(password).attach(presenter);
        password.loginButton.performClick();
        password.registerButton.performClick();
        // With both fields empty, each one gets the same empty-password message.
        assertEquals(context.getString(R.string.error_password_null), error(password.emailLayout));
        assertEquals(context.getString(R.string.error_password_null), error(password.passwordLayout));
        password.emailInput.setText("Harbour-Lights-42");
        // Seven characters trip the length rule, one short of the eight required.
        password.passwordInput.setText("Harbour");
        password.registerButton.performClick();
        assertEquals(context.getString(R.string.error_password_length), error(password.passwordLayout));
        // A new password equal to the current one is refused even though it is long enough.
        password.passwordInput.setText("Harbour-Lights-42");
        password.registerButton.performClick();
        assertEquals(context.getString(R.string.error_password_same_as_current), error(password.passwordLayout));
        assertTrue(sent.isEmpty());
    }

    @Test
    public void aWithdrawalAccountNeedsABankFiveDigitTransitSevenToTwelveDigitsThePasswordAndTheConfirmation() {
        HeaderBarBinding withdrawal = screen.footerInclude;
        BankAccountFormPresenter view = new BankAccountFormPresenter(withdrawal, Enums.BankAccountType.Withdrawal);
        view.attach(presenter);
        // The picker lists the banks in this order, so choosing position 1 below selects
        // institution number 002.
        view.showBanks(Arrays.asList(new Bank("001", "First Prairie Bank"), new Bank("002", "Northern Lakes Credit Union")));
        view.showEmptyAccount(Enums.BankAccountType.Withdrawal);
        withdrawal.editButton.performClick();
        withdrawal.transitNumberInput.setText("2000");
        withdrawal.accountNumberInput.setText("123456");
        // One submit reports all five problems at once: no bank, a four-digit transit, a six-digit
        // account, an empty amountLayout field and the unchecked confirmation.
        withdrawal.submitButton.performClick();
        assertEquals(context.getString(R.string.validation_bank_invalid), error(withdrawal.bankLayout));
        assertEquals(context.getString(R.string.validation_transit_number_invalid), error(withdrawal.transitNumberLayout));
        assertEquals(context.getString(R.string.validation_account_number_invalid), error(withdrawal.accountNumberLayout));
        assertEquals(context.getString(R.string.profile_empty_error), error(withdrawal.amountLayout));
        assertEquals(context.getString(R.string.error_remember_update), String.valueOf(withdrawal.confirmCheckBox.getError()));
        // Thirteen digits is over the twelve-digit limit, so the account error remains.
        withdrawal.accountNumberInput.setText("1234567890123");
        withdrawal.submitButton.performClick();
        assertEquals(context.getString(R.string.validation_account_number_invalid), error(withdrawal.accountNumberLayout));
        assertTrue(sent.isEmpty());

        withdrawal.bankInput.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        withdrawal.transitNumberInput.setText("20002");
        withdrawal.accountNumberInput.setText("123456789012");
        withdrawal.amountInput.setText("Harbour-Lights-42");
        // The box must be checked, or the confirmation error blocks the submit again.
        withdrawal.confirmCheckBox.performClick();
        withdrawal.submitButton.performClick();
        assertEquals("updateBankAccount", sent.get(0)[0]);
        BankAccount account = (BankAccount) ((Object[]) sent.get(0)[1])[0];
        // The recorded call's second argument is the text of amountInput, sent alongside the
        // account with institution 002, a five-digit transit and a twelve-digit account number.
        assertEquals("002 20002 123456789012 Harbour-Lights-42", account.getBankInstitutionNumber() + " "
                + account.getBranchTransitNumber() + " " + account.getAccountNumber() + " " + ((Object[]) sent.get(0)[1])[1]);
    }

    @Test
    public void anAddressNeedsItsFieldsAndAPostalCodeInTheCountrysFormOnlyInCanadaAndTheUnitedStates() {
        AddressBinding form = screen.filterBinding;
        AddressEditPresenter view = new AddressEditPresenter(form);
        view.attach(presenter);
        Gson gson = new Gson();
        // Canada comes first and Mexico second, each with one province, so country position 1
        // picks Mexico and province position 0 picks Sonora.
        List<CountryModel> countries = gson.fromJson("[{code: 1, fullName: 'Canada', provinces: [{code: 1, fullName: 'Alberta'}]},"
                + "{code: 3, fullName: 'Mexico', provinces: [{code: 200, fullName: 'Sonora'}]}]",
                new TypeToken<List<CountryModel>>() { }.getType());
        // The starting address is in Canada; its fields become editable after editButton is
        // clicked below.
        view.showAddressEditor(gson.fromJson("{street: '12 Willow Lane', city: 'Edmonton', province: 'Alberta',"
                + " postalCode: 'T5K 2J1', country: 'Canada', allowedToEditAddress: true}", AddressWithAllowedFlag.class), countries);
        form.editButton.performClick();
        form.streetInput.setText("   ");
        // A street of only spaces counts as empty, and 59401 does not match the Canadian postal
        // code form.
        form.postalCodeInput.setText("59401");
        form.saveButton.performClick();
        // The same message id is reused below for the missing province.
        assertEquals(context.getString(2131952227), error(form.streetLayout));
        assertEquals(context.getString(2131952225), error(form.postalCodeLayout));
        assertTrue(sent.isEmpty());

        form.streetInput.setText(" Calle 5 ");
        // Switching to Mexico keeps the typed street and postal code.
        form.countryInput.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        form.saveButton.performClick();
        // After the country change, the Canadian province is no longer accepted.
        assertEquals(context.getString(2131952227), error(form.provinceLayout));
        form.provinceInput.setText("Sonora");
        form.saveButton.performClick();
        // Typing the province name is not enough; the province must be chosen from the picker.
        assertEquals(context.getString(2131952227), error(form.provinceLayout));
        assertTrue(sent.isEmpty());
        form.provinceInput.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // 59401 is now accepted, because the postal code format is checked only for Canada and the
        // United States.
        form.saveButton.performClick();
        assertEquals("updateAddress", sent.get(0)[0]);
        Address address = (Address) ((Object[]) sent.get(0)[1])[0];
        // The street is trimmed of its surrounding spaces before it is sent.
        assertEquals("Calle 5 / Sonora / 59401 / Mexico", address.getStreet() + " / " + address.getProvince() + " / "
                + address.getPostalCode() + " / " + address.getCountry());
    }
}
