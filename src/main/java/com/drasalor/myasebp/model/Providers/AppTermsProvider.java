package com.drasalor.myasebp.model.Providers;

import app.api.TermsApi;

import com.drasalor.myasebp.model.Models.AppTerms.AppTermsModel;
import com.drasalor.myasebp.model.Models.AppTerms.UserTermsConsentModel;

import M4.a_2;

import w4.b_2;

import x4.j_2;

/**
 * Thin pass-through to the terms endpoints. Nothing is cached here.
 */
public class AppTermsProvider {
    private final TermsApi appTermsApi;

    public AppTermsProvider(TermsApi appTermsApi) {
        this.appTermsApi = appTermsApi;
    }

    public j_2<AppTermsModel> getLatestAppTerms() {
        return appTermsApi
                .getCurrentTerms()
                .z(a_2.c())
                .q(b_2.c());
    }

    /**
     * Looks up the terms the given user last accepted.
     */
    public j_2<UserTermsConsentModel> getUserTermsConsent(String username) {
        return appTermsApi
                .getLastAcceptedTerms(username)
                .z(a_2.c())
                .q(b_2.c());
    }

    /**
     * Saves the given model as the user's accepted terms. The call's result is the model the
     * server returns.
     */
    public j_2<UserTermsConsentModel> updateUserTermsConsent(String username, UserTermsConsentModel model) {
        return appTermsApi
                .saveAcceptedTerms(username, model)
                .z(a_2.c())
                .q(b_2.c());
    }
}
