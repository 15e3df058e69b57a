/*
 * Drives the savings allocation screen. loadCoveragePeriod finds the period by id and pushes its
 * four stored percentages and the masked SIN into the view. The on...Changed methods clamp each
 * edited share and write it back. save checks the SIN, builds a FendaTecAllocationInformation and
 * submits it. The period found by the last load is kept in a field that save reads, so a save
 * needs a successful load first. A successful save marks the member, period and benefit caches for
 * reload.
 */
package savingsallocation;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import app.errors.ErrorReporter;
import app.errors.FailureReason;
import app.util.LuhnValidator;

import com.drasalor.myasebp.model.Models.AllocatableCoveragePeriodViewModel;
import com.drasalor.myasebp.model.Models.FendaTecAllocationInformation;
import com.drasalor.myasebp.model.Models.MembershipModel;
import com.drasalor.myasebp.model.Models.PersonModel;
import com.drasalor.myasebp.model.Models.claims.CoveragePeriodModel;
import com.drasalor.myasebp.model.Providers.BenefitsProvider;
import com.drasalor.myasebp.model.Providers.FendaTecProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds the four shares of one coverage period: HSA (primary), WSA (secondary), RRSP (tertiary)
 * and TFSA (quaternary). An empty share counts as 0; the screen only lets a total of 100 be
 * saved.
 */
public class SavingsAccountAllocationPresenterImpl implements SavingsAccountAllocationPresenter {

    private final MemberProvider memberProvider;
    private final FendaTecProvider fendaTecProvider;
    private final BenefitsProvider benefitsProvider;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorReporter;

    /**
     * Set by attachView; loads and edits leave the screen alone while it is null.
     */
    private SavingsAccountAllocationView view;
    /**
     * True from the start of a save request until onNext or onError runs.
     */
    private boolean saving;
    /**
     * Replaced on each load by findCoveragePeriodViewModel and read by save for the period and
     * membership ids; a failed lookup leaves it null.
     */
    private AllocatableCoveragePeriodViewModel coveragePeriodViewModel = null;

    public SavingsAccountAllocationPresenterImpl(
            MemberProvider memberProvider,
            FendaTecProvider fendaTecProvider,
            BenefitsProvider benefitsProvider,
            AnalyticsTracker analytics,
            ErrorReporter errorReporter
    ) {
        this.memberProvider = memberProvider;
        this.fendaTecProvider = fendaTecProvider;
        this.benefitsProvider = benefitsProvider;
        this.analytics = analytics;
        this.errorReporter = errorReporter;
    }

    @Override
    public void attachView(SavingsAccountAllocationView view) {
        this.view = view;
    }

    @Override
    public boolean isSaveBlocked() {
        return saving;
    }

    @Override
    public void loadCoveragePeriod(int coveragePeriodId) {
        // The lookup runs even without a view, so a later save still sees the period.
        findCoveragePeriodViewModel(coveragePeriodId);

        if (view == null) {
            return;
        }
        if (coveragePeriodViewModel == null) {
            view.showNoCoverage();
            return;
        }

        view.setPrimaryAmount(coveragePeriodViewModel.getHsaAllocation());
        view.setSecondaryAmount(coveragePeriodViewModel.getWsaAllocation());
        view.setTertiaryAmount(coveragePeriodViewModel.getRrspAllocation());
        view.setQuaternaryAmount(coveragePeriodViewModel.getTfsaAllocation());

        // The masked SIN is set only when one is on file; otherwise the field keeps whatever the
        // view already has.
        PersonModel personModel = memberProvider.getLatestPersonModel();
        if (personModel != null && personModel.getMaskedSocialInsuranceNumber() != null) {
            view.setSocialInsuranceNumber(personModel.getMaskedSocialInsuranceNumber());
        }
    }

    @Override
    public void onPrimaryAmountChanged(Integer amount) {
        if (view != null) {
            view.setPrimaryAmount(clamp(amount));
        }
    }

    /**
     * The card that goes with the WSA share shows only while that share is above 0.
     */
    @Override
    public void onSecondaryAmountChanged(Integer amount) {
        if (view != null) {
            // Example: -5 or null becomes 0, which sets the share to 0 and hides the card; 20
            // stays 20 and shows it.
            int value = clamp(amount);
            view.setSecondaryAmount(value);
            if (value > 0) {
                view.showCard();
            } else {
                view.hideCard();
            }
        }
    }

    @Override
    public void onTertiaryAmountChanged(Integer amount) {
        if (view != null) {
            view.setTertiaryAmount(clamp(amount));
        }
    }

    @Override
    public void onQuaternaryAmountChanged(Integer amount) {
        if (view != null) {
            view.setQuaternaryAmount(clamp(amount));
        }
    }

    /**
     * Needs a coverage period from loadCoveragePeriod and a loaded person. With a SIN on file, an
     * all-HSA split sends an empty SIN; any other split without a SIN on file needs one entered.
     */
    @Override
    public void save(Integer primaryAmount, Integer secondaryAmount, Integer tertiaryAmount, Integer quaternaryAmount, String sin) {
        // requireNonNull makes a missing person fail with a NullPointerException before any check
        // or request.
        PersonModel personModel = memberProvider.getLatestPersonModel();
        Objects.requireNonNull(personModel);
        String maskedSin = personModel.getMaskedSocialInsuranceNumber();

        // Example with a SIN on file: primary 100 sends an empty SIN, whatever was typed. Without
        // one on file, primary 60 and an empty input stop here with the invalid SIN message. The
        // Integer parameters are unboxed in this comparison, so a null primary throws.
        if (primaryAmount == 100 && maskedSin != null) {
            sin = "";
        } else if (primaryAmount < 100 && maskedSin == null && (sin == null || sin.isEmpty())) {
            view.showInvalidSin();
            return;
        }

        // Every path that reaches this point, including the one that replaced the SIN above, must
        // pass the Luhn check before anything is sent.
        if (!LuhnValidator.isValidLuhn(sin)) {
            view.showInvalidSin();
            return;
        }

        // Set before subscribing, so it is already true if the request answers at once and lowers
        // it again.
        saving = true;
        view.showProgress();
        view.clearErrors();

        // The percentages are sent as passed in, not as clamped on screen, and the ids come from
        // the period found by the last load.
        FendaTecAllocationInformation information = new FendaTecAllocationInformation();
        information.setCoveragePeriodId(coveragePeriodViewModel.getCoveragePeriodId());
        information.setMembershipId(coveragePeriodViewModel.getMembershipId());
        information.setHsaAllocationPercentage(primaryAmount);
        information.setWsaAllocationPercentage(secondaryAmount);
        information.setRrspAllocationPercentage(tertiaryAmount);
        information.setTfsaAllocationPercentage(quaternaryAmount);
        information.setSocialInsuranceNumber(sin);

        fendaTecProvider.saveFendaTecAllocation(information).subscribe(
                new DisposableObserver<List<Integer>>() {
                    @Override
                    public void onNext(List<Integer> result) {
                        // Only onNext counts as success; the list of integers in the result is not
                        // read.
                        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.FendaTec, AnalyticsEvent.SaveAllocation);
                        saving = false;

                        // The saved split changes the member's actions, person, periods and benefits.
                        memberProvider.reloadAndStoreActions();
                        memberProvider.reloadPerson();
                        // These flags mark the cached periods and benefits for reload rather than
                        // fetching them now.
                        fendaTecProvider.setShouldReloadAllocatableCoveragePeriodsViewModel(true);
                        benefitsProvider.setShouldRefreshMyBenefitsViewModel(true);

                        // Progress is hidden and success shown only if a view is still attached
                        // when the answer arrives.
                        if (view != null) {
                            view.hideProgress();
                            view.showSaveSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is reported whether or not a view is attached, and the entered
                        // values stay on screen for another try.
                        errorReporter.reportError(FailureReason.FailedSaveFendaTecAllocation, e);
                        saving = false;
                        if (view != null) {
                            view.showSaveError();
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Empty input arrives as Integer.MIN_VALUE and counts as 0.
     */
    private static int clamp(Integer amount) {
        // Example: null or -3 gives 0, 0 stays 0, and 150 stays 150, since no upper bound is
        // applied.
        if (amount == null || amount < 0) {
            return 0;
        }
        return amount;
    }

    /**
     * Searches the provider's allocatable periods first, then each membership's coverage periods.
     * The first match wins.
     */
    private void findCoveragePeriodViewModel(int coveragePeriodId) {
        // Cleared first, so an id that matches nothing leaves no period from an earlier load
        // behind.
        coveragePeriodViewModel = null;
        // A null list from the provider is treated as empty, so the search falls through to the
        // memberships.
        List<AllocatableCoveragePeriodViewModel> allocatableCoveragePeriods = fendaTecProvider.getAllocatableCoveragePeriodsViewModel() != null ? fendaTecProvider.getAllocatableCoveragePeriodsViewModel() : new ArrayList<>();
        for (AllocatableCoveragePeriodViewModel coveragePeriod : allocatableCoveragePeriods) {
            if (coveragePeriod.getCoveragePeriodId() == coveragePeriodId) {
                coveragePeriodViewModel = coveragePeriod;
                return;
            }
        }

        PersonModel personModel = memberProvider.getLatestPersonModel();
        // A missing person, or null membership or period lists, count as empty; periods without an
        // allocatable model are skipped.
        List<MembershipModel> memberships = personModel != null && personModel.getMemberships() != null ? personModel.getMemberships() : new ArrayList<>();
        for (MembershipModel membership : memberships) {
            List<CoveragePeriodModel> coveragePeriods = membership.getCoveragePeriods() != null ? membership.getCoveragePeriods() : new ArrayList<>();
            for (CoveragePeriodModel coveragePeriod : coveragePeriods) {
                AllocatableCoveragePeriodViewModel allocatable = coveragePeriod.getAllocatableCoveragePeriodViewModel();
                if (allocatable != null && allocatable.getCoveragePeriodId() == coveragePeriodId) {
                    coveragePeriodViewModel = allocatable;
                    return;
                }
            }
        }
    }
}
