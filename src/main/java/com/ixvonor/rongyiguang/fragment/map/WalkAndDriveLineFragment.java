/*
 * Shows a single walking or driving route card from the device location to a destination. onCreate
 * reads the arguments and the start point, registers for events and creates the map helper.
 * onActivityCreated then starts the search, and the search's listener fills the injected views and
 * sets routePlan and routeUnavailable. The route button calls startPathMapActivity, which opens
 * the map only with a usable plan. A PathMapParam event with all four coordinates above 0.001
 * replaces the end points and searches again.
 */
package com.ixvonor.rongyiguang.fragment.map;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.param.PathMapParam;
import com.ixvonor.rongyiguang.param.RoutePlanParam;
import com.ixvonor.rongyiguang.ui.PathMapActivity;
import com.ixvonor.rongyiguang.utils.MapHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class WalkAndDriveLineFragment extends BaseFragment {

    private MapHelper mapHelper;
    private String logo;
    private double mLatitude;
    private double mLongitude;
    private double startLatitude;
    private double startLongitude;
    /**
     * Taken from the "index" argument; 2 selects walking, and the same value is forwarded as the
     * map screen's type.
     */
    private int mType;
    private boolean isChangeLocation;

    /**
     * These four views are set by the view injector and cleared by its reset; the route listeners
     * write them directly.
     */
    TextView nameView;
    TextView infoView;
    CardView trafficCard;
    TextView emptyView;

    RoutePlanParam routePlan;
    /**
     * Any failed or distance-rejected search sets this true, and any route result sets it false;
     * startPathMapActivity requires it to be false.
     */
    boolean routeUnavailable = false;

    public static WalkAndDriveLineFragment newInstance(String logo, float latitude, float longitude, int index) {
        WalkAndDriveLineFragment fragment = new WalkAndDriveLineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("logo", logo);
        bundle.putFloat("latitude", latitude);
        bundle.putFloat("longitude", longitude);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
        EventBus.getDefault().register(this);
        mapHelper = new MapHelper(getActivity());
    }

    private void loadArguments() {
        logo = getArguments().getString("logo");
        mLatitude = getArguments().getFloat("latitude", 0);
        mLongitude = getArguments().getFloat("longitude", 0);
        mType = getArguments().getInt("index");
        // The start point comes from the application's stored location string; Double.valueOf
        // throws NumberFormatException on a non-numeric value.
        startLatitude = Double.valueOf(AppApplication.getInstance().getLatitude());
        startLongitude = Double.valueOf(AppApplication.getInstance().getLongitude());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_fragment_path_map_drive;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The search starts here, after the view has been created, so that the listeners have
        // views to write into.
        drawRoute();
    }

    private void drawRoute() {
        LatLng stLatLng = new LatLng(startLatitude, startLongitude);
        LatLng edLatLng = new LatLng(mLatitude, mLongitude);
        LogUtils.d(TAG, "setUpMapComponent --> stLatLng = " + stLatLng.toString());
        LogUtils.d(TAG, "setUpMapComponent --> edLatLng = " + edLatLng.toString());

        // type 2 is a walking route, anything else is driven
        if (mType == 2) {
            mapHelper.walkingRoute(stLatLng, edLatLng, new WalkAndDriveLineFragment$1(this));
        } else {
            mapHelper.drivingRoute(stLatLng, edLatLng, new WalkAndDriveLineFragment$2(this));
        }
    }

    /**
     * Package-visible so the injector's click listener can call it.
     */
    void startPathMapActivity() {
        // Nothing opens before a search has produced a plan, or after the latest search marked the
        // route unavailable.
        if (routePlan != null && !routeUnavailable) {
            Intent intent = new Intent(getActivity(), PathMapActivity.class);
            intent.putExtra("logo", logo);
            intent.putExtra("latitude", mLatitude);
            intent.putExtra("longitude", mLongitude);
            intent.putExtra("startLatitude", startLatitude);
            intent.putExtra("startLongitude", startLongitude);
            // The map screen receives the same type value that chose the search, for example 2 for
            // walking.
            intent.putExtra("type", mType);
            intent.putExtra("isChangeLocation", isChangeLocation);
            startActivity(intent);
        }
    }


    public void onEvent(PathMapParam pathMapParam) {
        if (pathMapParam != null) {
            mLatitude = pathMapParam.endLatitude;
            mLongitude = pathMapParam.endLongitude;
            startLatitude = pathMapParam.startLatitude;
            startLongitude = pathMapParam.startLongitude;
            isChangeLocation = pathMapParam.isChangeLocation;

            // All four coordinates must exceed 0.001. A zero or negative value keeps the current
            // card, even though the fields already hold the new values.
            if (mLatitude > 0.001
                    && mLongitude > 0.001
                    && startLatitude > 0.001
                    && startLongitude > 0.001) {
                drawRoute();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapHelper != null) {
            mapHelper.destroy();
        }
        // Unregistering ends event delivery, so no later event can start a search on the destroyed
        // helper.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
