/*
 * Wraps FendaTecApi calls for coverage periods, payment exclusions, allocations and activity, and
 * keeps the loaded lists in fields. Each call runs on a new background thread and delivers its
 * result on the Android main thread. The load methods only return the stream and store nothing, so
 * callers subscribe and pass the values to the matching setters.
 * getAllocatableCoveragePeriodSummaries and getMembershipIdByCoveragePeriodId loop over
 * coveragePeriodSummaries, so setCoveragePeriodSummaries must be called before either, or the loop
 * over a null field throws.
 */
package com.drasalor.myasebp.model.Providers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.FendaTecApi;

import com.drasalor.myasebp.model.Models.AllocatableCoveragePeriodViewModel;
import com.drasalor.myasebp.model.Models.CoveragePeriodSummary;
import com.drasalor.myasebp.model.Models.MembershipCoveragePeriodSummary;
import com.drasalor.myasebp.model.Models.FendaTecAllocationInformation;
import com.drasalor.myasebp.model.Models.DalteTro.ExclusionReasonModel;
import com.drasalor.myasebp.model.Models.claims.FendaTecActivityModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

public class FendaTecProvider
{

	private final FendaTecApi fendaTecApi;

	/**
	 * Filled only through setCoveragePeriodSummaries and null until then.
	 */
	private List<MembershipCoveragePeriodSummary> coveragePeriodSummaries;

	private List<AllocatableCoveragePeriodViewModel> allocatableCoveragePeriodsViewModel;

	private List<ExclusionReasonModel> paymentExclusions;

	/**
	 * Defaults to false; within this class only its getter reads it, so its meaning is kept by
	 * callers.
	 */
	private boolean shouldReloadAllocatableCoveragePeriodsViewModel;

	public FendaTecProvider(FendaTecApi fendaTecApi)
	{
		this.fendaTecApi = fendaTecApi;
	}

	/**
	 * Flattens the allocatable periods of every membership into one new list, in membership order.
	 * For example, memberships with two and three allocatable periods give five entries, and an
	 * empty summaries list gives an empty result.
	 */
	public List<CoveragePeriodSummary> getAllocatableCoveragePeriodSummaries() throws Throwable
	{
		List<CoveragePeriodSummary> coveragePeriodSummaries = new ArrayList<>();

		for (MembershipCoveragePeriodSummary membershipCoveragePeriodSummary : this.coveragePeriodSummaries)
		{
			coveragePeriodSummaries.addAll(membershipCoveragePeriodSummary.getAllocatableCoveragePeriods());
		}

		return coveragePeriodSummaries;
	}

	public List<AllocatableCoveragePeriodViewModel> getAllocatableCoveragePeriodsViewModel()
	{
		return this.allocatableCoveragePeriodsViewModel;
	}

	public List<MembershipCoveragePeriodSummary> getCoveragePeriodSummaries()
	{
		return this.coveragePeriodSummaries;
	}

	/**
	 * Returns the membership id of the first summary whose getByCoveragePeriodId finds the period,
	 * so if two memberships hold the same period id the earlier one wins. A result of 0 means no
	 * summary matched, which includes an empty list.
	 */
	public int getMembershipIdByCoveragePeriodId(int coveragePeriodId) throws Throwable
	{
		for (MembershipCoveragePeriodSummary coveragePeriodSummary : coveragePeriodSummaries)
		{
			if (coveragePeriodSummary.getByCoveragePeriodId(coveragePeriodId) != null)
			{
				return coveragePeriodSummary.getMembershipId();
			}
		}

		return 0;
	}

	public List<ExclusionReasonModel> getPaymentExclusions()
	{
		return this.paymentExclusions;
	}

	public Observable<FendaTecActivityModel> getFendaTecActivity(Integer membershipId)
	{
		// subscribeOn moves the API call off the caller's thread, and observeOn hands the
		// callbacks back to the main thread so UI code can use them directly. The same pair is
		// applied in each API wrapper below.
		return fendaTecApi.getFendaTecActivity(membershipId)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Maybe<List<MembershipCoveragePeriodSummary>> loadAllocatableCoveragePeriodSummaries()
	{
		return fendaTecApi.getCoveragePeriods()
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Maybe<List<ExclusionReasonModel>> loadPaymentExclusions()
	{
		return fendaTecApi.getPaymentExclusions()
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Maybe<List<AllocatableCoveragePeriodViewModel>> loadFendaTecAllocation()
	{
		return fendaTecApi.getFendaTecAllocations()
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<List<Integer>> saveFendaTecAllocation(FendaTecAllocationInformation fendaTecAllocationInformation)
	{
		// Saving goes through initializeDalteTro, and the emitted list of integers is passed on
		// unchanged.
		return fendaTecApi.initializeDalteTro(fendaTecAllocationInformation)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public void setAllocatableCoveragePeriodsViewModel(List<AllocatableCoveragePeriodViewModel> allocatableCoveragePeriodsViewModel)
	{
		this.allocatableCoveragePeriodsViewModel = allocatableCoveragePeriodsViewModel;
	}

	public void setCoveragePeriodSummaries(List<MembershipCoveragePeriodSummary> coveragePeriodSummaries)
	{
		this.coveragePeriodSummaries = coveragePeriodSummaries;
	}

	public void setPaymentExclusions(List<ExclusionReasonModel> paymentExclusions)
	{
		this.paymentExclusions = paymentExclusions;
	}

	public void setShouldReloadAllocatableCoveragePeriodsViewModel(boolean shouldReloadAllocatableCoveragePeriodsViewModel)
	{
		this.shouldReloadAllocatableCoveragePeriodsViewModel = shouldReloadAllocatableCoveragePeriodsViewModel;
	}

	public boolean shouldReloadAllocatableCoveragePeriodsViewModel()
	{
		return shouldReloadAllocatableCoveragePeriodsViewModel;
	}
}
