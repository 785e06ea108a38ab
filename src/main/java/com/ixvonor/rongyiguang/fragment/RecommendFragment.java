/*
 * Shows a recommend screen: a weather header above a two-tab pager of RecommendClassifyFragment
 * lists, built with the keys "latest" and "nearest". onCreate creates the WeatherController and
 * registers a local broadcast receiver. onActivityCreated asks for weather, and onSuccess fills
 * the header once a usable result arrives. Broadcasts show or hide the header with slide
 * animations, or force a new weather request after a city switch. Choosing the second tab for the
 * first time starts its refresh. The options menu opens QR scanning or search, and onResume and
 * onPause report page start and end to analytics.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.ixvonor.rongyiguang.ui.CaptureActivity;
import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.RecommendViewPagerAdapter;
import com.ixvonor.rongyiguang.base.BaseSherlockFragment;
import com.ixvonor.rongyiguang.bean.WeatherData;
import com.ixvonor.rongyiguang.bean.WeatherResultData;
import com.ixvonor.rongyiguang.controller.WeatherController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.Weather;
import com.ixvonor.rongyiguang.ui.SearchActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class RecommendFragment extends BaseSherlockFragment implements WeatherController.OnWeatherCallback{
    /**
     * Filled by ButterKnife.inject in onCreateView; these fields stay null until then.
     */
    @InjectView(R.id.iv_weather)
    ImageView mIvWeather;
    @InjectView(R.id.tv_temperature)
    TextView mTvTemperature;
    @InjectView(R.id.tv_other)
    TextView mTvOther;
    @InjectView(R.id.ll_weather)
    LinearLayout mLlWeather;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip mTabs;
    @InjectView(R.id.view_pager)
    CustomViewPager mViewPager;
    /**
     * Child pages in tab order. The page listener casts index 1 to RecommendClassifyFragment.
     */
    private ArrayList<Fragment> mFragments=new ArrayList<Fragment>();

    private boolean isSecondLoad=true; // second tab refreshes only the first time it is selected

    /**
     * Both animations are loaded once in onCreate; showWeather uses the down one when showing and
     * the up one when hiding.
     */
    private Animation mSlideHeaderUpAnimation;
    private Animation mSlideHeaderDownAnimation;
    /**
     * True until onSuccess applies a forecast. A city switch broadcast sets it back so
     * refreshWeather requests again.
     */
    private boolean isNeedRefreshWeather=true;

    private WeatherController mWeatherController;
    private int mWeatherIconRes=R.drawable.icon_sun;
    /**
     * Header text built in onSuccess: the temperature, two spaces, then the weather text. For
     * example, "20" and "Cloudy" give "20  Cloudy".
     */
    private String mTemperature;

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    public RecommendFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "-->onCreate");
        setHasOptionsMenu(true);
        // The controller reports back through this fragment's onSuccess and onFailure. It is
        // created here so refreshWeather can use it in onActivityCreated.
        mWeatherController=new WeatherController(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.showWeatherView");
        intentFilter.addAction("com.rongyiguang.hideWeatherView");
        intentFilter.addAction("com.rongyiguang.citySwitch");
        // The receiver stays registered from onCreate to onDestroy, longer than the view lives,
        // which is why showWeather checks the header for null.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver((updateShowWeather), intentFilter);
        initAnim();
    }

    private void initAnim() {
        mSlideHeaderUpAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_header_up);
        mSlideHeaderDownAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_header_down);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG, "-->onActivityCreated");
        // First weather request; it is skipped if a forecast has already been applied and no city
        // switch has happened since.
        refreshWeather();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_recommend, container, false);
        // Must run before onViewCreated, where setViewComponent uses the injected views.
        ButterKnife.inject(this,rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setViewComponent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void setViewComponent() {
        // The fragment list must be filled before the adapter is built from it.
        setUpFragments();
        setUpViewPager();
        mLlWeather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private void setUpViewPager() {
        // The child fragment manager nests the page fragments under this fragment.
        RecommendViewPagerAdapter mAdapter = new RecommendViewPagerAdapter(getChildFragmentManager(),getActivity(),mFragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setScrollable(true);
        mTabs.setTextSize(16);
        mTabs.setTextColor(getResources().getColor(R.color.normal_text));
        mTabs.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        mTabs.setUnderlineColor(Color.TRANSPARENT);
        mTabs.setShouldExpand(true);
        mTabs.setViewPager(mViewPager);

        mTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the first selection of the second tab refreshes it; the size check guards
                // the index-1 access. Any tab selection also brings back a hidden header.
                if (position == 1 && isSecondLoad && mFragments.size() > 1) {
                    ((RecommendClassifyFragment) mFragments.get(1)).onRefreshStarted(null);
                    isSecondLoad = false;
                }
                showWeather(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(0);
    }

    private void setUpFragments() {
        // Cleared first because the view, and this setup with it, can be created again while this
        // fragment instance and its list remain.
        mFragments.clear();
        mFragments.add(RecommendClassifyFragment.newInstance("latest"));
        mFragments.add(RecommendClassifyFragment.newInstance("nearest"));
    }

    private void onQrCode(){
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivity(intent);
    }

    private void onSearch() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears existing items before inflating, so the menu shows only this screen's actions.
        menu.clear();
        inflater.inflate(R.menu.fragment_recommend, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // QR code and search are handled here and reported as consumed; any other item gets the
        // base class's answer.
        boolean consumed = true;
        int id = item.getItemId();
        if (id == R.id.action_qr_code) {
            onQrCode();
        } else if (id == R.id.action_search) {
            onSearch();
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("RecommendFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("RecommendFragment");
    }

    private void refreshWeather() {
		// Requests only while no forecast has been applied since creation or the last city switch.
		if(mWeatherController!=null && isNeedRefreshWeather) {
			mWeatherController.getWeather();
		}
    }

    @Override
    public void onSuccess(Weather weather) {
		 // Accepts only status "success" with at least one result holding at least one day of
		 // weather data. Anything else leaves the header unchanged and keeps isNeedRefreshWeather
		 // true, so the next refreshWeather asks again.
		 if(weather!=null&&"success".equals(weather.getStatus())&&weather.getResults()!=null&&weather.getResults().size()>0&&weather.getResults().get(0).getWeather_data()!=null&&weather.getResults().get(0).getWeather_data().size()>0) {
             // Uses the first day of the first result.
             WeatherData mWeatherData =weather.getResults().get(0).getWeather_data().get(0);
             if(mWeatherData!=null) {
                 // Cleared before the view checks, so the result counts as applied even when no
                 // view is injected.
                 isNeedRefreshWeather = false;
                 if (StringHelper.isNotEmpty(mWeatherData.getTemperature())) {
                     mTemperature = mWeatherData.getTemperature();
                 }
                 if (StringHelper.isNotEmpty(mWeatherData.getWeather())) {
                     mTemperature = mTemperature+"  "+mWeatherData.getWeather();
                     // Utils.getWeatherType turns the weather text into an index into the
                     // controller's icon table.
                     mWeatherIconRes = WeatherController.weatherIcons[Utils.getWeatherType(mWeatherData.getWeather())];
                 }
                 // The view fields are checked because the callback can arrive while they are
                 // null; the stored text and icon are still updated.
                 if (mIvWeather != null) {
                     mIvWeather.setImageResource(mWeatherIconRes);
                 }
                 if (mTvTemperature != null) {
                     mTvTemperature.setText(mTemperature);
                 }
                 if (mTvOther != null) {
                     mTvOther.setText(mWeatherData.getWind());
                 }
             }

         }
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onDestroy() {
        // Detaching the callback stops a late weather response from reaching this fragment after
        // it is destroyed.
        if(mWeatherController!=null) {
            mWeatherController.setOnWeatherCallback(null);
        }
        super.onDestroy();
        // Removes the receiver registered in onCreate from the same LocalBroadcastManager.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateShowWeather);
    }
    /**
     * Acts only when visibility actually flips, so repeated show or hide requests, such as one on
     * every tab selection, change nothing. A null header is ignored.
     */
    private void showWeather(boolean isShow) {
        if(mLlWeather!=null) {
            if (isShow) {
                if (mLlWeather.getVisibility() == View.GONE) {
                    mLlWeather.setVisibility(View.VISIBLE);
                    mLlWeather.startAnimation(mSlideHeaderDownAnimation);
                }
            } else {
                if (mLlWeather.getVisibility() == View.VISIBLE) {
                    mLlWeather.setVisibility(View.GONE);
                    mLlWeather.startAnimation(mSlideHeaderUpAnimation);
                }
            }
        }
    }

    /**
     * Handles three local actions: show the header, hide it, or, on a city switch, force a fresh
     * weather request.
     */
    private BroadcastReceiver updateShowWeather = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("com.rongyiguang.showWeatherView".equals(intent.getAction())) {
                    showWeather(true);
                } else if ("com.rongyiguang.hideWeatherView".equals(intent.getAction())) {
                    showWeather(false);
                } else if("com.rongyiguang.citySwitch".equals(intent.getAction())) {
                    // Must be reset first, since refreshWeather skips the request while the flag
                    // is false.
                    isNeedRefreshWeather=true;
                    refreshWeather();
                }
            }
        }
    };
}
