/*
 * attachView keeps the view, logs a screen view and fires two separate requests. One refreshes the
 * member preferences and then shows the online T4A consent from the provider's cache. The other
 * checks tax time to decide the dialog prompt. savePreference sends the new value: success shows
 * the result and the server's consent status, failure flips the toggle back. Every error is
 * reported, and no subscription is stored.
 */
package receivingdocuments;

import com.drasalor.myasebp.model.Models.MemberPreferenceModel;
import com.drasalor.myasebp.model.Providers.MemberPreferenceProvider;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import app.errors.ErrorReporter;
import app.errors.FailureReason;

import io.reactivex.rxjava3.observers.DisposableMaybeObserver;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

/**
 * Reads the ReceivingDocuments.ConsentForOnlineT4As preference from the member preferences and
 * saves the toggle back through the preference API. Results that arrive with no view attached are
 * dropped.
 */
public class ReceivingDocumentsPresenterImpl implements ReceivingDocumentsPresenter {

    /**
     * Only the save uses this name; the read goes through getT4AMemberPreference.
     */
    private static final String preferenceName = "ReceivingDocuments.ConsentForOnlineT4As";

    private final MemberPreferenceProvider memberPreferenceProvider;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorReporter;
    /**
     * Null until attachView; each callback checks it before touching the screen.
     */
    private ReceivingDocumentsView view;

    public ReceivingDocumentsPresenterImpl(MemberPreferenceProvider memberPreferenceProvider, AnalyticsTracker analytics, ErrorReporter errorReporter) {
        this.memberPreferenceProvider = memberPreferenceProvider;
        this.analytics = analytics;
        this.errorReporter = errorReporter;
    }

    /**
     * The preference is read from the provider's cache, which the load has just refreshed. A
     * preference the member never set reads as off.
     */
    private void showPreference() {
        try {
            // Anything thrown here or in the two view calls is caught and reported, so the load
            // observer never sees it.
            MemberPreferenceModel preference = memberPreferenceProvider.getT4AMemberPreference();
            if (view != null) {
                view.setConsent(preference.getIsEnabled());
                // The same consent flag goes to both the toggle and the status line, so they
                // agree.
                view.showConsentStatus(preference.getIsEnabled(), preference.getLastUpdatedDateTimeUtc());
            }
        } catch (Throwable e) {
            errorReporter.reportError(FailureReason.FailedDueToThrowableError, e);
        }
    }

    private void loadPreference() {
        // Success and empty completion both lead to showPreference, which ignores the emitted list
        // and reads the cache; an error leaves the view untouched.
        memberPreferenceProvider.loadMemberPreferences()
                .subscribe(new DisposableMaybeObserver<List<MemberPreferenceModel>>() {
                    @Override
                    public void onSuccess(List<MemberPreferenceModel> preferences) {
                        showPreference();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load shows nothing and is filed under
                        // FailedLoadingMemberPreferences, apart from save failures.
                        errorReporter.reportError(FailureReason.FailedLoadingMemberPreferences, e);
                    }

                    @Override
                    public void onComplete() {
                        showPreference();
                    }
                });
    }

    /**
     * The dialogs carry their advice only while the tax-date check says the choice still counts.
     */
    private void loadTaxDate() {
        memberPreferenceProvider.isNearTaxTime()
                .subscribe(new DisposableMaybeObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean nearTaxTime) {
                        if (view != null) {
                            view.showPrompt(nearTaxTime);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorReporter.reportError(FailureReason.FailedLoadingMemberPreferences, e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void attachView(ReceivingDocumentsView view) {
        // Assigned before either request starts, so early callbacks can reach the view.
        this.view = view;
        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.Settings, AnalyticsEvent.ViewReceivingDocumentPreferences);
        loadPreference();
        loadTaxDate();
    }

    /**
     * On failure the view is set back to the value it had before the toggle moved.
     */
    @Override
    public void savePreference(boolean isEnabled) {
        memberPreferenceProvider.saveMemberPreferenceAndUpdateCache(preferenceName, isEnabled)
                .subscribe(new DisposableObserver<MemberPreferenceModel>() {
                    @Override
                    public void onNext(MemberPreferenceModel preference) {
                        // Runs only on success, logging the chosen value.
                        analytics.logEnabledState(isEnabled);
                        if (view != null) {
                            view.showSaveResult(true);
                            // The status uses the value and time in the server's reply rather than
                            // the local toggle.
                            view.showConsentStatus(preference.getIsEnabled(), preference.getLastUpdatedDateTimeUtc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorReporter.reportError(FailureReason.FailedDueToThrowableError, e);
                        if (view != null) {
                            view.showSaveResult(false);
                            // Example: toggling off sends false; if that fails, setConsent(true)
                            // puts the switch back on.
                            view.setConsent(!isEnabled);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
