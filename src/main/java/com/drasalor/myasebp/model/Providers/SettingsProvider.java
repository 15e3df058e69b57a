/*
 * Asks SettingsApi for the minimum version under the "android" platform key, running the call on a
 * new thread and emitting the returned string on the Android main thread.
 */
package com.drasalor.myasebp.model.Providers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.SettingsApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

public class SettingsProvider
{
	private final SettingsApi settingsApi;

	public SettingsProvider(SettingsApi settingsApi)
	{
		this.settingsApi = settingsApi;
	}

	public Observable<String> getMinimumVersion()
	{
		return settingsApi.getMinimumVersion("android")
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}
}
