// Stand-in for the Baidu route overlay base: puts start and end markers of a route on the map.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap map;
    private final List<Overlay> added = new ArrayList<>();
    RouteLine<?> line;

    OverlayManager(BaiduMap map) {
        this.map = map;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public void addToMap() {
        removeFromMap();
        if (line == null) return;
        added.add(map.addOverlay(new MarkerOptions().position(line.getStarting().getLocation()).icon(getStartMarker())));
        added.add(map.addOverlay(new MarkerOptions().position(line.getTerminal().getLocation()).icon(getTerminalMarker())));
    }

    public void removeFromMap() {
        for (Overlay overlay : added) overlay.remove();
        added.clear();
    }

    /**
     * Only centres on the start point and keeps the zoom; Baidu's version fits the whole route in
     * view.
     */
    public void zoomToSpan() {
        if (line != null) map.setMapStatus(MapStatusUpdateFactory.newLatLng(line.getStarting().getLocation()));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
