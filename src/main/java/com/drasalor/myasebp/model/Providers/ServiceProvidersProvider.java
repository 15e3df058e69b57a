package com.drasalor.myasebp.model.Providers;

import M4.a_2;

import app.api.ServiceProviderApi;

import com.drasalor.myasebp.model.Models.EvvaBexViewModel;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderRatingResponse;

import java.util.List;

import w4.b_2;

import x4.j_2;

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
	public j_2<EvvaBexViewModel> getEvvaBexFromApi()
	{
		return serviceProvidersApi.getEvvaBex()
				.z(a_2.c())
				.q(b_2.c());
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
	 * The rating is a boolean, a yes/no rating for one provider id.
	 */
	public j_2<ServiceProviderRatingResponse> submitServiceProviderRating(String serviceProviderId, boolean serviceProviderRating)
	{
		return serviceProvidersApi.rateServiceProvider(serviceProviderId, serviceProviderRating)
				.z(a_2.c())
				.q(b_2.c());
	}
}
