/*
 * The screen sets the name and an optional dosage, then calls searchDrugs. The presenter answers
 * through TorleLorIntermediaryView with either the dosage groups or one dosage's DINs.
 */
package intermediary;

import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroupDosage;

import java.util.List;

import analytics.AnalyticsEvent;
import app.drugintermediary.TorleLorIntermediaryView;

/**
 * Finds the dosages of one drug name and, once a dosage is chosen, its DINs. Set the drug name
 * (and a dosage, if one is already known) before searchDrugs.
 */
public interface DrugInquiryIntermediaryPresenter {

    void attachView(TorleLorIntermediaryView view);

    void setDrugName(String drugName);

    String getDrugName();

    /**
     * In dosage mode this also shows the DINs of the given dosage.
     */
    void setDrugDosage(String drugDosage);

    String getDosage();

    /**
     * In dosage mode the DINs are shown; outside it the dosage groups are listed.
     */
    void setDosageSelected(boolean dosageSelected);

    boolean hasDosageSelection();

    /**
     * Filled by the latest searchDrugs result; empty before the first one.
     */
    List<DrugNameGroupDosage> getDrugGroups();

    void searchDrugs();

    /**
     * Logs the given event under the UserAction category for the TorleLor feature.
     */
    void logAction(AnalyticsEvent action);
}
