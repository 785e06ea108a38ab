/*
 * Receives geocoding results for PathPlanningActivity's start point. Forward results are ignored.
 * A reverse result sets both address fields to the found address and shows it in mTvLocation in
 * place of the locating text.
 */
package com.ixvonor.rongyiguang.ui;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.ixvonor.rongyiguang.utils.MapHelper.OnGeoListener;

class PathPlanningActivity$1 implements OnGeoListener {

    final PathPlanningActivity activity;

    PathPlanningActivity$1( PathPlanningActivity target ) {
        activity = target;
    }

    @Override
    public void onGeoCodeResult( GeoCodeResult geoCodeResult ) {

    }

    @Override
    public void onReverseGeoCodeResult( ReverseGeoCodeResult reverseGeoCodeResult ) {
        // Both fields get the same address, so the swapped layout shows the start address until a
        // search result replaces destinationAddress.
        activity.destinationAddress = activity.locationAddress = reverseGeoCodeResult.getAddress();
        activity.mTvLocation.setText( activity.locationAddress );
    }
}
