/*
 * Runs a drug search of at least three characters through the provider and moves the attached view
 * through loading, results, empty and invalid-query states. search first hides results, then
 * validateQuery resets the view and either rejects the query or stores its detected type in a
 * field. The observer later passes that type to the view with the results. Coverage restriction
 * links are fetched separately, and a successful response is stored in a static cache on the model
 * class. Each search's elapsed time is logged in seconds.
 */
package app.torlelor;

import android.content.Context;

import com.drasalor.myasebp.model.Models.TorleLor.V3.CoverageRestrictionLinksModel;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchResultModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Providers.TorleLor.TorleLorProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import analytics.AnalyticsEvent;
import analytics.EventCategory2;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import app.ids2.AppUtils;
import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * The implementation of the presenter for the Drug Search V3 feature
 * Handles communication between the Model and the View to get and show the requested data
 * To use: Instantiate with the model (provider) and add a reference to the view
 */
public class DrugSearchV3PresenterImpl implements DrugSearchV3Presenter {

    //<editor-fold desc="Fields">
    private final TorleLorProvider torleLorProvider;
    private final AnalyticsTracker analytics;
    /**
     * Queries shorter than this are rejected before any request, so "ab" shows the invalid-query
     * message while "abc" is searched.
     */
    private final int minQueryLength = 3;
    private final int dinLength = 8;
    private final int nameLength = 30;
    /**
     * Matched against the lower-cased query, so any query whose first character is a letter of
     * either case counts as a name.
     */
    private final Pattern namePattern = Pattern.compile("^[a-z]+.*");
    /**
     * The trailing ".*" means only the first character decides, so "123abc" counts as a DIN.
     */
    private final Pattern dinPattern = Pattern.compile("^[0-9]+.*");
    private DrugSearchV3View view;
    /**
     * Set by validateQuery for each accepted query and read when the response arrives, so it holds
     * the type of the most recently validated query.
     */
    private Enums.TorleLorV3SearchType searchType;
    //</editor-fold>

    //<editor-fold desc="Constructor">
    public DrugSearchV3PresenterImpl(final TorleLorProvider torleLorProvider, final AnalyticsTracker analytics) {
        this.torleLorProvider = torleLorProvider;
        this.analytics = analytics;
    }
    //</editor-fold>

    //<editor-fold desc="Private Methods">
    private Enums.TorleLorV3SearchType detectSearchType(String query) {
        // The DIN test runs first, so "02240" gives DIN, "Advil 200" gives NAME, and "-abc" gives
        // UNDEFINED.
        boolean isDin = dinPattern.matcher(query).matches();
        boolean isName = namePattern.matcher(query.toLowerCase()).matches();
        if (isDin) {
            return Enums.TorleLorV3SearchType.DIN;
        } else if (isName) {
            return Enums.TorleLorV3SearchType.NAME;
        } else {
            return Enums.TorleLorV3SearchType.UNDEFINED;
        }
    }

    /**
     * In the shown code it is called only from onError with false, which hides loading and shows
     * the empty state.
     */
    private void updateResultsView(boolean hasResults) {
        if (view == null) {
            return;
        }
        view.hideLoadingState();
        if (hasResults) {
            view.hideResults();
            view.showResultsList();
        } else {
            view.showEmptyState();
        }
    }

    /**
     * search calls it with false before validating, so earlier results are hidden even when the
     * new query is rejected.
     */
    private void updateEmptyView(boolean visible) {
        if (view == null) {
            return;
        }
        if (visible) {
            view.showResultsVisible();
        } else {
            view.hideResults();
        }
    }
    //</editor-fold>

    //<editor-fold desc="DrugSearchV3Presenter Implementation">

    @Override
    public void onStop() {
        // Called when the screen stops; it flushes queued analytics events.
        analytics.flushEvents();
    }

    @Override
    public void loadCoverageRestrictionLinks(Context context) {
        final Long startTime = System.nanoTime();
        // The response goes to a static cache rather than the view, so this works without an
        // attached view.
        torleLorProvider.getCoverageRestrictionLinks(context).subscribe(new DisposableObserver<CoverageRestrictionLinksModel>() {

            @Override
            public void onError(Throwable t) {
                analytics.logCategorizedAction(EventCategory.Debug, EventCategory2.TorleLor, AnalyticsEvent.FailureCoverageRestrictionLinks);
            }

            @Override
            public void onNext(CoverageRestrictionLinksModel t) {
                // On success the cache is replaced with the new model; on error it keeps its
                // previous value.
                analytics.logCategorizedAction(EventCategory.Debug, EventCategory2.TorleLor, AnalyticsEvent.SuccessCoverageRestrictionLinks);
                // set the cache if the response is retrieved successfully
                CoverageRestrictionLinksModel.cached = t;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void attachView(DrugSearchV3View view) {
        this.view = view;
    }

    @Override
    public void search(String query) {
        updateEmptyView(false);
        if (!validateQuery(query)) {
            return;
        }

        // Requires an attached view; validateQuery has already called it unguarded.
        view.showLoadingState();
        final Long startTime = System.nanoTime(); // start time for the elapsed-time analytics
        // query for results by the searchQuery provided
        torleLorProvider.searchDrugsV3(query).subscribe(new DisposableObserver<List<DrugSearchResultModel>>() {

            @Override
            public void onError(Throwable t) {
                analytics.logCountedLabel(AppUtils.getElapsedSince(startTime, TimeUnit.SECONDS), query);
                updateResultsView(false);
            }

            @Override
            public void onNext(List<DrugSearchResultModel> t) {
                // An empty list still arrives through onNext, so its size of zero is logged here,
                // not as an error.
                analytics.logIntPairDetail(AppUtils.getElapsedSince(startTime, TimeUnit.SECONDS), t.size());
                view.hideLoadingState();
                // A non-empty list is shown with the detected type; an empty one clears the list
                // and shows an empty-results message for that type.
                if (!t.isEmpty()) {
                    updateEmptyView(true);
                    view.showResults(t, searchType);
                } else {
                    view.showResults(null, Enums.TorleLorV3SearchType.UNDEFINED);
                    view.showEmptyResults(searchType);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Resets the view and clears errors on every call. A null query or one shorter than three
     * characters clears the list with UNDEFINED, shows the invalid message and leaves searchType
     * unchanged. Otherwise it sets searchType and returns true.
     */
    public Boolean validateQuery(String query) {
        view.resetView();
        view.clearErrors();

        if (query == null || query.isEmpty() || query.length() < minQueryLength) {
            view.showResults(null, Enums.TorleLorV3SearchType.UNDEFINED);
            view.showInvalidQuery();
            return false;
        }
        searchType = detectSearchType(query);
        return true;
    }

    //</editor-fold>

}
