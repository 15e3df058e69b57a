/*
 * Callback through which the presenter hands a built view model to the screen.
 */
package app.contact;

import com.drasalor.myasebp.model.Models.Contact.ContactInformationViewModel;

public interface ContactInfoView {
    void showContactInfo(ContactInformationViewModel contactInfo);
}
