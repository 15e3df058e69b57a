package app.torlelor;

import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugDetailsViewModel;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroup;
import com.drasalor.myasebp.model.Models.claims.Model;
import com.drasalor.myasebp.model.Providers.TorleLor.TorleLorProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import analytics.AnalyticsEvent;
import analytics.EventCategory2;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import app.errors.ErrorReporter;
import app.errors.FailureReason;
import app.ids2.AppUtils;
import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Presenter for managing Drug Search
 */
public class DrugSearchPresenterImpl implements DrugSearchPresenter {

    //<editor-fold desc="Fields">
    private final TorleLorProvider torleLorProvider;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorTracker;
    private DrugSearchView view;
    private final int minRetries = 1;

    /**
     * Only search changes this; a callback whose captured count no longer equals it leaves the
     * view alone.
     */
    private int requestCounter = 0;
    //</editor-fold>

    //<editor-fold desc="Constructor">
    public DrugSearchPresenterImpl(final TorleLorProvider torleLorProvider, final AnalyticsTracker analytics, final ErrorReporter errorTracker) {
        this.torleLorProvider = torleLorProvider;
        this.analytics = analytics;
        this.errorTracker = errorTracker;
    }
    //</editor-fold>

    //<editor-fold desc="DrugSearchPresenter Implementation">

    /**
     * Attaches the internal view to the implemented view. Must be in the {@link DrugSearchView} interface.
     */
    @Override public void attachView(DrugSearchView drugSearchView) {
        this.view = drugSearchView;
    }

    /**
     * Perform a drug search with the contract
     */
    @Override public void search(String query) {
        // The view may be detached here; the search still runs and showResults drops the outcome.
        if (view != null) {
            view.hideEmptyState();
            view.showResultList();
        }

        // tag each request so that responses to older requests are ignored
        requestCounter++;
        // Null or empty queries skip the provider and pass null results to the view.
        if (isValidQuery(query)) {
            // call the appropriate query based on the query format
            if (isDinQuery(query)) {
                // Only queries of 3 to 8 digits and nothing else go to the DIN lookup; "12345678"
                // does, "12" and "123a" do not.
                loadDrugDetails(query, requestCounter);
            } else {
                loadDrugsByName(query, requestCounter);
            }
        } else {
            // clears the search results
            this.showResults(query, null);
        }
    }

    @Override public void logAction(AnalyticsEvent action) {
        this.analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.TorleLor, action);
    }

    //</editor-fold>

    //<editor-fold desc="Private Helper Methods">

    /**
     * Loads drug details for drugQuery
     */
    public void loadDrugDetails(final String drugQuery, final int requestCount) {
        final Long startTime = System.nanoTime();
        torleLorProvider.getDrugDetails(drugQuery).subscribe(new DisposableObserver<DrugDetailsViewModel>() {

            @Override public void onError(Throwable e) {
                errorTracker.reportError(FailureReason.FailedLoadDrugSearchV2, e);
                analytics.logIdentifier(drugQuery);
                // The error is reported and logged even for a stale request; only the view update
                // depends on being the latest.
                if (requestCount == requestCounter) {
                    if (view != null) {
                        // A failed DIN lookup shows an empty list, while a failed name search
                        // passes null and shows the empty state.
                        showResults(drugQuery, new ArrayList<Model>());
                    }
                }
            }

            @Override public void onNext(DrugDetailsViewModel t) {
                List<Model> results = new ArrayList<>();
                // A DIN lookup yields one detail model, wrapped so both search paths hand the view
                // a List<Model>.
                results.add(t);
                // only deliver results for the latest request
                if (requestCount == requestCounter) {
                    showResults(drugQuery, results);
                }

                // track the results
                analytics.logIntegerCount(AppUtils.getElapsedSince(startTime, TimeUnit.SECONDS));
            }

            @Override public void onComplete() {
            }
        });
    }

    /**
     * Searches for drugs that match the drug query name
     */
    public void loadDrugsByName(final String drugQuery, final int requestCount) {
        final Long startTime = System.nanoTime();
        torleLorProvider.getDrugsByName(drugQuery).subscribe(new DisposableObserver<List<DrugNameGroup>>() {

            @Override public void onError(Throwable e) {
                errorTracker.reportError(FailureReason.FailedLoadDrugSearchV2, e);
                analytics.logEventWithLabel(AnalyticsEvent.ErrorDrugSearchName, drugQuery);
                if (requestCount == requestCounter) {
                    if (view != null) {
                        showResults(drugQuery, null);
                        view.showEmptyState();
                        view.hideResultList();
                    }
                }
            }

            @Override public void onNext(List<DrugNameGroup> t) {
                // Copies the groups so the name path can pass a List<Model> like the DIN path.
                List<Model> results = new ArrayList<>(t);
                // only deliver results for the latest request
                if (requestCount == requestCounter) {
                    showResults(drugQuery, results);
                }

                // track the results
                analytics.logRangeCounts(AppUtils.getElapsedSince(startTime, TimeUnit.SECONDS), t.size());
            }

            @Override public void onComplete() {
            }
        });
    }

    /**
     * Does nothing without a view; otherwise it repeats the loading and clearing steps that search
     * does before showing results.
     */
    private void showResults(String query, List<Model> results) {
        if (view == null)
            return;

        this.view.hideEmptyState();
        this.view.showResultList();
        this.view.showSearchResults(results, query);
    }

    /**
     * Will check to see if a query is a DIN search or a name search.
     *
     * @return true if the query is a DIN search, otherwise false for a name search
     */
    public boolean isDinQuery(String query) {
        // matches() requires the whole string to fit, so "123" and "1234567" are DIN queries but
        // "123456789" is not.
        Pattern pattern = Pattern.compile("^\\d{3,8}");
        return pattern.matcher(query).matches();
    }

    /**
     * True for any non-null, non-empty string, including a single space.
     */
    public Boolean isValidQuery(String query) {
        Boolean bResult = false;
        if (query != null && !query.isEmpty()) {
            int length = query.length();
            if (length >= 1) {
                bResult = true;
            }
        }

        return bResult;
    }
    //</editor-fold>
}
