/*
 * Declares the resources page contract: attach a view, load the page into it, log analytics events
 * for it, and open card links through it.
 */
package resources;

import analytics.AnalyticsEvent;
import analytics.EventCategory;

import resourcelist.ResourcesView;

/**
 * Loads the resources page for one ResourcesView and opens the links its cards carry.
 */
public interface ResourcesPresenter {
    /**
     * Null detaches the view; results that arrive afterwards are dropped.
     */
    void attachView(ResourcesView view);

    void loadResources();

    void trackEvent(EventCategory category, AnalyticsEvent event);

    void openLink(String url);
}
