/*
 * Loads and caches the data behind the spending account screen and pushes it to an optional view.
 * refresh either serves cached data straight to the view or runs the load chain: fetch and store
 * the person, then load the allocatable coverage period view models, store them and clear the
 * reload flag. It then starts two independent loads, payment exclusions (ending in
 * setLoading(false) and showContent) and coverage period summaries (triggering showPrompt). All
 * loaded data lives in the member and spending account providers, and the getters the view calls
 * read it back from there. Each view call is skipped while no view is attached.
 */
package app.fendatec;

import com.drasalor.myasebp.model.Models.AllocatableCoveragePeriodViewModel;
import com.drasalor.myasebp.model.Models.CoveragePeriodSummary;
import com.drasalor.myasebp.model.Models.MembershipCoveragePeriodSummary;
import com.drasalor.myasebp.model.Models.PersonModel;
import com.drasalor.myasebp.model.Models.DalteTro.ExclusionReasonModel;
import com.drasalor.myasebp.model.Models.DalteTro.PaymentExclusionModel;
import com.drasalor.myasebp.model.Models.claims.CoveragePeriodModel;
import com.drasalor.myasebp.model.Providers.FeatureToggleProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;
import com.drasalor.myasebp.model.Providers.FendaTecProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.observers.DisposableMaybeObserver;
import io.reactivex.rxjava3.observers.DisposableObserver;

import app.errors.ErrorReporter;
import app.errors.FailureReason;

import analytics.AnalyticsEvent;
import analytics.EventCategory2;
import analytics.AnalyticsTracker;
import analytics.EventCategory;

public class FendaTecPresenterImpl implements FendaTecPresenter {
    private final MemberProvider memberProvider;
    private final FendaTecProvider fendaTecProvider;
    private final FeatureToggleProvider featureToggleProvider;
    private final AnalyticsTracker analytics;
    private final ErrorReporter crashReporter;
    /**
     * Null whenever no view is attached; each callback checks it before use.
     */
    private FendaTecView view;

    public FendaTecPresenterImpl(
            MemberProvider memberProvider,
            FendaTecProvider fendaTecProvider,
            FeatureToggleProvider featureToggleProvider,
            AnalyticsTracker analytics,
            ErrorReporter crashReporter
    ) {

        this.memberProvider = memberProvider;
        this.fendaTecProvider = fendaTecProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.analytics = analytics;
        this.crashReporter = crashReporter;
    }

    /**
     * Flattens the editable periods of every membership summary, in provider order. Any throwable,
     * including the NullPointerException a null summary list causes in the loop, is reported and
     * yields an empty list.
     */
    private List<CoveragePeriodSummary> getEditableCoveragePeriods() {
        final List<CoveragePeriodSummary> coveragePeriods = new ArrayList<>();
        final List<MembershipCoveragePeriodSummary> membershipCoveragePeriodSummaries = fendaTecProvider.getCoveragePeriodSummaries();
        try {
            for (final MembershipCoveragePeriodSummary membershipCoveragePeriodSummary : membershipCoveragePeriodSummaries) {
                if (!membershipCoveragePeriodSummary.getEditableCoveragePeriods().isEmpty()) {
                    coveragePeriods.addAll(membershipCoveragePeriodSummary.getEditableCoveragePeriods());
                }
            }
            return coveragePeriods;
        } catch (Throwable error) {
            crashReporter.reportError(FailureReason.FailedDueToThrowableError, error);
            return new ArrayList<>();
        }
    }

    private void loadAllocations() {
        // A Maybe either emits one list (onSuccess) or completes empty (onComplete, stored as
        // null). An error stops the chain without showing content and only ends the spinner.
        fendaTecProvider.loadFendaTecAllocation().subscribe(new DisposableMaybeObserver<List<AllocatableCoveragePeriodViewModel>>() {
            @Override
            public void onSuccess(final List<AllocatableCoveragePeriodViewModel> allocatableCoveragePeriodViewModels) {
                onAllocationsLoaded(allocatableCoveragePeriodViewModels);
            }

            @Override
            public void onComplete() {
                onAllocationsLoaded(null);
            }

            @Override
            public void onError(final Throwable e) {
                crashReporter.reportError(FailureReason.FailedDueToThrowableError, e);
                if (view != null) view.setLoading(false);
            }
        });
    }

    private void onAllocationsLoaded(final List<AllocatableCoveragePeriodViewModel> allocatableCoveragePeriodViewModels) {
        // Clearing the flag here lets a later refresh(false) take the cached path once exclusions
        // are also stored.
        fendaTecProvider.setShouldReloadAllocatableCoveragePeriodsViewModel(false);
        fendaTecProvider.setAllocatableCoveragePeriodsViewModel(allocatableCoveragePeriodViewModels);
        // The exclusions and summaries loads run independently: content appears when exclusions
        // finish and the prompt when summaries finish, in whichever order they arrive.
        fendaTecProvider.loadPaymentExclusions().subscribe(new DisposableMaybeObserver<List<ExclusionReasonModel>>() {
            @Override
            public void onSuccess(final List<ExclusionReasonModel> exclusionReasonModels) {
                onExclusionsLoaded(exclusionReasonModels);
            }

            @Override
            public void onComplete() {
                onExclusionsLoaded(null);
            }

            @Override
            public void onError(final Throwable e) {
                // An exclusions failure still shows content, using whatever exclusions the
                // provider already holds.
                crashReporter.reportError(FailureReason.FailedDueToThrowableError, e);
                if (view != null) {
                    view.setLoading(false);
                    view.showContent(memberProvider.allowsSavings());
                }
            }
        });
        fendaTecProvider.loadAllocatableCoveragePeriodSummaries().subscribe(new DisposableMaybeObserver<List<MembershipCoveragePeriodSummary>>() {
            @Override
            public void onSuccess(final List<MembershipCoveragePeriodSummary> membershipCoveragePeriodSummaries) {
                // Stored before showPrompt, because the prompt reads the first editable period
                // from these summaries.
                fendaTecProvider.setCoveragePeriodSummaries(membershipCoveragePeriodSummaries);
                if (view != null) view.showPrompt();
            }

            @Override
            public void onComplete() {
                // An empty result clears the summaries, so the editable-period lookups return
                // empty; no prompt is shown on this path.
                fendaTecProvider.setCoveragePeriodSummaries(null);
            }

            @Override
            public void onError(final Throwable e) {

            }
        });
    }

    /**
     * Last step of the load chain: stores the exclusions (null when none came back), then shows
     * content with editability taken from allowsSavings.
     */
    private void onExclusionsLoaded(final List<ExclusionReasonModel> exclusionReasonModels) {
        fendaTecProvider.setPaymentExclusions(exclusionReasonModels);
        if (view != null) {
            view.setLoading(false);
            view.showContent(memberProvider.allowsSavings());
        }
    }

    @Override
    public void logEvent(final EventCategory eventCategory, final AnalyticsEvent eventType) {
        analytics.logCategorizedAction(eventCategory, EventCategory2.FendaTec, eventType);
    }

    @Override
    public boolean hasCoveragePeriods() {
        // True when either list is non-null and non-empty; for example, no member periods but one
        // allocatable view model still counts as having periods.
        final List<CoveragePeriodModel> coveragePeriodModels = memberProvider.getCoveragePeriods();
        final List<AllocatableCoveragePeriodViewModel> allocatableCoveragePeriodViewModels = fendaTecProvider.getAllocatableCoveragePeriodsViewModel();
        return (coveragePeriodModels != null && coveragePeriodModels.size() > 0)
                || (allocatableCoveragePeriodViewModels != null && allocatableCoveragePeriodViewModels.size() > 0);
    }

    @Override
    public PaymentExclusionModel getPaymentExclusions() {
        // Wraps the provider's stored exclusions in a fresh model on every call.
        return new PaymentExclusionModel(fendaTecProvider.getPaymentExclusions());
    }

    @Override
    public boolean hasFendaTecHistory() {
        // Any throwable from the provider is reported and treated as no history, so showContent
        // falls back to the no-periods message.
        try {
            return memberProvider.hasFendaTecHistory();
        } catch (Throwable error) {
            crashReporter.reportError(FailureReason.FailedDueToThrowableError, error);
            return false;
        }
    }

    @Override
    public List<AllocatableCoveragePeriodViewModel> getAllocatableCoveragePeriods() {
        return fendaTecProvider.getAllocatableCoveragePeriodsViewModel();
    }

    @Override
    public void refresh(final boolean force) {
        // The load also runs when the provider flags its allocations for reload, even if the
        // caller passed false.
        final boolean shouldRefresh = force || fendaTecProvider.shouldReloadAllocatableCoveragePeriodsViewModel();
        // The spinner starts before the cache check, so the cached path turns it straight off.
        if (view != null) view.setLoading(true);
        // The cached path needs a person, allocations and exclusions all present. When the
        // provider returns the null stored for an empty result, this check fails and the refresh
        // loads again.
        if (memberProvider.getCachedPersonModel() != null && fendaTecProvider.getAllocatableCoveragePeriodsViewModel() != null && fendaTecProvider.getPaymentExclusions() != null && !shouldRefresh) {
            if (view != null) {
                view.setLoading(false);
                view.showContent(memberProvider.allowsSavings());
            }
            return;
        }
        // Each emitted person is stored and starts the allocation load. Completion alone does
        // nothing, and a failure only ends the spinner.
        memberProvider.getPerson().subscribe(new DisposableObserver<PersonModel>() {
            @Override
            public void onNext(final PersonModel personModel) {
                memberProvider.storePersonData(personModel);
                loadAllocations();
            }

            @Override
            public void onError(final Throwable throwable) {
                crashReporter.reportError(FailureReason.FailedDueToThrowableError, throwable);
                if (view != null) view.setLoading(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void setView(final FendaTecView view) {
        this.view = view;
    }

    @Override
    public int getCoveragePeriodId() {
        final List<CoveragePeriodSummary> coveragePeriodSummaries = getEditableCoveragePeriods();
        // Id of the first editable period across all summaries, or 0 when there are none.
        return coveragePeriodSummaries.isEmpty() ? 0 : coveragePeriodSummaries.get(0).getId();
    }

    @Override
    public List<CoveragePeriodModel> getCoveragePeriods() {
        return memberProvider.getCoveragePeriods();
    }

    @Override
    public boolean isMissingFendaTec() {
        final List<CoveragePeriodSummary> coveragePeriodSummaries = getEditableCoveragePeriods();
        // No editable periods counts as not missing, which keeps the allocation button hidden.
        return coveragePeriodSummaries.isEmpty() ? false : !coveragePeriodSummaries.get(0).hasDalteTro();
    }
}
