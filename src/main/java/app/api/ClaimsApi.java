/*
 * Covers a claim's lifecycle against one claims resource: paged history lookup, details, editable
 * working copies, duplicate checks, submission, HSA transfer, dismissal and deletion. Most calls
 * are keyed by a string referenceId in the path, which Retrofit URL-encodes and refuses when null.
 */
package app.api;

import com.drasalor.myasebp.model.Models.FendaTecClaimCategory;
import com.drasalor.myasebp.model.Models.claims.CheckForDuplicatesModel;
import com.drasalor.myasebp.model.Models.claims.ClaimBenefitFilter;
import com.drasalor.myasebp.model.Models.claims.ClaimDetailsViewModel;
import com.drasalor.myasebp.model.Models.claims.ClaimHistoryPage;
import com.drasalor.myasebp.model.Models.claims.ClaimSubmission;
import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;
import com.drasalor.myasebp.model.Models.claims.TransferToHsaClaim;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

public interface ClaimsApi {

    /**
     * Each map entry becomes a query parameter from its value's toString; a null key or value
     * makes Retrofit throw while building the request.
     */
    @GET("api/v7/claims/")
    Observable<ClaimHistoryPage> getClaims(@QueryMap Map<String, Object> metadata);

    @DELETE("api/v7/claims/{referenceId}")
    Observable<ResponseBody> deleteClaim(
            @Path("referenceId") String referenceId);

    /**
     * Emits a ClaimSubmission like getWorkingCopy, but from the workingCopyForResubmit endpoint.
     */
    @GET("api/v7/claims/{referenceId}/workingCopyForResubmit")
    Observable<ClaimSubmission> getWorkingCopyForResubmit(@Path("referenceId") String referenceId);

    /**
     * Unlike most calls here, referenceId goes in the query string, so a null value is simply
     * omitted rather than throwing.
     */
    @GET("api/v7/claims/duplicatesForHSATransfer")
    Observable<ClaimHistoryPage> getDuplicatesForTransfer(
            @Query("referenceId") String referenceId);

    @POST("api/v7/claims/duplicatesForHSAClaim")
    Observable<ClaimHistoryPage> checkDuplicates(
            @Body CheckForDuplicatesModel claim);

    @GET("api/v7/claims/{referenceId}")
    Observable<ClaimDetailsViewModel> getClaimDetails(@Path("referenceId") String referenceId);

    @GET("api/v7/claims/categoryFilters")
    Observable<List<ClaimBenefitFilter>> getClaimCategoryFilters();

    @GET("api/v7/claims/{referenceId}/workingCopy")
    Observable<ClaimSubmission> getWorkingCopy(@Path("referenceId") String referenceId);

    /**
     * fendaTecId is a primitive int, so it can never be null, and the result is a Maybe rather
     * than an Observable.
     */
    @GET("api/v7/claims/expenseCategories/{fendaTecId}")
    Maybe<List<FendaTecClaimCategory>> getExpenseCategories(@Path("fendaTecId") int fendaTecId);

    @POST("api/v7/claims/{referenceId}/transfer")
    Observable<ClaimSummaryGroup> transferToHsa(@Path("referenceId") String referenceId, @Body TransferToHsaClaim transferPayload);

    @POST("api/v7/claims")
    Observable<ClaimSubmission> submitClaim(@Body ClaimSubmission payload);

    /**
     * Dismissal is a POST with no body, separate from the DELETE in deleteClaim; both emit a raw
     * ResponseBody that must be closed.
     */
    @POST("api/v7/claims/{referenceId}/dismiss")
    Observable<ResponseBody> dismissClaim(
            @Path("referenceId") String referenceId);
}
