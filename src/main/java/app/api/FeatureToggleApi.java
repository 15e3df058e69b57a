/*
 * Fetches the feature toggles model with one parameterless GET, sent anew on each subscription.
 */
package app.api;

import com.drasalor.myasebp.model.Models.FeatureToggle.FeatureTogglesModel;

import retrofit2.http.GET;

import io.reactivex.rxjava3.core.Observable;

public interface FeatureToggleApi {
    @GET("api/v7/featureToggles")
    Observable<FeatureTogglesModel> getFeatureToggles();
}
