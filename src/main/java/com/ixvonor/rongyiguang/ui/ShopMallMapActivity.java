/*
 * Shows one destination on a map, displays the estimated driving time from the user's stored
 * location to it, and opens PathPlanningActivity for driving, bus or walking routes. onCreate
 * injects views, sets the title from the intent, and calls setUpData, which reads the destination
 * and icon and then starts the drive-time request; after that the map fragment is added. The
 * helper created for that request is released in onDestroy. The three route handlers send the same
 * extras and differ only in pathIndex.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.bean.RoutePlan;
import com.ixvonor.rongyiguang.fragment.ShopMallMapFragment;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.utils.MapControllerHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class ShopMallMapActivity extends BaseActionBarActivity {

    private float mLatitude;
    private float mLongitude;
    private String mIcon;
    private String mTitle;
    
    private MapControllerHelper mMapControllerHelper;
    
    @InjectView(R.id.tv_time)
    TextView mTvTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_mall_map_view);
        // Injection must happen before setUpData, because the drive-time callback writes to
        // mTvTime.
        ButterKnife.inject(this);
        mTitle = getIntent().getStringExtra("title");
        if(StringHelper.isNotEmpty(mTitle))
        	setTitle(mTitle);
        setUpData();
        if (savedInstanceState == null) {
            // The fragment receives the icon and the destination coordinates read in setUpData.
            ShopMallMapFragment mapFragment = ShopMallMapFragment.newInstance(mIcon,-1,false, mLatitude, mLongitude,-1);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.map_container, mapFragment)
                    .commit();
        }
    }

    private void setUpData() {
    	showUpActionBar();
        if (null != getIntent()) {
            // When a coordinate extra is missing, the fixed default coordinate is used as the
            // destination.
            mLatitude = getIntent().getFloatExtra("latitude", 31.296898F);
            mLongitude = getIntent().getFloatExtra("longitude", 121.479324F);
            mIcon = getIntent().getStringExtra("icon");
        }
        setDriveTime();
    }
    
    private void setDriveTime(){
    	 LogUtil.d(TAG,"mLatitude = " + mLatitude);
         LogUtil.d(TAG,"mLongitude = " + mLongitude);
         mMapControllerHelper =  new MapControllerHelper(this);
         // The origin comes from the application's latitude and longitude strings parsed with
         // Double.parseDouble, so a null or non-numeric value throws here; only the detail
         // callback acts, and the success and failure callbacks leave the screen unchanged.
         mMapControllerHelper.getDrivingData(new LatLng(Double.parseDouble(AppApplication.getInstance().getLatitude()), Double.parseDouble(AppApplication.getInstance().getLongitude())), new LatLng(mLatitude, mLongitude), new MapControllerHelper.onDrivingListener() {

			@Override
			public void onDrivingSuccess(DrivingRouteResult result) {
				
			}

			@Override
			public void onDrivingDetailSuccess(RoutePlan data) {
				if(data != null){
					// Inserts the plan's useTime into the map_drive_time format string; null data
					// leaves the text view as it is.
					mTvTime.setText(String.format(ShopMallMapActivity.this.getString(R.string.map_drive_time), data.useTime));
				}
				
			}

			@Override
			public void onDrivingFail(boolean isCurrentCity) {
				
			}
		});
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the helper was never created before the activity is
        // destroyed.
        if(mMapControllerHelper != null)
        	mMapControllerHelper.onMapDestroy();
    }


    @OnClick(R.id.ll_content)
    void onContentClick() {
       
    }

    @OnClick(R.id.tv_drive)
    void onDrive() {
        // Drive sends pathIndex 1, bus sends 0 and walk sends 2, together with the same
        // destination, icon and title extras.
        Intent intent = new Intent();
        intent.setClass(this, PathPlanningActivity.class);
        intent.putExtra("latitude", mLatitude);
        intent.putExtra("longitude", mLongitude);
        intent.putExtra("icon", mIcon);
        intent.putExtra("title", mTitle);
        intent.putExtra("pathIndex", 1);
        startActivity(intent);
    }

    @OnClick(R.id.tv_bus)
    void onBus() {
        Intent intent = new Intent();
        intent.setClass(this, PathPlanningActivity.class);
        intent.putExtra("latitude", mLatitude);
        intent.putExtra("longitude", mLongitude);
        intent.putExtra("icon", mIcon);
        intent.putExtra("title", mTitle);
        intent.putExtra("pathIndex", 0);
        startActivity(intent);
    }

    @OnClick(R.id.tv_walk)
    void onWalk() {
        Intent intent = new Intent();
        intent.setClass(this, PathPlanningActivity.class);
        intent.putExtra("latitude", mLatitude);
        intent.putExtra("longitude", mLongitude);
        intent.putExtra("icon", mIcon);
        intent.putExtra("title", mTitle);
        intent.putExtra("pathIndex", 2);
        startActivity(intent);
    }

}
