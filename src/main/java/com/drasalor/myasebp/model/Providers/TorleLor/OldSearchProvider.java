package com.drasalor.myasebp.model.Providers.TorleLor;

import M4.a_2;

import app.drugs.api.LegacyDrugApi;

import com.drasalor.myasebp.model.Models.TorleLor.V1.OldSearchRequestModel;
import com.drasalor.myasebp.model.Models.TorleLor.V1.OldSearchResultModel;

import java.util.ArrayList;

import w4.b_2;

import x4.j_2;

public class OldSearchProvider {

    private final LegacyDrugApi searchApi;

    public OldSearchProvider(LegacyDrugApi searchApi) {
        this.searchApi = searchApi;
    }

    /**
     * The search string is wrapped in the request model as is, with no escaping or encoding
     * applied here.
     */
    public j_2<ArrayList<OldSearchResultModel>> search(String searchRegex) {
        OldSearchRequestModel request = new OldSearchRequestModel(searchRegex);
        return searchApi.searchLegacyDrugs(request)
                .z(a_2.c())
                .q(b_2.c());
    }
}
