/*
 * Declares what a claim-details screen asks of its presenter. It takes a view, claim id, delete id
 * and benefit type through setters, loads the claim, and then turns the loaded model into display
 * text and icons. It also covers the claim actions: download, fix or resubmit, dismiss and delete,
 * plus load timing.
 */
package app.claims.details;

import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.claims.ClaimDetailsViewModel;
import com.drasalor.myasebp.model.Models.claims.ClaimSubmissionViewModel;

public interface ClaimDetailsPresenter
{
    void attachView(ClaimDetailsView view);

    String getStatusText();

    String getSubmittedDateText(ClaimSubmissionViewModel submission);

    String getServiceDateText(ClaimDetailsViewModel model);

    void setClaimId(String id);

    void handleError(Throwable throwable);

    void showCob();

    void downloadAttachment(String attachmentId);

    void downloadEob();

    void dismissClaim();

    ClaimDetailsViewModel getClaimDetailsModel();

    void loadClaimDetails();

    void fixOrResubmit();

    void clearAttachmentBitmaps();

    String getBenefitTypeName();

    int getBenefitIconRes(ClaimSubmissionViewModel submission);

    void deleteClaim();

    void setBenefitType(Enums.BenefitType benefitType);

    void setDeleteClaimId(String deleteClaimId);

    void startTimer();

    void trackLoadTime();
}
