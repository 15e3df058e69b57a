package com.drasalor.myasebp.model.Providers;

import M4.a_2;

import app.api.ResourcesApi;

import com.drasalor.myasebp.model.Models.ResourcesViewModel;

import w4.b_2;

import x4.g_2;

/**
 * Fetching does not fill the resources field. It stays null until setResources is called.
 */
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

	public g_2<ResourcesViewModel> getResourcesFromApi()
	{
		return resourcesApi.getResources()
				.g(a_2.c())
				.c(b_2.c());
	}

	public void setResources(ResourcesViewModel resources)
	{
		this.resources = resources;
	}
}
