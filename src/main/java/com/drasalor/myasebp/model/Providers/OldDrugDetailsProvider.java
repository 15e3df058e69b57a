package com.drasalor.myasebp.model.Providers;

import b3.DrugApi;

import com.drasalor.myasebp.model.Models.OldDrugs.OldDrugDetailsModel;

import k9.BackgroundSchedulers;

import v8.MainSchedulers;

import w8.Observable;

public class OldDrugDetailsProvider {
    private final DrugApi drugApi;

    public OldDrugDetailsProvider(DrugApi drugApi) {
        this.drugApi = drugApi;
    }

    /**
     * The schedulers for subscribing and observing are fixed static accessors, so callers cannot
     * swap the threading of this stream.
     */
    public Observable<OldDrugDetailsModel> getDrugDetails(String drugId) {
        return drugApi.getDrugDetails(drugId)
                .subscribeOn(BackgroundSchedulers.scheduler())
                .observeOn(MainSchedulers.scheduler());
    }
}
