/*
 * Contract between the benefits screen and its presenter: the view attaches itself, asks for
 * refreshes and tab changes, and reads the loading state and run-off text, while analytics pass
 * through logEvent.
 */
package benefits;

import analytics.AnalyticsEvent;
import analytics.EventCategory;

/**
 * Loads the member's benefits and lays them out for one BenefitsView.
 */
public interface BenefitsPresenter {
    /**
     * Null detaches the view; a load that finishes afterwards is only stored.
     */
    void setView(BenefitsView view);

    /**
     * Text handed to the spending and savings account rows: the run-off end date of a coverage
     * period in run-off, or empty.
     */
    String getSearchText();

    boolean isLoading();

    void logEvent(EventCategory category, AnalyticsEvent event);

    /**
     * Shows the stored benefits, or loads them first when there are none or a reload was asked for.
     */
    void refresh();

    void selectTab(int tab);
}
