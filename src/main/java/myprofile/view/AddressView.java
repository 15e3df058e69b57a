/*
 * Screen part for showing and editing the member's address. The presenter attaches itself, fills
 * the editor on registration, and wraps each save in showLoading and hideLoading.
 */
package myprofile.view;

import com.drasalor.myasebp.model.Models.Address;
import com.drasalor.myasebp.model.Models.AddressWithAllowedFlag;
import com.drasalor.myasebp.model.Models.CountryModel;

import java.util.List;

public interface AddressView {

    void showAddress(Address address);
    void showAddressEditor(AddressWithAllowedFlag addressWithAllowedFlag,
                           List<CountryModel> countriesAndProvinces);
    void showLoading();
    void hideLoading();

    void showSaved();

    void attach(ProfileView presenter);
    void hideEditor();
}
