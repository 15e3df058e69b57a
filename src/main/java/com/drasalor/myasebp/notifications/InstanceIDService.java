/*
 * When Firebase issues a new token, logs the refresh and starts RegistrationIntentService; the
 * token itself is not put in the intent.
 */
package com.drasalor.myasebp.notifications;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public class InstanceIDService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("InstanceIDService", "Refreshing GCM Registration Token");
        startService(new Intent(this, RegistrationIntentService.class));
    }
}
