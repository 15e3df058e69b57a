/*
 * Contract for the legacy drug-details screen: attach, the active flag, an analytics flag for
 * where the screen was opened from, and loading by drug name.
 */
package olddrugdetails;

import drugdetails.DrugDetailsView;

/**
 * Legacy (V1) drug details by drug name. Attach the view and set it active before loading;
 * results reach the view only while it is active.
 */
public interface OldDrugDetailsPresenter {

    void attach(DrugDetailsView view);

    void setActive(boolean active);

    /**
     * Whether the screen was opened from the search list rather than from an alternative; it is
     * logged with the load time.
     */
    void setDrugDetailsOpenedFromSearch(Boolean openedFromSearch);

    void loadDetails(String drugName);
}
