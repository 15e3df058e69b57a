package app.api;

import com.drasalor.myasebp.model.Models.ResourcesViewModel;

import retrofit2.http.GET;

import io.reactivex.rxjava3.core.Maybe;

public interface ResourcesApi {
    /**
     * Returns Maybe, unlike most calls in this package, and takes no parameters.
     */
    @GET("api/v7/resources")
    Maybe<ResourcesViewModel> getResources();
}
