/*
 * Shows a one-line summary of the driving route from the user's position to a target point, and
 * opens a detailed map when tapped. The target comes from the arguments and the start from the
 * app's stored location. Once the activity exists, updateData asks MapControllerHelper for a
 * route. Its callbacks either fill the title and time and store the step list, or switch to an
 * empty-state message and set isNoResult. A local broadcast receiver replaces the coordinates and
 * repeats the search.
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
import com.baidu.mapapi.search.route.DrivingRouteResult;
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

public class DriveLineFragment extends BaseFragment{
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_time)
    TextView mTvTime;
    @InjectView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    private String mIcon;
    private double mLatitude;
    private double mLongitude;
    private double mLocationLatitude;
    private double mLocationLongitude;
    private RoutePlan mRoutePlan;
    private ArrayList<RoutePlanDetail> routePlanDetails = new ArrayList<>();
    /**
     * Set by the route callbacks. onDriveDetail refuses to open the map while it is true, even if
     * older step details are still held.
     */
    private boolean isNoResult = false;
    /**
     * Only the location broadcast sets this, and it is just forwarded to the map screen.
     */
    private boolean isChangeLocation;
    private MapControllerHelper mMapControllerHelper;
    /**
     * Coordinates arrive as floats and are widened to double in onCreate.
     */
    public static DriveLineFragment newInstance(String icon, float latitude, float longitude){
        DriveLineFragment fragment = new DriveLineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("icon",icon);
        bundle.putFloat("latitude",latitude);
        bundle.putFloat("longitude",longitude);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            mIcon = getArguments().getString("icon");
            mLatitude = getArguments().getFloat("latitude");
            mLongitude = getArguments().getFloat("longitude");
            // Double.parseDouble throws on null or non-numeric text, so the stored location must
            // be present when this fragment is created.
            mLocationLatitude = Double.parseDouble(AppApplication.getInstance().getLatitude());
            mLocationLongitude = Double.parseDouble(AppApplication.getInstance().getLongitude());
        }
        mMapControllerHelper = new MapControllerHelper(getActivity());
        // 注册更新经纬度
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateLocationDataReceiver, new IntentFilter("com.rongyiguang.updateLoctionData"));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drive_line,container,false);
        ButterKnife.inject(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The time line starts hidden until a route result shows it.
        ViewHelper.setGone(mTvTime, true);
    }

    @OnClick({R.id.tv_title,R.id.tv_time})
    void onDriveDetail(){
        // The map opens only when a search succeeded and produced at least one step.
        if(routePlanDetails!=null&&routePlanDetails.size()>0&&!isNoResult){
            Intent intent = new Intent(getActivity(),PathMapActivity.class);
            intent.putExtra("icon",mIcon);
            intent.putExtra("latitude",mLatitude);
            intent.putExtra("longitude",mLongitude);
            intent.putExtra("startLatitude",mLocationLatitude);
            intent.putExtra("startLongitude",mLocationLongitude);
            intent.putExtra("isChangeLocation", isChangeLocation);
            intent.putExtra("pathIndex",2);
            // Both end points, the step list and the whole plan go to the map screen in one
            // intent.
            intent.putParcelableArrayListExtra("body",routePlanDetails);
            intent.putExtra("data",mRoutePlan);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are injected by now, so the route callbacks can write to them.
        updateData();
    }

    private void updateData(){
        LogUtil.d(TAG,"mLatitude = " + mLatitude);
        LogUtil.d(TAG,"mLongitude = " + mLongitude);
        LogUtil.d(TAG,"mLocationLatitude = " + mLocationLatitude);
        LogUtil.d(TAG,"mLocationLongitude = " + mLocationLongitude);
        // The start point is the current location and the end point is the target.
        mMapControllerHelper.getDrivingData(new LatLng(mLocationLatitude, mLocationLongitude), new LatLng(mLatitude, mLongitude), new MapControllerHelper.onDrivingListener() {

            @Override
            public void onDrivingSuccess(DrivingRouteResult drivingRouteResult) {

            }

            @Override
            public void onDrivingDetailSuccess(RoutePlan routePlan) {
                //有结果
                if(routePlan!=null){
                    updateTvShowStatus(false);
                    isNoResult = false;
                    // Clearing before addAll replaces the steps rather than appending to them when
                    // a broadcast triggers another search.
                    routePlanDetails.clear();
                    mRoutePlan = routePlan;
                    if (StringHelper.isNotEmpty(routePlan.lineName)) {
                        mTvTitle.setText(routePlan.lineName);
                    } else {
                        mTvTitle.setText(R.string.map_drive);
                    }
                    // The time line joins the two values, giving "useTime | stepNum".
                    String time = routePlan.useTime +
                            " | " +
                            routePlan.stepNum;
                    mTvTime.setText(time);
                    routePlanDetails.addAll(routePlan.data);
                }else{
                    isNoResult = true;
                    updateTvShowStatus(true);
                    mTvEmptyView.setText(R.string.no_result);
                }
            }

            @Override
            public void onDrivingFail(boolean isNearError) {
                updateTvShowStatus(true);
                isNoResult = true;
                // isNearError picks a walking hint instead of the generic no-result text.
                if (isNearError) {
                    mTvEmptyView.setText(R.string.tips_near_walking);
                } else {
                    mTvEmptyView.setText(R.string.no_result);
                }
            }
        });
    }

    /**
     * Passing true hides the title and time and shows the empty view. Passing false does the
     * reverse.
     */
    private void updateTvShowStatus(boolean isNotShow) {
        ViewHelper.setGone(mTvTime, isNotShow);
        ViewHelper.setGone(mTvTitle, isNotShow);
        ViewHelper.setGone(mTvEmptyView, !isNotShow);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mMapControllerHelper!=null){
            mMapControllerHelper.onMapDestroy();
        }
        // This pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateLocationDataReceiver);
    }


    // 监听位置变化
    private BroadcastReceiver updateLocationDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "com.rongyiguang.updateLoctionData".equals(intent.getAction())) {
                // Missing extras read as 0.0. The fields are overwritten before the check below,
                // so even when the search is skipped, the new values are what onDriveDetail later
                // sends.
                mLatitude = intent.getDoubleExtra("latitude", 0.0D);
                mLongitude = intent.getDoubleExtra("longitude", 0.0D);
                mLocationLatitude = intent.getDoubleExtra("startLatitude", 0.0D);
                mLocationLongitude = intent.getDoubleExtra("startLongitude", 0.0D);
                isChangeLocation = intent.getBooleanExtra("isChangeLocation", false);
                LogUtil.d(TAG, "updateLocationDataReceiver --> mLatitude = " + mLatitude);
                LogUtil.d(TAG, "updateLocationDataReceiver --> mLongitude = " + mLongitude);
                LogUtil.d(TAG, "updateLocationDataReceiver --> mLocationLatitude = " + mLocationLatitude);
                LogUtil.d(TAG, "updateLocationDataReceiver --> mLocationLongitude = " + mLocationLongitude);
                LogUtil.d(TAG, "updateLocationDataReceiver --> isChangeLocation = " + isChangeLocation);
                // 只有在四组数据都存在时才重新获取驾车路线
                if (mLatitude > 0.001 && mLongitude > 0.001 && mLocationLatitude > 0.001 && mLocationLongitude > 0.001) {
                    updateData();
                }
            }
        }
    };
}
