// Stand-in for the Baidu geocoder. Answers on the main thread: a position gets an address made of its
// coordinates; an address holding two decimal numbers gets that position (latitude first), any other address
// a position made from its text within about 10 km of the app's default position; an empty one none.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is looked up, unlike Baidu's geocoder, which asks its online service; the position
     * comes from the text alone.
     */
    public boolean geocode(GeoCodeOption option) {
        String address = option.address == null ? "" : option.address.trim();
        LatLng location = null;
        Matcher m = Pattern.compile("(-?\\d+\\.\\d+)\\D+?(-?\\d+\\.\\d+)").matcher(address);
        if (m.find()) {
            location = new LatLng(Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)));
        } else if (!address.isEmpty()) {
            int h = address.hashCode();
            location = new LatLng(31.296897 + ((h & 0xffff) / 65535.0 - 0.5) * 0.18,
                    121.479327 + ((h >>> 16) / 65535.0 - 0.5) * 0.2);
        }
        final GeoCodeResult result = new GeoCodeResult(location);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng p = option.location;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(
                String.format(Locale.US, "北纬%.6f 东经%.6f", p.latitude, p.longitude));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
