/*
 * The contract between the ineligible providers screen and its presenter. The view attaches with
 * setView and refresh fetches. setSearchQuery, selectFilterType and resetFilter each redraw the
 * list through the view. The track methods log whatever text or type is current, so they belong
 * after the value is set.
 */
package app.evvabex;

import analytics.AnalyticsEvent;
import analytics.EventCategory;

import java.util.List;

/**
 * Ineligible providers: the list from the server, narrowed by a search text and one provider type,
 * and the disclaimer popup that opens the screen until the member has read it once.
 */
public interface EvvaBexPresenter {
    /**
     * Null detaches the view; the filters stay until clearFilters.
     */
    void setView(EvvaBexView view);

    /**
     * Fetches the list again and shows it with the current filters.
     */
    void refresh();

    void logEvent(EventCategory category, AnalyticsEvent event);

    /**
     * True until the member has dismissed the disclaimer popup once.
     */
    boolean shouldShowFilterPopup();

    void dismissFilterPopup();

    void setSearchQuery(String query);

    void trackSearch();

    /**
     * The provider types to filter by, each once; null when there is no list.
     */
    List<String> getFilterTypes();

    /**
     * Also tells the view through onFilterApplied before redrawing.
     */
    void selectFilterType(String filterType);

    void trackFilter();

    /**
     * Drops the provider type filter and keeps the search text.
     */
    void resetFilter();

    /**
     * The chosen provider type, or null when no type filter is set.
     */
    String getFilterLabel();

    /**
     * Drops the search text and the type filter.
     */
    void clearFilters();
}
