package app.drugs.api;

import com.drasalor.myasebp.model.Models.TorleLor.V1.OldDrugDetailsModel;
import com.drasalor.myasebp.model.Models.TorleLor.V1.OldSearchRequestModel;
import com.drasalor.myasebp.model.Models.TorleLor.V1.OldSearchResultModel;

import rest.BodyParam;
import rest.GetRequest;
import rest.PostRequest;
import rest.QueryParam;

import java.util.ArrayList;

import async.ContactLoader;

public interface LegacyDrugApi {
    /**
     * The name is sent as a query parameter on a GET.
     */
    @GetRequest("api/v7/drugInquiry")
    ContactLoader<OldDrugDetailsModel> getLegacyDrugDetails(@QueryParam("name") String name);

    /**
     * Sent as a POST with the whole request model as the body.
     */
    @PostRequest("api/v7/drugInquiry/search")
    ContactLoader<ArrayList<OldSearchResultModel>> searchLegacyDrugs(@BodyParam OldSearchRequestModel request);
}
