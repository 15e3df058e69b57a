/*
 * Keeps the push channel in an app-private preferences file and copies it into a Registration when
 * asked to populate one, so a saved channel survives restarts; setPushChannel saves it and
 * getPushChannel reads it back.
 */
package app.registration;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesChannelStore implements RegistrationPopulator {
    private final SharedPreferences preferences;

    public PreferencesChannelStore(Context context) {
        // Mode 0 is private to the app, and the file name comes from a string resource.
        this.preferences = context.getSharedPreferences(context.getString(com.microsoft.windowsazure.messaging.R.string.installation_enrichment_file_key), 0);
    }

    public void populate(Registration r) {
        // The stored push channel, or null if nothing was saved.
        r.setPushChannel(this.getPushChannel());
    }

    public String getPushChannel() {
        // Returns null when no channel has been saved yet.
        return this.preferences.getString("pushChannel", (String)null);
    }

    public void setPushChannel(String pushChannel) {
        // apply() commits the change in memory at once and writes it to disk in the background, so
        // a later get sees the new value.
        this.preferences.edit().putString("pushChannel", pushChannel).apply();
    }
}
