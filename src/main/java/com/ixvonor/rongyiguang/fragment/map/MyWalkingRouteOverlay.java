/*
 * Walking route overlay using the app's start and end drawables, or no icons when the owning
 * fragment's showRouteMarkers is false.
 */
package com.ixvonor.rongyiguang.fragment.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.ixvonor.rongyiguang.R;

class MyWalkingRouteOverlay extends WalkingRouteOverlay {

    /**
     * The flag is read on every request, so changing it affects icons fetched later.
     */
    final MapFragment fragment;

    public MyWalkingRouteOverlay(MapFragment fragment,BaiduMap baiduMap) {
        super(baiduMap);
        this.fragment = fragment;
    }

    @Override
    public BitmapDescriptor getStartMarker() {
        return fragment.showRouteMarkers ? BitmapDescriptorFactory.fromResource(R.drawable.map_marker_start) : null;
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        return fragment.showRouteMarkers ? BitmapDescriptorFactory.fromResource(R.drawable.map_marker_end) : null;
    }
}
