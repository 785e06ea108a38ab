/*
 * Lets the user compare transit, walking and driving routes between a start point and a
 * destination, and swap which end is which. onCreate binds the views, reads the destination title,
 * logo and coordinates from the intent and the start point from the application's stored location,
 * then reverse-geocodes the start to show its address. It also builds three route pages, and the
 * intent's type picks the first page shown. Swapping ends, or picking a new point through
 * LocationSearchActivity, fills the shared pathMapParam and posts it on the default EventBus to
 * its subscribers.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.baidu.mapapi.model.LatLng;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.PathPlanningPagerAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.fragment.map.TransitLineFragment;
import com.ixvonor.rongyiguang.fragment.map.WalkAndDriveLineFragment;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.param.PathMapParam;
import com.ixvonor.rongyiguang.utils.MapHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 畅行街区路径规划
 */
public class PathPlanningActivity extends BaseActionBarActivity {
    /**
     * 街区logo
     */
    private String logoUrl;
    /**
     * 街区经纬度
     */
    private float destinationLatitude;
    /**
     * Read with getFloatExtra, so a missing extra gives 0.
     */
    private float destinationLongitude;

    /**
     * 起点经纬度
     */
    private double locationLatitude;
    private double locationLongitude;

    /**
     * false means the user's point is the start and the destination the end; true means the two
     * are swapped. The flag also decides which of onChangeLocation and onChangeDestination opens
     * the search.
     */
    private boolean isChangeLocation = false;
    /**
     * Also used as the first pager page: 0 is the TransitLineFragment page, and 1 and 2 are the
     * two WalkAndDriveLineFragment pages.
     */
    private int mType; //跳转页面类型
    /**
     * 起点标题，终点标题
     */
    private String startTitle;
    /**
     * Both are first set from the reverse-geocoded start address, and destinationAddress is later
     * replaced by a search result title. They are package-private so that PathPlanningActivity$1
     * can write them.
     */
    String locationAddress;
    String destinationAddress;

    TextView mTvLocation;
    ImageView mIvLocation;
    TextView mTvDestination;
    ImageView mIvEnd;

    private MapHelper mapHelper;

    PagerSlidingTabStrip mTabs;
    CustomViewPager mViewPager;

    /**
     * A single instance, created in loadIntentExtras, is changed and posted again on every swap or
     * search result.
     */
    private PathMapParam pathMapParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_path_planning);
        // Injection has to come first, because loadIntentExtras writes to mTvDestination.
        ButterKnife.inject(this);

        initData();
    }

    private void initData() {
        // The extras must be loaded first, since initLocation reads the start coordinates and
        // initPager reads the destination and mType.
        loadIntentExtras();
        initLocation();
        initPager();
    }

    private void loadIntentExtras() {
        String title = getIntent().getStringExtra("title");
        // Without a non-empty title, the screen title and destination text keep their defaults and
        // startTitle stays null.
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
            startTitle = title;
            mTvDestination.setText(title);
        }
        logoUrl = this.getIntent().getStringExtra("logo");
        destinationLatitude = getIntent().getFloatExtra("latitude", 0.0F);
        destinationLongitude = getIntent().getFloatExtra("longitude", 0.0F);

        String latitude = AppApplication.getInstance().getLatitude();
        String longitude = AppApplication.getInstance().getLongitude();
        // The application's stored coordinates are expected as decimal strings; Double.valueOf
        // throws on null or unparsable text.
        locationLatitude = Double.valueOf(latitude);
        locationLongitude = Double.valueOf(longitude);
        mType = getIntent().getIntExtra("type", 0);

        pathMapParam = new PathMapParam();
    }

    private void initLocation() {
        // The locating text stays until the reverse geocode callback replaces it with an address.
        mTvLocation.setText(getString(R.string.location_locating));
        mapHelper = new MapHelper(this);
        // The listener keeps a reference to this activity; mapHelper is released in onDestroy.
        mapHelper.reverseGeocode(new LatLng(locationLatitude, locationLongitude), new PathPlanningActivity$1(this));
    }

    private void initPager() {
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.clear();
        fragments.add(TransitLineFragment.newInstance(logoUrl, destinationLatitude,
                destinationLongitude));
        fragments.add(WalkAndDriveLineFragment.newInstance(logoUrl, destinationLatitude,
                destinationLongitude, 1));
        fragments.add(WalkAndDriveLineFragment.newInstance(logoUrl, destinationLatitude,
                destinationLongitude, 2));
        // A limit of 3 covers every other page of the three, so all three fragments stay created
        // while the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        final PathPlanningPagerAdapter adapter = new PathPlanningPagerAdapter(getSupportFragmentManager(), this, fragments);
        mViewPager.setAdapter(adapter);
        mTabs.setTextColorStateListResource(R.color.tab_text_selector);
        mTabs.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        mTabs.setShouldExpand(true);
        mTabs.setViewPager(mViewPager);
        mViewPager.setScrollable(true);
        // Opens the page whose index is mType, without animation; with no type extra, the first
        // page opens.
        mViewPager.setCurrentItem(mType, false);
    }

    void onChangeLocation() {
        // Opens the search only while not swapped and passes the current start address. The chosen
        // point comes back to onActivityResult under request code 0.
        if (!isChangeLocation) {
            Intent intent = new Intent(getApplicationContext(), LocationSearchActivity.class);
            intent.putExtra("location", locationAddress);
            startActivityForResult(intent, 0);
        }
    }

    void onChangeDestination() {
        // Mirror of onChangeLocation: it opens the same search only while swapped, so in either
        // state exactly one of the two click targets responds.
        if (isChangeLocation) {
            Intent intent = new Intent(getApplicationContext(), LocationSearchActivity.class);
            intent.putExtra("location", locationAddress);
            startActivityForResult(intent, 0);
        }
    }

    void changeLocation() {
        // The state is flipped first and the rows are redrawn to match. Going from false to true,
        // mTvLocation shows startTitle in gray, mTvDestination shows destinationAddress in dark
        // text, and pathMapParam runs from the destination coordinates to the location
        // coordinates. Flipping back restores the original order.
        isChangeLocation = !isChangeLocation;
        if (isChangeLocation) {
            // Only one of the two marker icons is visible at a time, and it moves with the swapped
            // end.
            ViewHelper.setVisible(mIvEnd, false);
            ViewHelper.setVisible(mIvLocation, true);
            mTvLocation.setText(startTitle);
            mTvLocation.setTextColor(getResources().getColor(R.color.text_gray));
            mTvDestination.setText(destinationAddress);
            mTvDestination.setTextColor(getResources().getColor(R.color.text_dark));
            pathMapParam.startLatitude = destinationLatitude;
            pathMapParam.startLongitude = destinationLongitude;
            pathMapParam.endLatitude = locationLatitude;
            pathMapParam.endLongitude = locationLongitude;
            pathMapParam.isChangeLocation = isChangeLocation;

        } else {
            ViewHelper.setVisible(mIvEnd, true);
            ViewHelper.setVisible(mIvLocation, false);
            mTvLocation.setText(destinationAddress);
            mTvLocation.setTextColor(getResources().getColor(R.color.text_dark));
            mTvDestination.setText(startTitle);
            mTvDestination.setTextColor(getResources().getColor(R.color.text_gray));
            pathMapParam.startLatitude = locationLatitude;
            pathMapParam.startLongitude = locationLongitude;
            pathMapParam.endLatitude = destinationLatitude;
            pathMapParam.endLongitude = destinationLongitude;
            pathMapParam.isChangeLocation = isChangeLocation;
        }
        // Posted on every toggle, so subscribers get the new direction even when no search result
        // has arrived yet.
        EventBus.getDefault().post(pathMapParam);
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
        // mapHelper is null if the activity is destroyed before initLocation ran.
        if (mapHelper != null) {
            mapHelper.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 10 and non-null data is handled; any other result
        // leaves everything unchanged.
        if (requestCode == 0 && resultCode == 10 && data != null) {
            // The picked point always replaces the location fields and destinationAddress,
            // whichever end they currently fill; a missing coordinate extra becomes 0.0.
            destinationAddress = data.getStringExtra("title");
            locationLatitude = data.getDoubleExtra("startLatitude", 0.0);
            locationLongitude = data.getDoubleExtra("startLongitude", 0.0);
            LogUtils.d(TAG, "onActivityResult --> mLocationLatitude = " + locationLatitude);
            LogUtils.d(TAG, "onActivityResult --> mLocationLongitude = " + locationLongitude);
            // Uses the same text and coordinate layout as changeLocation for the current state,
            // but does not flip the state or touch the text colors and icons.
            if (isChangeLocation) {
                mTvLocation.setText(startTitle);
                mTvDestination.setText(destinationAddress);
                pathMapParam.startLatitude = destinationLatitude;
                pathMapParam.startLongitude = destinationLongitude;
                pathMapParam.endLatitude = locationLatitude;
                pathMapParam.endLongitude = locationLongitude;
            } else {
                mTvLocation.setText(destinationAddress);
                mTvDestination.setText(startTitle);
                pathMapParam.startLatitude = locationLatitude;
                pathMapParam.startLongitude = locationLongitude;
                pathMapParam.endLatitude = destinationLatitude;
                pathMapParam.endLongitude = destinationLongitude;
            }
            pathMapParam.isChangeLocation = isChangeLocation;
            EventBus.getDefault().post(pathMapParam);
        }
    }
}
