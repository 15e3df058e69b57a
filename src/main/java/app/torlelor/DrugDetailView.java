/*
 * Receives the result of a drug detail lookup, with one method per kind of search, and turns the
 * loading indicator on and off.
 */
package app.torlelor;

import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchDinDetailModel;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchNameDetailModel;

/**
 * The view for the drug detail page
 */
public interface DrugDetailView {
    void showDrugByName(DrugSearchNameDetailModel drugModel);
    void showDrugByDin(DrugSearchDinDetailModel drugModel);
    void showLoading();
    void hideLoading();
}
