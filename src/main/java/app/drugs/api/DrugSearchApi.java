package app.drugs.api;

import com.drasalor.myasebp.model.Models.TorleLor.V3.CoverageRestrictionLinksModel;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchDinDetailModel;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchNameDetailModel;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchResultModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public interface DrugSearchApi {
    /**
     * Here the DIN is a query parameter, unlike the path form in DrugDetailsApi.
     */
    @GET("api/v7/drugs/drugProduct")
    Observable<DrugSearchDinDetailModel> getDrugByDin(@Query("din") String din);

    @GET("api/v7/drugs/drug")
    Observable<DrugSearchNameDetailModel> getDrugByName(@Query(value = "cleansedDrugName", encoded = true) String name);

    @GET("api/v7/drugs/coverageRestrictionLinks")
    Observable<CoverageRestrictionLinksModel> getCoverageRestrictionLinks();

    /**
     * Same kind of text search as DrugDetailsApi.searchDrugs, but the text is sent as query rather
     * than searchQuery. TorleLorProvider URL-encodes the name and the query text itself, so they
     * go out as they are.
     */
    @GET("api/v7/drugs/search")
    Observable<List<DrugSearchResultModel>> searchDrugResults(@Query(value = "query", encoded = true) String query);
}
