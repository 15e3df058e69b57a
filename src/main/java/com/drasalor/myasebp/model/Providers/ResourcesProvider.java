/*
 * Fetches the ResourcesViewModel through ResourcesApi on a new thread, delivers it on the main
 * thread, and holds one copy in memory. getResourcesFromApi does not store its result, so callers
 * pass it to setResources; getResources returns null until then.
 */
package com.drasalor.myasebp.model.Providers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.ResourcesApi;

import com.drasalor.myasebp.model.Models.ResourcesViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Maybe;

public class ResourcesProvider
{
	private final ResourcesApi resourcesApi;

	protected ResourcesViewModel resources;

	public ResourcesProvider(ResourcesApi resourcesApi)
	{
		this.resourcesApi = resourcesApi;
	}

	public ResourcesViewModel getResources()
	{
		return this.resources;
	}

	public Maybe<ResourcesViewModel> getResourcesFromApi()
	{
		return resourcesApi.getResources()
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public void setResources(ResourcesViewModel resources)
	{
		this.resources = resources;
	}
}
