/*
 * Each loadDetails call hides the content, shows loading and subscribes to the provider's request
 * for that name. On a result it logs the load time with the opened-from-search flag. On failure it
 * reports the error and logs the drug name. In both cases the view changes only while active.
 */
package olddrugdetails;

import com.drasalor.myasebp.model.Models.TorleLor.V1.OldDrugDetailsModel;
import com.drasalor.myasebp.model.Providers.TorleLor.OldDrugDetailsProvider;

import java.util.concurrent.TimeUnit;

import analytics.AnalyticsTracker;
import app.errors.ErrorReporter;
import app.errors.FailureReason;
import app.ids2.AppUtils;
import drugdetails.DrugDetailsView;
import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Loads one drug's legacy details and switches the view between its loading, content and error
 * sections.
 */
public class OldDrugDetailsPresenterImpl implements OldDrugDetailsPresenter {

    private final OldDrugDetailsProvider detailsProvider;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorReporter;
    private DrugDetailsView view;
    /**
     * Set by the activity; results and errors reach the view only while this is true.
     */
    private boolean active;
    /**
     * Defaults to false, so a screen that never calls the setter logs as not opened from search.
     */
    private Boolean openedFromSearch = false;

    public OldDrugDetailsPresenterImpl(OldDrugDetailsProvider detailsProvider, AnalyticsTracker analytics, ErrorReporter errorReporter) {
        this.detailsProvider = detailsProvider;
        this.analytics = analytics;
        this.errorReporter = errorReporter;
    }

    @Override
    public void attach(DrugDetailsView view) {
        this.view = view;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void setDrugDetailsOpenedFromSearch(Boolean openedFromSearch) {
        this.openedFromSearch = openedFromSearch;
    }

    @Override
    public void loadDetails(final String drugName) {
        // These run even when inactive; the view must already be attached or this throws
        // NullPointerException.
        view.hideContent();
        view.showLoading();

        final Long startTime = System.nanoTime();
        detailsProvider.getDrugDetails(drugName).subscribe(new DisposableObserver<OldDrugDetailsModel>() {

            @Override
            public void onNext(OldDrugDetailsModel details) {
                // Logged whether or not the view is active; the elapsed time runs from startTime
                // and is given in seconds.
                analytics.logFlagAndCount(openedFromSearch, AppUtils.getElapsedSince(startTime, TimeUnit.SECONDS));
                if (active) {
                    // Details are filled in before the loading indicator goes away and the content
                    // appears.
                    view.showDrugDetails(details);
                    view.hideLoading();
                    view.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                errorReporter.reportError(FailureReason.FailedDueToThrowableError, e);
                analytics.logScreenName(drugName);
                if (active) {
                    view.hideLoading();
                    view.showError();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
