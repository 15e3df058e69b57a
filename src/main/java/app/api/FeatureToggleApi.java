package app.api;

import com.drasalor.myasebp.model.Models.FeatureToggle.FeatureTogglesModel;

import retrofit2.http.GET;

import x4.j_2;

public interface FeatureToggleApi {
    /**
     * All toggles arrive in one model; there is no per-toggle lookup.
     */
    @GET("api/v7/featureToggles")
    j_2<FeatureTogglesModel> getFeatureToggles();
}
