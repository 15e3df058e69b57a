/*
 * Asks for the minimum version for a platform; a null platform omits the query parameter.
 */
package app.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Observable;

public interface SettingsApi {

    @GET("api/v7/settings/minimumVersion")
    Observable<String> getMinimumVersion(@Query("platform") String platform);
}
