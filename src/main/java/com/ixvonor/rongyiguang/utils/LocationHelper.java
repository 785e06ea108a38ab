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

/**
 * One location fix: it is stored in AppApplication, announced with the refreshLocation broadcast,
 * then reported to the listener (which may be null).
 */
public class LocationHelper {
    public interface LocationFinishListener {
        void onLocationFinish();
    }

    public static void startLocation(Context context, final LocationFinishListener listener) {
        final Context appContext = context.getApplicationContext();
        final LocationClient client = new LocationClient(appContext);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.stop();
                if (location != null) {
                    AppApplication.getInstance().setLatitude(String.valueOf(location.getLatitude()));
                    AppApplication.getInstance().setLongitude(String.valueOf(location.getLongitude()));
                }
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
