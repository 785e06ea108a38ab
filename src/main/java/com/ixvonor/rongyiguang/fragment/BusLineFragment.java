/*
 * Lists transit route plans from the user's position to a destination. The destination comes from
 * the arguments and the start from the application's stored location. A MapControllerHelper query
 * fills the list or an empty-state message. Tapping a plan opens PathMapActivity with both
 * endpoints and that plan. A local broadcast can replace all four coordinates and re-run the
 * query. The receiver and the helper are set up in onCreate and released in onDestroy.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.BusLineAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.RoutePlan;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.ui.PathMapActivity;
import com.ixvonor.rongyiguang.utils.MapControllerHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;

import java.util.ArrayList;

/**
 * 公交方案
 */
public class BusLineFragment extends BaseFragment {
    @InjectView(R.id.lv_bus_line)
    ListView mLvBusLine;
    @InjectView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    private String mIcon;
    /**
     * mLatitude and mLongitude are the destination. mLocationLatitude and mLocationLongitude are
     * the route's start point.
     */
    private double mLatitude;
    private double mLongitude;
    private double mLocationLatitude;
    private double mLocationLongitude;
    private BusLineAdapter mBusLineAdapter;
    private MapControllerHelper mMapControllerHelper;
    /**
     * Holds the plans currently shown so the click handler can pick one by list position. It is
     * replaced in step with the adapter's data.
     */
    private ArrayList<RoutePlan> mRoutePlan = new ArrayList<>();
    private boolean isChangeLocation;

    /**
     * Coordinates are stored as floats and widened to double in onCreate, so only float precision
     * survives.
     */
    public static BusLineFragment newInstance(String icon, float latitude, float longitude) {
        BusLineFragment fragment = new BusLineFragment();
        Bundle args = new Bundle();
        args.putString("icon", icon);
        args.putFloat("latitude", latitude);
        args.putFloat("longitude", longitude);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIcon = getArguments().getString("icon");
            mLatitude = getArguments().getFloat("latitude");
            mLongitude = getArguments().getFloat("longitude");
            // Parsed from the application's stored strings, only when arguments exist. Otherwise
            // the start stays 0.0. Double.parseDouble throws on null or non-numeric text.
            mLocationLatitude = Double.parseDouble(AppApplication.getInstance().getLatitude());
            mLocationLongitude = Double.parseDouble(AppApplication.getInstance().getLongitude());
        }
        mMapControllerHelper = new MapControllerHelper(getActivity());
        // The action string must match the one checked in updateLocationDataReceiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateLocationDataReceiver, new IntentFilter("com.rongyiguang.updateLoctionData"));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bus_line, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after injection, because it needs mLvBusLine.
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        mLvBusLine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list and mRoutePlan are separate collections, so a position beyond the
                // stored plans is ignored.
                if (mRoutePlan != null && mRoutePlan.size() > position) {
                    Intent intent = new Intent(getActivity(), PathMapActivity.class);
                    intent.putExtra("icon", mIcon);
                    intent.putExtra("latitude", mLatitude);
                    intent.putExtra("longitude", mLongitude);
                    intent.putExtra("startLatitude", mLocationLatitude);
                    intent.putExtra("startLongitude", mLocationLongitude);
                    intent.putExtra("pathIndex", 1);
                    intent.putExtra("isChangeLocation", isChangeLocation);
                    // The plan's own data list goes under "body", the whole plan under "data", and
                    // its position under "index".
                    intent.putParcelableArrayListExtra("body", mRoutePlan.get(position).data);
                    intent.putExtra("data", (Parcelable) mRoutePlan.get(position));
                    intent.putExtra("index",position);
                    LogUtil.d(TAG,"Map index ="+position);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First query once the activity exists. Later queries come only from the location
        // broadcast.
        updateData();
    }

    private void updateData() {
        LogUtil.d(TAG,"mLatitude = "+mLatitude);
        LogUtil.d(TAG,"mLongitude = "+mLongitude);
        LogUtil.d(TAG,"mLocationLatitude = "+mLocationLatitude);
        LogUtil.d(TAG,"mLocationLongitude = "+mLocationLongitude);
        // The route runs from the stored start point to the destination.
        mMapControllerHelper.getTransitData(new LatLng(mLocationLatitude, mLocationLongitude), new LatLng(mLatitude, mLongitude), new MapControllerHelper.onTransitListener() {

            @Override
            public void onTransitSuccess(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onTransitDetailSuccess(ArrayList<RoutePlan> planTransitListData) {
                // A non-empty result shows the list and hides the empty view. The adapter is
                // created once and re-set with the new data on every result.
                if (planTransitListData != null && planTransitListData.size() > 0) {
                    ViewHelper.setGone(mTvEmptyView, true);
                    ViewHelper.setGone(mLvBusLine, false);
                    mRoutePlan.clear();
                    mRoutePlan.addAll(planTransitListData);
                    if (mBusLineAdapter == null) {
                        mBusLineAdapter = new BusLineAdapter(getActivity());
                    }
                    mLvBusLine.setAdapter(mBusLineAdapter);
                    mBusLineAdapter.setListData(planTransitListData);
                } else {
                    ViewHelper.setGone(mTvEmptyView, false);
                    ViewHelper.setGone(mLvBusLine, true);
                    mTvEmptyView.setText(R.string.no_result);
                }
            }

            @Override
            public void onTransitFail(boolean isNearError) {
                ViewHelper.setGone(mTvEmptyView, false);
                ViewHelper.setGone(mLvBusLine, true);
                // isNearError replaces the generic no-result text with the walking tip.
                if (isNearError) {
                    mTvEmptyView.setText(getString(R.string.tips_near_walking));
                } else {
                    mTvEmptyView.setText(R.string.no_result);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapControllerHelper != null) {
            mMapControllerHelper.onMapDestroy();
        }
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateLocationDataReceiver);

    }

    private BroadcastReceiver updateLocationDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("com.rongyiguang.updateLoctionData".equals(intent.getAction())) {
                    mLatitude = intent.getDoubleExtra("latitude", 0);
                    mLongitude = intent.getDoubleExtra("longitude", 0);
                    mLocationLatitude = intent.getDoubleExtra("startLatitude", 0);
                    mLocationLongitude = intent.getDoubleExtra("startLongitude", 0);
                    isChangeLocation = intent.getBooleanExtra("isChangeLocation", false);
                    LogUtil.d(TAG, "updateLocationDataReceiver --> mLatitude = " + mLatitude);
                    LogUtil.d(TAG, "updateLocationDataReceiver --> mLongitude = " + mLongitude);
                    LogUtil.d(TAG, "updateLocationDataReceiver --> mLocationLatitude = " + mLocationLatitude);
                    LogUtil.d(TAG, "updateLocationDataReceiver --> mLocationLongitude = " + mLocationLongitude);
                    LogUtil.d(TAG, "updateLocationDataReceiver --> isChangeLocation = " + isChangeLocation);
                    // Missing extras default to 0, so a broadcast lacking any coordinate fails
                    // this test and does not re-query. The fields are assigned before the test, so
                    // they change even when the query is not re-run.
                    if (mLatitude > 0.001 && mLongitude > 0.001 && mLocationLatitude > 0.001 && mLocationLongitude > 0.001) {
                        updateData();
                    }
                }
            }
        }
    };


}
