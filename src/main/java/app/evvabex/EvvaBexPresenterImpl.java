/*
 * Fetches the provider list, stores it in ServiceProvidersProvider, and draws it through the view
 * after matching each entry against the search text and provider type held here. Each change of
 * text or type redraws from the stored list without fetching again. Every path checks the view for
 * null, so calls made while detached only update state. Failures go to ErrorReporter and to the
 * view's failure state.
 */
package app.evvabex;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import app.errors.ErrorMessages;
import app.errors.ErrorReporter;
import app.errors.FailureReason;
import app.ids2.ListUtils;

import com.drasalor.myasebp.model.Models.EvvaBexViewModel;
import com.drasalor.myasebp.model.Models.IneligibleProviderViewModel;
import com.drasalor.myasebp.model.Providers.ServiceProvidersProvider;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;
import java.util.Locale;

import storage.PreferenceStore;

/**
 * Keeps the search text and the provider type between refreshes; MemberModule holds one instance,
 * so the screen clears them when it closes. The fetched list is kept in ServiceProvidersProvider,
 * where the hub reads it too.
 */
public class EvvaBexPresenterImpl implements EvvaBexPresenter {
    /**
     * Set once the disclaimer popup was dismissed; removed when another member signs in.
     */
    private static final String READ_POPUP_KEY = "readEvvaBexPopup";

    /**
     * Holds the fetched view model; showFilteredProviders reads it back from here instead of
     * keeping a copy.
     */
    private final ServiceProvidersProvider serviceProvidersProvider;
    private final PreferenceStore preferences;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorReporter;

    /**
     * Null from setView(null) until the next attach.
     */
    private EvvaBexView view;
    /**
     * Null or blank means no text filter; the value is stored raw and trimmed at match time.
     */
    private String searchQuery;
    /**
     * Null lets every provider type pass.
     */
    private String filterType;

    public EvvaBexPresenterImpl(ServiceProvidersProvider serviceProvidersProvider, PreferenceStore preferences,
                                AnalyticsTracker analytics, ErrorReporter errorReporter) {
        this.serviceProvidersProvider = serviceProvidersProvider;
        this.preferences = preferences;
        this.analytics = analytics;
        this.errorReporter = errorReporter;
    }

    @Override
    public void setView(EvvaBexView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        if (view != null) {
            view.showLoading();
        }
        serviceProvidersProvider.getEvvaBexFromApi()
                .subscribe(new DisposableObserver<EvvaBexViewModel>() {
                    @Override
                    public void onNext(EvvaBexViewModel evvaBexViewModel) {
                        analytics.logCategorizedAction(EventCategory.Debug, EventCategory2.EvvaBex, AnalyticsEvent.EvvaBexLoaded);
                        // The model is stored before redrawing, since showFilteredProviders reads
                        // the list from the provider.
                        serviceProvidersProvider.setEvvaBexViewModel(evvaBexViewModel);
                        if (view != null) {
                            view.hideLoading();
                        }
                        showFilteredProviders();
                    }

                    @Override
                    public void onError(Throwable exception) {
                        errorReporter.reportError(FailureReason.FailedDueToThrowableError, exception);
                        if (view != null) {
                            view.hideLoading();
                            // A server message, when the body holds one, is shown before the
                            // generic failure state, so an HTTP error with a string body produces
                            // both.
                            String message = ErrorMessages.extractMessages(exception);
                            if (message != null) {
                                view.showError(message);
                            }
                            view.showFetchFailure();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void logEvent(EventCategory category, AnalyticsEvent event) {
        // EvvaBex is fixed as the second category of every event from this screen.
        analytics.logCategorizedAction(category, EventCategory2.EvvaBex, event);
    }

    @Override
    public boolean shouldShowFilterPopup() {
        // Once the disclaimer has been read, the filter popup takes its place.
        return preferences.getBoolean(READ_POPUP_KEY);
    }

    @Override
    public void dismissFilterPopup() {
        preferences.putBoolean(READ_POPUP_KEY, true);
    }

    @Override
    public void setSearchQuery(String query) {
        searchQuery = query;
        showFilteredProviders();
    }

    @Override
    public void trackSearch() {
        // Logs the text as it stands, which is null after clearFilters.
        analytics.logCategorizedEvent(EventCategory.UserAction, EventCategory2.EvvaBex, AnalyticsEvent.SearchEvvaBex, searchQuery);
    }

    @Override
    public List<String> getFilterTypes() {
        // Any failure is reported and becomes null, which the interface treats as the no-list
        // case.
        try {
            return serviceProvidersProvider.getIneligibleProviderTypes();
        } catch (Throwable throwable) {
            errorReporter.reportError(FailureReason.FailedDueToThrowableError, throwable);
            return null;
        }
    }

    @Override
    public void selectFilterType(String filterType) {
        // The type is set first so that the view, reading getFilterLabel in onFilterApplied, sees
        // the new one.
        this.filterType = filterType;
        if (view != null) {
            view.onFilterApplied();
        }
        showFilteredProviders();
    }

    @Override
    public void trackFilter() {
        analytics.logCategorizedEvent(EventCategory.UserAction, EventCategory2.EvvaBex, AnalyticsEvent.ProviderTypeFilterApplied, filterType);
    }

    @Override
    public void resetFilter() {
        filterType = null;
        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.EvvaBex, AnalyticsEvent.FilterResetted);
        if (view != null) {
            view.onFilterApplied();
        }
        showFilteredProviders();
    }

    @Override
    public String getFilterLabel() {
        return filterType;
    }

    @Override
    public void clearFilters() {
        // Nothing is redrawn here; the next refresh or filter change shows the whole list.
        searchQuery = null;
        filterType = null;
    }

    /**
     * A provider stays when its type is the chosen one (or none is chosen) and its name or
     * municipalities contain the search text, ignoring case. Without a list the view gets null.
     */
    private void showFilteredProviders() {
        // When detached there is nothing to draw, and the filters stay as they are.
        if (view == null) {
            return;
        }
        EvvaBexViewModel evvaBexViewModel = serviceProvidersProvider.getEvvaBexViewModel();
        List<IneligibleProviderViewModel> providers = evvaBexViewModel == null ? null : evvaBexViewModel.getEvvaBex();
        // Covers both cases: no stored model, and a model without a list.
        if (providers == null) {
            view.showProviders(null);
            return;
        }
        try {
            view.showProviders(ListUtils.filter(providers, this::matchesFilters));
        } catch (Throwable throwable) {
            errorReporter.reportError(FailureReason.FailedDueToThrowableError, throwable);
            view.showFetchFailure();
        }
    }

    private Boolean matchesFilters(IneligibleProviderViewModel provider) {
        // The type test runs first and compares exactly, so case matters here, unlike in the text
        // test.
        if (filterType != null && !filterType.equals(provider.getProviderType())) {
            return false;
        }
        if (searchQuery == null || searchQuery.trim().isEmpty()) {
            return true;
        }
        // Example: a query of " Edm " becomes "edm" and keeps a provider named "Edmonton Clinic",
        // or one whose municipalities contain "edmonton", as long as the type also passes.
        String query = searchQuery.trim().toLowerCase(Locale.ROOT);
        return contains(provider.getName(), query) || contains(provider.getMunicipalities(), query);
    }

    private static boolean contains(String text, String query) {
        // A null name or null municipalities never matches, so such a provider can pass only
        // through the other field.
        return text != null && text.toLowerCase(Locale.ROOT).contains(query);
    }
}
