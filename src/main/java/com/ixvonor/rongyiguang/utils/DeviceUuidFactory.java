/*
 * getDeviceUuid prefers a name-based UUID derived from ANDROID_ID, so the same id comes back on
 * every call. When that is unavailable, it falls back to a random UUID saved once in the
 * preferences under device_id.
 */
package com.ixvonor.rongyiguang.utils;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * A stable id of this device: made from ANDROID_ID, or, where that is missing or the known shared
 * value, a random one kept in the preferences.
 */
public class DeviceUuidFactory {
    private static final String PREFS_DEVICE_ID = "device_id";
    private final Context context;

    public DeviceUuidFactory(Context context) {
        this.context = context;
    }

    public String getDeviceUuid() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
            // nameUUIDFromBytes hashes the UTF-8 bytes into a version 3 UUID, so the same
            // ANDROID_ID always yields the same string.
            return UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("UTF-8"))).toString();
        }
        SharedPreferencesHelper preferences = SharedPreferencesHelper.getInstance();
        String id = preferences.getString(PREFS_DEVICE_ID);
        // An empty stored value is treated as none saved yet; the new id is written back so later
        // calls return the same one.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            preferences.putString(PREFS_DEVICE_ID, id);
        }
        return id;
    }
}
