/*
 * Contract for the provider rating panel, which the presenter's getDetailsController builds for
 * the selected row. Callers use it to load, show, toggle or dismiss the rating it holds.
 */
package app.providerlookup;

import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderRatingResponse;

import app.benefits.ClaimPlayer;

public interface ProviderDetailsController {
    void refreshDetails();

    void setRatingListener(ClaimPlayer claimPlayer);

    void dismiss();

    void showLoadingState();

    void showRating(ServiceProviderRatingResponse serviceProviderRatingResponse);

    boolean isRatingVisible();

    void setRatingVisible(boolean inflate);
}
