package com.drasalor.myasebp.model.Providers;

import M4.a_2;

import api.NotificationApi;

import com.drasalor.myasebp.model.Models.DeviceRegistration;

import l5.G_2;

import w4.b_2;

import x4.j_2;

/**
 * Registers and unregisters this device with the notification API.
 */
public class NotificationProvider
{
	private final NotificationApi notificationApi;

	public NotificationProvider(NotificationApi notificationApi)
	{
		this.notificationApi = notificationApi;
	}

	/**
	 * The same call covers first registration and later updates.
	 */
	public j_2<DeviceRegistration> registerDevice(DeviceRegistration deviceRegistration)
	{
		return notificationApi.registerOrUpdateDevice(deviceRegistration)
				.z(a_2.c())
				.q(b_2.c());
	}

	/**
	 * The device is identified only by its GUID string.
	 */
	public j_2<G_2> unregisterDevice(String deviceGuid)
	{
		return notificationApi.unregisterDevice(deviceGuid)
				.z(a_2.c())
				.q(b_2.c());
	}
}
