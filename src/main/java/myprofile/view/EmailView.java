/*
 * Screen part for the member's email and its confirmation state.
 */
package myprofile.view;

import com.drasalor.myasebp.model.EmailUpdateRequest;
import com.drasalor.myasebp.model.Models.EmailConfirmationDetails;

public interface EmailView {
    void showLoading();
    void hideLoading();
    void showSaved();
    void showEmail(String email);
    void showConfirmation(EmailConfirmationDetails emailConfirmationDetails);

    /**
     * The presenter calls this back to send the change itself when the new address is an employer
     * address.
     */
    void submitEmail(EmailUpdateRequest request);

    void attach(ProfileView presenter);
    void hideEditor();
}
