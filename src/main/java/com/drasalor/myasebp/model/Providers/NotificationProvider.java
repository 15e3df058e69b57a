/*
 * Registers or unregisters this device for notifications through NotificationApi, running each
 * call on a new thread and delivering the result on the Android main thread. Registration emits
 * the DeviceRegistration returned by the API, and unregistration by device GUID emits the raw
 * response body.
 */
package com.drasalor.myasebp.model.Providers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.NotificationApi;

import com.drasalor.myasebp.model.Models.DeviceRegistration;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

public class NotificationProvider
{
	private final NotificationApi notificationApi;

	public NotificationProvider(NotificationApi notificationApi)
	{
		this.notificationApi = notificationApi;
	}

	public Observable<DeviceRegistration> registerDevice(DeviceRegistration deviceRegistration)
	{
		return notificationApi.registerOrUpdateDevice(deviceRegistration)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<ResponseBody> unregisterDevice(String deviceGuid)
	{
		return notificationApi.unregisterDevice(deviceGuid)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}
}
