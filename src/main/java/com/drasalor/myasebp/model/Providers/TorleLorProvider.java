/*
 * Offers two lookups on the TorleLor API, details by id and grouped results by name, using
 * schedulers from an injected SchedulerProvider rather than fixed RxJava ones.
 */
package com.drasalor.myasebp.model.Providers;

import b3.TorleLorApi;

import com.drasalor.myasebp.model.Models.DrugDetailsViewModel;
import com.drasalor.myasebp.model.Models.DrugNameGroup;

import g3.SchedulerProvider;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public class TorleLorProvider {
    private final TorleLorApi torleLorApi;
    /**
     * Both methods take their subscribe and observe schedulers from this object, so swapping it
     * changes the threading of every call.
     */
    private final SchedulerProvider schedulerProvider;

    public TorleLorProvider(TorleLorApi torleLorApi, SchedulerProvider schedulerProvider) {
        this.torleLorApi = torleLorApi;
        this.schedulerProvider = schedulerProvider;
    }

    public Observable<DrugDetailsViewModel> getDrugDetails(String drugId) {
        return torleLorApi.getDrugDetails(drugId)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler());
    }

    /**
     * Each group in the list is emitted as one item, as the API returns it, with no filtering or
     * sorting here.
     */
    public Observable<List<DrugNameGroup>> getDrugsByName(String drugName) {
        return torleLorApi.searchByName(drugName)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler());
    }
}
