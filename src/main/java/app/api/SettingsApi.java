package app.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import x4.j_2;

public interface SettingsApi {

    /**
     * A null platform drops the query parameter instead of sending an empty value.
     */
    @GET("api/v7/settings/minimumVersion")
    j_2<String> getMinimumVersion(@Query("platform") String platform);
}
