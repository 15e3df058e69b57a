/*
 * search() first disposes the previous request. It then either clears the list for an empty query,
 * or shows loading and starts a new request whose observer becomes the pending one. Both results
 * and failures end in showSearchResults and showResults.
 */
package oldsearch;

import com.drasalor.myasebp.model.Models.TorleLor.V1.OldSearchResultModel;
import com.drasalor.myasebp.model.Providers.TorleLor.OldSearchProvider;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;
import app.ids2.AppUtils;
import drugsearch.OldSearchView;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Runs the legacy drug search for each query the screen passes on. A new query replaces the
 * request still running, so only the latest query's results are shown.
 */
public class OldSearchPresenterImpl implements OldSearchPresenter {

    private final OldSearchProvider searchProvider;
    private final AnalyticsTracker analytics;
    private OldSearchView view;
    /**
     * Set by the activity; results and errors reach the view only while this is true.
     */
    private boolean active;
    /**
     * Holds the latest request's observer; it is not cleared when a request finishes, and
     * disposing one that has already finished has no effect.
     */
    private Disposable pendingSearch;

    public OldSearchPresenterImpl(OldSearchProvider searchProvider, AnalyticsTracker analytics) {
        this.searchProvider = searchProvider;
        this.analytics = analytics;
    }

    @Override
    public void attach(OldSearchView view) {
        this.view = view;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void start() {
        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.TorleLor, AnalyticsEvent.ViewTorleLor);
    }

    @Override
    public void search(final String query) {
        // Runs before the empty check, so clearing the box also stops an outstanding search: if
        // "asp" is in flight and the user deletes it, its results never arrive.
        if (pendingSearch != null) {
            pendingSearch.dispose();
        }

        // An empty query clears the list without a request.
        if (query == null || query.isEmpty()) {
            view.hideLoading();
            // The empty-query path passes a null list, unlike the empty list that a failure
            // passes.
            view.showSearchResults(null, query);
            view.showResults();
            return;
        }

        view.hideResults();
        view.showLoading();

        final Long startTime = System.nanoTime();
        // subscribeWith returns the observer itself, which is a Disposable, so it can be kept for
        // the next call to cancel.
        pendingSearch = searchProvider.search(query).subscribeWith(new DisposableObserver<ArrayList<OldSearchResultModel>>() {

            @Override
            public void onNext(ArrayList<OldSearchResultModel> results) {
                // Logs elapsed seconds and the result count even while the view is inactive.
                analytics.logPairCounts(AppUtils.getElapsedSince(startTime, TimeUnit.SECONDS), results.size());
                if (active) {
                    view.hideLoading();
                    view.showSearchResults(results, query);
                    view.showResults();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed search shows the no-results row for the query.
                if (active) {
                    view.hideLoading();
                    view.showSearchResults(new ArrayList<>(), query);
                    view.showResults();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
