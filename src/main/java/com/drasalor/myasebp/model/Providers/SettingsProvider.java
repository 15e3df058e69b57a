package com.drasalor.myasebp.model.Providers;

import M4.a_2;

import app.api.SettingsApi;

import w4.b_2;

import x4.j_2;

public class SettingsProvider
{
	private final SettingsApi settingsApi;

	public SettingsProvider(SettingsApi settingsApi)
	{
		this.settingsApi = settingsApi;
	}

	/**
	 * Always asks for the "android" minimum version. The value comes back as a string.
	 */
	public j_2<String> getMinimumVersion()
	{
		return settingsApi.getMinimumVersion("android")
				.z(a_2.c())
				.q(b_2.c());
	}
}
