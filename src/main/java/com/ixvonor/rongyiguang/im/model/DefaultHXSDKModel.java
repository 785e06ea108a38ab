/*
 * Implements the account half of HXSDKModel on the app's default SharedPreferences and leaves the
 * roster, debug and process-name answers to subclasses. Each save goes through apply, so it
 * returns before the write reaches disk. Reads in the same process already see the new value.
 */
package com.ixvonor.rongyiguang.im.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Keeps the IM account in the default shared preferences.
 */
public abstract class DefaultHXSDKModel extends HXSDKModel {
    private static final String PREF_USERNAME = "username";
    private static final String PREF_PWD = "pwd";
    protected final Context context;

    public DefaultHXSDKModel(Context context) {
        this.context = context;
    }

    /**
     * The preferences are looked up on every call. The default file is shared with the rest of the
     * app, so these two keys must not clash with other keys there.
     */
    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void saveHXId(String hxId) {
        preferences().edit().putString(PREF_USERNAME, hxId).apply();
    }

    @Override
    public String getHXId() {
        // Null until saveHXId has run once.
        return preferences().getString(PREF_USERNAME, null);
    }

    @Override
    public void savePassword(String password) {
        preferences().edit().putString(PREF_PWD, password).apply();
    }

    @Override
    public String getPassword() {
        return preferences().getString(PREF_PWD, null);
    }
}
