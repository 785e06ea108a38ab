/*
 * Shows a destination on a map with the estimated driving time to it from the current location
 * kept by the application object, and opens route planning for a chosen travel mode. onCreate
 * reads the destination from the intent, and that step also starts a driving-route request through
 * MapHelper; the request's callback writes the time label. Injection therefore has to happen
 * before loadIntentData. The MapHelper created for the request is released in onDestroy.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.fragment.map.MapFragment;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.param.RoutePlanParam;
import com.ixvonor.rongyiguang.utils.MapHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 查看地图
 */
public class MapActivity extends BaseActionBarActivity {

    private MapHelper mapHelper;
    private float latitude;
    private float longitude;
    private String logoUrl;
    private String mTitle;

    /**
     * Package-private so the generated injector can assign it during ButterKnife.inject.
     */
    TextView userTimeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_layout);
        ButterKnife.inject(this);
        loadIntentData();
        // On recreation the fragment manager restores the map fragment itself, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container,
                            MapFragment.newInstance(logoUrl, -1, false, latitude, longitude, -1))
                    .commit();
        }
    }

    /**
     * 加载传入的数据
     */
    private void loadIntentData() {
        mTitle = getIntent().getStringExtra("title");
        // Missing coordinates default to 0, and those zeros still reach the route request and the
        // map fragment.
        latitude = getIntent().getFloatExtra("latitude", 0);
        longitude = getIntent().getFloatExtra("longitude", 0);
        logoUrl = getIntent().getStringExtra("logo");
        setTitle(mTitle);
        calculateDriveTime();
    }

    /**
     * 计算行驶时间
     */
    private void calculateDriveTime() {
        mapHelper = new MapHelper(this);
        // Each stored location string must parse as a double, or parseDouble throws and onCreate
        // stops here.
        LatLng stLatLng = new LatLng(Double.parseDouble(AppApplication.getInstance().getLatitude()),
                Double.parseDouble(AppApplication.getInstance().getLongitude()));
        LatLng edLatLng = new LatLng(latitude, longitude);
        LogUtils.d(TAG, "setDriveTime --> stLatLng = " + stLatLng.toString());
        LogUtils.d(TAG, "setDriveTime --> edLatLng = " + edLatLng.toString());
        mapHelper.drivingRoute(stLatLng, edLatLng, new MapHelper.OnDriverListener() {

            @Override
            public void onDrivingResult(DrivingRouteResult result) {

            }

            @Override
            public void onDrivingRouteReady(RoutePlanParam param) {
                if (param == null) {
                    return;
                }
                // The label changes only when the route result carries a non-empty time, so an
                // empty result leaves the layout's text in place.
                if (StringHelper.isNotEmpty(param.useTime)) {
                    userTimeText.setText(String.format(getString(R.string.drive_time_format), param.useTime));
                }
            }

            @Override
            public void onDrivingTooNear(boolean walk) {
            }
        });
    }

    /**
     * Shared handler for the three route buttons wired by the injector; it passes the destination,
     * logo and title on to the planning page.
     */
    void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(MapActivity.this,PathPlanningActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("logo", logoUrl);
        intent.putExtra("title", mTitle);
        // The type extra is the route page: 0 bus, 1 car, 2 walking, as the planning pages and
        // the route map number them. Any other view id starts the activity with no type extra.
        switch(view.getId()) {
            case R.id.btn_car:
                intent.putExtra("type", 1);
                break;
            case R.id.btn_walking:
                intent.putExtra("type", 2);
                break;
            case R.id.btn_bus:
                intent.putExtra("type", 0);
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper created for the drive-time request; the check covers an activity
        // that never reached calculateDriveTime.
        if (mapHelper != null) {
            mapHelper.destroy();
        }
    }
}
