/*
 * Loads member preferences from PreferenceApi into a cache and answers lookups by preference name
 * from that cache. loadMemberPreferences fills memberPreferencesCache through setCache when its
 * Maybe emits. Saving a preference calls the API and then refreshes the whole cache with a
 * fire-and-forget reload. Lookups never call the API: before a load has finished, or when the name
 * is absent, they return a new disabled model carrying the requested name.
 */
package com.drasalor.myasebp.model.Providers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.PreferenceApi;

import app.ids2.ListUtils;

import com.drasalor.myasebp.model.Models.MemberPreferenceModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

public class MemberPreferenceProvider {

    private final PreferenceApi memberPreferenceApi;
    /**
     * Null until the first load emits; setCache stores an empty list instead when the API emits
     * null.
     */
    protected List<MemberPreferenceModel> memberPreferencesCache;

    public MemberPreferenceProvider(PreferenceApi memberPreferenceApi) {
        this.memberPreferenceApi = memberPreferenceApi;
    }

    private Maybe<List<MemberPreferenceModel>> getMemberPreferences() {
        return memberPreferenceApi.getPreferences()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Falls back to a fresh model with isEnabled false, so callers always receive a non-null
     * value. For example, with an empty cache, asking for "X" yields a disabled model named "X".
     */
    private MemberPreferenceModel getPreferenceFromCache(String preferenceName) throws Throwable {
        MemberPreferenceModel memberPrefModel = null;

        if(memberPreferencesCache != null && memberPreferencesCache.size() > 0) {
            memberPrefModel = ListUtils.findFirst(memberPreferencesCache, p -> p.getMemberPreferenceName().equals(preferenceName));
        }

        if(memberPrefModel == null) {
            memberPrefModel = new MemberPreferenceModel();
            memberPrefModel.setMemberPreferenceName(preferenceName);
            memberPrefModel.setIsEnabled(false);
        }

        return memberPrefModel;
    }

    /**
     * Returns its argument unchanged so it can serve as a map step; only the cache gets the
     * empty-list substitute for null.
     */
    private List<MemberPreferenceModel> setCache (List<MemberPreferenceModel> memberPreferences) {

        if(memberPreferences != null) {
            memberPreferencesCache = memberPreferences;
        } else {
            memberPreferencesCache = new ArrayList<>();
        }

        return memberPreferences;
    }

    /**
     * The reload's result and error are both ignored. The saved model is returned at once, before
     * the reload finishes, so the cache can briefly still hold the old value.
     */
    private MemberPreferenceModel updateCache(MemberPreferenceModel memberPreference) {
        loadMemberPreferences().subscribe(result -> { }, error -> { });

        return memberPreference;
    }

    private Observable<MemberPreferenceModel> updateMemberPreference(String name, boolean isEnabled) {
        return memberPreferenceApi.updatePreference(name, isEnabled)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public MemberPreferenceModel getPaperT4AMemberPreference() throws Throwable {
        return getPreferenceFromCache("ReceivingDocuments.RequestPaperT4A");
    }

    public MemberPreferenceModel getT4AMemberPreference() throws Throwable {
        return getPreferenceFromCache("ReceivingDocuments.ConsentForOnlineT4As");
    }

    public Maybe<Boolean> isNearTaxTime() {
        return memberPreferenceApi.validateTaxDate()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Maybe<List<MemberPreferenceModel>> loadMemberPreferences() {
        // The cache is written only once something subscribes; calling this without subscribing
        // changes nothing.
        return getMemberPreferences().map(this::setCache);
    }
    public Observable<MemberPreferenceModel> saveMemberPreferenceAndUpdateCache (String name, boolean isEnabled) {

        return updateMemberPreference(name, isEnabled).map(this::updateCache);
    }
}
