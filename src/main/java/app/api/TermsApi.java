package app.api;

import com.drasalor.myasebp.model.Models.AppTerms.AppTermsModel;
import com.drasalor.myasebp.model.Models.AppTerms.UserTermsConsentModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.rxjava3.core.Observable;

public interface TermsApi {
    @GET("api/v7/terms/current-version")
    Observable<AppTermsModel> getCurrentTerms();

    /**
     * drasalorId is inserted into the path URL-encoded; a null value makes Retrofit throw before any
     * request is sent.
     */
    @GET("api/v7/terms/{drasalorId}/last-accepted-version")
    Observable<UserTermsConsentModel> getLastAcceptedTerms(@Path("drasalorId") String drasalorId);

    @POST("api/v7/terms/{drasalorId}/save-accepted-version")
    Observable<UserTermsConsentModel> saveAcceptedTerms(@Path("drasalorId") String drasalorId, @Body UserTermsConsentModel consentModel);
}
