/*
 * Implemented by the lookup; RatingProcessorImpl calls submitRating with the server's response
 * after each successful rating.
 */
package app.providerlookup;

import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderRatingResponse;

/**
 * The lookup's side of a rating: the details controller hands a sent rating back here, so the
 * selected row shows the new counts.
 */
public interface ProviderLookupStateHolder {
    void submitRating(String providerId, boolean isPositive, ServiceProviderRatingResponse response);

    void showRetryState();
}
