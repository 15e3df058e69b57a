/*
 * Implemented by the legacy drug details screen. Each show call has a hide counterpart, and the
 * presenter switches sections by pairing them.
 */
package drugdetails;

import com.drasalor.myasebp.model.Models.TorleLor.V1.OldDrugDetailsModel;

/**
 * The legacy drug details screen as its presenter drives it: a load shows the loading section,
 * then either the details with the content section or the error section.
 */
public interface DrugDetailsView {

    void showDrugDetails(OldDrugDetailsModel drugDetails);

    void hideContent();

    void showContent();

    void showLoading();

    void hideLoading();

    void showError();

    void hideError();
}
