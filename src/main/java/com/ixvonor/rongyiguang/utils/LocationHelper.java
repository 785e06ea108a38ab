/*
 * startLocation makes a fresh LocationClient on the application context and asks for a GPS-enabled
 * fix with address in bd09ll coordinates. It stops the client on the first callback. The callback
 * then stores the fix, sends the broadcast and calls the listener, in that order, so receivers and
 * the listener both see the new values.
 */
package com.ixvonor.rongyiguang.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.app.AppBroadcastFilterAction;
import com.ixvonor.rongyiguang.app.AppSPConfig;

/**
 * One location fix: it is stored in AppApplication and in the preferences (locationLatitude,
 * locationLongitude, and locationCity without its trailing 市), announced with the refreshLocation
 * broadcast, then reported to the listener (which may be null).
 */
public class LocationHelper {
    public interface LocationFinishListener {
        void onLocationFinish();
    }

    public static void startLocation(Context context, final LocationFinishListener listener) {
        // The application context is used so the client and the broadcast do not keep the calling
        // activity alive.
        final Context appContext = context.getApplicationContext();
        final LocationClient client = new LocationClient(appContext);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping at the first callback makes each call end after a single delivered
                // location.
                client.stop();
                if (location != null) {
                    AppApplication.getInstance().setLatitude(String.valueOf(location.getLatitude()));
                    AppApplication.getInstance().setLongitude(String.valueOf(location.getLongitude()));
                    SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance();
                    prefs.putString("locationLatitude", String.valueOf(location.getLatitude()));
                    prefs.putString("locationLongitude", String.valueOf(location.getLongitude()));
                    String city = location.getCity();
                    if (StringHelper.isNotEmpty(city)) {
                        // CITY_TYPE is cut only from the end: 北京市 is stored as 北京, and a city
                        // without the suffix is kept whole.
                        prefs.putString(AppSPConfig.LOCATION_CITY, city.endsWith(AppSPConfig.CITY_TYPE)
                                ? city.substring(0, city.length() - AppSPConfig.CITY_TYPE.length()) : city);
                    }
                }
                // The broadcast and the callback go out even when location is null, so callers
                // learn the attempt ended whether or not any value changed.
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(
                        new Intent(AppBroadcastFilterAction.REFRESH_LOCATION_ADDRESS_ACTION));
                if (listener != null) {
                    listener.onLocationFinish();
                }
            }
        });
        client.start();
    }
}
