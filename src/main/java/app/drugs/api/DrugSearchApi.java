package app.drugs.api;

import com.drasalor.myasebp.model.Models.TorleLor.V3.CoverageRestrictionLinksModel;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchDinDetailModel;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchNameDetailModel;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchResultModel;

import rest.GetRequest;
import rest.QueryParam;

import java.util.List;

import async.ContactLoader;

public interface DrugSearchApi {
    /**
     * Here the DIN is a query parameter, unlike the path form in DrugDetailsApi.
     */
    @GetRequest("api/v7/drugs/drugProduct")
    ContactLoader<DrugSearchDinDetailModel> getDrugByDin(@QueryParam("din") String din);

    @GetRequest("api/v7/drugs/drug")
    ContactLoader<DrugSearchNameDetailModel> getDrugByName(@QueryParam("cleansedDrugName") String name);

    @GetRequest("api/v7/drugs/coverageRestrictionLinks")
    ContactLoader<CoverageRestrictionLinksModel> getCoverageRestrictionLinks();

    /**
     * Same kind of text search as DrugDetailsApi.searchDrugs, but the text is sent as query rather
     * than searchQuery.
     */
    @GetRequest("api/v7/drugs/search")
    ContactLoader<List<DrugSearchResultModel>> searchDrugResults(@QueryParam("query") String query);
}
