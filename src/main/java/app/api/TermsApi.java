package app.api;

import com.drasalor.myasebp.model.Models.AppTerms.AppTermsModel;
import com.drasalor.myasebp.model.Models.AppTerms.UserTermsConsentModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import x4.j_2;

public interface TermsApi {
    @GET("api/v7/terms/current-version")
    j_2<AppTermsModel> getCurrentTerms();

    /**
     * drasalorId is inserted into the path URL-encoded; a null value makes Retrofit throw before any
     * request is sent.
     */
    @GET("api/v7/terms/{drasalorId}/last-accepted-version")
    j_2<UserTermsConsentModel> getLastAcceptedTerms(@Path("drasalorId") String drasalorId);

    @POST("api/v7/terms/{drasalorId}/save-accepted-version")
    j_2<UserTermsConsentModel> saveAcceptedTerms(@Path("drasalorId") String drasalorId, @Body UserTermsConsentModel consentModel);
}
