/*
 * Reads and writes typed values in the default shared preferences through an eagerly created
 * singleton. init must run first. Before it, every getter returns its default (empty string,
 * false, 0, 0L or null) and every setter does nothing, because each one checks the preferences
 * field. String lists are stored as JSON text under the same key space as the plain strings.
 */
package com.ixvonor.rongyiguang.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's one preferences file (the default shared preferences). AppApplication calls init at
 * start; until then every read answers its default and every write is dropped.
 */
public class SharedPreferencesHelper {
    private static final SharedPreferencesHelper INSTANCE = new SharedPreferencesHelper();

    /**
     * Null until init. Only the application context is kept, so no screen is held.
     */
    private SharedPreferences preferences;

    public static SharedPreferencesHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Callers must check preferences for null first, as every setter does.
     */
    private SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences == null ? defValue : preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() writes in the background; a read right after the call still sees the new value.
        if (preferences != null) edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences == null ? defValue : preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        if (preferences != null) edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return preferences == null ? 0 : preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        if (preferences != null) edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return preferences == null ? 0L : preferences.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        if (preferences != null) edit().putLong(key, value).apply();
    }

    /** Stored as a JSON array; getStringList reads it back, or null when nothing is stored. */
    public void saveArrayList(String key, List<String> list) {
        putString(key, new Gson().toJson(list));
    }

    public List<String> getStringList(String key) {
        // A null default distinguishes "never saved" from an empty list, which is stored as "[]".
        String json = getString(key, null);
        // The TypeToken keeps the element type, so Gson builds a List of String rather than an
        // untyped list. Text that is not a JSON array of strings makes Gson throw.
        return json == null ? null : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {}.getType());
    }
}
