package com.drasalor.myasebp.model.Providers;

import b3.DrugApi;

import com.drasalor.myasebp.model.Models.OldSearchRequestModel;
import com.drasalor.myasebp.model.Models.OldSearchResultModel;

import java.util.ArrayList;

import k9.BackgroundSchedulers;

import v8.MainSchedulers;

import w8.Observable;

public class OldSearchProvider {
    private final DrugApi searchApi;

    public OldSearchProvider(DrugApi searchApi) {
        this.searchApi = searchApi;
    }

    public Observable<ArrayList<OldSearchResultModel>> search(String searchText) {
        // searchText is wrapped in a request model with no empty or null check here. Threading
        // matches OldDrugDetailsProvider.
        OldSearchRequestModel requestModel = new OldSearchRequestModel(searchText);
        return searchApi.search(requestModel)
                .subscribeOn(BackgroundSchedulers.scheduler())
                .observeOn(MainSchedulers.scheduler());
    }
}
