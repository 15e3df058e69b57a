/*
 * Wraps the terms API to fetch the current terms, read the terms a user last accepted and save a
 * new acceptance. Each call runs its request on a new thread and delivers results on the Android
 * main thread. Nothing is cached; every call returns a fresh Observable from the API.
 */
package com.drasalor.myasebp.model.Providers;

import app.api.TermsApi;

import com.drasalor.myasebp.model.Models.AppTerms.AppTermsModel;
import com.drasalor.myasebp.model.Models.AppTerms.UserTermsConsentModel;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

public class AppTermsProvider {
    private final TermsApi appTermsApi;

    public AppTermsProvider(TermsApi appTermsApi) {
        this.appTermsApi = appTermsApi;
    }

    public Observable<AppTermsModel> getLatestAppTerms() {
        return appTermsApi
                .getCurrentTerms()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Looks up the consent record for the given username through getLastAcceptedTerms.
     */
    public Observable<UserTermsConsentModel> getUserTermsConsent(String username) {
        return appTermsApi
                .getLastAcceptedTerms(username)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Saves the model through saveAcceptedTerms and emits the model the API returns.
     */
    public Observable<UserTermsConsentModel> updateUserTermsConsent(String username, UserTermsConsentModel model) {
        return appTermsApi
                .saveAcceptedTerms(username, model)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
