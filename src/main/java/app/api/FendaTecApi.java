/*
 * Reads allocation coverage periods, allocatable spending-account periods, payment exclusions and
 * one account's activity, then posts allocation information to initialize accounts. The reads take
 * no input, and the activity call is keyed by an Integer path id.
 */
package app.api;

import com.drasalor.myasebp.model.Models.AllocatableCoveragePeriodViewModel;
import com.drasalor.myasebp.model.Models.MembershipCoveragePeriodSummary;
import com.drasalor.myasebp.model.Models.FendaTecAllocationInformation;
import com.drasalor.myasebp.model.Models.DalteTro.ExclusionReasonModel;
import com.drasalor.myasebp.model.Models.claims.FendaTecActivityModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

public interface FendaTecApi {
    /**
     * The three list calls return Maybe, while the id-based and POST calls return Observable.
     */
    @GET("api/v7/people/coveragePeriods/allocation")
    Maybe<List<MembershipCoveragePeriodSummary>> getCoveragePeriods();

    @GET("api/v7/people/spendingAccounts/allocation")
    Maybe<List<AllocatableCoveragePeriodViewModel>> getFendaTecAllocations();

    @GET("api/v7/people/paymentExclusions")
    Maybe<List<ExclusionReasonModel>> getPaymentExclusions();

    /**
     * A null fendaTecId makes Retrofit throw while it builds the request.
     */
    @GET("api/v7/people/dalteTro/{fendaTecId}/activity")
    Observable<FendaTecActivityModel> getFendaTecActivity(@Path("fendaTecId") Integer fendaTecId);

    /**
     * This is the only call here that sends a body; it emits the list of Integers read from the
     * response as one item.
     */
    @POST("api/v7/people/spendingAccounts/initialize")
    Observable<List<Integer>> initializeDalteTro(@Body FendaTecAllocationInformation allocationInformation);
}
