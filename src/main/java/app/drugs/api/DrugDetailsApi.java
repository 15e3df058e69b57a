package app.drugs.api;

import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugDetailsViewModel;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroup;

import rest.GetRequest;
import rest.PathParam;
import rest.QueryParam;

import java.util.List;

import async.ContactLoader;

public interface DrugDetailsApi {

    /**
     * The search text goes out as the searchQuery query parameter.
     */
    @GetRequest("api/v7/drugs")
    ContactLoader<List<DrugNameGroup>> searchDrugs(@QueryParam("searchQuery") String searchQuery);

    /**
     * The DIN fills the path segment, so the parameter name must match the placeholder.
     */
    @GetRequest("api/v7/drugs/{drugIdentificationNumber}")
    ContactLoader<DrugDetailsViewModel> getDrugDetails(@PathParam("drugIdentificationNumber") String din);
}
