/*
 * Base for trackers that build an event named after an AnalyticsEvent constant, may tag it with
 * category and section properties, and then pass its name and property map to AppCenter's
 * Analytics.trackEvent. Subclasses create events with newEvent, fill them through EventBuilder.c,
 * and send them with logEvent or logUncategorized.
 */
package tracking;

import analytics.AnalyticsEvent;
import analytics.EventCategory;
import analytics.EventCategory2;

import com.microsoft.appcenter.analytics.Analytics;

/**
 * Sends events to AppCenter Analytics under the AnalyticsEvent name. Nothing is sent until
 * AppCenter has been started with Analytics.
 */
public abstract class AnalyticsBase {

    protected EventBuilder newEvent(AnalyticsEvent event) {
        return new EventBuilder(event.name());
    }

    /**
     * The category pair travels as the "category" and "section" properties of the event.
     */
    protected void logEvent(EventCategory category, EventCategory2 section, EventBuilder event) {
        // The properties are written into the caller's builder itself, so the builder keeps them
        // afterwards, and a later logEvent with the same builder replaces both values.
        event.c("category", category.name())
                .c("section", section.name());
        logUncategorized(event);
    }

    protected void logUncategorized(EventBuilder event) {
        Analytics.trackEvent(event.getName(), event.getProperties());
    }
}
