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

import x4.g_2;
import x4.j_2;

public interface FendaTecApi {
    /**
     * The three list calls return g_2, while the id-based and POST calls return j_2.
     */
    @GET("api/v7/people/coveragePeriods/allocation")
    g_2<List<MembershipCoveragePeriodSummary>> getCoveragePeriods();

    @GET("api/v7/people/spendingAccounts/allocation")
    g_2<List<AllocatableCoveragePeriodViewModel>> getFendaTecAllocations();

    @GET("api/v7/people/paymentExclusions")
    g_2<List<ExclusionReasonModel>> getPaymentExclusions();

    /**
     * A null fendaTecId makes Retrofit throw while it builds the request.
     */
    @GET("api/v7/people/dalteTro/{fendaTecId}/activity")
    j_2<FendaTecActivityModel> getFendaTecActivity(@Path("fendaTecId") Integer fendaTecId);

    /**
     * Initializing answers with a list of integers, not a model.
     */
    @POST("api/v7/people/spendingAccounts/initialize")
    j_2<List<Integer>> initializeDalteTro(@Body FendaTecAllocationInformation allocationInformation);
}
