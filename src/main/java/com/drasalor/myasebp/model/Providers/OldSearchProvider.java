/*
 * Turns a search string into a request model and sends it through the drug API; the call runs on
 * the IO scheduler and the result list is delivered on the Android main thread.
 */
package com.drasalor.myasebp.model.Providers;

import b3.DrugApi;

import com.drasalor.myasebp.model.Models.OldSearchRequestModel;
import com.drasalor.myasebp.model.Models.OldSearchResultModel;

import java.util.ArrayList;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

public class OldSearchProvider {
    private final DrugApi searchApi;

    public OldSearchProvider(DrugApi searchApi) {
        this.searchApi = searchApi;
    }

    public Observable<ArrayList<OldSearchResultModel>> search(String searchText) {
        // The raw text is wrapped without trimming or empty checks, so a blank search is still
        // sent.
        OldSearchRequestModel requestModel = new OldSearchRequestModel(searchText);
        return searchApi.search(requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
