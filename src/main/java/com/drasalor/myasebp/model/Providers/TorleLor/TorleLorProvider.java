/*
 * Wraps the drug search and drug detail endpoints in Observables that subscribe on the injected IO
 * scheduler and deliver on its main scheduler. The constructor decides which API an instance
 * holds. A DrugDetailsApi backs getDrugDetails and getDrugsByName. A DrugSearchApi backs the V3
 * lookups and the coverage restriction links. Names and search strings bound for the V3 API are
 * URL-encoded first, and coverage restriction links come from a static cache when one is set.
 */
package com.drasalor.myasebp.model.Providers.TorleLor;

import app.drugs.api.DrugDetailsApi;
import app.drugs.api.DrugSearchApi;

import app.errors.AppErrorReporter;
import app.errors.ErrorReporter;
import app.errors.FailureReason;

import app.util.SchedulerProvider;

import android.content.Context;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugDetailsViewModel;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroup;
import com.drasalor.myasebp.model.Models.TorleLor.V3.CoverageRestrictionLinksModel;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchDinDetailModel;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchNameDetailModel;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchResultModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public class TorleLorProvider {

    /**
     * Each constructor sets only one of these two fields and leaves the other null, so callers may
     * use only the methods backed by the API they passed in.
     */
    private DrugDetailsApi torleLorV2Api;
    private DrugSearchApi torleLorV3Api;
    private final SchedulerProvider schedulerProvider;
    /**
     * Used only when URL encoding fails; the failure is reported and the request still goes out.
     */
    private ErrorReporter logger = new AppErrorReporter();

    public TorleLorProvider(DrugDetailsApi api, SchedulerProvider schedulerProvider) {
        this.torleLorV2Api = api;
        this.schedulerProvider = schedulerProvider;
    }

    public TorleLorProvider(DrugSearchApi api, SchedulerProvider schedulerProvider) {
        this.torleLorV3Api = api;
        this.schedulerProvider = schedulerProvider;
    }

    public Observable<CoverageRestrictionLinksModel> getCoverageRestrictionLinks(Context context) {
        // Previously loaded links are served without a new request
        CoverageRestrictionLinksModel cached = CoverageRestrictionLinksModel.cached;
        if (cached != null) {
            return Observable.just(cached);
        }

        // Reached only on a cache miss: the default URL is copied from string resources into a
        // static field of the model before the request is made, which is why a Context is needed.
        CoverageRestrictionLinksModel.defaultUrl = context.getString(R.string.drug_search_restriction_links_default_url);
        return torleLorV3Api.getCoverageRestrictionLinks()
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler());
    }

    public Observable<DrugSearchDinDetailModel> getDrugDetailByDinV3(String din) {
        return torleLorV3Api.getDrugByDin(din)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler());
    }

    public Observable<DrugSearchNameDetailModel> getDrugDetailByNameV3(String drugUid) {
        String encodedUid = drugUid;
        try {
            // Encodes with the platform default charset, so "a b/c" becomes "a+b%2Fc". If the
            // charset name is rejected, the catch below reports it and encodedUid keeps the raw
            // uid.
            encodedUid = URLEncoder.encode(drugUid, Charset.defaultCharset().displayName());
        } catch (UnsupportedEncodingException e) {
            logger.reportError(FailureReason.FailedToEncodeParams, e);
        }

        return torleLorV3Api.getDrugByName(encodedUid)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler());
    }

    public Observable<DrugDetailsViewModel> getDrugDetails(String drugUid) {
        return torleLorV2Api.getDrugDetails(drugUid)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler());
    }

    public Observable<List<DrugNameGroup>> getDrugsByName(String searchString) {
        return torleLorV2Api.searchDrugs(searchString)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler());
    }

    public Observable<List<DrugSearchResultModel>> searchDrugsV3(String searchString) {
        String encodedSearch = searchString;
        try {
            // Uses the same encoding as the name lookup, so spaces become '+' and reserved
            // characters become percent escapes. On failure the raw search string is sent.
            encodedSearch = URLEncoder.encode(searchString, Charset.defaultCharset().displayName());
        } catch (UnsupportedEncodingException e) {
            logger.reportError(FailureReason.FailedToEncodeParams, e);
        }

        return torleLorV3Api.searchDrugResults(encodedSearch)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler());
    }
}
