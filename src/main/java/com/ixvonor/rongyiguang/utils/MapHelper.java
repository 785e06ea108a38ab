/*
 * Wraps one MapControllerHelper per instance and adapts its callbacks to this class's listeners.
 * Raw search results pass through unchanged, route plans are turned from RoutePlan into
 * RoutePlanParam by toParam, and failures become the tooNear flag. destroy forwards to the
 * helper's onMapDestroy.
 */
package com.ixvonor.rongyiguang.utils;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.ixvonor.rongyiguang.bean.RoutePlan;
import com.ixvonor.rongyiguang.param.RoutePlanDetail;
import com.ixvonor.rongyiguang.param.RoutePlanParam;

import java.util.ArrayList;

/**
 * Route planning and reverse geocoding for the map screens: the searches of MapControllerHelper,
 * with the plans handed on as RoutePlanParam. The boolean of the *TooNear calls is true when the
 * search failed because start and end are too near.
 */
public class MapHelper {
    /**
     * Callbacks for a walking search: the raw result, the single converted plan, and failure with
     * its tooNear flag.
     */
    public interface OnWalkListener {
        void onWalkResult(WalkingRouteResult walkingRouteResult);

        void onWalkRouteReady(RoutePlanParam routePlan);

        void onWalkTooNear(boolean tooNear);
    }

    /**
     * The same three callbacks for a driving search.
     */
    public interface OnDriverListener {
        void onDrivingResult(DrivingRouteResult drivingRouteResult);

        void onDrivingRouteReady(RoutePlanParam routePlan);

        void onDrivingTooNear(boolean tooNear);
    }

    /**
     * Transit differs in delivering a list, one RoutePlanParam per RoutePlan.
     */
    public interface OnTransitListener {
        void onTransitResult(TransitRouteResult transitRouteResult);

        void onTransitRoutesReady(ArrayList<RoutePlanParam> routePlans);

        void onTransitTooNear(boolean tooNear);
    }

    /**
     * Callbacks of reverseGeocode; both result kinds are passed straight on.
     */
    public interface OnGeoListener {
        void onGeoCodeResult(GeoCodeResult geoCodeResult);

        void onReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult);
    }

    /**
     * Each MapHelper owns its own controller, created in the constructor and released by destroy.
     */
    private final MapControllerHelper helper;

    public MapHelper(Context context) {
        helper = new MapControllerHelper(context);
    }

    public void destroy() {
        helper.onMapDestroy();
    }

    /**
     * The listener must be non-null, because every callback calls it without a check.
     */
    public void walkingRoute(LatLng start, LatLng end, final OnWalkListener listener) {
        helper.getWalkingData(start, end, new MapControllerHelper.onWalkingListener() {
            public void onWalkingSuccess(WalkingRouteResult result) {
                listener.onWalkResult(result);
            }

            public void onWalkingDetailSuccess(RoutePlan routePlan) {
                // toParam passes a null plan on as null.
                listener.onWalkRouteReady(toParam(routePlan));
            }

            public void onWalkingFail(boolean tooNear) {
                listener.onWalkTooNear(tooNear);
            }
        });
    }

    public void drivingRoute(LatLng start, LatLng end, final OnDriverListener listener) {
        helper.getDrivingData(start, end, new MapControllerHelper.onDrivingListener() {
            public void onDrivingSuccess(DrivingRouteResult result) {
                listener.onDrivingResult(result);
            }

            public void onDrivingDetailSuccess(RoutePlan routePlan) {
                listener.onDrivingRouteReady(toParam(routePlan));
            }

            public void onDrivingFail(boolean tooNear) {
                listener.onDrivingTooNear(tooNear);
            }
        });
    }

    public void transitRoute(LatLng start, LatLng end, final OnTransitListener listener) {
        helper.getTransitData(start, end, new MapControllerHelper.onTransitListener() {
            public void onTransitSuccess(TransitRouteResult result) {
                listener.onTransitResult(result);
            }

            public void onTransitDetailSuccess(ArrayList<RoutePlan> routePlans) {
                // Each transit plan is converted in turn, so the list keeps the helper's order and
                // size.
                ArrayList<RoutePlanParam> params = new ArrayList<RoutePlanParam>();
                for (RoutePlan routePlan : routePlans) {
                    params.add(toParam(routePlan));
                }
                listener.onTransitRoutesReady(params);
            }

            public void onTransitFail(boolean tooNear) {
                listener.onTransitTooNear(tooNear);
            }
        });
    }

    public void reverseGeocode(LatLng latLng, final OnGeoListener listener) {
        // The lookup goes through onGetGeoData, and both the forward and the reverse result reach
        // the listener unchanged.
        helper.onGetGeoData(latLng, new MapControllerHelper.onGeoListener() {
            public void onGeoSuccess(GeoCodeResult result) {
                listener.onGeoCodeResult(result);
            }

            public void onReverseGeoSuccess(ReverseGeoCodeResult result) {
                listener.onReverseGeoCodeResult(result);
            }
        });
    }

    /**
     * Copies the scalar fields and rebuilds the detail list, keeping only each item's title and
     * type. A null data list stays null in the param rather than becoming empty.
     */
    private static RoutePlanParam toParam(RoutePlan routePlan) {
        if (routePlan == null) {
            return null;
        }
        RoutePlanParam param = new RoutePlanParam();
        param.lineName = routePlan.lineName;
        param.useTime = routePlan.useTime;
        param.stepNum = routePlan.stepNum;
        param.isLongRoad = routePlan.isLongRoad;
        if (routePlan.data != null) {
            param.data = new ArrayList<RoutePlanDetail>();
            // The bean class and the param class are both named RoutePlanDetail, so the bean is
            // written fully qualified.
            for (com.ixvonor.rongyiguang.bean.RoutePlanDetail item : routePlan.data) {
                RoutePlanDetail detail = new RoutePlanDetail();
                detail.title = item.title;
                detail.type = item.type;
                param.data.add(detail);
            }
        }
        return param;
    }
}
