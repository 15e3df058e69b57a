package app.torlelor;

import analytics.AnalyticsEvent;

/**
 * Contract for the drug search presenter, including event tracking
 */
public interface DrugSearchPresenter {

    public void attachView(DrugSearchView drugSearchView);
    public void search(String query);
    /**
     * Logs the given event under the UserAction category for the TorleLor feature.
     */
    public void logAction(AnalyticsEvent action);
}
