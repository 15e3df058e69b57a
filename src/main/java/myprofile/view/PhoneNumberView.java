/*
 * Screen part showing the member's phone numbers, updated with the saved values after each
 * successful update.
 */
package myprofile.view;

import com.drasalor.myasebp.model.Models.PhoneNumberViewModel;

public interface PhoneNumberView {
    void showLoading();
    void hideLoading();

    void showSaved();
    void showPhoneNumbers(PhoneNumberViewModel phoneNumbers);

    void attach(ProfileView presenter);
    void hideEditor();
}
