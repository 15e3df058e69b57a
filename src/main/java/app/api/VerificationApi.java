package app.api;

import com.drasalor.myasebp.model.Models.PersonalInfoVerificationModel;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

public interface VerificationApi {
    @GET("api/v7/personalInfoVerification/status")
    Observable<PersonalInfoVerificationModel> getVerificationStatus();

    /**
     * These POSTs return Completable, not Observable. The count goes up as a query parameter and is read back by
     * the GET below.
     */
    @POST("api/v7/personalInfoVerification/completed")
    Completable markVerificationCompleted();

    @POST("api/v7/personalInfoVerification/dismissedCount")
    Completable setDismissedCount(@Query("value") int value);

    @GET("api/v7/personalInfoVerification/dismissedCount")
    Observable<Integer> getDismissedCount();
}
