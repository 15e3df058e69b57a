/*
 * Fetches the EvvaBexViewModel and submits service provider ratings through ServiceProviderApi,
 * running calls on a new thread and delivering results on the Android main thread. Callers fill
 * the view model field through setEvvaBexViewModel after subscribing to getEvvaBexFromApi, and
 * getIneligibleProviderTypes reads from it. The API object is also handed out directly through its
 * getter.
 */
package com.drasalor.myasebp.model.Providers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.ServiceProviderApi;

import com.drasalor.myasebp.model.Models.EvvaBexViewModel;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderRatingResponse;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

public class ServiceProvidersProvider
{
	private final ServiceProviderApi serviceProvidersApi;

	protected EvvaBexViewModel evvaBexViewModel;

	public ServiceProvidersProvider(ServiceProviderApi serviceProvidersApi)
	{
		this.serviceProvidersApi = serviceProvidersApi;
	}


	/**
	 * Requires setEvvaBexViewModel to have been called first; otherwise the null view
	 * model throws.
	 */
	public List<String> getIneligibleProviderTypes() throws Throwable
	{
		return evvaBexViewModel.getIneligibleProviderTypes();
	}
	/**
	 * The fetched result is not stored here; callers pass it to setEvvaBexViewModel.
	 */
	public Observable<EvvaBexViewModel> getEvvaBexFromApi()
	{
		return serviceProvidersApi.getEvvaBex()
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}
	public EvvaBexViewModel getEvvaBexViewModel()
	{
		return evvaBexViewModel;
	}
	public ServiceProviderApi getServiceProvidersApi()
	{
		return this.serviceProvidersApi;
	}
	public void setEvvaBexViewModel(EvvaBexViewModel evvaBexViewModel)
	{
		this.evvaBexViewModel = evvaBexViewModel;
	}

	/**
	 * The boolean rating is sent with the provider id as given, and the API's response is emitted
	 * unchanged.
	 */
	public Observable<ServiceProviderRatingResponse> submitServiceProviderRating(String serviceProviderId, boolean serviceProviderRating)
	{
		return serviceProvidersApi.rateServiceProvider(serviceProviderId, serviceProviderRating)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}
}
