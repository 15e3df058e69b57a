/*
 * Drives the allocation screen by splitting a percentage between an HSA share and a WSA share,
 * pushing values and enabled state to the attached AllocationView, and submitting the split to the
 * allocation provider. loadCoveragePeriod resolves a coverage-period view model, looking first in
 * the provider's list and then in the person's memberships, and seeds the sliders from it.
 * saveAllocation reads that same model, so a period must be loaded first. Both setters store their
 * shares through storeHsaPercentage. The saving flag is true while a submission is pending, and
 * the observer clears it on success or failure.
 */
package app.allocation;

import app.errors.ErrorReporter;
import app.errors.FailureReason;
import app.util.LuhnValidator;

import analytics.AnalyticsTracker;

import com.drasalor.myasebp.model.Models.AllocatableCoveragePeriodViewModel;
import com.drasalor.myasebp.model.Models.MembershipModel;
import com.drasalor.myasebp.model.Models.PersonModel;
import com.drasalor.myasebp.model.Models.FendaTecAllocationInformation;
import com.drasalor.myasebp.model.Models.claims.CoveragePeriodModel;
import com.drasalor.myasebp.model.Providers.BenefitsProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;
import com.drasalor.myasebp.model.Providers.FendaTecProvider;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SpendingAllocationPresenter implements AllocationPresenter {

    /**
     * Receives the saved coverage-period id through logPosition after each successful save.
     */
    private final AnalyticsTracker coverageListener;
    final MemberProvider memberProvider;
    final FendaTecProvider fendaTecProvider;
    final BenefitsProvider benefitsProvider;
    private AllocationView view;
    /**
     * True from the moment a valid save is submitted until the observer's onNext or onError runs.
     */
    private boolean saving;
    /**
     * Assigned by findCoveragePeriodViewModel; saveAllocation reads its period and membership ids,
     * so loadCoveragePeriod must find a period first.
     */
    private AllocatableCoveragePeriodViewModel coveragePeriodViewModel = null;
    /**
     * Both shares stay null until a setter runs; after that storeHsaPercentage keeps wsaPercentage
     * equal to 100 minus hsaPercentage. loadCoveragePeriod only updates the view, not these
     * fields.
     */
    private Integer hsaPercentage = null;
    private Integer wsaPercentage = null;
    private final ErrorReporter errorReporter;

    public SpendingAllocationPresenter(
            MemberProvider memberProvider,
            FendaTecProvider fendaTecProvider,
            BenefitsProvider benefitsProvider,
            AnalyticsTracker coverageListener,
            ErrorReporter errorReporter
    ) {
        this.memberProvider = memberProvider;
        this.fendaTecProvider = fendaTecProvider;
        this.benefitsProvider = benefitsProvider;
        this.coverageListener = coverageListener;
        this.errorReporter = errorReporter;
    }

    @Override
    public boolean isSaving() {
        return this.saving;
    }

    @Override
    public void setWsaPercentage(Integer percentage) {
        // The argument must be non-null because equals is called on it, and an unchanged value is
        // ignored. The view is used without a null check, so attachView must come first.
        if (!percentage.equals(this.wsaPercentage)) {
            if (percentage > 100) {
                // Set to max value
                percentage = 100;
            }

            // 100 - Integer.MIN_VALUE would overflow, so that value maps straight to an HSA share
            // of 100; other negatives such as -5 give 105, which storeHsaPercentage clamps to 100.
            if (percentage == Integer.MIN_VALUE) {
                storeHsaPercentage(100);
            } else {
                storeHsaPercentage(100 - percentage);
            }

            // Only the end values are pushed back to the WSA slider; for example, an input of 150
            // is clamped to 100 and the slider is reset to 100.
            if (percentage == 0 || percentage == 100) {
                this.view.setWsaSlider(percentage);
            }

            // Example: WSA 30 stores HSA 70 and WSA 30, enables the sliders and sets the HSA
            // slider to 70; WSA 0 stores HSA 100 and disables them.
            if (percentage > 0) {
                this.view.enableSliders();
            } else {
                this.view.disableSliders();
            }

            // An HSA share of zero is passed to the view as null.
            this.view.setHsaSlider(this.hsaPercentage == 0 ? null : this.hsaPercentage);
        }
    }

    @Override
    public void loadCoveragePeriod(int coveragePeriodId) {
        // With an attached view and no model found, the view shows no coverage; with no view
        // nothing is updated.
        this.findCoveragePeriodViewModel(coveragePeriodId);

        if (this.view != null && this.coveragePeriodViewModel != null) {
            // A period with no stored HSA percentage is shown as 100 HSA and 0 WSA, which also
            // disables the sliders below.
            int hsaPercentage = 100;
            if (this.coveragePeriodViewModel.getHsaAllocationPercentage() != null) {
                hsaPercentage = this.coveragePeriodViewModel.getHsaAllocationPercentage();
            }

            this.view.setHsaSlider(hsaPercentage);
            this.view.setWsaSlider(100 - hsaPercentage);
            this.view.setExpensePlanText(this.coveragePeriodViewModel.getWsaExpensePlanText());

            // The SIN field is filled only when both the latest person and its masked number are
            // non-null.
            PersonModel personModel = this.memberProvider.getLatestPersonModel();
            if (personModel != null) {
                String sin = personModel.getMaskedSocialInsuranceNumber();
                if (sin != null) {
                    this.view.setSocialInsuranceNumber(sin);
                }
            }

            if (hsaPercentage == 100) {
                this.view.disableSliders();
            }
        } else if (this.view != null) {
            this.view.showNoCoverage();
        }
    }

    @Override
    public void setHsaPercentage(Integer percentage) {
        // Mirrors setWsaPercentage with the roles swapped: the argument is the HSA share itself,
        // and the sliders stay enabled while it is below 100.
        if (!percentage.equals(this.hsaPercentage)) {
            if (percentage > 100) {
                // Set to max value
                percentage = 100;
            }

            // storeHsaPercentage clamps negatives to 0; for example, -5 is stored as HSA 0 and WSA
            // 100.
            if (percentage == Integer.MIN_VALUE) {
                storeHsaPercentage(0);
            } else {
                storeHsaPercentage(percentage);
            }

            storeHsaPercentage(percentage);

            if (percentage == 0 || percentage == 100) {
                this.view.setHsaSlider(percentage);
            }

            if (percentage < 100) {
                this.view.enableSliders();
            } else {
                this.view.disableSliders();
            }

            // A WSA share of zero, that is HSA 100, is passed to the view as null.
            this.view.setWsaSlider(this.wsaPercentage == 0 ? null : this.wsaPercentage);
        }
    }

    @Override
    public void saveAllocation(int hsaPercentage, String sin) {
        // The latest person model must exist, or requireNonNull throws NullPointerException.
        PersonModel personModel = this.memberProvider.getLatestPersonModel();

        Objects.requireNonNull(personModel);
        String maskedPersonModelSin = personModel.getMaskedSocialInsuranceNumber();
        // With HSA at 100 and a masked SIN already on file, the typed SIN is replaced before
        // validation. With HSA below 100, no SIN on file and nothing typed, the view shows the SIN
        // error and nothing is sent.
        if (hsaPercentage == 100 && (maskedPersonModelSin != null)) {
            sin = "";
        } else if (hsaPercentage < 100 && maskedPersonModelSin == null && (sin == null || sin.isEmpty())) {
            this.view.showInvalidSin();
            return;
        }

        // Every case that reaches this point must pass LuhnValidator before a save starts;
        // otherwise the SIN error is shown.
        boolean valid = LuhnValidator.isValidLuhn(sin);
        if (valid) {
            // The flag, progress and error clearing are set before subscribing, so they are in
            // place before any callback can reset them.
            this.saving = true;
            this.view.showProgress();
            this.view.clearErrors();

            FendaTecAllocationInformation information = new FendaTecAllocationInformation();
            // coveragePeriodViewModel must be non-null here. Example: hsaPercentage 60 sends HSA
            // 60 and WSA 40.
            information.setCoveragePeriodId(this.coveragePeriodViewModel.getCoveragePeriodId());
            information.setHsaAllocationPercentage(hsaPercentage);
            information.setWsaAllocationPercentage(100 - hsaPercentage);
            information.setMembershipId(this.coveragePeriodViewModel.getMembershipId());
            information.setSocialInsuranceNumber(sin);

            this.fendaTecProvider.saveFendaTecAllocation(information).subscribe(
                    new DisposableObserver<List<Integer>>() {
                        @Override
                        public void onNext(List<Integer> o) {
                            // On success the period id is logged, the flag is cleared, actions and
                            // the person are reloaded, and allocatable periods and benefits are
                            // marked for reload before the view is updated. The view update is
                            // skipped if no view is attached.
                            SpendingAllocationPresenter.this.notifyCoveragePeriodSaved(coveragePeriodViewModel.getCoveragePeriodId());

                            SpendingAllocationPresenter.this.saving = false;

                            memberProvider.reloadAndStoreActions();
                            memberProvider.reloadPerson();

                            fendaTecProvider.setShouldReloadAllocatableCoveragePeriodsViewModel(true);

                            benefitsProvider.setShouldRefreshMyBenefitsViewModel(true);
                            if (SpendingAllocationPresenter.this.view != null) {
                                SpendingAllocationPresenter.this.view.hideProgress();
                                SpendingAllocationPresenter.this.view.showSaveSuccess();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are reported with FailedSaveFendaTecAllocation and clear
                            // the saving flag; an attached view then shows the error and hides
                            // progress.
                            errorReporter.reportError(FailureReason.FailedSaveFendaTecAllocation, e);

                            SpendingAllocationPresenter.this.saving = false;
                            if (SpendingAllocationPresenter.this.view != null) {
                                SpendingAllocationPresenter.this.view.showSaveError();
                                SpendingAllocationPresenter.this.view.hideProgress();
                            }
                        }

                        // All success handling happens in onNext, so completion needs no further
                        // work.
                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            this.view.showInvalidSin();
        }
    }

    @Override
    public void attachView(AllocationView view) {
        // Replaces any earlier view; the setters and saveAllocation use it without null checks, so
        // attach it before calling them.
        this.view = view;
    }



    /**
     * Clamps to the range 0 to 100 and derives the WSA share, so the two fields always sum to 100.
     * For example, 130 stores HSA 100 and WSA 0, and -20 stores HSA 0 and WSA 100.
     */
    private void storeHsaPercentage(Integer percentage) {
        if (percentage < 0) {
            percentage = 0;
        } else if (percentage > 100) {
            percentage = 100;
        }

        this.hsaPercentage = percentage;
        this.wsaPercentage = 100 - hsaPercentage;
    }

    /**
     * Forwards the id to the tracker's logPosition; onNext calls it after a successful save.
     */
    public void notifyCoveragePeriodSaved(int coveragePeriodId) {
        this.coverageListener.logPosition(coveragePeriodId);
    }

    public void findCoveragePeriodViewModel(int coveragePeriodId) {
        // Looks first in the provider's allocatable periods, then in the coverage periods of each
        // membership of the latest person. Null lists count as empty and the first id match wins.
        // The field is only assigned on a match, so when nothing matches it keeps its previous
        // value.
        List<AllocatableCoveragePeriodViewModel> allocatableCoveragePeriods = this.fendaTecProvider.getAllocatableCoveragePeriodsViewModel() != null ? this.fendaTecProvider.getAllocatableCoveragePeriodsViewModel() : new ArrayList<>();
        AllocatableCoveragePeriodViewModel coveragePeriod;
        List<MembershipModel> memberships;
        List<CoveragePeriodModel> coveragePeriods;
        int i;
        int j;

        for (i = 0; i < allocatableCoveragePeriods.size(); i++) {
            coveragePeriod = allocatableCoveragePeriods.get(i);

            if (coveragePeriod.getCoveragePeriodId() == coveragePeriodId) {
                this.coveragePeriodViewModel = allocatableCoveragePeriods.get(i);

                return;
            }
        }

        memberships = this.memberProvider.getLatestPersonModel() != null && this.memberProvider.getLatestPersonModel().getMemberships() != null ? this.memberProvider.getLatestPersonModel().getMemberships() : new ArrayList<>();

        for (i = 0; i < memberships.size(); ++i) {
            coveragePeriods = memberships.get(i).getCoveragePeriods() != null ? memberships.get(i).getCoveragePeriods() : new ArrayList<>();

            for (j = 0; j < coveragePeriods.size(); j++) {
                if (coveragePeriods.get(j).getAllocatableCoveragePeriodViewModel() != null) {
                    if (coveragePeriods.get(j).getAllocatableCoveragePeriodViewModel().getCoveragePeriodId() == coveragePeriodId) {
                        this.coveragePeriodViewModel = coveragePeriods.get(j).getAllocatableCoveragePeriodViewModel();

                        return;
                    }
                }
            }
        }
    }
}
