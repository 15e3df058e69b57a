/*
 * Fetches one drug's details from the legacy drug API, with the request started on a new thread
 * and the result delivered on the Android main thread.
 */
package com.drasalor.myasebp.model.Providers.TorleLor;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.drugs.api.LegacyDrugApi;

import com.drasalor.myasebp.model.Models.TorleLor.V1.OldDrugDetailsModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

public class OldDrugDetailsProvider {

    private final LegacyDrugApi drugApi;

    public OldDrugDetailsProvider(LegacyDrugApi drugApi) {
        this.drugApi = drugApi;
    }

    /**
     * drugId is passed unencoded, unlike the name lookup in TorleLorProvider.
     */
    public Observable<OldDrugDetailsModel> getDrugDetails(String drugId) {
        // Schedulers.newThread() starts a fresh thread for each subscription, and observeOn hands
        // the emitted model to the main thread so subscribers can update views.
        return drugApi.getLegacyDrugDetails(drugId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
