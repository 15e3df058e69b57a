/*
 * Exposes the personal-info verification endpoints as reactive streams. They read how often the
 * prompt was dismissed, read the verification status, mark verification complete and store a new
 * dismiss count. Each call subscribes on the IO scheduler and delivers on the Android main thread.
 */
package com.drasalor.myasebp.model.Providers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.VerificationApi;

import com.drasalor.myasebp.model.Models.PersonalInfoVerificationModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UserInfoValidationProvider {

    private final VerificationApi personalInfoVerificationApi;

    public UserInfoValidationProvider(VerificationApi personalInfoVerificationApi) {
        this.personalInfoVerificationApi = personalInfoVerificationApi;
    }

    /**
     * Emits the dismissed count itself as an Integer rather than a yes/no flag, and leaves the
     * threshold to the caller.
     */
    public Observable<Integer> hasPreviouslyIgnoredValidation() {
        return personalInfoVerificationApi.getDismissedCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PersonalInfoVerificationModel> needsUserInfoValidation() {
        return personalInfoVerificationApi.getVerificationStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable completeValidation() {
        return personalInfoVerificationApi.markVerificationCompleted()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The count is handed to setDismissedCount unchanged. The returned Completable signals only
     * completion or an error.
     */
    public Completable dismissValidationCount(int count) {
        return personalInfoVerificationApi.setDismissedCount(count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
