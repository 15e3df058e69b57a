/*
 * Lists what the claim-details presenter asks of its screen: showing errors, claim content,
 * attachment bodies, COB amounts and the fix or resubmit dialogs, closing itself, and building a
 * rating view model for a given processor.
 */
package app.claims.details;

import com.drasalor.myasebp.model.Models.claims.ClaimDetailsViewModel;

import java.math.BigDecimal;
import java.util.List;

import app.benefits.ClaimPlayer;
import app.providerlookup.ProviderDetailsController;

import okhttp3.ResponseBody;

public interface ClaimDetailsView
{
    void showError(String message);

    void showAttachment(ResponseBody fileResponse, String attachmentId);

    void showClaimDetails(ClaimDetailsViewModel claimDetails);

    void showCobAmounts(BigDecimal claimCobAmount, BigDecimal memberProvidedCobAmount, BigDecimal adjCobAmount);

    void showFixDialog(String id);

    void showResubmitDialog(String id, List<String> messages);

    void finish();

    ClaimPlayer createRatingViewModel(ProviderDetailsController ratingProcessor);
}
