/*
 * Looks up one drug's details either by name or by DIN through the provider and hands the model to
 * the attached view, showing a loading indicator around each request. Each search shows loading,
 * records a start time and subscribes an observer. On a result it logs the elapsed seconds with a
 * field of the model and passes the model to the view. On error it logs the elapsed seconds with
 * the original query and hides loading. attachView must run before either search, and the pause
 * and resume hooks only forward to the analytics tracker.
 */
package app.torlelor;

import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchDinDetailModel;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchNameDetailModel;
import com.drasalor.myasebp.model.Providers.TorleLor.TorleLorProvider;

import java.util.concurrent.TimeUnit;

import analytics.AnalyticsTracker;
import app.ids2.AppUtils;
import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Presenter for the Drug Detail view.
 */
public class DrugDetailPresenterImpl implements DrugDetailPresenter {

    //<editor-fold desc="Fields">
    private TorleLorProvider torleLorProvider;
    /**
     * Shared by both searches and by the pause and resume hooks.
     */
    private final AnalyticsTracker analytics;
    /**
     * Set only by attachView; both search methods call it without a null check.
     */
    private DrugDetailView view;
    //</editor-fold>

    //<editor-fold desc="Constructor">
    public DrugDetailPresenterImpl(TorleLorProvider torleLorProvider,
                                   AnalyticsTracker analytics) {
        this.torleLorProvider = torleLorProvider;
        this.analytics = analytics;
    }
    //</editor-fold>

    //<editor-fold desc="DrugDetailPresenter Impl">
    /**
     * Attaches the view which implements the appropriate interface.
     */
    @Override
    public void attachView(DrugDetailView detailView) {
        this.view = detailView;
    }

    /**
     * Will search and retrieve details for a drug by its name
     */
    @Override
    public void searchByName(final String name) {
        view.showLoading();
        // Taken before subscribing so the logged time covers the whole request; the observer reads
        // it later, after this method has returned.
        final Long startTime = System.nanoTime();
        torleLorProvider.getDrugDetailByNameV3(name).subscribe(new DisposableObserver<DrugSearchNameDetailModel>() {
            @Override public void onNext(DrugSearchNameDetailModel model) {
                analytics.logNumberedDetail(AppUtils.getElapsedSince(startTime, TimeUnit.SECONDS), model.cleansedDrugName);
                view.showDrugByName(model);
            }

            // No model arrives on failure, so the query text is logged instead and loading is
            // hidden here.
            @Override public void onError(Throwable t) {
                analytics.logIndexedLabel(AppUtils.getElapsedSince(startTime, TimeUnit.SECONDS), name);
                view.hideLoading();
            }

            // onNext leaves loading visible; RxJava ends a stream with either onError or
            // onComplete, so loading is hidden once per request.
            @Override public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Will search and retrieve details for a drug by its DIN
     */
    @Override
    public void searchByDin(String din) {
        view.showLoading();
        final Long startTime = System.nanoTime();
        torleLorProvider.getDrugDetailByDinV3(din).subscribe(new DisposableObserver<DrugSearchDinDetailModel>() {

            // Logs the product name from the DIN result, where the name search logs the cleansed
            // drug name.
            @Override public void onNext(DrugSearchDinDetailModel model) {
                analytics.logIndexedMessage(AppUtils.getElapsedSince(startTime, TimeUnit.SECONDS), model.productName);
                view.showDrugByDin(model);
            }

            // Logs the DIN as entered, because no model is available on failure.
            @Override public void onError(Throwable t) {
                analytics.logNumberedName(AppUtils.getElapsedSince(startTime, TimeUnit.SECONDS), din);
                view.hideLoading();
            }

            @Override public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Performs any tear down operations necessary
     */
    @Override
    public void onPause() {
        // Called when the page pauses; it clears the tracker's events.
        this.analytics.clearEvents();
    }

    /**
     * Performs any start up operations necessary
     */
    @Override
    public void onResume() {
        // Called when the page resumes; it sends pending analytics.
        this.analytics.sendPending();
    }

    //</editor-fold>
}
