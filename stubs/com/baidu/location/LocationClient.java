// Stand-in for the Baidu location client: reports the app's default position (in 上海市), or one a test
// sets, once on the main thread after start() or requestLocation(); the city only if the option asks for
// the address.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static double latitude = 31.296897;
    private static double longitude = 121.479327;
    private static String city = "上海市";

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;
    private boolean needAddress;

    public static void setLocation(double lat, double lng) {
        latitude = lat;
        longitude = lng;
    }

    public static void setLocation(double lat, double lng, String cityName) {
        setLocation(lat, lng);
        city = cityName;
    }

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        needAddress = option.needAddress;
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        final BDLocation location = new BDLocation(latitude, longitude, needAddress ? city : null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (!started) return;
                for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            }
        });
        return 0;
    }
}
