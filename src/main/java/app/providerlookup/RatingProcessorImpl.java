/*
 * Drives one provider's rating on a ClaimPlayer from the stored rating response. showRating
 * decides whether the rating appears, setRatingListener hands over the player, and each later step
 * releases the player and redraws it through render. A successful send replaces the stored
 * response, clears editing and is passed to the lookup when one is attached. A failed send redraws
 * the old state and resets the player. Drawing is skipped until a player is set, though a send
 * still goes out.
 */
package app.providerlookup;

import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderRatingResponse;
import com.drasalor.myasebp.model.Providers.ServiceProvidersProvider;

import analytics.AnalyticsTracker;
import app.benefits.ClaimPlayer;
import app.errors.ErrorReporter;
import app.errors.FailureReason;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Yes/no recommendation of one provider, drawn on a ClaimPlayer. A member who has not rated yet
 * (or taps edit while the rating can still change) is asked the question; one who has rated sees
 * the answer and its date. Yes and No on the player come back here as setRatingVisible(true/false)
 * and are sent to the server.
 */
public class RatingProcessorImpl implements ProviderDetailsController {
    private final ServiceProvidersProvider serviceProvidersProvider;
    private final String providerId;
    private final String providerName;
    /**
     * True when the rating sits in a claim's details rather than in the provider lookup.
     */
    private final boolean fromClaimDetails;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorReporter;
    /**
     * The provider lookup, told of each rating sent so its row shows the new counts; null in a
     * claim's details.
     */
    private final ProviderLookupStateHolder stateHolder;
    private ClaimPlayer player;
    /**
     * The last response from showRating or from a send. It is null until one arrives, and render
     * treats null as not rated.
     */
    private ServiceProviderRatingResponse response;
    /**
     * Computed only in showRating; a later send does not change it.
     */
    private boolean ratingVisible = false;
    /**
     * Set by the edit button, so the question is asked again over an existing rating.
     */
    private boolean editing = false;

    public RatingProcessorImpl(ServiceProvidersProvider serviceProvidersProvider, String providerId,
                               String providerName, boolean fromClaimDetails,
                               AnalyticsTracker analytics, ErrorReporter errorReporter) {
        // Used where there is no lookup to notify.
        this(serviceProvidersProvider, providerId, providerName, fromClaimDetails, null, analytics,
                errorReporter);
    }

    public RatingProcessorImpl(ServiceProvidersProvider serviceProvidersProvider, String providerId,
                               String providerName, boolean fromClaimDetails,
                               ProviderLookupStateHolder stateHolder,
                               AnalyticsTracker analytics, ErrorReporter errorReporter) {
        this.serviceProvidersProvider = serviceProvidersProvider;
        this.stateHolder = stateHolder;
        this.providerId = providerId;
        this.providerName = providerName;
        this.fromClaimDetails = fromClaimDetails;
        this.analytics = analytics;
        this.errorReporter = errorReporter;
    }

    /**
     * The rating shows when the member may rate this provider or already has.
     */
    @Override
    public void showRating(ServiceProviderRatingResponse serviceProviderRatingResponse) {
        response = serviceProviderRatingResponse;
        // Example: allowedToRate false with hasRated true shows the rating; both false, or a null
        // response, hides it. hasRated is compared with TRUE, so null counts as not rated.
        ratingVisible = response != null
                && (response.isAllowedToRate() || Boolean.TRUE.equals(response.hasRated()));
    }

    @Override
    public boolean isRatingVisible() {
        return ratingVisible;
    }

    @Override
    public void setRatingListener(ClaimPlayer claimPlayer) {
        player = claimPlayer;
    }

    /**
     * Puts the player in its loading state, then draws the current rating on it.
     */
    @Override
    public void showLoadingState() {
        if (player == null) return;
        player.release();
        render(false);
    }

    /**
     * The edit button: asks the question again.
     */
    @Override
    public void refreshDetails() {
        // Set even without a player, so the question appears the next time one is drawn.
        editing = true;
        if (player == null) return;
        player.release();
        render(false);
    }

    /**
     * Closes the confirmation shown after a rating was sent, leaving the rating itself.
     */
    @Override
    public void dismiss() {
        // The same steps as showLoadingState; render(false) leaves out the confirmation button.
        if (player == null) return;
        player.release();
        render(false);
    }

    /**
     * Sends the answer: true for Yes (recommended), false for No.
     */
    @Override
    public void setRatingVisible(boolean recommended) {
        if (player != null) {
            // A status with only the third flag set, drawn while the send is in flight.
            player.setStatus(false, false, true, providerName, null, false, false);
        }
        analytics.logVisibility(recommended);
        serviceProvidersProvider.submitServiceProviderRating(providerId, recommended)
                .subscribe(new DisposableObserver<ServiceProviderRatingResponse>() {
                    @Override
                    public void onNext(ServiceProviderRatingResponse ratingResponse) {
                        response = ratingResponse;
                        // Editing ends only here. A failure leaves it as it was, so an edit in
                        // progress still shows the question.
                        editing = false;
                        if (stateHolder != null) {
                            // Passes the member's answer and the server's response so the lookup
                            // row can update.
                            stateHolder.submitRating(providerId, recommended, ratingResponse);
                        }
                        if (player != null) {
                            player.release();
                            render(true);
                        }
                    }

                    @Override
                    public void onError(Throwable exception) {
                        errorReporter.reportError(FailureReason.FailedDueToThrowableError, exception);
                        if (player != null) {
                            player.release();
                            // Redraws from the response held before the send, then resets the
                            // player.
                            render(false);
                            player.reset();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * justRated adds the button that closes the confirmation (dismiss).
     */
    private void render(boolean justRated) {
        boolean hasRated = response != null && Boolean.TRUE.equals(response.hasRated());
        boolean canEdit = response != null && Boolean.TRUE.equals(response.canEdit());
        // The question appears when nothing is rated yet, including a null response, or while an
        // edit is under way. Otherwise the player shows the saved answer, its date and whether it
        // can be edited.
        if (!hasRated || editing) {
            player.setStatus(true, false, false, providerName, null, false, false);
        } else {
            // justRated reaches the player only in this branch, so a fresh rating shows its
            // confirmation while an unrated or editing state never does.
            player.setStatus(justRated, true, false, providerName, response.getLastRatingDateTime(),
                    response.isProviderRecommended(), canEdit);
        }
    }
}
