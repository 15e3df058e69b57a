/*
 * Stores the push token, then registers or unregisters the device through RxJava calls whose
 * failures all go to the error reporter. register() and schedule() share state only through the
 * "pushChannel" preference, so register() must have stored a token before schedule() can send one.
 * schedule() and cancel() share the "installationId" preference through getInstallationId().
 */
package notifications;

import app.errors.ErrorReporter;
import app.errors.FailureReason;

import com.drasalor.myasebp.model.Models.DeviceRegistration;
import com.drasalor.myasebp.model.Providers.NotificationProvider;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.rxjava3.observers.DisposableObserver;

import okhttp3.ResponseBody;

import java.util.UUID;

import storage.PreferenceStore;

/**
 * Keeps this device registered for push notifications. register() stores the current Firebase
 * token as the push channel; schedule() sends that channel to the member API under this
 * installation's id, and cancel() removes the registration again. The installation id is made
 * once and kept in preferences.
 */
public class NotificationScheduler {
    private final PreferenceStore preferences;
    private final NotificationProvider notificationProvider;
    private final ErrorReporter errorReporter;

    /**
     * Without a provider only register() can be used.
     */
    public NotificationScheduler(PreferenceStore preferences, ErrorReporter errorReporter) {
        this(preferences, null, errorReporter);
    }

    public NotificationScheduler(PreferenceStore preferences, NotificationProvider notificationProvider, ErrorReporter errorReporter) {
        this.preferences = preferences;
        this.notificationProvider = notificationProvider;
        this.errorReporter = errorReporter;
    }

    /**
     * Blocks until Firebase hands out the token, so it must run off the main thread.
     */
    public void register() {
        try {
            // Tasks.await throws if the token task fails or the thread is interrupted; both land
            // in the catch and leave the stored channel unchanged.
            String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
            preferences.putString("pushChannel", token);
        } catch (Exception e) {
            // Failures are reported, never thrown, so a caller on a background thread needs no
            // handling of its own.
            errorReporter.reportError(FailureReason.FailedDueToThrowableError, e);
        }
    }

    public void schedule() {
        DeviceRegistration registration = new DeviceRegistration(preferences.getString("pushChannel"));
        registration.setInstallationId(getInstallationId());
        // The subscription is not kept; a successful reply is ignored and only errors reach the
        // reporter.
        notificationProvider.registerDevice(registration)
                .subscribe(new DisposableObserver<DeviceRegistration>() {
                    @Override
                    public void onNext(DeviceRegistration deviceRegistration) {
                    }

                    @Override
                    public void onError(Throwable exception) {
                        errorReporter.reportError(FailureReason.FailedDueToThrowableError, exception);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void cancel() {
        // Uses the same id that schedule() sent, so the server can match the registration; calling
        // this before any schedule() creates and stores a fresh id.
        notificationProvider.unregisterDevice(getInstallationId())
                .subscribe(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                    }

                    @Override
                    public void onError(Throwable exception) {
                        errorReporter.reportError(FailureReason.FailedDueToThrowableError, exception);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private String getInstallationId() {
        String installationId = preferences.getString("installationId");
        // An empty stored value means no id yet: a random 36-character UUID string is made and
        // saved, so every later call returns that same id.
        if (installationId.isEmpty()) {
            installationId = UUID.randomUUID().toString();
            preferences.putString("installationId", installationId);
        }
        return installationId;
    }
}
