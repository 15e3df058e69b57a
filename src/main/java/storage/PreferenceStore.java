/*
 * Wraps one SharedPreferences file with typed getters that fall back to empty or false, and
 * setters that each apply a single change through their own editor.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Key-value settings kept in the application's default SharedPreferences file. Writes use apply(),
 * so they reach memory at once and disk in the background.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        // The package name plus _preferences is the file that
        // PreferenceManager.getDefaultSharedPreferences opens, so both ways of access share the
        // same values.
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * A missing key gives an empty string, never null.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * A missing key gives false.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, Boolean value) {
        // A null value fails here when it is unboxed for the primitive putBoolean.
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns a copy, so callers may change it; a missing key gives an empty set.
     */
    public Set<String> getStringSet(String key) {
        return new HashSet<>(preferences.getStringSet(key, new HashSet<>()));
    }

    public void putStringSet(String key, Set<String> values) {
        preferences.edit().putStringSet(key, values).apply();
    }

    public void remove(String key) {
        // Removing a missing key leaves the file unchanged, and later reads return the getters'
        // defaults.
        preferences.edit().remove(key).apply();
    }
}
