/*
 * Callbacks the presenter uses to update the ID card screen. isCachedVersion is the one query, and
 * loadData uses it to choose stored or live data.
 */
package app.idcard;

import com.drasalor.myasebp.model.Models.BenefitModel;
import com.drasalor.myasebp.model.Models.Contact.ContactInformationViewModel;
import com.drasalor.myasebp.model.Models.PersonModel;

import java.util.List;

public interface IdCardView {
  void showProgress();

  void hideProgress();

  void showError();

  void showPerson(PersonModel person, List<BenefitModel> benefits);

  Boolean isCachedVersion();

  void showContactInformation(ContactInformationViewModel viewModel);
}
