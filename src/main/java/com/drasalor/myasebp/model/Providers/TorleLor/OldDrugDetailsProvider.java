package com.drasalor.myasebp.model.Providers.TorleLor;

import M4.a_2;

import app.drugs.api.LegacyDrugApi;

import com.drasalor.myasebp.model.Models.TorleLor.V1.OldDrugDetailsModel;

import w4.b_2;

import x4.j_2;

public class OldDrugDetailsProvider {

    private final LegacyDrugApi drugApi;

    public OldDrugDetailsProvider(LegacyDrugApi drugApi) {
        this.drugApi = drugApi;
    }

    /**
     * drugId is passed unencoded, unlike the name lookup in TorleLorProvider.
     */
    public j_2<OldDrugDetailsModel> getDrugDetails(String drugId) {
        return drugApi.getLegacyDrugDetails(drugId)
                .z(a_2.c())
                .q(b_2.c());
    }
}
