/*
 * Started on token refresh: on its worker thread it builds a PreferenceStore and the application's
 * error reporter, then has NotificationScheduler register with them.
 */
package com.drasalor.myasebp.notifications;

import notifications.NotificationScheduler;

import android.app.IntentService;
import android.content.Intent;

import app.errors.ErrorReporter;

import com.drasalor.myasebp.application.MyDrasalorApplication;

import storage.PreferenceStore;

public class RegistrationIntentService extends IntentService {
    public RegistrationIntentService() {
        // Names the worker thread that IntentService uses to run onHandleIntent.
        super("RegIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PreferenceStore preferences = new PreferenceStore(getApplicationContext());
        ErrorReporter errorLogger = ((MyDrasalorApplication) getApplication()).getApplicationModule().getErrorLogger();
        // The incoming intent's contents are not read, so every start performs the same
        // registration.
        new NotificationScheduler(preferences, errorLogger).register();
    }
}
