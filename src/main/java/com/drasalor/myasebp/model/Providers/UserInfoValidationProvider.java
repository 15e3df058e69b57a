package com.drasalor.myasebp.model.Providers;

import M4.a_2;

import app.api.VerificationApi;

import com.drasalor.myasebp.model.Models.PersonalInfoVerificationModel;

import x4.b_2;
import x4.j_2;

public class UserInfoValidationProvider {

    private final VerificationApi personalInfoVerificationApi;

    public UserInfoValidationProvider(VerificationApi personalInfoVerificationApi) {
        this.personalInfoVerificationApi = personalInfoVerificationApi;
    }

    /**
     * Despite the name, this emits the dismissed count as an Integer rather than a boolean.
     */
    public j_2<Integer> hasPreviouslyIgnoredValidation() {
        return personalInfoVerificationApi.getDismissedCount()
                .z(a_2.b())
                .q(w4.b_2.c());
    }

    public j_2<PersonalInfoVerificationModel> needsUserInfoValidation() {
        return personalInfoVerificationApi.getVerificationStatus()
                .z(a_2.b())
                .q(w4.b_2.c());
    }

    public b_2 completeValidation() {
        return personalInfoVerificationApi.markVerificationCompleted()
                .e(a_2.b())
                .b(w4.b_2.c());
    }

    /**
     * count is passed through as given, with no range check here.
     */
    public b_2 dismissValidationCount(int count) {
        return personalInfoVerificationApi.setDismissedCount(count)
                .e(a_2.b())
                .b(w4.b_2.c());
    }
}
