package app.api;

import com.drasalor.myasebp.model.Models.ResourcesViewModel;

import retrofit2.http.GET;

import x4.g_2;

public interface ResourcesApi {
    /**
     * Returns g_2, unlike most calls in this package, and takes no parameters.
     */
    @GET("api/v7/resources")
    g_2<ResourcesViewModel> getResources();
}
