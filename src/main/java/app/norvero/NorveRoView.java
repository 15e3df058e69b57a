/*
 * Declares the screen operations the claim fix and resubmit presenter calls: showing claim
 * details, attachment lists and validation errors, switching progress states, and closing the
 * screen.
 */
package app.norvero;

import com.drasalor.myasebp.model.Models.ClaimAttachmentModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.claims.ClaimSubmission;

import java.util.List;

/**
 * Screen driven by NorveRoPresenterImpl. It may be detached while requests run, so the presenter
 * null-checks it in most callbacks.
 */
public interface NorveRoView {

    /**
     * Receives every error from one validation pass at once.
     */
    void showValidationErrors(List<Enums.NorveRoValidationError> validationErrors);

    void showClaimDetails(final ClaimSubmission aClaim, final String memberFirstName);

    void showEobAttachments(final List<ClaimAttachmentModel> attachments);

    void showReceiptAttachments(final List<ClaimAttachmentModel> attachments);

    void closeView();

    void showErrorMessage(String message);

    /**
     * Called only after the deletion request returns a response.
     */
    void removeAttachmentView(final String attachmentId, final Enums.DocumentType documentType);

    void showSubmitProgress();

    void showLoadingAttachments();

    void showResubmitReasons(final List<String> resubmitReasons);

    void refreshAttachments();

    /**
     * The presenter calls it together with showSubmitProgress before uploading new attachments.
     */
    void showUploadProgress();

    void hideProgress();

    void disableSubmitButton();
}
