/*
 * Drives a screen that edits and resends a claim in one of two modes, FIX or RESUBMIT, keeping the
 * loaded claim and its EOB and receipt attachment lists as shared state. A caller sets the
 * reference id, EOB flag and resubmit reasons and attaches a view, then calls loadWorkingCopy.
 * That fetches the claim, downloads each of its attachments and sorts them into the two lists.
 * submit validates those lists for the mode, uploads only attachments marked new, and sends the
 * claim once every upload finishes. Requests held in the composite are cancelled by detachView,
 * and many callbacks skip view updates when no view is attached.
 */
package app.norvero;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.drasalor.myasebp.model.Models.ClaimAttachmentModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.claims.ClaimSubmission;
import com.drasalor.myasebp.model.Providers.ClaimAttachmentsProvider;
import com.drasalor.myasebp.model.Providers.ClaimProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;

import app.errors.ErrorReporter;
import app.errors.FailureReason;
import app.ids2.ListUtils;
import analytics.AnalyticsTracker;

import downloads.DownloadedAttachment;

import io.reactivex.rxjava3.observers.DisposableObserver;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class NorveRoPresenterImpl implements NorveRoPresenter {
    private final ClaimProvider claimProvider;
    private final ClaimAttachmentsProvider attachmentProvider;
    private final MemberProvider memberProvider;
    private final Enums.NorveRoMode mode;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorHandler;
    private NorveRoView view;
    /**
     * Holds the load, upload and submit subscriptions so detachView can cancel them; attachment
     * downloads and deletions are subscribed outside it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String referenceId;
    private ClaimSubmission claim;
    /**
     * Set true when uploads or the claim submission start and reset to false only when one of them
     * fails, so after a successful submit it stays true.
     */
    private boolean submitting = false;
    /**
     * Set by the caller and also forced on when the downloaded attachments include an EOB. It
     * decides whether EOBs are validated and uploaded, and it is sent as the
     * has-submitted-to-another-provider flag.
     */
    private boolean eobRequired;
    /**
     * Both lists start empty and are replaced wholesale by applyDownloadedAttachments; validation,
     * upload selection and hasNewAttachments all read them.
     */
    private List<ClaimAttachmentModel> eobAttachments = new ArrayList<>();
    private List<ClaimAttachmentModel> receiptAttachments = new ArrayList<>();
    /**
     * Shown only in RESUBMIT mode and stays null if never set.
     */
    private ArrayList<String> resubmitReasons;

    /**
     * The mode is fixed here for the presenter's lifetime; the view, reference id, EOB flag and
     * resubmit reasons arrive later through their setters.
     */
    public NorveRoPresenterImpl(ClaimProvider claimProvider, ClaimAttachmentsProvider attachmentProvider, MemberProvider memberProvider, Enums.NorveRoMode mode, AnalyticsTracker analytics, ErrorReporter errorHandler) {
        this.claimProvider = claimProvider;
        this.attachmentProvider = attachmentProvider;
        this.memberProvider = memberProvider;
        this.mode = mode;
        this.analytics = analytics;
        this.errorHandler = errorHandler;
    }

    /**
     * Builds one download Observable per claim attachment, keyed by attachment id and kept in the
     * claim's attachment order, for populateView to zip; the claim must already be loaded.
     */
    private List<Observable<DownloadedAttachment>> collectAttachmentFutures() {
        List<Observable<DownloadedAttachment>> futureResults = new ArrayList<>();
        List<ClaimAttachmentModel> attachments = this.claim.getAttachments();
        for (int i = 0; i < attachments.size(); i++) {
            ClaimAttachmentModel attachment = attachments.get(i);
            String uri = attachment.getId();
            Observable<DownloadedAttachment> futureDownloadedAttachment = this.attachmentProvider.getAttachmentWithId(uri);
            futureResults.add(futureDownloadedAttachment);
        }
        return futureResults;
    }

    /**
     * True when either pair differs, e.g. (1, 1, 1, 2) gives true and (1, 1, 2, 2) gives false.
     * Because != is symmetric, the order of values within each pair does not change the result.
     */
    public static boolean countsDiffer(int originalEobCount, int currentEobCount, int originalReceiptCount, int currentReceiptCount) {
        return originalEobCount != currentEobCount || originalReceiptCount != currentReceiptCount;
    }

    /**
     * Collects every FIX error in one pass rather than stopping at the first, so the view can
     * show, say, EMPTY_EOB and BAD_RECEIPT together. EOBs are checked only when eobRequired,
     * receipts always. If a check throws, the error is reported and the errors gathered so far
     * still decide the result.
     */
    private boolean validateFix() {
        List<Enums.NorveRoValidationError> errors = new ArrayList<>();

        try {
            if (this.eobRequired) {
                if (this.eobAttachments.isEmpty()) {
                    errors.add(Enums.NorveRoValidationError.EMPTY_EOB);
                } else {
                    boolean anyEobRejected = ListUtils.anyMatch(eobAttachments, ClaimAttachmentModel::isRejected);
                    if (anyEobRejected) {
                        errors.add(Enums.NorveRoValidationError.BAD_EOB);
                    }
                }
            }

            if (this.receiptAttachments.isEmpty()) {
                errors.add(Enums.NorveRoValidationError.EMPTY_RECEIPT);
            } else {
                boolean anyReceiptRejected = ListUtils.anyMatch(receiptAttachments, ClaimAttachmentModel::isRejected);
                if (anyReceiptRejected) {
                    errors.add(Enums.NorveRoValidationError.BAD_RECEIPT);
                }
            }
        } catch (Throwable ex) {
            errorHandler.reportError(FailureReason.FailedDueToThrowableError, ex);
        }

        if (errors.isEmpty()) {
            return true;
        } else {
            if (this.view != null) {
                view.showValidationErrors(errors);
            }
            return false;
        }
    }

    /**
     * Every upload body is labelled image/jpeg whatever the attachment's file type; the file type
     * reaches postAttachment as its own argument.
     */
    private RequestBody toJpegBody(final byte[] array) {
        final MediaType contentTypeJpeg = MediaType.parse("image/jpeg");
        return RequestBody.create(contentTypeJpeg, array);
    }

    /**
     * Zip combiner: casts each element of the zipped array to DownloadedAttachment, keeping the
     * order of the source Observables.
     */
    private static List toAttachmentList(Object[] objectArray) throws Throwable {
        List<DownloadedAttachment> attachmentList = new ArrayList<>();
        for (int i = 0; i < objectArray.length; i++) {
            DownloadedAttachment attachment = (DownloadedAttachment) objectArray[i];
            attachmentList.add(attachment);
        }
        return attachmentList;
    }

    /**
     * Persisted here means only that the attachment is not marked new; isPersistedReceipt applies
     * the identical test.
     */
    private static Boolean isPersistedAttachment(ClaimAttachmentModel attachment) throws Throwable {
        boolean persisted = !attachment.isNew();
        return persisted;
    }

    private static Boolean isPersistedReceipt(ClaimAttachmentModel attachment) throws Throwable {
        boolean persisted = !attachment.isNew();
        return persisted;
    }

    /**
     * Calls equals on the attachment's own id, so an attachment with a null id throws here and
     * applyDownloadedAttachments reports it through its catch.
     */
    private static Boolean hasId(String uri, ClaimAttachmentModel attachment) throws Throwable {
        boolean hasId = attachment.getId().equals(uri);
        return hasId;
    }

    /**
     * Reads getByteArray, which uploadAttachments fills by calling convertBitmapToByteArray on
     * each attachment before any upload starts.
     */
    private Observable<ResponseBody> uploadAttachment(Integer claimId, ClaimAttachmentModel attachment) throws Throwable {
        Observable<ResponseBody> future = postAttachment(
                claimId, attachment.getAttachmentCategoryId(),
                attachment.getFilename(), attachment.getFileType(),
                toJpegBody(attachment.getByteArray()));
        return future;
    }

    /**
     * Shows the claim details with the member's first name, plus the resubmit reasons in RESUBMIT
     * mode, then fills the attachment lists. With no claim attachments it shows the current lists
     * at once. Otherwise it shows a loading state, zips all downloads into one list and passes it
     * to applyDownloadedAttachments. Zip waits for every download, so one failed download takes
     * the onError path and applyDownloadedAttachments is not called.
     */
    private void populateView() {
        if (this.view != null) {
            String memberId = claim.getPatientCertificateNumber();
            String firstName = memberProvider.getFirstNameFromMemberId(memberId);
            view.showClaimDetails(claim, firstName);
            if (mode == Enums.NorveRoMode.RESUBMIT) {
                view.showResubmitReasons(this.resubmitReasons);
            }
        }

        boolean noAttachments = claim.getAttachments().size() == 0;
        if (noAttachments) {
            this.view.showEobAttachments(this.eobAttachments);
            this.view.showReceiptAttachments(this.receiptAttachments);
            this.view.refreshAttachments();
        } else {
            this.view.showLoadingAttachments();
            List<Observable<DownloadedAttachment>> futures = collectAttachmentFutures();
            Observable<List<DownloadedAttachment>> futureAttachmentList = Observable.zip(futures, NorveRoPresenterImpl::toAttachmentList);
            futureAttachmentList
                    .subscribe(new DisposableObserver<List<DownloadedAttachment>>() {

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(List<DownloadedAttachment> downloadedAttachments) {
                            applyDownloadedAttachments(downloadedAttachments);
                        }

                        @Override
                        public void onError(Throwable t) {
                            errorHandler.reportError(FailureReason.FailedLoadAttachmentNorveRo, t);
                            if (view != null) {
                                view.showErrorMessage(t.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Like validateFix, it gathers every error before reporting. Example: one persisted EOB plus
     * one persisted and one new receipt gives current counts 1 and 2 against persisted counts 1
     * and 1, so they differ and the check passes. With no new attachment the counts match and
     * RESUBMIT_NEEDS_ATTACHMENT is added.
     */
    private boolean validateResubmit() {
        List<Enums.NorveRoValidationError> errors = new ArrayList<>();

        if (this.eobRequired && this.eobAttachments.isEmpty()) {
            errors.add(Enums.NorveRoValidationError.EMPTY_EOB);
        }

        if (this.receiptAttachments.isEmpty()) {
            errors.add(Enums.NorveRoValidationError.EMPTY_RECEIPT);
        }

        // A resubmit needs at least one new attachment, so the total counts
        // must differ from the counts of already persisted attachments
        int currentEobCount = eobAttachments.size();
        int currentReceiptCount = receiptAttachments.size();
        int originalEobCount = 0;
        int originalReceiptCount = 0;

        // If filtering throws, both persisted counts stay 0, so any non-empty list makes the
        // counts differ.
        try {
            List<ClaimAttachmentModel> persistedEobs = ListUtils.filter(eobAttachments, NorveRoPresenterImpl::isPersistedAttachment);
            originalEobCount = persistedEobs.size();
            List<ClaimAttachmentModel> persistedReceipts = ListUtils.filter(receiptAttachments, NorveRoPresenterImpl::isPersistedReceipt);
            originalReceiptCount = persistedReceipts.size();
        } catch (Throwable ex) {
            errorHandler.reportError(FailureReason.FailedDueToThrowableError, ex);
        }

        boolean eobOrReceiptCountHasChanged = countsDiffer(currentEobCount, originalEobCount, currentReceiptCount, originalReceiptCount);

        if (!eobOrReceiptCountHasChanged) {
            errors.add(Enums.NorveRoValidationError.RESUBMIT_NEEDS_ATTACHMENT);
        }

        if (errors.isEmpty()) {
            return true;
        } else {
            if (view != null) {
                view.showValidationErrors(errors);
            }
            return false;
        }
    }

    @Override
    public boolean isSubmitting() {
        return submitting;
    }

    @Override
    public boolean validate() {
        if (mode == Enums.NorveRoMode.FIX) {
            return validateFix();
        } else if (mode == Enums.NorveRoMode.RESUBMIT) {
            return validateResubmit();
        } else {
            return false;
        }
    }

    @Override
    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    @Override
    public void detachView() {
        this.view = null;
        this.disposables.dispose();
    }

    @Override
    public void setEobRequired(boolean eobRequired) {
        this.eobRequired = eobRequired;
    }

    @Override
    public void setResubmitReasons(ArrayList<String> resubmitReasons) {
        this.resubmitReasons = resubmitReasons;
    }

    @Override
    public void loadWorkingCopy() {
        if (mode == Enums.NorveRoMode.FIX) {
            final DisposableObserver<ClaimSubmission> observer = new DisposableObserver<ClaimSubmission>() {
                @Override
                public void onNext(ClaimSubmission submission) {
                    claim = submission;
                    populateView();
                }

                @Override
                public void onError(Throwable throwable) {
                    errorHandler.reportError(FailureReason.FailedLoadWorkingCopyOfClaim, throwable);
                    if (view != null) {
                        view.showErrorMessage(throwable.getMessage());
                    }
                }

                @Override
                public void onComplete() {
                }
            };

            Disposable subscription = claimProvider.getWorkingCopyOfClaim(this.referenceId).subscribeWith(observer);
            this.disposables.add(subscription);
        } else if (mode == Enums.NorveRoMode.RESUBMIT) {
            final DisposableObserver<ClaimSubmission> observer = new DisposableObserver<ClaimSubmission>() {
                @Override
                public void onNext(ClaimSubmission submission) {
                    claim = submission;
                    populateView();
                }

                @Override
                public void onError(Throwable throwable) {
                    errorHandler.reportError(FailureReason.FailedLoadWorkingCopyOfClaim, throwable);
                    if (view != null) {
                        view.showErrorMessage(throwable.getMessage());
                    }
                }

                @Override
                public void onComplete() {
                }
            };
            Disposable subscription = claimProvider.getWorkingCopyOfClaimForResubmit(this.referenceId).subscribeWith(observer);
            this.disposables.add(subscription);
        }
    }

    @Override
    public void deleteAttachment(final String attachmentId, final Enums.DocumentType documentType) {
        final DisposableObserver<ResponseBody> observer = new DisposableObserver<ResponseBody>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ResponseBody emptyResponse) {
                if (view != null) {
                    view.removeAttachmentView(attachmentId, documentType);
                }
            }

            @Override
            public void onError(Throwable t) {
                errorHandler.reportError(FailureReason.FailedDeleteAttachment, t);
                if (view != null) {
                    view.showErrorMessage(t.getMessage());
                }
            }
        };
        attachmentProvider.deleteAttachment(attachmentId).subscribe(observer);
    }

    @Override
    public void submit() {
        if (!validate()) {
            return;
        }
        if (mode == Enums.NorveRoMode.FIX) {
            claim.setReferenceId(referenceId);
        } else if (mode == Enums.NorveRoMode.RESUBMIT) {
            claim.setStatus(Enums.ClaimSubmissionStatus.Submitted);
        }
        claim.setShownDuplicateWarningMessage(false);
        claim.setHasSubmittedToAnotherProvider(this.eobRequired);

        List<ClaimAttachmentModel> attachmentsToUpload = null;
        try {
            attachmentsToUpload = ListUtils.filter(receiptAttachments, ClaimAttachmentModel::isNew);
            // Copies the filtered receipts into a fresh ArrayList so addAll can append EOBs
            // without relying on the list ListUtils returned being modifiable.
            attachmentsToUpload = new ArrayList<>(attachmentsToUpload);
            if (this.eobRequired) {
                attachmentsToUpload.addAll(
                        ListUtils.filter(eobAttachments, ClaimAttachmentModel::isNew)
                );
            }
        } catch (Throwable ex) {
            errorHandler.reportError(FailureReason.FailedDueToThrowableError, ex);
        }
        // A null list means the filtering threw before any result was assigned; that case also
        // submits without uploading.
        if (attachmentsToUpload == null || attachmentsToUpload.isEmpty()) {
            submitClaim();
        } else {
            submitting = true;
            if (view != null) {
                view.showUploadProgress();
                view.showSubmitProgress();
            }
            // flatMap may run the uploads concurrently, so responses can arrive in any order;
            // onComplete fires only after all of them succeed.
            Disposable subscription = uploadAttachments(claim.getId(), attachmentsToUpload)
                    .subscribeWith(new DisposableObserver<ResponseBody>() {

                        @Override
                        public void onComplete() {
                            submitClaim();
                        }

                        @Override
                        public void onNext(ResponseBody emptyResponse) {
                            // The claim is sent once every upload has completed, so a failed
                            // upload never submits it.
                        }

                        @Override
                        public void onError(Throwable t) {
                            submitting = false;
                            errorHandler.reportError(FailureReason.FailedUploadAttachmentsNorveRo, t);
                            view.hideProgress();
                            view.showErrorMessage(t.getMessage());
                        }
                    });
            this.disposables.add(subscription);
        }
    }

    @Override
    public void attachView(NorveRoView view) {
        this.view = view;
    }

    /**
     * Marks submitting and disables the submit button before sending. On success it logs the
     * returned reference id, moves the claim to the top of the provider's list, reloads member
     * actions and closes the view.
     */
    private void submitClaim() {
        submitting = true;
        if (view != null) {
            view.showSubmitProgress();
            view.disableSubmitButton();
        }

        claim.setAttachments(new ArrayList<>()); // Attachments are not sent with the claim itself

        DisposableObserver<ClaimSubmission> observer = new DisposableObserver<ClaimSubmission>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ClaimSubmission submission) {
                analytics.logMessage(submission.getReferenceId());
                claimProvider.addClaimToTopOfList();
                memberProvider.reloadAndStoreActions();
                if (view != null) {
                    view.hideProgress();
                    view.closeView();
                }
            }

            @Override
            public void onError(Throwable t) {
                submitting = false;
                errorHandler.reportError(FailureReason.FailedSubmitFixedClaim, t);
                view.hideProgress();
            }
        };
        Disposable subscription = claimProvider.submitClaim(claim).subscribeWith(observer);
        this.disposables.add(subscription);
    }

    /**
     * Matches each download to its claim attachment by id, decodes images into a Bitmap and keeps
     * PDFs as raw bytes, then sorts them by category id into new EOB and receipt lists. Finding
     * any EOB turns eobRequired on. The lists are replaced only while a view is attached. Example:
     * downloads for one EOB and two receipts give one EOB, two receipts and eobRequired true.
     */
    private void applyDownloadedAttachments(List<DownloadedAttachment> downloadedAttachments) {
        List<ClaimAttachmentModel> attachments;
        List<ClaimAttachmentModel> newReceipts;
        List<ClaimAttachmentModel> newEobs;
        try {
            attachments = this.claim.getAttachments();
            newReceipts = new ArrayList<>();
            newEobs = new ArrayList<>();

            for (DownloadedAttachment downloadedAttachment : downloadedAttachments) {
                String uri = downloadedAttachment.getAttachmentId();
                ResponseBody body = downloadedAttachment.getResponse();
                ClaimAttachmentModel targetAttachment = ListUtils.findFirst(attachments, candidate -> hasId(uri, candidate));
                if (targetAttachment == null) {
                    // Downloads without a matching claim attachment are skipped
                    continue;
                }
                if (targetAttachment.isImage()) {
                    InputStream attachmentStream = body.byteStream();
                    Bitmap originalBitmap = BitmapFactory.decodeStream(attachmentStream);
                    targetAttachment.setImage(originalBitmap);
                }
                if (targetAttachment.isPdf()) {
                    byte[] attachmentBytes = body.bytes();
                    targetAttachment.setByteArray(attachmentBytes);
                }


                // Attachments whose category is neither EOB nor RECEIPT land in neither list,
                // though they are still logged below.
                int categoryId = targetAttachment.getCategoryId();
                if (categoryId == ClaimAttachmentModel.EOB) {
                    newEobs.add(targetAttachment);
                } else if (categoryId == ClaimAttachmentModel.RECEIPT) {
                    newReceipts.add(targetAttachment);
                }

                // Logs one file-type and category pair per matched download.
                String targetAttachmentFileType = targetAttachment.getFileType();
                String targetAttachmentNiceCategory = targetAttachment.getNiceAttachmentCategory();
                this.analytics.logKeyValue(
                        targetAttachmentFileType,
                        targetAttachmentNiceCategory
                );
            }

            if (newEobs.size() > 0) {
                this.eobRequired = true;
            }
            if (this.view != null) {
                this.eobAttachments = newEobs;
                this.view.showEobAttachments(newEobs);
                this.receiptAttachments = newReceipts;
                this.view.showReceiptAttachments(newReceipts);
                this.view.refreshAttachments();
            }
        } catch (Throwable ex) {
            // The lists are assigned only after the loop, so a failure on any download leaves both
            // lists as they were.
            errorHandler.reportError(FailureReason.FailedDueToThrowableError, ex);
            ex.printStackTrace();
        }
    }

    private Observable<ResponseBody> postAttachment(Integer claimId, Integer categoryId, String fileName, String fileType, RequestBody body) {
        Observable<ResponseBody> file = this.attachmentProvider.postAttachment(claimId, categoryId, fileName, fileType, body);
        return file;
    }

    /**
     * First converts every attachment's bitmap to bytes synchronously, then merges one upload per
     * attachment into a single stream that completes after every upload completes and errors on
     * the first failure.
     */
    private Observable<ResponseBody> uploadAttachments(Integer claimId, List<ClaimAttachmentModel> attachmentsToUpload) {
        Observable.fromIterable(attachmentsToUpload)
                .forEach(ClaimAttachmentModel::convertBitmapToByteArray);
        Observable<ResponseBody> futureUploadCompletion = Observable.fromIterable(attachmentsToUpload)
                .flatMap(attachment -> uploadAttachment(claimId, attachment));
        return futureUploadCompletion;
    }

    @Override
    public boolean hasNewAttachments() {
        boolean newReceipts = false;
        boolean newEobs = false;
        try {
            newReceipts = ListUtils.anyMatch(receiptAttachments, ClaimAttachmentModel::isNew);
            newEobs = ListUtils.anyMatch(this.eobAttachments, ClaimAttachmentModel::isNew);
        } catch (Throwable ex) {
            errorHandler.reportError(FailureReason.FailedDueToThrowableError, ex);
        }
        return newReceipts || newEobs;
    }
}
