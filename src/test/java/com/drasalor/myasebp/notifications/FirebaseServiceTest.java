/*
 * Runs FirebaseService against a signed-in app and the stub server. A push that carries a
 * notification is recorded and shown with a tap that opens the home screen. A data-only push is
 * only recorded. A stored push token is registered with the server at sign-in, and a new token
 * starts RegistrationIntentService.
 */
package com.drasalor.myasebp.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.details.ClaimDetailsTest;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServiceTest {

    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aPushWithANotificationIsShownAndOpensTheHomeScreenADataOnlyPushIsOnlyRecorded() {
        ClaimActivity home = AppFlow.signIn();
        // Let the home screen show its claims, so that no answer reaches it after the test.
        AppFlow.waitFor(() -> ClaimDetailsTest.claimList(home) != null);
        // Reads the type the service records under "LastReceivedNotificationType".
        PreferenceStore preferences = new PreferenceStore(home);
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        FirebaseService service = Robolectric.setupService(FirebaseService.class);

        // The gcm.n.* keys hold RemoteMessage's notification payload, so this push carries a
        // notification with this title and body.
        service.onMessageReceived(new RemoteMessage.Builder("member@fcm.googleapis.com")
                .addData("type", "ClaimProcessed")
                .addData("gcm.n.e", "1")
                .addData("gcm.n.title", "Claim processed")
                .addData("gcm.n.body", "Your physiotherapy claim was paid.")
                .build());
        assertEquals("ClaimProcessed", preferences.getString("LastReceivedNotificationType"));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The notification is posted on Firebase's fallback channel.
        assertEquals("fcm_fallback_notification_channel", shown.getChannelId());
        assertEquals("Claim processed", shadowOf(shown).getContentTitle().toString());
        assertEquals("Your physiotherapy claim was paid.", shadowOf(shown).getContentText().toString());
        // The notification's content intent opens ClaimActivity.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ClaimActivity.class.getName(), tap.getComponent().getClassName());

        service.onMessageReceived(new RemoteMessage.Builder("member@fcm.googleapis.com")
                .addData("type", "DocumentAvailable")
                .build());
        assertEquals("DocumentAvailable", preferences.getString("LastReceivedNotificationType"));
        // The data-only push updates the recorded type but posts nothing, so the count stays at 1.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    /**
     * Firebase cannot hand out a token here, so the test stores the one it would have handed out,
     * as RegistrationIntentService does.
     */
    @Test
    public void aNewPushTokenStartsTheRegistrationAndTheHomeScreenRegistersTheDeviceWithIt() {
        // The token is stored under "pushChannel" before sign-in, so the home screen finds it when
        // it registers the device.
        new PreferenceStore(RuntimeEnvironment.getApplication()).putString("pushChannel", "token-1");
        AppFlow.signIn();
        // Every sign-in registers its own installation: look for the one sent with this token.
        AppFlow.waitFor(() -> server.state().get("devices").toString().contains("\"token-1\""));
        for (JsonElement device : server.state().get("devices").getAsJsonArray()) {
            // The comparison is on JSON text, which is why the quotes are part of the expected
            // value.
            if (device.getAsJsonObject().get("pushChannel").toString().equals("\"token-1\"")) {
                assertEquals("gcm", device.getAsJsonObject().get("platform").getAsString());
            }
        }

        FirebaseService service = Robolectric.setupService(FirebaseService.class);
        // Earlier service starts are cleared so that the next started service can only come from
        // onNewToken.
        shadowOf(service.getApplication()).clearStartedServices();
        service.onNewToken("token-2");
        Intent started = shadowOf(service.getApplication()).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
    }
}
