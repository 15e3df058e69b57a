package app.api;

import com.drasalor.myasebp.model.Models.PersonalInfoVerificationModel;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import x4.b_2;
import x4.j_2;

public interface VerificationApi {
    @GET("api/v7/personalInfoVerification/status")
    j_2<PersonalInfoVerificationModel> getVerificationStatus();

    /**
     * These POSTs return b_2, not j_2. The count goes up as a query parameter and is read back by
     * the GET below.
     */
    @POST("api/v7/personalInfoVerification/completed")
    b_2 markVerificationCompleted();

    @POST("api/v7/personalInfoVerification/dismissedCount")
    b_2 setDismissedCount(@Query("value") int value);

    @GET("api/v7/personalInfoVerification/dismissedCount")
    j_2<Integer> getDismissedCount();
}
