/*
 * Contract between screens and the profile presenter. Screens register subviews and the top-level
 * screen with the set methods and drop them with the clear methods. They then ask for loads and
 * saves, whose results come back through those views.
 */
package myprofile.view;

import analytics.AnalyticsEvent;

import com.drasalor.myasebp.model.EmailUpdateRequest;
import com.drasalor.myasebp.model.Models.Address;
import com.drasalor.myasebp.model.Models.BankAccount;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.PersonPhoneNumbers;
import com.drasalor.myasebp.model.PasswordUpdateRequest;

public interface ProfileView {

    // Subviews
    void setPhoneNumbersView(PhoneNumberView view);
    void clearPhoneNumbersView();

    void setAddressView(AddressView view);
    void clearAddressView();

    void setEmailView(EmailView view);
    void clearEmailView();

    void setPasswordView(PasswordView view);
    void clearPasswordView();

    /**
     * Setting the deposit view also shows or fetches the bank list; the withdrawal setter does
     * not.
     */
    void setDepositBankView(BankAccountView view);
    void clearDepositBankView();

    void setWithdrawalBankView(BankAccountView view);
    void clearWithdrawalBankView();

    void setProfileView(ProfileScreen view);
    void clearProfileView();

    void trackEvent(AnalyticsEvent analyticsEvent);
    void trackCustomEvent(String activityName);

    /**
     * Calls showWithdrawalDisclaimer on the screen. This is separate from Refreshable.refresh, which
     * runs after saves.
     */
    void refreshProfileView();

    void loadProfile();
    void updatePhoneNumbers(PersonPhoneNumbers phoneNumbers);
    boolean isAddressEditable();
    void updateAddress(Address address);
    void requestEmailConfirmation(EmailUpdateRequest emailChangeRequest);

    /**
     * Checks newEmail first, then either lets the email view submit the request or calls
     * requestEmailConfirmation.
     */
    void changeEmail(String newEmail, EmailUpdateRequest request);
    void updatePassword(PasswordUpdateRequest passwordUpdateRequest);
    void updateBankAccount(BankAccount account, String password);
    /**
     * Takes the account password, which is sent with the delete request.
     */
    void deleteBankAccount2(Enums.BankAccountType accountType, String password);
}
