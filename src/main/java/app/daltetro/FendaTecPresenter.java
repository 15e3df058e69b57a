/*
 * Loads one account's FendaTec activity through the provider and, while a refresh is pending,
 * drives the navigator through its screens. Callers set the navigator, account id and pending flag
 * before loadActivity, which reads all three. With a refresh pending, loadActivity shows history
 * first. Each emitted model then leads to showPaymentExclusions, which shows exclusions, then
 * account details, then hides loading. A failure shows an error and then hides loading. Failures
 * are reported to the error reporter whether or not a refresh is pending. getActivityModel returns
 * the latest emitted model, or null before any has arrived.
 */
package app.daltetro;

import com.drasalor.myasebp.model.Models.DalteTro.PaymentExclusionModel;
import com.drasalor.myasebp.model.Models.claims.FendaTecActivityModel;
import com.drasalor.myasebp.model.Providers.FendaTecProvider;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;
import app.errors.ErrorReporter;
import app.errors.FailureReason;
import io.reactivex.rxjava3.observers.DisposableObserver;

public class FendaTecPresenter implements FendaTecView {
    private FendaTecNavigator navigator;
    private Integer accountId;
    private FendaTecActivityModel activityModel;
    /**
     * Starts false and is unboxed in loadActivity and its callbacks, so setting it to null makes
     * those checks throw.
     */
    private Boolean refreshPending = false;

    public FendaTecPresenter(FendaTecProvider fendaTecProvider, AnalyticsTracker featureUsageTracker, ErrorReporter errorLogger) {
        this.fendaTecProvider = fendaTecProvider;
        this.featureUsageTracker = featureUsageTracker;
        this.errorLogger = errorLogger;
    }

    private final FendaTecProvider fendaTecProvider;
    private final AnalyticsTracker featureUsageTracker;
    private final ErrorReporter errorLogger;

    @Override
    public void setRefreshPending(Boolean refreshPending) {
        this.refreshPending = refreshPending;
    }

    @Override
    public FendaTecActivityModel getActivityModel() {
        return activityModel;
    }

    @Override
    public void setNavigator(FendaTecNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void trackHistoryView() {
        featureUsageTracker.logCategorizedAction(
                EventCategory.FeatureUsage,
                EventCategory2.FendaTec,
                AnalyticsEvent.ViewFendaTecHistory
        );
    }

    @Override
    public void loadActivity() {
        // The flag is read here and again in each callback, so changing it while the request runs
        // changes which navigator calls follow.
        if (refreshPending) {
            navigator.showHistory();
        }
        fendaTecProvider.getFendaTecActivity(accountId).subscribe(new DisposableObserver<FendaTecActivityModel>() {
            @Override
            public void onNext(FendaTecActivityModel fendaTecActivityModel) {
                // Stored on every emission, pending or not, so later getActivityModel calls see
                // it.
                activityModel = fendaTecActivityModel;
                if (refreshPending) {
                    showPaymentExclusions();
                }
            }

            @Override
            public void onError(Throwable t) {
                errorLogger.reportError(FailureReason.FailedLoadAccountDetail, t);
                if (refreshPending) {
                    navigator.showError();
                    navigator.hideLoading();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void showPaymentExclusions() {
        PaymentExclusionModel paymentExclusions = new PaymentExclusionModel(fendaTecProvider.getPaymentExclusions());
        navigator.showPaymentExclusions(paymentExclusions);
        navigator.showAccountDetails();
        navigator.hideLoading();
    }
}
