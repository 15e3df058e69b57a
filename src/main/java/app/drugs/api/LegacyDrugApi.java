/*
 * Retrofit interface for the drugInquiry endpoints, each returning an RxJava Observable: details
 * looked up by name as a query parameter, and a search whose request model is posted as the body.
 */
package app.drugs.api;

import com.drasalor.myasebp.model.Models.TorleLor.V1.OldDrugDetailsModel;
import com.drasalor.myasebp.model.Models.TorleLor.V1.OldSearchRequestModel;
import com.drasalor.myasebp.model.Models.TorleLor.V1.OldSearchResultModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observable;

public interface LegacyDrugApi {
    @GET("api/v7/drugInquiry")
    Observable<OldDrugDetailsModel> getLegacyDrugDetails(@Query("name") String name);

    @POST("api/v7/drugInquiry/search")
    Observable<ArrayList<OldSearchResultModel>> searchLegacyDrugs(@Body OldSearchRequestModel request);
}
