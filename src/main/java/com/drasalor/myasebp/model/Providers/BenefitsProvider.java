/*
 * Fetches benefit data from the benefits API and holds it for the screens that use it. The
 * utilization list and the benefits view model are not stored by their load methods: callers
 * subscribe and pass the result to the matching setter, and only then do the has* checks see it.
 * Dependent histories work the other way: loadAndCacheDependentHistories subscribes itself and
 * stores the result in its success callback. A refresh flag is kept for callers to set and read.
 */
package com.drasalor.myasebp.model.Providers;

import app.api.BenefitsApi;

import android.util.Log;

import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.MyBenefitsViewModel;
import com.drasalor.myasebp.model.Models.PersonBenefitStatusesModel;
import com.drasalor.myasebp.model.Models.UsageSummaryViewModel;

import app.ids2.ListUtils;

import io.reactivex.rxjava3.observers.DisposableMaybeObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BenefitsProvider {
    private final BenefitsApi benefitsApi;

    /**
     * Starts true and changes only through its setter; this class never acts on it.
     */
    private boolean shouldRefreshMyBenefitsViewModel = true;

    /**
     * Stays null until setMyBenefitsViewModel is called.
     */
    protected MyBenefitsViewModel myBenefitsViewModel;
    protected List<UsageSummaryViewModel> benefitUtilization;
    protected List<PersonBenefitStatusesModel> dependentBenefitHistories;

    public BenefitsProvider(BenefitsApi benefitsApi) {
        this.benefitsApi = benefitsApi;
    }

    /**
     * Returns null before setBenefitUtilization has been called.
     */
    public List<UsageSummaryViewModel> getBenefitUtilization() {
        return benefitUtilization;
    }

    public List<PersonBenefitStatusesModel> getDependentHistories() {
        // Before the cache is filled, a new empty list is returned so callers can iterate; items
        // added to it are not kept.
        if (dependentBenefitHistories == null) {
            return new ArrayList<>();
        }

        return dependentBenefitHistories;
    }

    public MyBenefitsViewModel getMyBenefitsViewModel() {
        return myBenefitsViewModel;
    }

    /**
     * Needs an DRASALOR plan that is also active. An inactive DRASALOR entry alone gives false.
     */
    public boolean hasActiveDrasalorUtilization() throws Throwable {
        // The guard keeps a null or empty list from reaching ListUtils.anyMatch.
        if (!hasBenefitUtilization()) {
            return false;
        } else {
            return ListUtils.anyMatch(
                    benefitUtilization,
                    model -> model.GetPlanType() == Enums.PlanType.DRASALOR && model.IsActive());
        }
    }

    /**
     * Same as the active check above but for MY_RETIREE. Example: a list with only an inactive
     * MY_RETIREE entry gives false here but true from hasMyRetireeUtilization.
     */
    public boolean hasActiveMyRetireeUtilization() throws Throwable {
        if (!hasBenefitUtilization()) {
            return false;
        } else {
            return ListUtils.anyMatch(
                    benefitUtilization,
                    model -> model.GetPlanType() == Enums.PlanType.MY_RETIREE && model.IsActive());
        }
    }

    /**
     * Ignores IsActive, so one inactive DRASALOR entry is enough to return true.
     */
    public boolean hasDrasalorUtilization() throws Throwable {
        if (!hasBenefitUtilization()) {
            return false;
        } else {
            return ListUtils.anyMatch(
                    benefitUtilization,
                    model -> model.GetPlanType() == Enums.PlanType.DRASALOR);
        }
    }

    /**
     * Null and empty both count as no utilization; the four plan checks depend on this.
     */
    public boolean hasBenefitUtilization() {
        return benefitUtilization != null && !benefitUtilization.isEmpty();
    }

    public boolean hasMyRetireeUtilization() throws Throwable {
        if (!hasBenefitUtilization()) {
            return false;
        } else {
            return ListUtils.anyMatch(
                    benefitUtilization,
                    model -> model.GetPlanType() == Enums.PlanType.MY_RETIREE);
        }
    }

    public void loadAndCacheDependentHistories() {
        // Skips the request once histories are cached. The field stays null while a request is in
        // flight, so a second call before the answer arrives starts another request.
        if (dependentBenefitHistories == null) {
            benefitsApi
                    .getFamilyBenefits()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableMaybeObserver<List<PersonBenefitStatusesModel>>() {
                        // Runs when the Maybe finishes without a value; the cache stays null, so
                        // the next call fetches again.
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // String.valueOf turns a null message into the text "null". After an
                            // error the cache stays null, so a later call retries.
                            Log.e("BenefitsProvider", String.valueOf(e.getMessage()), e);
                        }

                        @Override
                        public void onSuccess(List<PersonBenefitStatusesModel> personBenefitStatusesModels) {
                            // Set on the main thread because of observeOn; getDependentHistories
                            // returns the empty fallback until this runs.
                            dependentBenefitHistories = personBenefitStatusesModels;
                        }
                    });
        }
    }

    /**
     * Returns the request without storing the result; the caller must pass it to
     * setBenefitUtilization for the has* checks to see it.
     */
    public Observable<List<UsageSummaryViewModel>> loadBenefitUtilization() {
        return benefitsApi
                .getUtilization()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Not cached here either; the caller stores the result with setMyBenefitsViewModel.
     */
    public Observable<MyBenefitsViewModel> loadMyBenefitsViewModel() {
        return benefitsApi
                .getBenefits()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void setBenefitUtilization(List<UsageSummaryViewModel> benefitUtilization) {
        this.benefitUtilization = benefitUtilization;
    }

    public void setMyBenefitsViewModel(MyBenefitsViewModel myBenefitsViewModel) {
        this.myBenefitsViewModel = myBenefitsViewModel;
    }

    public void setShouldRefreshMyBenefitsViewModel(boolean shouldRefreshMyBenefitsViewModel) {
        this.shouldRefreshMyBenefitsViewModel = shouldRefreshMyBenefitsViewModel;
    }

    public boolean shouldRefreshMyBenefitsViewModel() {
        return shouldRefreshMyBenefitsViewModel;
    }
}
