/*
 * Operations the contact screen asks of its presenter: loading, analytics and detaching.
 */
package app.contact;

import analytics.AnalyticsEvent;

public interface ContactPresenter {
    void detach();
    void trackViewed(Boolean isCachedVersion);
    void trackAction(AnalyticsEvent event);
    void loadContactInfo();
}
