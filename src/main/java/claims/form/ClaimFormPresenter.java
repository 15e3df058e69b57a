/*
 * Drives a claim-entry form: it keeps the chosen service type, recipient, line of benefit and
 * expense sub-category, and turns member, coverage and dependent-history data into the options the
 * bound view shows. Every picker change clears or rebuilds the later choices, so a service type or
 * recipient change drops the line of benefit and a line or date change reloads categories.
 * Submitting runs a fixed chain: an optional HSA duplicate check, then a bare claim is created,
 * its attachments are uploaded, and the full submission is posted under the returned id. Each
 * failure on that chain reports to the error reporter and puts the view into the same error state.
 */
package claims.form;

import app.ids2.AppUtils;
import app.ids2.ListUtils;
import app.util.DateFormats;

import com.drasalor.myasebp.model.Models.ClaimAttachmentModel;
import com.drasalor.myasebp.model.Models.ClaimRecipientModel;
import com.drasalor.myasebp.model.Models.DependantModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.Enums.BenefitType;
import com.drasalor.myasebp.model.Models.Enums.ServiceType;
import com.drasalor.myasebp.model.Models.MembershipModel;
import com.drasalor.myasebp.model.Models.NewClaimLineOfBenefitModel;
import com.drasalor.myasebp.model.Models.PersonBenefitStatusesModel;
import com.drasalor.myasebp.model.Models.PersonBenefitStatusesModel.BenefitStatusModel;
import com.drasalor.myasebp.model.Models.PersonModel;
import com.drasalor.myasebp.model.Models.FendaTecClaimCategory;
import com.drasalor.myasebp.model.Models.FendaTecClaimSubCategory;
import com.drasalor.myasebp.model.Models.claims.ClaimHistoryPage;
import com.drasalor.myasebp.model.Models.claims.ClaimSubmission;
import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;
import com.drasalor.myasebp.model.Models.claims.CoveragePeriodModel;
import com.drasalor.myasebp.model.Models.claims.FendaTecModel;
import com.drasalor.myasebp.model.Models.claims.validators.OnlineClaimValidator;
import com.drasalor.myasebp.model.Models.claims.validators.FendaTecClaimValidator;
import com.drasalor.myasebp.model.Providers.BenefitsProvider;
import com.drasalor.myasebp.model.Providers.ClaimAttachmentsProvider;
import com.drasalor.myasebp.model.Providers.ClaimProvider;
import com.drasalor.myasebp.model.Providers.FeatureToggleProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;

import comparators.MemberIdComparator;

import app.errors.ErrorReporter;
import app.errors.FailureReason;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import io.reactivex.rxjava3.core.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class ClaimFormPresenter implements NewClaimView {

    /**
     * Selected service type; null until setServiceType, and getLinesOfBenefit returns an empty
     * list while it is null.
     */
    private Enums.ServiceType serviceType;
    /**
     * Selected line of benefit; set to null whenever the recipient or service type changes, so the
     * user must pick it again.
     */
    private NewClaimLineOfBenefitModel benefitLine;
    /**
     * Selected recipient; its certificate number keys the duplicate check, the dependent-history
     * lookups and the patient on the submission.
     */
    private ClaimRecipientModel recipient;

    /**
     * Boxed and null until setLoading is called; handed as is to the online validator in
     * resetClaim.
     */
    private Boolean allowDuplicate;

    /**
     * Assigned only in bindReview, and most methods dereference it without a check, so bindReview
     * must run first; the asynchronous callbacks do test it for null.
     */
    private ClaimDetailsView view;

    private final MemberProvider members;
    private final ClaimProvider claimProvider;
    private final ClaimAttachmentsProvider attachments;
    private final BenefitsProvider benefits;
    private final FeatureToggleProvider featureToggles;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorReporter;
    /**
     * Nanosecond stamp taken at construction; goBack and finalizeClaim log the seconds elapsed
     * since it.
     */
    private final Long startTime;

    /**
     * Chosen expense sub-category; set by the view, replaced by the service type's default for HSA
     * lines outside EverythingElse, and cleared by refreshCategories when the new category list no
     * longer holds it.
     */
    private FendaTecClaimSubCategory subCategory;

    private final int state = 0;

    /**
     * Starts false, so a claim on a FendaTec-type benefit skips attachment upload unless
     * showDatePicker has found the amount at or above the sub-category minimum.
     */
    private boolean thresholdMet = false;

    /**
     * Benefit short names used as fixed map keys in addCoverageLines; the HSA and WSA keys get a
     * member id suffix there, so each membership keeps its own line.
     */
    private final String extendedHealthKey = BenefitType.ExtendedHealthCare.getShortName();
    private final String visionKey = BenefitType.Vision.getShortName();
    private final String dentalKey = BenefitType.Dental.getShortName();
    private final String hsaKey = BenefitType.HSA.getShortName();
    private final String wsaKey = BenefitType.WSA.getShortName();

    public ClaimFormPresenter(MemberProvider members, ClaimProvider claimProvider,
                              ClaimAttachmentsProvider attachments, BenefitsProvider benefits,
                              FeatureToggleProvider featureToggles, AnalyticsTracker analytics,
                              ErrorReporter errorReporter) {
        this.members = members;
        this.claimProvider = claimProvider;
        this.attachments = attachments;
        this.benefits = benefits;
        this.featureToggles = featureToggles;
        this.analytics = analytics;
        this.errorReporter = errorReporter;

        // System.nanoTime only measures elapsed time, which is all the stamp is used for.
        startTime = System.nanoTime();
    }

    /**
     * Finds the recipient's stored dependent history and, for each benefit status in it, marks the
     * first line whose benefit short name matches; lines with no matching status are left
     * unchanged.
     */
    private void applyDependentWarnings(List<NewClaimLineOfBenefitModel> lines) {
        if (lines == null) return;

        try {
            PersonBenefitStatusesModel personMatch =
                    ListUtils.findFirst(
                            benefits.getDependentHistories(),
                            statusHistoryModel ->
                                    statusHistoryModel.getCertificateNumber()
                                            .equals(this.recipient.getCertificateNumber())
                    );

            // A recipient with no stored history gets no warnings at all.
            if (personMatch == null) return;

            for (BenefitStatusModel statusHistoryModel :
                    personMatch.getBenefitStatuses()) {
                // Only the first match is updated, so when two HSA lines for different member ids
                // share a short name, only the one sorted first receives the status.
                NewClaimLineOfBenefitModel line =
                        ListUtils.findFirst(
                                lines,
                                n ->
                                        n.getBenefitType()
                                                .getShortName()
                                                .equals(statusHistoryModel.getBenefitName())
                        );

                if (line == null) continue;

                line.setWarningsAndAllowed(
                        statusHistoryModel, this.recipient
                );
            }
        } catch (Throwable error) {
            // Any failure, including a null certificate number, is reported and swallowed, so the
            // lines are still returned with whatever warnings were set before it.
            errorReporter.reportError(
                    FailureReason.FailedDueToThrowableError, error
            );
        }
    }

    /**
     * The purpose is to take a date from one TimeZone, and
     * shift it to another time zone.  For example, we want to shift a local time to UTC.
     */
    private Date shiftToTimeZone(Date sourceDate, TimeZone sourceTimeZone,
                                 TimeZone destinationTimeZone) {
        // Get the offset from GMT for the source Date,
        // based on the source time zone.
        int sourceOffset = sourceTimeZone.getOffset(sourceDate.getTime());

        // Get the offset from GMT for the source Date,
        // based on the destination time zone.
        int destOffset = destinationTimeZone.getOffset(sourceDate.getTime());

        // We are eventually going to take the difference. Note the order:
        int offsetToUse = destOffset - sourceOffset;

        // Offsets are taken at the source instant in both zones, so daylight time applies as of
        // that date; with a source offset of -7 hours and a destination of 0, the difference is +7
        // hours and the instant moves 7 hours later.
        return new Date(sourceDate.getTime() + offsetToUse);
    }

    /**
     * Builds the full submission posted by finalizeClaim: the covered member comes from the member
     * provider, and the patient from the selected recipient.
     */
    private ClaimSubmission buildSubmission(Integer id) {
        ClaimSubmission submission = new ClaimSubmission(id);
        submission.setCoveredMemberCertificateNumber(this.members.getCertificateNumber());
        submission.setPatientCertificateNumber(recipient.getCertificateNumber());
        submission.setServiceType(serviceType);
        submission.setDescription(getDescription());

        // FendaTec-type selections also carry the line's member id, which separates two account
        // lines of the same type.
        if (benefitLine.getBenefitType().isFendaTecType()) {
            submission.setBenefitSelection(new ClaimSubmission.BenefitSelection(benefitLine.getBenefitType(), benefitLine.getMemberId()));
        } else {
            submission.setBenefitSelection(new ClaimSubmission.BenefitSelection(benefitLine.getBenefitType()));
        }

        // Amount, service date and sub-category are sent only for lines that report isFendaTec;
        // other claims leave them unset.
        if (benefitLine.isFendaTec()) {
            submission.setAmount(this.view.getAmount());
            submission.setServiceDate(this.view.getSubmissionDate());

            if (subCategory != null)
                submission.setFendaTecClaimSubcategoryId(subCategory.getId());
        }

        return submission;
    }

    /**
     * First step of submission: posts a bare claim built from the member's certificate number, and
     * the server's reply supplies the id that attachments and the final submission use.
     */
    private void submitInitialClaim() {
        ClaimSubmission submission = new ClaimSubmission(members.getCertificateNumber());

        claimProvider.submitClaim(submission).subscribe(
                new io.reactivex.rxjava3.observers.DisposableObserver<ClaimSubmission>() {
                    @Override
                    public void onNext(ClaimSubmission claimSubmission) {
                        uploadAttachmentsThenFinalize(claimSubmission.getId());
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable t) {
                        // Creation failures go to the reporter with their own reason, and the view
                        // gets the same three error calls used on every failed step.
                        errorReporter.reportError(FailureReason.FailedClaimCreate,
                                t);

                        if (ClaimFormPresenter.this.view != null) {
                            ClaimFormPresenter.this.view.setTotalCount(8);
                            ClaimFormPresenter.this.view.setSubmitEnabled(false);
                            ClaimFormPresenter.this.view.setNote(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Selected attachments come first, then the view's other attachments; the two lists are joined
     * without removing duplicates.
     */
    private List<ClaimAttachmentModel> getAttachments() {
        List<ClaimAttachmentModel> all = new ArrayList<ClaimAttachmentModel>();
        all.addAll(this.view.getSelectedAttachments());
        all.addAll(this.view.getAttachments());

        return all;
    }

    /**
     * The body is always labelled image/jpeg; the attachment's own file type is sent separately in
     * postAttachment.
     */
    private RequestBody buildJpegBody(byte[] bytes) {
        return RequestBody.create(MediaType.parse("image/jpeg"), bytes);
    }

    /**
     * Adds every line of benefit one membership can offer for the current service type into the
     * shared map; the caller passes the same map for each membership.
     */
    private void addCoverageLines(Map<String, NewClaimLineOfBenefitModel> benefits, MembershipModel membership) {
        if (membership.getHadEhcCoverage()) {
            if (ServiceType.isEhcType(serviceType)) {
                BenefitType benefitType = BenefitType.ExtendedHealthCare;

                // Extended health, vision and dental also need the recipient's dependent history
                // to show coverage; these keys carry no member id, so a later membership replaces
                // an earlier one's line.
                if (hasBenefitCoverage(benefitType))
                    benefits.put(extendedHealthKey, new NewClaimLineOfBenefitModel(benefitType.getName(), membership.getMemberId(), benefitType));
            }
        }

        if (membership.getHadVisionCoverage()) {
            if (ServiceType.isVisionType(serviceType)) {
                BenefitType benefitType = BenefitType.Vision;

                if (hasBenefitCoverage(benefitType))
                    benefits.put(visionKey, new NewClaimLineOfBenefitModel(benefitType.getName(), membership.getMemberId(), benefitType));
            }
        }

        if (membership.getHadDentalCoverage()) {
            if (ServiceType.isDentalType(serviceType)) {
                BenefitType benefitType = BenefitType.Dental;

                if (hasBenefitCoverage(benefitType))
                    benefits.put(dentalKey, new NewClaimLineOfBenefitModel(benefitType.getName(), membership.getMemberId(), benefitType));
            }
        }

        // Each coverage period may add a plan year to an existing account line instead of creating
        // a second line.
        for (CoveragePeriodModel combinedModel : membership.getCoveragePeriods()) {
            if (membership.getHadHsaCoverage()) {
                if (combinedModel.getHsa() != null && combinedModel.getHsa().getIsSubmittable()) {
                    // For member id 42 the key is the HSA short name followed by "-42"; a second
                    // submittable HSA period for member 42 finds this key and is added as a plan
                    // year.
                    String key = String.format(Locale.CANADA, "%s-%d", hsaKey, membership.getMemberId());

                    // HSA lines are added whatever the service type, while the WSA branch below
                    // also requires a WSA service type.
                    if (benefits.containsKey(key)) {
                        NewClaimLineOfBenefitModel fendaTec = benefits.get(key);
                        fendaTec.addPlanYear(combinedModel.getHsa());
                    } else {
                        BenefitType benefitType = BenefitType.HSA;
                        benefits.put(key, new NewClaimLineOfBenefitModel(benefitType.getName(), membership.getMemberId(), benefitType, membership.getSchoolJurisdiction(), combinedModel.getHsa()));
                    }
                }
            }

            if (membership.getHadWsaCoverage() &&
                    combinedModel.getWsa() != null && combinedModel.getWsa().getIsSubmittable() &&
                    ServiceType.isWSAType(serviceType)) {
                String key = String.format(Locale.CANADA, "%s-%d", wsaKey, membership.getMemberId());

                if (benefits.containsKey(key)) {
                    NewClaimLineOfBenefitModel fendaTec = benefits.get(key);
                    fendaTec.addPlanYear(combinedModel.getWsa());
                } else {
                    BenefitType benefitType = BenefitType.WSA;
                    benefits.put(key, new NewClaimLineOfBenefitModel(benefitType.getName(), membership.getMemberId(), benefitType, membership.getSchoolJurisdiction(), combinedModel.getWsa()));
                }
            }
        }
    }

    /**
     * EverythingElse is checked first, so an HSA claim under that service type sends the free-text
     * description rather than the claim type; every other case sends an empty string.
     */
    private String getDescription() {
        if (serviceType.equals(ServiceType.EverythingElse))
            return this.view.getDescription();

        if (benefitLine.getBenefitType().equals(BenefitType.HSA))
            return this.view.getClaimType();

        return "";
    }

    /**
     * Reads the account's categories from the provider's cache, which loadHsaCategories fills, and
     * passes them through the provider's showable filter.
     */
    private List<FendaTecClaimCategory> getHsaCategories(Integer fendaTecId) {
        List<FendaTecClaimCategory> result =
                claimProvider.getHsaExpenseCategoryMap().get(fendaTecId);
        return claimProvider.getHsaShowableCategories(result);
    }

    /**
     * The member always comes first, labelled "self" and never terminated; a null person gives an
     * empty list.
     */
    private List<ClaimRecipientModel> getRecipients(PersonModel person, boolean currentOnly) {
        if (person == null)
            return new ArrayList<ClaimRecipientModel>();

        List<ClaimRecipientModel> recipients = new ArrayList<>();
        recipients.add(new ClaimRecipientModel(person.getFirstName(), person.getDrasalorId(), false, "self"));

        for (DependantModel dependant : person.getDependants()) {
            // Currently active dependants are always listed; with currentOnly set, dependants
            // still inside their claiming period are added too, even when they are not active.
            if (dependant.isCurrentlyActive() || (currentOnly && dependant.isWithinClaimingPeriod()))
                recipients.add(
                        new ClaimRecipientModel(
                                dependant.getDisplayName(),
                                dependant.getDrasalorId(),
                                dependant.isTerminated(),
                                dependant.getType()
                        )
                );
        }

        return recipients;
    }

    /**
     * Returns the first account, in membership and period order, whose start is before the date
     * and whose last active date is after it; a date equal to either bound matches nothing, and no
     * match gives null.
     */
    private Integer findFendaTecId(BenefitType benefit, Date date) {
        for (FendaTecModel account : getDalteTro(benefit)) {
            if (account.getStartDate().before(date) && account.getLastActiveDate().after(date))
                return account.getFendaTecId();
        }
        return null;
    }

    /**
     * Gathers the WSA or HSA account from every coverage period of every membership; any other
     * benefit type yields an empty list.
     */
    private List<FendaTecModel> getDalteTro(BenefitType benefit) {
        List<FendaTecModel> accounts = new ArrayList<FendaTecModel>();

        for (MembershipModel membership : this.members.getMemberships()) {
            for (CoveragePeriodModel period : membership.getCoveragePeriods()) {
                if (benefit == BenefitType.WSA && period.getWsa() != null)
                    accounts.add(period.getWsa());
                else if (benefit == BenefitType.HSA && period.getHsa() != null)
                    accounts.add(period.getHsa());
            }
        }

        return accounts;
    }

    /**
     * Returns null when no categories were cached for the id, for example while the load is still
     * running or after it failed.
     */
    private List<FendaTecClaimCategory> getWsaCategories(Integer fendaTecId) {
        return claimProvider.getWsaExpenseCategoryMap().get(fendaTecId);
    }

    /**
     * Guards against no line being chosen yet, so callers can use it before a line is picked.
     */
    private boolean isHsaSelected() {
        if (this.benefitLine == null) return false;

        return this.benefitLine.getBenefitType() == BenefitType.HSA;
    }

    @Override
    public Enums.ServiceType getServiceType() {
        return serviceType;
    }

    @Override
    public ClaimRecipientModel getClaimRecipient() {
        return recipient;
    }

    @Override
    public void trackEvent(EventCategory eventCategory, AnalyticsEvent event) {
        // Every event is logged with Claims as its second category.
        analytics.logCategorizedAction(eventCategory, EventCategory2.Claims, event);
    }

    /**
     * Runs the FendaTec or online validator with the current form state and passes the result to
     * the view's setEditable; with no line chosen the form is marked not editable.
     */
    @Override
    public void resetClaim() {
        boolean isEditMode;

        if (benefitLine != null) {
            if (benefitLine.isFendaTec()) {
                isEditMode = new FendaTecClaimValidator().isValid(
                        this.recipient,
                        this.serviceType,
                        this.benefitLine,
                        this.getDescription(),
                        this.subCategory,
                        this.view.getAmount(),
                        this.view.getSubmissionDate(),
                        this.view.getSelectedAttachments().size());
            } else {
                isEditMode = new OnlineClaimValidator().isValid(
                        this.recipient,
                        this.serviceType,
                        this.benefitLine,
                        this.getDescription(),
                        this.view.getSelectedAttachments().size(),
                        this.allowDuplicate,
                        this.view.getAttachments().size());
            }
        } else {
            isEditMode = false;
        }

        // Called again from setLoading, so any change to the duplicate flag re-checks the form.
        this.view.setEditable(isEditMode);
    }

    /**
     * Changing the recipient drops the chosen line, because coverage lines depend on the
     * recipient's history.
     */
    @Override
    public void setClaimRecipient(ClaimRecipientModel claimRecipient) {
        this.recipient = claimRecipient;
        this.view.hideConfirmation();

        this.benefitLine = null;

        this.view.dismissDialog();

        // Without a service type no lines can be built, so the view is left as it is; otherwise
        // the line list is rebuilt here only to test whether it is empty.
        if (this.serviceType != null) {
            if (this.getLinesOfBenefit().size() > 0) {
                this.view.showLoading();
                this.view.refreshView();
            } else {
                this.view.showConfirmation();
                this.view.showEmptyState();
                this.view.showDeleteDialog();
            }
        }
    }

    /**
     * Banking info gates FendaTec lines: getLinesOfBenefit marks them not selectable when it is
     * missing.
     */
    @Override
    public boolean isReady() {
        return members.hasBankingInfo();
    }

    /**
     * Returns the run-off date string of the member's first coverage period, or an empty string
     * when there are none.
     */
    @Override
    public String getClaimNumber() {
        if (members.getCoveragePeriods().size() > 0) {
            return members.getCoveragePeriods().get(0).getRunOffOverDate();
        }
        return "";
    }

    /**
     * Stores the duplicate flag the online validator reads, then re-checks the form.
     */
    @Override
    public void setLoading(boolean allowDuplicate) {
        this.allowDuplicate = allowDuplicate;

        this.resetClaim();
    }

    /**
     * Starts submission. Only HSA claims are checked for duplicates first, and any match shows the
     * matching summaries instead of submitting.
     */
    @Override
    public void showProgress() {
        this.view.setTotalCount(0);
        this.view.setSubmitEnabled(true);

        // The service date is formatted as midnight UTC for the duplicate query, and stays null
        // when no date was chosen.
        String formattedCalendarDate = this.view.getSubmissionDate() != null ? DateFormats.formatMidnightUtc(
                this.view.getSubmissionDate()) : null;

        if (isHsaSelected()) {
            // This branch reads the sub-category id, so an HSA claim needs a sub-category chosen
            // before submitting.
            claimProvider
                    .getDuplicatesForHsaClaim(
                            recipient.getCertificateNumber(),
                            benefitLine.getBenefitType(),
                            formattedCalendarDate,
                            subCategory.getId())
                    .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<ClaimHistoryPage>() {
                        @Override
                        public void onNext(ClaimHistoryPage dups) {
                            // A positive total shows the matches and stops; hideProgress is the
                            // path that submits anyway.
                            if (dups.getTotalNumberOfClaims() > 0) {
                                List<ClaimSummaryGroup> claims =
                                        dups.getClaims();
                                showClaimSummaries(claims);
                            } else {
                                submitInitialClaim();
                            }
                        }

                        @Override
                        public void onComplete() {}

                        @Override
                        public void onError(Throwable t) {
                            errorReporter.reportError(
                                    FailureReason.FailedClaimCheckDuplicatesNew,
                                    t);

                            if (ClaimFormPresenter.this.view != null) {
                                ClaimFormPresenter.this.view.setTotalCount(8);
                                ClaimFormPresenter.this.view.setSubmitEnabled(
                                        false);
                                ClaimFormPresenter.this.view.setNote(
                                        t.getMessage());
                            }
                        }
                    });
        } else {
            submitInitialClaim();
        }
    }

    /**
     * Logs that the user chose to submit despite possible duplicates, then starts the same
     * creation chain without checking again.
     */
    @Override
    public void hideProgress() {
        analytics.logCategorizedMessage(EventCategory.UserAction, EventCategory2.Claims, AnalyticsEvent.SubmitPotentiallyDuplicateHsaClaim,"Transfer");

        submitInitialClaim();
    }

    @Override
    public NewClaimLineOfBenefitModel getLineOfBenefit() {
        return this.benefitLine;
    }

    /**
     * Preloads expense categories for HSA and WSA accounts so refreshCategories can find them in
     * the provider's maps later.
     */
    @Override
    public void showLineOfBenefitPicker() {
        if (members == null) return;
        if (members.getMemberships() == null) return;

        try {
            // Each load runs only if at least one membership allows that account type.
            if (ListUtils.anyMatch(members.getMemberships(), MembershipModel::getAllowsHsa)) {
                loadHsaCategories();
            }

            if (ListUtils.anyMatch(members.getMemberships(), MembershipModel::getAllowsWsa)) {
                loadWsaCategories();
            }
        } catch (Throwable error) {
            errorReporter.reportError(
                    FailureReason.FailedDueToThrowableError, error
            );
        }
    }

    /**
     * Asks the benefits provider to load dependent histories; getDependentHistories, which
     * hasBenefitCoverage and applyDependentWarnings search, is read from the same provider.
     */
    @Override
    public void showRecipientPicker() {
        benefits.loadAndCacheDependentHistories();
    }

    /**
     * Decides whether the amount reaches the sub-category minimum, which later decides whether
     * attachments are uploaded; each guard leaves the earlier result in place.
     */
    @Override
    public void showDatePicker() {
        if (this.subCategory == null || this.benefitLine == null) {
            return;
        }

        if (this.view.getAmount() == null) {
            return;
        }

        // BigDecimal.equals compares scale too, so an amount of 0.00 passes this guard and goes on
        // to the threshold comparison.
        if (this.view.getAmount().equals(BigDecimal.ZERO)) {
            return;
        }

        if (!this.benefitLine.getBenefitType().isFendaTecType()) {
            return;
        }

        // With a minimum of 50, an amount of 50 compares as 0 and meets the threshold, while 49.99
        // does not.
        if (this.subCategory.getMinimumThreshold().compareTo(this.view.getAmount()) <= 0) {
            this.view.setAttachmentCount(0);
            this.thresholdMet = true;
        } else {
            this.view.setAttachmentCount(8);
            this.thresholdMet = false;
        }
    }

    /**
     * A new service date can change which account is active, so categories are rebuilt for it.
     */
    @Override
    public void setDate(Date submissionDate) {
        this.refreshCategories(submissionDate);
    }

    /**
     * Builds the service types the member may claim from coverage flags across all memberships; if
     * reading them fails, the types found so far are still returned.
     */
    @Override
    public List<ServiceType> getServiceTypes() {
        List<ServiceType> list = new ArrayList<ServiceType>();

        try {
            List<MembershipModel> memberships = members.getLatestPersonModel().getMemberships();

            if (ListUtils.anyMatch(memberships, MembershipModel::getHadEhcCoverage))
                list.addAll(ListUtils.filter(new ArrayList<>(EnumSet.allOf(ServiceType.class)), ServiceType::isEhcType));

            if (ListUtils.anyMatch(memberships, MembershipModel::getHadVisionCoverage))
                list.addAll(ListUtils.filter(new ArrayList<>(EnumSet.allOf(ServiceType.class)), ServiceType::isVisionType));

            if (ListUtils.anyMatch(memberships, MembershipModel::getHadDentalCoverage))
                list.addAll(ListUtils.filter(new ArrayList<>(EnumSet.allOf(ServiceType.class)), ServiceType::isDentalType));

            if (ListUtils.anyMatch(memberships, MembershipModel::getHadHsaCoverage))
                list.addAll(ListUtils.filter(new ArrayList<>(EnumSet.allOf(ServiceType.class)), ServiceType::isHSAType));

            // WSA coverage adds only EverythingElse rather than every WSA service type.
            if (ListUtils.anyMatch(memberships, MembershipModel::getHadWsaCoverage))
                list.add(ServiceType.EverythingElse);
        } catch (Throwable error) {
            errorReporter.reportError(FailureReason.FailedDueToThrowableError,
                    error);
        }

        // Duplicates are removed first, because EverythingElse or a shared type can be added by
        // more than one flag; enum sorting then gives declaration order.
        List<ServiceType> distinct = ListUtils.distinct(list);
        Collections.sort(distinct);

        return distinct;
    }

    /**
     * Unlike setClaimRecipient, this always rebuilds the lines; with no recipient the list is
     * empty and the empty-state calls run.
     */
    @Override
    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
        this.view.hideConfirmation();

        this.benefitLine = null;

        if (this.getLinesOfBenefit().size() > 0) {
            this.view.showLoading();
            this.view.refreshView();
        } else {
            this.view.showConfirmation();
            this.view.showEmptyState();
            this.view.showDeleteDialog();
        }
    }

    /**
     * Returns the service type's drawable resource value, not a position in a list.
     */
    @Override
    public int indexOfServiceType(ServiceType serviceType) {
        return serviceType.getServiceTypeDrawableIntRes();
    }

    /**
     * Categories are refreshed with the date already in the view, so a date entered before the
     * line is kept.
     */
    @Override
    public void setLineOfBenefit(NewClaimLineOfBenefitModel lineOfBenefit) {
        this.benefitLine = lineOfBenefit;
        // Must run before the view updates below, because it may replace or clear the
        // sub-category.
        this.refreshCategories(this.view.getSubmissionDate());

        if (lineOfBenefit.isFendaTec()) {
            this.view.setLoadingVisible(lineOfBenefit.isWsa());
            this.view.setSelectedIndex(0);
            this.view.setPageIndex(8);
            this.view.setRowCount(8);
        } else {
            this.view.setSelectedIndex(8);
            this.view.setPageIndex(0);
            this.view.hideDetails();
        }
    }

    /**
     * Logs the line name, or "unknown", the seconds since construction, and whether a recipient
     * was chosen.
     */
    @Override
    public void goBack() {
        String lob = benefitLine != null ? benefitLine.getName() : "unknown";

        analytics.logMixedDetails(lob, AppUtils.getElapsedSince(startTime, TimeUnit.SECONDS), recipient != null);
    }

    /**
     * Rebuilds the lines on every call from the latest person model; it needs both a recipient and
     * a service type, and otherwise returns an empty list.
     */
    @Override
    public List<NewClaimLineOfBenefitModel> getLinesOfBenefit() {
        if (recipient != null && serviceType != null) {
            Map<String, NewClaimLineOfBenefitModel> dictionary = new HashMap<String, NewClaimLineOfBenefitModel>();
            List<Integer> memberIds = new ArrayList<>();
            PersonModel person = this.members.getLatestPersonModel();

            if (person != null)
                for (MembershipModel member : person.getMemberships()) {
                    // Member ids are collected in membership order so the comparator can order
                    // lines by them.
                    memberIds.add(member.getMemberId());
                    addCoverageLines(dictionary, member);
                }

            // HashMap values come out in no set order, so the sort below is what fixes the
            // displayed order.
            List<NewClaimLineOfBenefitModel> models = new ArrayList<>(dictionary.values());

            Collections.sort(models, new MemberIdComparator(memberIds));

            this.applyDependentWarnings(models);

            // Without banking info, FendaTec lines stay listed but are made not selectable.
            if (!isReady())
                disableFendaTecLines(models);
            return models;
        }

        return new ArrayList<NewClaimLineOfBenefitModel>();
    }

    // String resource for the recipient label of the selected service type.
    @Override
    public int getRecipientCount() {
        // The switch needs a service type to be set; every type not listed, EverythingElse
        // included, falls to the default.
        switch (serviceType) {
            case DENTAL:
                return 2131952602;
            case DRUGS:
                return 2131952603;
            case CHIROPRACTIC:
                return 2131952601;
            case VISION:
                return 2131952641;
            case PSYCHOLOGY:
                return 2131952636;
            case PHYSIOTHERAPY:
                return 2131952635;
            case MASSAGE:
                return 2131952625;
            case ACUPUNCTURE:
                return 2131952589;
            default:
                return 2131952353;
        }
    }

    /**
     * Must be called before any method that touches the view.
     */
    @Override
    public void bindReview(ClaimDetailsView claimReviewView) {
        this.view = claimReviewView;
    }

    @Override
    public List<ClaimRecipientModel> getRecipients(boolean currentOnly) {
        return this.getRecipients(members.getLatestPersonModel(), currentOnly);
    }

    /**
     * True when any recipient listed with currentOnly set is terminated.
     */
    @Override
    public boolean isRecipientSelected() {
        for (ClaimRecipientModel recipient : getRecipients(true)) {
            if (recipient.isTerminated())
                return true;
        }

        return false;
    }

    @Override
    public List<ClaimRecipientModel> getAllRecipients() {
        return this.getRecipients(members.getLatestPersonModel(), false);
    }

    /**
     * Pushes the chosen account's allowed date range to the view.
     */
    @Override
    public void showError() {
        this.applyCoveragePeriod();
    }

    /**
     * Only FendaTec lines have a coverage range, and nothing is set unless both ends are known.
     */
    private void applyCoveragePeriod() {
        if (this.benefitLine == null || !this.benefitLine.isFendaTec()) {
            return;
        }

        Date minDate = this.benefitLine.getCoveragePeriodMinDate();
        // The upper bound is given the current date, so it can depend on today.
        Date maxDate = this.benefitLine.getCoveragePeriodMaxDate(AppUtils.getCurrentDate());

        if (minDate == null || maxDate == null) {
            return;
        }

        TimeZone UTC = TimeZone.getTimeZone("UTC");
        TimeZone LOCAL = TimeZone.getDefault();

        // Both ends are shifted with the same default-zone-to-UTC rule before the view gets them.
        Date minUtcDate = shiftToTimeZone(minDate, LOCAL, UTC);
        Date maxUtcDate = shiftToTimeZone(maxDate, LOCAL, UTC);

        this.view.setDateRange(minUtcDate, maxUtcDate);
    }

    @Override
    public void setSubCategory(FendaTecClaimSubCategory subCategory) {
        this.subCategory = subCategory;
    }

    /**
     * Rebuilds the category list for the chosen line and date, and drops a chosen sub-category the
     * new list no longer holds.
     */
    private void refreshCategories(Date submissionDate)
    {
        if (this.serviceType == null || this.benefitLine == null || submissionDate == null) {
            return;
        }

        // Kept before any branch runs, because useDefaultSubCategory may overwrite the field and
        // isSubCategoryRemoved compares the two.
        FendaTecClaimSubCategory existingSubCategory = this.subCategory;

        List<FendaTecClaimCategory> categories = new ArrayList<FendaTecClaimCategory>();

        // HSA claims get a category list only under EverythingElse; other HSA service types get
        // the service type's default sub-category and an empty list. Lines other than HSA or WSA
        // also end with an empty list.
        if (this.benefitLine.getBenefitType() == BenefitType.HSA) {
            if (this.serviceType == ServiceType.EverythingElse) {
                Integer fendaTecId = findFendaTecId(BenefitType.HSA, submissionDate);

                if (fendaTecId != null && fendaTecId != 0)
                    categories = getHsaCategories(fendaTecId);
            } else {
                // The list stays empty here, so the visibility call below repeats the hidden state
                // set in useDefaultSubCategory.
                useDefaultSubCategory();
            }
        } else if (this.benefitLine.getBenefitType() == BenefitType.WSA) {
            Integer fendaTecId = findFendaTecId(BenefitType.WSA, submissionDate);

            if (fendaTecId != null && fendaTecId != 0)
                categories = getWsaCategories(fendaTecId);
        }

        // When the sub-category is dropped, the view is also told to show its attachment picker.
        if (isSubCategoryRemoved(categories, existingSubCategory)) {
            this.subCategory = null;
            this.view.showAttachmentPicker();
        }

        // A null list from the WSA cache counts as empty here, and that null is still passed to
        // setCategories.
        if (categories != null && !categories.isEmpty()) {
            this.view.setCategoryVisibility(0);
        }
        else {
            this.view.setCategoryVisibility(8);
        }

        this.view.setCategories(categories);
    }

    /**
     * Picks the sub-category the provider maps to the current service type and hides the category
     * field.
     */
    private void useDefaultSubCategory() {
        this.subCategory = claimProvider
                .mapServiceTypeToExpenseSubCategory(serviceType);
        this.view.setCategoryVisibility(8);
    }

    /**
     * Changes the line objects in place; their order and content stay the same.
     */
    private void disableFendaTecLines(List<NewClaimLineOfBenefitModel> lines) {
        for (NewClaimLineOfBenefitModel line : lines) {
            if (line.isFendaTec())
                line.setSelectable(false);
        }
    }

    /**
     * Returns whether the current sub-category must be cleared; with no current sub-category there
     * is nothing to clear.
     */
    private boolean isSubCategoryRemoved(List<FendaTecClaimCategory> categories, FendaTecClaimSubCategory existingSubCategory)
    {
        if (this.subCategory == null) {
            return false;
        }

        if (categories == null || categories.isEmpty()) {
            // With no list, a change is detected only when the field was replaced since the
            // refresh began, as useDefaultSubCategory does, and the caller then clears the new
            // value.
            if (existingSubCategory != null) {
                return !existingSubCategory.getId().equals(this.subCategory.getId());
            }
            else {
                return false;
            }
        }
        else {
            if (existingSubCategory != null) {
                boolean subCategoryRemoved = false;

                FendaTecClaimSubCategory subCategory = null;

                try {
                    // Searches each category's sub-categories for the previous id and stops at the
                    // first category that holds it.
                    for (FendaTecClaimCategory category : categories) {
                        subCategory = ListUtils.findFirst(
                                category.getSubCategories(),
                                subCategoryModel ->
                                        subCategoryModel.getId().equals(existingSubCategory.getId())
                        );

                        if (subCategory != null) break;
                    }
                } catch (Throwable error) {
                    errorReporter.reportError(
                            FailureReason.FailedDueToThrowableError, error
                    );
                }

                // Not found, including when the search failed before a match, means removed.
                if (subCategory == null) {
                    subCategoryRemoved = true;
                }

                return subCategoryRemoved;
            }
            else {
                return false;
            }
        }
    }

    private void showClaimSummaries(List<ClaimSummaryGroup> summaries) { this.view.showSummaryGroups(summaries); }

    /**
     * Last step: posts the full submission under the claim id from creation, then adds the claim
     * to the top of the provider's list, logs it, and closes the view.
     */
    private void finalizeClaim(Integer claimId) {
        ClaimSubmission submission = buildSubmission(claimId);
        claimProvider.submitClaim(submission).subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<ClaimSubmission>() {
            @Override
            public void onNext(ClaimSubmission claimSubmission) {
                // Runs before the view closes, so the claim list already holds the new claim when
                // it is shown again.
                claimProvider.addClaimToTopOfList();

                analytics.logSubmission(claimSubmission, AppUtils.getElapsedSince(startTime, TimeUnit.SECONDS));

                if (ClaimFormPresenter.this.view != null)
                    ClaimFormPresenter.this.view.finishView();
            }

            @Override
            public void onComplete() {}

            @Override
            public void onError(Throwable t) {
                if (ClaimFormPresenter.this.view != null) {
                    ClaimFormPresenter.this.view.setTotalCount(8);
                    ClaimFormPresenter.this.view.setSubmitEnabled(false);
                    ClaimFormPresenter.this.view.setNote(t.getMessage());
                }

                errorReporter.reportError(FailureReason.FailedClaimFinalize, t);
            }
        });
    }

    /**
     * Uploads attachments only when there are any and, for FendaTec-type benefits, only when the
     * amount met the threshold; in every case the claim is finalized after.
     */
    private void uploadAttachmentsThenFinalize(Integer claimId) {
        List<ClaimAttachmentModel> attachments = getAttachments();

        if (attachments.size() == 0) {
            finalizeClaim(claimId);
        } else if (this.benefitLine.getBenefitType().isFendaTecType() && !this.thresholdMet) {
            finalizeClaim(claimId);
        } else {
            uploadAllAttachments(claimId, attachments).subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody t) {
                }

                @Override
                public void onComplete() {
                    // Finalizing waits for every upload to complete; one failed upload ends the
                    // chain before it is finalized.
                    finalizeClaim(claimId);
                }

                @Override
                public void onError(Throwable t) {

                    if (ClaimFormPresenter.this.view != null) {
                        ClaimFormPresenter.this.view.setTotalCount(8);
                        ClaimFormPresenter.this.view.setSubmitEnabled(false);
                        ClaimFormPresenter.this.view.setNote(t.getMessage());
                    }

                    errorReporter.reportError(FailureReason.FailedClaimPostAttachments, t);
                }
            });
        }
    }

    private Observable<ResponseBody> postAttachment(Integer claimId, Integer attachmentCategoryId, String fileName, String fileType, RequestBody jpegContent) {
        return attachments.postAttachment(claimId, attachmentCategoryId, fileName, fileType, jpegContent);
    }

    private Observable<ResponseBody> uploadAttachment(final Integer claimId, final ClaimAttachmentModel attachment) {
        return postAttachment(
                claimId,
                attachment.getAttachmentCategoryId(),
                attachment.getFilename(),
                attachment.getFileType(),
                buildJpegBody(attachment.getByteArray()));
    }

    /**
     * Bitmaps are converted to bytes first, because uploadAttachment reads the byte array.
     */
    private Observable<ResponseBody> uploadAllAttachments(final Integer claimId, List<ClaimAttachmentModel> attachments) {

        // Iterating with forEach converts every attachment on the calling thread before the upload
        // stream is built.
        Observable.fromIterable(attachments).forEach(ClaimAttachmentModel::convertBitmapToByteArray);

        // flatMap lets the uploads run at the same time and merges their responses; completion
        // comes only after all of them finish.
        return Observable.fromIterable(attachments).flatMap(attachment -> uploadAttachment(claimId, attachment));

    }

    /**
     * Collects the HSA account ids of current and past periods, then fetches each account's
     * categories into the provider's HSA map.
     */
    private void loadHsaCategories() {
        List<Integer> accountIds = new ArrayList<>();
        for (MembershipModel membership : members.getMemberships()) {
            for (CoveragePeriodModel coveragePeriod : membership.getCoveragePeriods()) {
                // Upcoming periods are skipped, so their accounts get no categories.
                if (coveragePeriod.memberHasHsaAccount() && !coveragePeriod.isUpcoming()) {
                    accountIds.add(coveragePeriod.getHsa().getFendaTecId());   // getFendaTecId() is an Integer
                }
            }
        }
        for (final Integer id : accountIds) {
            // An id of 0 is skipped; the comparison unboxes the id, so the list must hold no
            // nulls.
            if (id != 0) {

                claimProvider.getExpenseCategories(id).subscribe(new io.reactivex.rxjava3.observers.DisposableMaybeObserver<List<FendaTecClaimCategory>>() {
                    @Override
                    public void onSuccess(List<FendaTecClaimCategory> t) {
                        // The map is filled when each fetch succeeds, so a lookup made earlier
                        // finds nothing for that account.
                        claimProvider.getHsaExpenseCategoryMap().put(id, t);
                    }

                    // Errors are dropped without a report, which leaves that account without
                    // cached categories.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        }
    }

    /**
     * Same as loadHsaCategories, but reads WSA accounts and fills the WSA map.
     */
    private void loadWsaCategories() {
        List<Integer> accountIds = new ArrayList<>();
        for (MembershipModel membership : members.getMemberships()) {
            for (CoveragePeriodModel coveragePeriod : membership.getCoveragePeriods()) {
                if (coveragePeriod.memberHasWsaAccount() && !coveragePeriod.isUpcoming()) {
                    accountIds.add(coveragePeriod.getWsa().getFendaTecId()); // getFendaTecId() is an Integer
                }
            }
        }
        for (final Integer id : accountIds) {
            if (id != 0) {

                claimProvider.getExpenseCategories(id).subscribe(new io.reactivex.rxjava3.observers.DisposableMaybeObserver<List<FendaTecClaimCategory>>() {
                    @Override
                    public void onSuccess(List<FendaTecClaimCategory> t) {
                        claimProvider.getWsaExpenseCategoryMap().put(id, t);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        }
    }

    /**
     * Looks up the recipient's dependent history and its status for the given benefit short name;
     * a missing history or status gives false.
     */
    private boolean hasBenefitCoverage(BenefitType benefitType) {
        try {
            final BenefitType BT = benefitType;
            PersonBenefitStatusesModel storedDependentHistoryMatch =
                    ListUtils.findFirst(
                            benefits.getDependentHistories(),
                            storedDependentHistory ->
                                    storedDependentHistory.getCertificateNumber()
                                            .equals(recipient.getCertificateNumber())
                    );

            if (storedDependentHistoryMatch == null) return false;

            BenefitStatusModel benefitStatusMatch =
                    ListUtils.findFirst(
                            storedDependentHistoryMatch.getBenefitStatuses(),
                            benefitStatus ->
                                    benefitStatus.getBenefitName().equals(BT.getShortName())
                    );

            if (benefitStatusMatch == null) return false;
            // Coverage today or within the claiming window both count, so a recently ended benefit
            // can still be claimed.
            if (benefitStatusMatch.isCoveredToday() ||
                    benefitStatusMatch.hadCoverageInClaimingWindow())
                return true;
        } catch (Throwable error) {
            errorReporter.reportError(
                    FailureReason.FailedDueToThrowableError, error
            );
        }

        // Reached when neither check holds, and after a reported failure, so errors hide the line
        // rather than stop the list.
        return false;
    }

}
