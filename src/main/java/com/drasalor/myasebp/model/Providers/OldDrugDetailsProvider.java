/*
 * Wraps the drug API's details lookup so the request runs on RxJava's IO scheduler and its result
 * arrives on the Android main thread.
 */
package com.drasalor.myasebp.model.Providers;

import b3.DrugApi;

import com.drasalor.myasebp.model.Models.OldDrugs.OldDrugDetailsModel;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

public class OldDrugDetailsProvider {
    private final DrugApi drugApi;

    public OldDrugDetailsProvider(DrugApi drugApi) {
        this.drugApi = drugApi;
    }

    /**
     * The drugId is passed through unchanged, and any error from the API also reaches subscribers
     * on the main thread.
     */
    public Observable<OldDrugDetailsModel> getDrugDetails(String drugId) {
        return drugApi.getDrugDetails(drugId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
