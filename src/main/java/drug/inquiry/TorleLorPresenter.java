/*
 * Drug-details screen contract: attach a view, load details, track user actions, expose the info
 * link.
 */
package drug.inquiry;

import analytics.AnalyticsEvent;

public interface TorleLorPresenter {
    void trackAction(AnalyticsEvent event);
    String getMoreInfoLink();
    void attachView(TorleLorView view);
    void loadDrugDetails(String drugName, String drugId);
}
