/*
 * Wraps the default SharedPreferences of the application that AppDigitalClock holds, so it works
 * only after that application's onCreate has run. Each getInstance call builds a new wrapper over
 * the same preferences. Writes go through apply, so later reads see them at once while the disk
 * write happens in the background.
 */
package com.prilavex.oclock.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.prilavex.oclock.AppDigitalClock;

/**
 * Typed access to the app's default shared preferences. Each get returns the given default while
 * the key is unset.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    private PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PreferenceStore getInstance() {
        return new PreferenceStore(PreferenceManager.getDefaultSharedPreferences(AppDigitalClock.getInstance()));
    }

    public int get(String key, int defaultValue) {
        // SharedPreferences throws ClassCastException when the key holds a value of another type.
        return preferences.getInt(key, defaultValue);
    }

    public boolean get(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * The named getters only forward, and the overload is picked by the type of the default.
     */
    public int getInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
