/*
 * The contract the intermediary presenter drives: loading, error and empty states, then either the
 * dosage groups or one dosage's DINs, with the list and the selection header toggled separately.
 */
package app.drugintermediary;

import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroupDosage;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroupDosageDIN;

import java.util.List;

/**
 * The screen between a drug name and its details: it lists the drug's dosages, or the DINs of one
 * chosen dosage.
 */
public interface TorleLorIntermediaryView {

    void showNoDrugsMessage();

    void showPrompt();

    void showDins(List<DrugNameGroupDosageDIN> dins);

    void showDrugGroups(List<DrugNameGroupDosage> groups);

    void showLoading();

    void showError(String errorMessage);

    void showList();

    void hideList();

    void showSelectionHeader();

    void hideSelectionHeader();

    void showDetails();
}
