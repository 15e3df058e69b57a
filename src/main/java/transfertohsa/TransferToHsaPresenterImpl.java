/*
 * Drives the HSA transfer screen. load gives the view the claim's remaining amount and the
 * member's HSA benefit lines. validateForm enables submit from the view's current answers, and
 * submit asks the server about duplicate claims before it sends the transfer. The view, the
 * remaining amount, the reference id and the selected line are state shared by these calls, so the
 * setters and attachView belong before load, and selectBenefitLine must come before submit. Server
 * answers arrive on RxJava observers, which update the view and report failures to ErrorReporter.
 */
package transfertohsa;

import android.view.View;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import app.errors.ErrorReporter;
import app.errors.FailureReason;

import com.drasalor.myasebp.model.Models.Enums.BenefitType;
import com.drasalor.myasebp.model.Models.MembershipModel;
import com.drasalor.myasebp.model.Models.NewClaimLineOfBenefitModel;
import com.drasalor.myasebp.model.Models.claims.ClaimHistoryPage;
import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;
import com.drasalor.myasebp.model.Models.claims.CoveragePeriodModel;
import com.drasalor.myasebp.model.Models.claims.TransferToHsaClaim;
import com.drasalor.myasebp.model.Models.claims.validators.TransferToHsaValidator;
import com.drasalor.myasebp.model.Providers.ClaimProvider;
import com.drasalor.myasebp.model.Providers.FeatureToggleProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import transfer.TransferToHsaView;

/**
 * Moves what is left of a claim to an HSA. The transfer amount plus the amount another provider
 * paid may not exceed the claim's remaining amount. Before the transfer is sent the server is
 * asked for possible duplicates; when there are some the member must accept them first.
 */
public class TransferToHsaPresenterImpl implements TransferToHsaPresenter {

    private final MemberProvider memberProvider;
    private final ClaimProvider claimProvider;
    private final FeatureToggleProvider featureToggles;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorReporter;

    private TransferToHsaView view;
    /**
     * Starts at zero, so calculateMaxAmount and the validator get a number even before
     * setClaimRemainingAmount is called.
     */
    private BigDecimal claimRemainingAmount = BigDecimal.ZERO;
    private String referenceId;
    /**
     * Null until selectBenefitLine is called; transfer returns without sending while it is null,
     * and the validator receives it exactly as it is.
     */
    private NewClaimLineOfBenefitModel selectedLine;

    public TransferToHsaPresenterImpl(MemberProvider memberProvider, ClaimProvider claimProvider,
                                      FeatureToggleProvider featureToggles, AnalyticsTracker analytics,
                                      ErrorReporter errorReporter) {
        this.memberProvider = memberProvider;
        this.claimProvider = claimProvider;
        this.featureToggles = featureToggles;
        this.analytics = analytics;
        this.errorReporter = errorReporter;
    }

    @Override
    public void attachView(TransferToHsaView view) {
        this.view = view;
    }

    @Override
    public void setClaimRemainingAmount(BigDecimal claimRemainingAmount) {
        // A missing extra counts as nothing left to transfer.
        this.claimRemainingAmount = claimRemainingAmount != null ? claimRemainingAmount : BigDecimal.ZERO;
    }

    @Override
    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    @Override
    public void load() {
        // load does nothing before attachView.
        if (view == null) return;

        // The view's cap here is the whole remainder; calculateMaxAmount is what takes another
        // provider's amount off it.
        view.setMaxTotalAmount(claimRemainingAmount);
        view.showBenefitLines(getBenefitLines());
        // Runs validation once, so the submit button matches the state of the form as it is first
        // shown.
        validateForm();
    }

    /**
     * Transfers need a deposit account for the HSA to pay into.
     */
    @Override
    public boolean isHsaAvailable() {
        return memberProvider.hasBankingInfo();
    }

    /**
     * One HSA line per membership, with one plan year per submittable HSA coverage period.
     */
    @Override
    public List<NewClaimLineOfBenefitModel> getBenefitLines() {
        // Keyed by member id, so several submittable periods of one membership merge into one
        // line; LinkedHashMap keeps the order in which members were first met.
        Map<Integer, NewClaimLineOfBenefitModel> lines = new LinkedHashMap<>();

        // When there are no memberships, an empty list comes back rather than null.
        if (memberProvider.getMemberships() == null) return new ArrayList<>();

        for (MembershipModel membership : memberProvider.getMemberships()) {
            // Boolean.TRUE.equals counts a null flag as no HSA coverage.
            if (!Boolean.TRUE.equals(membership.getHadHsaCoverage())) continue;

            for (CoveragePeriodModel period : membership.getCoveragePeriods()) {
                // Periods with no HSA plan, or with one not marked submittable, are skipped.
                if (period.getHsa() == null || !Boolean.TRUE.equals(period.getHsa().getIsSubmittable())) continue;

                // The first submittable period of a member creates the line with its plan year,
                // and later periods add their plan years to it. Example: one membership with two
                // submittable HSA periods gives one line holding two plan years.
                NewClaimLineOfBenefitModel line = lines.get(membership.getMemberId());
                if (line != null) {
                    line.addPlanYear(period.getHsa());
                } else {
                    lines.put(membership.getMemberId(), new NewClaimLineOfBenefitModel(BenefitType.HSA.getName(), membership.getMemberId(), BenefitType.HSA, membership.getSchoolJurisdiction(), period.getHsa()));
                }
            }
        }

        // Every call builds new line objects, so a line selected earlier is a different object
        // from the same member's line in a later result.
        return new ArrayList<>(lines.values());
    }

    @Override
    public void selectBenefitLine(NewClaimLineOfBenefitModel line) {
        this.selectedLine = line;
    }

    /**
     * Called when the member changes the answer about another provider. That answer lives in the
     * view; the chosen line stays, as the screen keeps showing it.
     */
    @Override
    public void clearSelection() {
    }

    /**
     * The most that can go to the HSA once the other provider's amount is taken off the remainder.
     * Text that is not a number counts as 0; the result is never below 0.
     */
    @Override
    public BigDecimal calculateMaxAmount(String otherProviderAmount) {
        BigDecimal paidElsewhere;
        try {
            // Dollar signs and commas are stripped before parsing, so "$1,250.50" reads as
            // 1250.50. Null text throws a NullPointerException, which is caught here like
            // unparseable text, so both count as zero.
            paidElsewhere = new BigDecimal(otherProviderAmount.replaceAll("[$,]", ""));
        } catch (RuntimeException e) {
            paidElsewhere = BigDecimal.ZERO;
        }

        // Example: a remainder of 100.00 with "$30" gives 70.00, while "$150" gives -50.00, which
        // is raised to zero.
        BigDecimal max = claimRemainingAmount.subtract(paidElsewhere);
        return max.signum() < 0 ? BigDecimal.ZERO : max;
    }

    @Override
    public void validateForm() {
        if (view == null) return;

        // isHsaSelected holds the answer about whether another provider paid, and it is null while
        // that question is unanswered.
        Boolean otherProviderPaid = view.isHsaSelected();
        BigDecimal transferAmount = view.getPriceAmount();
        BigDecimal otherProviderAmount = view.getTotalAmount();

        // A null amount disables submit without asking the validator. Otherwise a new
        // TransferToHsaValidator decides from the line, the banking check, both amounts, the
        // answer and the remainder, and each call queries memberProvider again.
        boolean valid = transferAmount != null && otherProviderAmount != null &&
                new TransferToHsaValidator().isValid(selectedLine, isHsaAvailable(), transferAmount,
                        otherProviderAmount, otherProviderPaid, claimRemainingAmount);

        view.setSubmitButtonEnabled(valid);
    }

    /**
     * Asks for duplicates first. With none the transfer is sent at once; otherwise the duplicates
     * are shown and confirmSubmit sends it once the member accepts them.
     */
    @Override
    public void submit() {
        if (view == null) return;

        // Submit is disabled and progress is shown before the request, so a second tap cannot
        // start another duplicate check while one runs.
        view.setSubmitButtonEnabled(false);
        view.setProgressVisibility(View.VISIBLE);

        claimProvider.getDuplicateClaimsForHsaTransfer(referenceId).subscribe(new DisposableObserver<ClaimHistoryPage>() {
            @Override
            public void onNext(ClaimHistoryPage duplicates) {
                // A null total counts as no duplicates, so the transfer is sent at once with
                // duplicateWarningShown set to false.
                if (duplicates.getTotalNumberOfClaims() != null && duplicates.getTotalNumberOfClaims() > 0) {
                    if (view != null) {
                        // With duplicates, progress stops and submit is enabled again, and nothing
                        // is sent until the member confirms through confirmSubmit.
                        view.setProgressVisibility(View.GONE);
                        view.setSubmitButtonEnabled(true);
                        view.showDuplicateClaims(duplicates.getClaims());
                    }
                } else {
                    transfer(false);
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failed duplicate check sends nothing; the error is reported and showFailure
                // restores the form so the member can try again.
                errorReporter.reportError(FailureReason.FailedClaimCheckDuplicatesNew, t);
                showFailure(t);
            }

            @Override
            public void onComplete() {}
        });
    }

    @Override
    public void confirmSubmit() {
        // Logs that the member went ahead despite possible duplicates; this is logged even when no
        // view is attached.
        analytics.logCategorizedMessage(EventCategory.UserAction, EventCategory2.Claims, AnalyticsEvent.SubmitPotentiallyDuplicateHsaClaim, "Transfer");

        if (view != null) {
            view.setSubmitButtonEnabled(false);
            view.setProgressVisibility(View.VISIBLE);
        }

        // true tells the server that the duplicate warning was shown to the member.
        transfer(true);
    }

    private void transfer(boolean duplicateWarningShown) {
        // Returns without sending anything when there is no view or no selected line.
        if (view == null || selectedLine == null) return;

        // The amounts go into the claim as doubles: the view's price amount is the transfer and
        // its total amount is the other provider's share, while the member id comes from the
        // selected line.
        TransferToHsaClaim claim = new TransferToHsaClaim(
                view.getPriceAmount().doubleValue(),
                view.getTotalAmount().doubleValue(),
                selectedLine.getMemberId(),
                duplicateWarningShown);

        claimProvider.submitTransferToHsa(referenceId, claim).subscribe(new DisposableObserver<ClaimSummaryGroup>() {
            @Override
            public void onNext(ClaimSummaryGroup transferred) {
                // The transfer shows up as a new claim at the top of the list.
                claimProvider.addClaimToTopOfList();

                if (view != null) {
                    // On success, progress stops and the screen shows its message and finishes, so
                    // submit is never enabled again here.
                    view.setProgressVisibility(View.GONE);
                    view.showMessageAndFinish();
                }
            }

            @Override
            public void onError(Throwable t) {
                // Reported under a different FailureReason from the duplicate check, then shown to
                // the member in the same way.
                errorReporter.reportError(FailureReason.FailedDueToThrowableError, t);
                showFailure(t);
            }

            @Override
            public void onComplete() {}
        });
    }

    /**
     * Shared by both requests: it stops progress, enables submit again for a retry and shows the
     * throwable's message, which may be null.
     */
    private void showFailure(Throwable t) {
        if (view == null) return;

        view.setProgressVisibility(View.GONE);
        view.setSubmitButtonEnabled(true);
        view.showError(t.getMessage());
    }
}
