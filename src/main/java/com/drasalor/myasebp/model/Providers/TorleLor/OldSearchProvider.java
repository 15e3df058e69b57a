/*
 * Searches the legacy drug API by wrapping the search string in a request model and returning the
 * list of matching results. The request is started on a new thread and the results are observed on
 * the Android main thread.
 */
package com.drasalor.myasebp.model.Providers.TorleLor;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.drugs.api.LegacyDrugApi;

import com.drasalor.myasebp.model.Models.TorleLor.V1.OldSearchRequestModel;
import com.drasalor.myasebp.model.Models.TorleLor.V1.OldSearchResultModel;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

public class OldSearchProvider {

    private final LegacyDrugApi searchApi;

    public OldSearchProvider(LegacyDrugApi searchApi) {
        this.searchApi = searchApi;
    }

    public Observable<ArrayList<OldSearchResultModel>> search(String searchRegex) {
        // The string is wrapped as given, with no encoding or validation.
        OldSearchRequestModel request = new OldSearchRequestModel(searchRegex);
        return searchApi.searchLegacyDrugs(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
