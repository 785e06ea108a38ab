/*
 * Shows a walking route from a start point to a destination and opens a map screen with its steps
 * on tap. onCreate takes the destination from the arguments and the start from the app-wide
 * location, then registers a local broadcast receiver; onActivityCreated runs the first route
 * query once the views are injected. Each query result either fills the title and time and
 * replaces the stored steps, or marks the fragment as having no result and shows the empty view. A
 * matching broadcast replaces both points and queries again, and onDestroy releases the map helper
 * and unregisters the receiver.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.RoutePlan;
import com.ixvonor.rongyiguang.bean.RoutePlanDetail;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.ui.PathMapActivity;
import com.ixvonor.rongyiguang.utils.MapControllerHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;

import java.util.ArrayList;

public class WalkLineFragment extends BaseFragment {
    private String mIcon;
    private double mLatitude;
    private double mLongitude;
    private double mLocationLatitude; //开始位置的点
    private double mLocationLongitude; //开始位置的点
    private MapControllerHelper mMapControllerHelper;
    /**
     * Steps of the last usable route; the list is cleared and refilled on each normal result and
     * passed to the map screen, while a long-route, null or failed result leaves its old contents.
     */
    private ArrayList<RoutePlanDetail> routePlanDetails = new ArrayList<>();
    /**
     * True after a failed, null or long-route result; onWalkDetail returns early while it is set,
     * so stale steps are not opened.
     */
    private boolean isNoResult = false;
    private RoutePlan mRoutePlan;

    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_time)
    TextView mTvTime;
    @InjectView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    private static final String ARG_MALL_ICON = "icon";
    private static final String ARG_MALL_LATITUDE = "latitude";
    private static final String ARG_MALL_LONGITUDE = "longitude";

    /**
     * Set only by the broadcast and forwarded unchanged to the map screen.
     */
    private boolean isChangeLocation;//点击切换地点
    private BroadcastReceiver updateLocationDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null && "com.rongyiguang.updateLoctionData".equals(intent.getAction())) {
                mLatitude = intent.getDoubleExtra("latitude",0);
                mLongitude = intent.getDoubleExtra("longitude",0);
                mLocationLatitude = intent.getDoubleExtra("startLatitude",0);
                mLocationLongitude = intent.getDoubleExtra("startLongitude",0);
                isChangeLocation = intent.getBooleanExtra("isChangeLocation",false);
                LogUtil.d(TAG, "updateLocationDataReceiver --> mLatitude = " + mLatitude);
                LogUtil.d(TAG, "updateLocationDataReceiver --> mLongitude = " + mLongitude);
                LogUtil.d(TAG, "updateLocationDataReceiver --> mLocationLatitude = " + mLocationLatitude);
                LogUtil.d(TAG, "updateLocationDataReceiver --> mLocationLongitude = " + mLocationLongitude);
                LogUtil.d(TAG, "updateLocationDataReceiver --> isChangeLocation = " + isChangeLocation);
                // A missing extra defaults to 0, so a broadcast lacking any of the four
                // coordinates, or carrying one at or below 0.001, skips the new query.
                if(mLatitude > 0.001 && mLongitude > 0.001 && mLocationLatitude > 0.001 && mLocationLongitude > 0.001) {
                    updateData();
                }
            }
        }
    };

    /**
     * Coordinates travel as floats and are widened to double in onCreate, so precision beyond a
     * float's roughly seven significant digits is lost.
     */
    public static WalkLineFragment newInstance(String icon, float latitude, float longitude) {
        WalkLineFragment fragment = new WalkLineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MALL_ICON, icon);
        args.putFloat(ARG_MALL_LATITUDE, latitude);
        args.putFloat(ARG_MALL_LONGITUDE, longitude);
        fragment.setArguments(args);
        return fragment;
    }

    public WalkLineFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIcon = getArguments().getString(ARG_MALL_ICON);
            mLatitude = getArguments().getFloat(ARG_MALL_LATITUDE, 31.296898F);
            mLongitude = getArguments().getFloat(ARG_MALL_LONGITUDE, 121.479324F);
            // The start point comes from the application's stored location strings; parseDouble
            // throws if either is null or not a number, and without arguments both start fields
            // stay 0.
            mLocationLatitude = Double.parseDouble(AppApplication.getInstance().getLatitude());
            mLocationLongitude = Double.parseDouble(AppApplication.getInstance().getLongitude());
        }
        mMapControllerHelper = new MapControllerHelper(getActivity());
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the fragment.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateLocationDataReceiver, new IntentFilter("com.rongyiguang.updateLoctionData"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_walk_line, container, false);
        // The view fields are null until this call, so nothing may touch them before onCreateView.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The time line starts hidden and is shown only when a normal route result calls
        // updateTvShowStatus(false).
        ViewHelper.setGone(mTvTime, true);
    }

    @OnClick({R.id.tv_title, R.id.tv_time})
    void onWalkDetail() {
        // With no steps yet, or with the last result unusable, tapping does nothing.
        if (routePlanDetails == null || routePlanDetails.size() <= 0 || isNoResult) {
            return;
        }
        Intent intent = new Intent(getActivity(), PathMapActivity.class);
        intent.putExtra("icon", mIcon);
        intent.putExtra("latitude", mLatitude);
        intent.putExtra("longitude", mLongitude);
        intent.putExtra("startLatitude", mLocationLatitude);
        intent.putExtra("startLongitude", mLocationLongitude);
        // The map screen always starts on the first path.
        intent.putExtra("pathIndex", 0);
        intent.putExtra("isChangeLocation", isChangeLocation);
        intent.putParcelableArrayListExtra("body", routePlanDetails);
        intent.putExtra("data", mRoutePlan);
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first query runs here, after onCreateView has injected the views that the result
        // callbacks write to.
        updateData();
    }

    private void updateData() {
        LogUtil.d(TAG, "mLatitude = " + mLatitude);
        LogUtil.d(TAG, "mLongitude = " + mLongitude);
        LogUtil.d(TAG, "mLocationLatitude = " + mLocationLatitude);
        LogUtil.d(TAG, "mLocationLongitude = " + mLocationLongitude);
        // Queries a walking route from the start point to the destination; the listener below
        // handles the outcome.
        mMapControllerHelper.getWalkingData(new LatLng(mLocationLatitude, mLocationLongitude), new LatLng(mLatitude, mLongitude), new MapControllerHelper.onWalkingListener() {
            @Override
            public void onWalkingSuccess(WalkingRouteResult result) {

            }

            @Override
            public void onWalkingDetailSuccess(RoutePlan routePlan) {
                if (routePlan != null) {
                    isNoResult = false;
                    mRoutePlan = routePlan;
                    // A route flagged as too long is treated like no result: the empty view shows
                    // the long-road message and the stored steps are left as they were.
                    if (mRoutePlan.isLongRoad) {
                        isNoResult = true;
                        updateTvShowStatus(true);
                        mTvEmptyView.setText(R.string.long_road_result);
                    } else {
                        updateTvShowStatus(false);
                        if (StringHelper.isNotEmpty(routePlan.lineName)) {
                            mTvTitle.setText(routePlan.lineName);
                        } else {
                            mTvTitle.setText(R.string.map_walk);
                        }
                        // For example useTime 12 and stepNum 800 give "12 | 800".
                        mTvTime.setText(routePlan.useTime + " | " + routePlan.stepNum);
                        // Replace steps of any previous route with the new one
                        routePlanDetails.clear();
                        // addAll throws if routePlan.data is null.
                        routePlanDetails.addAll(routePlan.data);
                    }
                } else {
                    isNoResult = true;
                    updateTvShowStatus(true);
                    mTvEmptyView.setText(R.string.no_result);
                }
            }

            @Override
            public void onWalkingFail(boolean isNearError) {
                LogUtil.d(TAG, "onWalkingFail = ");
                updateTvShowStatus(true);
                mTvEmptyView.setText(R.string.no_result);
                isNoResult = true;
            }
        });
    }

    /**
     * Title and time get isNotShow while the empty view gets its negation, so true switches to the
     * empty state and false back to the route.
     */
    private void updateTvShowStatus(boolean isNotShow){
        ViewHelper.setGone(mTvTime, isNotShow);
        ViewHelper.setGone(mTvTitle, isNotShow);
        ViewHelper.setGone(mTvEmptyView, !isNotShow);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapControllerHelper != null) {
            mMapControllerHelper.onMapDestroy();
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateLocationDataReceiver);
    }
}
