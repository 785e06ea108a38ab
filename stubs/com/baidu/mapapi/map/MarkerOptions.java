// Stand-in for the Baidu map marker options.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Ignored here; Baidu uses it to order overlapping overlays.
     */
    public MarkerOptions zIndex(int zIndex) {
        return this;
    }

    @Override
    Overlay createOverlay(BaiduMap map) {
        Marker marker = new Marker();
        marker.map = map;
        marker.position = position;
        marker.icon = icon;
        return marker;
    }
}
