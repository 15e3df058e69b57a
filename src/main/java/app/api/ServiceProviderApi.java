/*
 * Searches service providers, loads the bootstrap data and the ineligible-provider view, and reads
 * or submits a provider's rating, both keyed by a string providerId.
 */
package app.api;

import com.drasalor.myasebp.model.Models.EvvaBexViewModel;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderBootstrap;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderRatingResponse;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderStack;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.rxjava3.core.Observable;

public interface ServiceProviderApi {
    /**
     * Every map entry becomes a query parameter from its value's toString, and a null key or value
     * throws before sending.
     */
    @GET("api/v7/serviceProviders")
    Observable<List<ServiceProviderStack>> getServiceProviders(@QueryMap Map<String, Object> metadata);

    @GET("api/v7/serviceProviders/bootstrap")
    Observable<ServiceProviderBootstrap> getServiceProviderBootstrap();

    @GET("api/v7/serviceProviders/ratings/{providerId}")
    Observable<ServiceProviderRatingResponse> getProviderRating(@Path("providerId") String providerId);

    /**
     * The recommendation goes as a query parameter with no body, and the reply uses the same
     * rating type as the GET above.
     */
    @POST("api/v7/serviceProviders/ratings/{providerId}")
    Observable<ServiceProviderRatingResponse> rateServiceProvider(@Path("providerId") String providerId, @Query("isProviderRecommended") boolean isProviderRecommended);

    @GET("api/v7/serviceProviders/ineligibleProviders")
    Observable<EvvaBexViewModel> getEvvaBex();
}
