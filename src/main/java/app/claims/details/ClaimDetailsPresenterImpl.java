/*
 * Sits between the claim-details screen and the claim, attachment, member and provider data
 * sources. Setters store the claim id, delete id and benefit type. loadClaimDetails fetches the
 * claim by claimId, caches it in claimDetails, pushes it to the attached view and refreshes the
 * provider rating; most other methods read that cache, so they expect a load to have delivered
 * first. Network actions subscribe to provider observables and report outcomes through the view or
 * the error reporter, while two nanoTime stamps feed analytics timing.
 */
package app.claims.details;

import android.net.Uri;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.ClaimAttachmentModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.claims.AdjudicationResult;
import com.drasalor.myasebp.model.Models.claims.ClaimDetailsViewModel;
import com.drasalor.myasebp.model.Models.claims.ClaimSubmissionViewModel;
import com.drasalor.myasebp.model.Providers.ClaimAttachmentsProvider;
import com.drasalor.myasebp.model.Providers.ClaimProvider;
import com.drasalor.myasebp.model.Providers.FeatureToggleProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;
import com.drasalor.myasebp.model.Providers.ServiceProvidersProvider;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;

import storage.DocumentDownloader;
import app.errors.ErrorReporter;
import app.errors.FailureReason;
import app.ids2.AppUtils;
import app.providerlookup.ProviderDetailsController;
import app.providerlookup.RatingProcessorImpl;
import app.util.DateFormats;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class ClaimDetailsPresenterImpl implements ClaimDetailsPresenter {

    /**
     * Id sent by deleteClaim, kept apart from claimId and changed only through setDeleteClaimId.
     */
    private String deleteClaimId = "";
    /**
     * Selects the failure reason deleteClaim reports and supplies getBenefitTypeName; stays None
     * until setBenefitType runs.
     */
    private Enums.BenefitType benefitType = Enums.BenefitType.None;
    /**
     * Result of the latest successful loadClaimDetails; null before the first delivery, and only
     * clearAttachmentBitmaps checks for that.
     */
    private ClaimDetailsViewModel claimDetails = null;
    private String claimId = "";
    /**
     * Stamped by startTimer; deleteClaim logs elapsed seconds measured from it.
     */
    private long requestStartNanos;
    /**
     * Stamped when claim details arrive; trackLoadTime measures from it.
     */
    private long loadedAtNanos;
    /**
     * Set by attachView; of the methods that use it, only downloadEob checks it for null.
     */
    private ClaimDetailsView view;
    private final MemberProvider memberProvider;
    private final ClaimProvider claimProvider;
    private final ClaimAttachmentsProvider attachmentsProvider;
    private final ServiceProvidersProvider serviceProvidersProvider;
    private final DocumentDownloader documentDownloader;
    private final FeatureToggleProvider featureToggles;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorLogger;

    public ClaimDetailsPresenterImpl(MemberProvider memberProvider,
                                     ClaimProvider claimProvider,
                                     ClaimAttachmentsProvider attachmentsProvider,
                                     ServiceProvidersProvider serviceProvidersProvider,
                                     DocumentDownloader documentDownloader,
                                     FeatureToggleProvider featureToggles,
                                     AnalyticsTracker analytics,
                                     ErrorReporter errorLogger)
    {

        this.memberProvider = memberProvider;
        this.claimProvider = claimProvider;
        this.attachmentsProvider = attachmentsProvider;
        this.serviceProvidersProvider = serviceProvidersProvider;
        this.documentDownloader = documentDownloader;
        this.featureToggles = featureToggles;
        this.analytics = analytics;
        this.errorLogger = errorLogger;
    }

    /**
     * Requires claimDetails, its first submission and that submission's adjudication information
     * to be non-null; refreshProviderRating checks the last two before calling.
     */
    public ProviderDetailsController createRatingProcessor()
    {
        return new RatingProcessorImpl(serviceProvidersProvider,
                                       claimDetails.firstSubmission().getAdjudicationInformation().getProviderId(),
                                       claimDetails.firstSubmission().getAdjudicationInformation().getProvider(), true, analytics, errorLogger);
    }

    /**
     * Runs after each successful load: shows the stored rating response, and only when the
     * processor then reports the rating visible does it attach a listener built by the view and
     * enter the loading state.
     */
    public void refreshProviderRating()
    {
        if (getClaimDetailsModel().firstSubmission() != null
            && getClaimDetailsModel().firstSubmission().getAdjudicationInformation() != null) {
            ProviderDetailsController ratingProcessor = createRatingProcessor();
            ratingProcessor.showRating(getClaimDetailsModel().firstSubmission().getAdjudicationInformation().getProviderRatingResponse());
            if (ratingProcessor.isRatingVisible()) {
                ratingProcessor.setRatingListener(view.createRatingViewModel(ratingProcessor));
                ratingProcessor.showLoadingState();
            }
        }
    }

    /**
     * Fetches the attachment body by id and hands it to the view with that same id; a failure
     * shows a fixed message and is reported as an attachment-load failure.
     */
    @Override
    public void downloadAttachment(String attachmentId)
    {
        attachmentsProvider.getAttachment(attachmentId).subscribe(new DisposableObserver<ResponseBody>()
        {
            @Override
            public void onNext(ResponseBody attachment)
            {
                view.showAttachment(attachment, attachmentId);
            }

            @Override
            public void onError(Throwable e)
            {
                view.showError("Unable to load attachment");
                errorLogger.reportError(FailureReason.FailedLoadAttachment, e);
            }

            @Override
            public void onComplete()
            {

            }
        });
    }

    @Override
    public void handleError(Throwable throwable)
    {
        // Only reports; nothing is shown on screen.
        errorLogger.reportError(FailureReason.FailedDueToThrowableError, throwable);
    }

    @Override
    public void setClaimId(String id) { this.claimId = id; }

    /**
     * Fixable wins over resubmittable, both judged on the first list entry; if it is neither,
     * nothing happens, and the list must be non-empty.
     */
    @Override
    public void fixOrResubmit()
    {
        if (claimDetails.getClaimSubmissions().get(0).isFixable()) {
            view.showFixDialog(claimDetails.firstSubmission().getReferenceId());
        } else if (claimDetails.getClaimSubmissions().get(0).isResubmittable()) {

            // Messages are copied into a new list, so the dialog receives an empty list, not null,
            // when adjudication information or its messages are missing.
            List<String> messages = new ArrayList<>();
            if (claimDetails.firstSubmission() != null && claimDetails.firstSubmission().getAdjudicationInformation() != null &&
                claimDetails.firstSubmission().getAdjudicationInformation().getMessages() != null)
                messages.addAll(claimDetails.firstSubmission().getAdjudicationInformation().getMessages());

            view.showResubmitDialog(claimDetails.firstSubmission().getReferenceId(), messages);
        }
    }

    @Override
    public void attachView(ClaimDetailsView view)
    {
        this.view = view;
    }

    @Override
    public void deleteClaim()
    {
        // Deletes by deleteClaimId, not by claimId.
        claimProvider.deleteClaim(deleteClaimId).subscribe(new DisposableObserver<ResponseBody>()
        {
            @Override
            public void onNext(ResponseBody response)
            {
                // Logging, list removal and finish share one try block, so if logging or removal
                // throws, view.finish is skipped and the throwable is reported instead.
                try {
                    // Elapsed time is counted from startTimer's stamp, so startTimer should have
                    // run before the delete.
                    analytics.logClaimDetailsIndex(claimDetails, AppUtils.getElapsedSince(requestStartNanos, TimeUnit.SECONDS));
                    claimProvider.removeClaimFromLists(claimDetails.firstSubmission().getReferenceId());

                    view.finish();
                } catch (Throwable throwable) {
                    errorLogger.reportError(FailureReason.FailedDueToThrowableError, throwable);
                }
            }

            @Override
            public void onError(Throwable e)
            {
                view.showError(e.getMessage());
                // Online-claim types are checked first, then isFendaTecType; a type matching
                // neither still shows the error but reports nothing.
                if (benefitType.isOnlineClaimType()) {
                    errorLogger.reportError(FailureReason.FailedOnlineClaimDelete, e);
                } else if (benefitType.isFendaTecType()) {
                    errorLogger.reportError(FailureReason.FailedExpenseDelete, e);
                }
            }

            @Override
            public void onComplete()
            {

            }
        });
    }

    @Override
    public String getBenefitTypeName()
    {
        return benefitType.getDisplayName();
    }

    @Override
    public void clearAttachmentBitmaps()
    {
        // Returns quietly before any load or when there are no submissions.
        if (claimDetails == null || claimDetails.getClaimSubmissions() == null)
            return;

        // Submissions without attachments are skipped; every other attachment drops its bitmap and
        // byte array.
        for (ClaimSubmissionViewModel submission : claimDetails.getClaimSubmissions())
            if (submission.getAttachments() != null)
                for (ClaimAttachmentModel attachment : submission.getAttachments())
                    attachment.clearBitmapAndByteArray();
    }

    @Override
    public String getStatusText()
    {
        // Collects, per submission in list order, a non-empty status reason followed by any
        // adjudication messages.
        List<String> statusMessages = new ArrayList<>();
        for (ClaimSubmissionViewModel submissionViewModel : claimDetails.getClaimSubmissions()) {
            if (submissionViewModel.getStatusReason() != null && !submissionViewModel.getStatusReason().isEmpty()) {
                statusMessages.add(submissionViewModel.getStatusReason());
            }

            if (submissionViewModel.getAdjudicationInformation() != null
                && submissionViewModel.getAdjudicationInformation().getMessages() != null) {
                statusMessages.addAll(submissionViewModel.getAdjudicationInformation().getMessages());
            }
        }

        StringBuilder statusBuilder = new StringBuilder();
        for (String statusMessage : statusMessages) {
            statusBuilder.append(statusMessage);
            statusBuilder.append('\n');
        }
        // trim removes the newline after the last message; for example, reason "Pending" plus
        // message "Needs receipt" gives "Pending\nNeeds receipt", and nothing collected gives "".
        return statusBuilder.toString().trim();
    }

    @Override
    public void downloadEob()
    {
        AdjudicationResult adjudicationResult = claimDetails.firstSubmission().getAdjudicationResult();
        // A missing adjudication result and a missing EOB URL both end with the same message and
        // no download.
        if (adjudicationResult == null) {
            if (view != null) {
                view.showError("Unable to load file");
            }
            return;
        }

        String sourceUrl = adjudicationResult.getEobDocumentUrl();
        if (sourceUrl == null) {
            if (view != null) {
                view.showError("Unable to load file");
            }
            return;
        }
        try {
            Uri uri = Uri.parse(sourceUrl);
            // The file name is the URL's last path segment, e.g. a path ending /docs/eob123.pdf
            // gives eob123.pdf.
            String fileName = uri.getLastPathSegment();
            Enums.DownloadableDocumentType documentType = Enums.DownloadableDocumentType.EOB;
            // The name, the document type value and the screen label are logged before the
            // download starts.
            analytics.logTripleString(fileName, documentType.getValue(), "Claim Details");
            documentDownloader.download(fileName, sourceUrl, documentType);
        } catch (Throwable throwable) {
            errorLogger.reportError(FailureReason.FailedDueToThrowableError, throwable);
        }
    }

    @Override
    public String getServiceDateText(ClaimDetailsViewModel model)
    {
        Date serviceDate = model.getServiceDate();
        // A missing date yields an empty string; otherwise the month and year are formatted in UTC
        // after the "Service on" prefix.
        if (serviceDate == null) {
            return "";
        }
        return String.format(Locale.ENGLISH, "Service on %s", DateFormats.formatMonthYearUtc(serviceDate));
    }

    @Override
    public void setDeleteClaimId(String deleteClaimId)
    {
        this.deleteClaimId = deleteClaimId;
    }

    @Override
    public int getBenefitIconRes(ClaimSubmissionViewModel submission)
    {
        // Maps five benefit types to grey drawables; any other type returns 0, which Android never
        // uses as a resource id.
        switch (submission.getBenefitTypeModel().getBenefitType()) {
            case ExtendedHealthCare:
                return R.drawable.ic_benefit_health_grey;
            case Dental:
                return R.drawable.ic_benefit_dental_grey;
            case Vision:
                return R.drawable.ic_benefit_vision_grey;
            case HSA:
                return R.drawable.ic_benefit_hsa_savings_grey;
            case WSA:
                return R.drawable.ic_benefit_savings_grey;
            default:
                return 0;
        }
    }

    @Override
    public void startTimer()
    {
        // deleteClaim measures its logged duration from this stamp.
        requestStartNanos = System.nanoTime();
    }

    @Override
    public ClaimDetailsViewModel getClaimDetailsModel() { return claimDetails; }

    @Override
    public void trackLoadTime()
    {
        // Logs whole seconds since the claim details arrived; before any load, loadedAtNanos is
        // still 0.
        analytics.logItemCount(AppUtils.getElapsedSince(loadedAtNanos, TimeUnit.SECONDS));
    }

    @Override
    public void showCob()
    {
        // Needs a loaded claim whose first list entry has an adjudication result; the view
        // receives the claim, member-provided and adjudicated COB amounts in that order.
        AdjudicationResult result = getClaimDetailsModel().getClaimSubmissions().get(0).getAdjudicationResult();
        this.view.showCobAmounts(result.getCobAmount(), result.getMemberProvidedCobAmount(), result.getAdjudicatedCobAmount());
    }

    @Override
    public void dismissClaim()
    {
        // Dismisses by claimId; on success, it logs, drops the claim from cached lists and reloads
        // member actions, in that order.
        claimProvider.dismissClaim(claimId).subscribe(new DisposableObserver<ResponseBody>()
        {
            @Override
            public void onNext(ResponseBody response)
            {
                analytics.logClaimDetailsEvent(AnalyticsEvent.ClaimDismissed, claimDetails);
                claimProvider.dismissClaimFromListByID(claimId);
                memberProvider.reloadAndStoreActions();
            }

            @Override
            public void onError(Throwable t)
            {
                // Failures are only reported; the view shows nothing.
                errorLogger.reportError(FailureReason.FailedToDismiss, t);
            }

            @Override
            public void onComplete()
            {

            }
        });
    }

    @Override
    public void loadClaimDetails()
    {
        claimProvider.getClaimDetails(claimId).subscribe(new DisposableObserver<ClaimDetailsViewModel>()
        {
            @Override
            public void onNext(ClaimDetailsViewModel _claimDetails)
            {
                // The stamp is taken before display, so trackLoadTime counts from arrival rather
                // than from rendering.
                loadedAtNanos = System.nanoTime();

                // Must be assigned before refreshProviderRating, which reads the model through
                // getClaimDetailsModel.
                claimDetails = _claimDetails;
                view.showClaimDetails(claimDetails);

                refreshProviderRating();
            }

            @Override
            public void onError(Throwable t)
            {
                // Shows the throwable's message as is, which can be null.
                view.showError(t.getMessage());
                errorLogger.reportError(FailureReason.FailedLoadClaimDetails, t);
            }

            @Override
            public void onComplete()
            {

            }
        });
    }

    @Override
    public String getSubmittedDateText(ClaimSubmissionViewModel submission)
    {
        Date submittedDate = submission.getSubmittedDate();
        // Same pattern as getServiceDateText: an empty string for a missing date, otherwise
        // "Submitted on" plus the month and year in UTC.
        if (submittedDate == null) {
            return "";
        }
        return String.format(Locale.ENGLISH, "Submitted on %s", DateFormats.formatMonthYearUtc(submittedDate));
    }

    @Override
    public void setBenefitType(Enums.BenefitType benefitType)
    {
        this.benefitType = benefitType;
    }
}
