/*
 * Runs the main screen: a frame that shows one of five fragments picked by the bottom bar, and an
 * action bar that shows weather on the first page and a title on the others. onCreate binds the
 * views, starts location, registers a local login receiver, fills the button list, creates the
 * weather controller, shows page 0, then checks for updates and stores a device UUID.
 * changeViewPager switches the fragment and the buttons' selected state together, using the same
 * positions 0–4 for both. Weather is fetched on each resume until one successful reply fills
 * mTemperature and mWeatherIconRes, which showWeatherView reads.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppUpdateManager;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.bean.WeatherData;
import com.ixvonor.rongyiguang.bean.WeatherResultData;
import com.ixvonor.rongyiguang.controller.WeatherController;
import com.ixvonor.rongyiguang.fragment.FindShopFragment;
import com.ixvonor.rongyiguang.fragment.MoreFragment;
import com.ixvonor.rongyiguang.fragment.ProfileFragment;
import com.ixvonor.rongyiguang.fragment.RecommendFragment;
import com.ixvonor.rongyiguang.fragment.SaleFragment;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.Weather;
import com.ixvonor.rongyiguang.utils.DeviceUuidFactory;
import com.ixvonor.rongyiguang.utils.LocationHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.HomeBottomView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HomeActivity extends BaseActionBarActivity implements WeatherController.OnWeatherCallback, HomeFooterView {
    @InjectView(R.id.btn_home)
    HomeBottomView mBtnHome;
    @InjectView(R.id.btn_classify)
    HomeBottomView mBtnClassify;
    @InjectView(R.id.btn_sale)
    HomeBottomView mBtnSale;
    @InjectView(R.id.btn_profile)
    HomeBottomView mBtnProfile;
    @InjectView(R.id.btn_more)
    HomeBottomView mBtnMore;
    @InjectView(R.id.fragment)
    FrameLayout mFrameLayout;
    @InjectView(R.id.ll_home_bottom)
    LinearLayout mLlBottom;

    /**
     * Static, so it is shared by all instances of this activity; it starts at 0, so the first back
     * press only shows the toast.
     */
    private static long mBackPressedTime;

    protected final String TAG = HomeActivity.class.getSimpleName();


    /**
     * Filled in position order 0–4 to match the adapter's positions, and changeViewPager indexes
     * it by those positions.
     */
    private ArrayList<View> mButtonList = new ArrayList<View>();
    private WeatherController mWeatherController;

    //第一次默认从网络获取天气数据，连续获取返回成功后标记为false
    private boolean isNeedRefreshWeather = true;
    /**
     * Starts null, so the weather bar has no subtitle until a successful reply fills it.
     */
    private String mTemperature;
    /**
     * Stays the sun icon until a reply gives a weather text.
     */
    private int mWeatherIconRes = R.drawable.icon_sun;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is added to the filter in registerBroadcastReceiver.
            if ("com.rongyiguang.login".equals(intent.getAction())) {
                // Unlike changeProfilePage, this leaves the action bar in whatever mode it was
                // already in.
                changeViewPager(3);//登录成功后跳转到个人页面
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onCreate");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        // Must come before setUpViewComponent, which reads the bound button fields.
        ButterKnife.inject(this);
        startLocation();//开始定位
        registerBroadcastReceiver();
        // Must run before changeViewPager(0), which reads mButtonList.
        setUpViewComponent();

        // Created before onResume, where refreshWeather uses it.
        mWeatherController = new WeatherController(this);

        changeViewPager(0);//默认展示首页
        showWeatherView();//更新ActionBar为天气Actionbar

        updateVersion();
        setUpUUID();
    }

    private void setUpUUID() {
        //给每台设备设置唯一UUID
        String uuid = mSharedPreferencesHelper.getString("uuid");
        // A new UUID is made only when none is stored, so the stored value stays the same across
        // launches once it is saved.
        if (StringHelper.isEmpty(uuid)) {
            uuid = new DeviceUuidFactory(this).getDeviceUuid().toString();
            mSharedPreferencesHelper.putString("uuid", uuid);
        }
    }

    /**
     * Never attached to a ViewPager; changeFragment drives it by hand against mFrameLayout. As
     * FragmentPagerAdapter works, instantiateItem reuses a fragment already added for a position
     * and calls getItem only when there is none.
     */
    private FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        @Override
        public int getCount() {
            // Five, matching the five buttons and the loop bound in changeViewPager.
            return 5;
        }

        @Override
        public Fragment getItem(int i) {
            LogUtil.d(TAG, "FragmentPosition --> " + i);

            Fragment fragment;

            switch (i) {
                case 0:
                    fragment = RecommendFragment.newInstance();
                    break;
                case 1:
                    fragment = FindShopFragment.newInstance();
                    break;
                case 2:
                    fragment = SaleFragment.newInstance("list", false);
                    break;
                case 3:
                    fragment = ProfileFragment.newInstance();
                    break;
                case 4:
                    fragment = MoreFragment.newInstance();
                    break;
                // Any position outside 0–4 gets the recommend page.
                default:
                    fragment = RecommendFragment.newInstance();
                    break;
            }

            return fragment;
        }
    };

    private void startLocation() {
        LogUtil.d(TAG, "--> startLocation");
        LocationHelper.startLocation(getApplicationContext(), null);
    }

    private void updateVersion() {
        AppUpdateManager mAppUpdateManager = new AppUpdateManager(this);
        mAppUpdateManager.setShowMessage(false);
        mAppUpdateManager.checkUpdateInfo();
    }

    private void setUpViewComponent() {
        setUpBottomView();
    }

    private void setUpBottomView() {
        mBtnHome.setImage(R.drawable.ic_home_normal, R.drawable.ic_home_focus);
        mBtnClassify.setImage(R.drawable.ic_classify_normal,
                R.drawable.ic_classify_focus);
        mBtnSale.setImage(R.drawable.ic_sale_normal, R.drawable.ic_sale_focus);
        mBtnProfile.setImage(R.drawable.ic_profile_normal, R.drawable.ic_profile_focus);
        mBtnMore.setImage(R.drawable.ic_more_normal, R.drawable.ic_more_focus);

        // The order of these adds sets each button's index, which must match the adapter's switch.
        mButtonList.add(mBtnHome);
        mButtonList.add(mBtnClassify);
        mButtonList.add(mBtnSale);
        mButtonList.add(mBtnProfile);
        mButtonList.add(mBtnMore);
    }

    /**
     * Reads the icon and text left by the last successful weather reply; it is called from
     * onCreate, the home click and onSuccess.
     */
    private void showWeatherView() {
        mActionBar.setLogo(mWeatherIconRes);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setTitle(R.string.default_city);
        mActionBar.setSubtitle(mTemperature);
    }

    private void showTitleView(int titleRes) {
        // Hides the logo and clears the subtitle so the weather text does not stay on the other
        // pages.
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setTitle(titleRes);
        mActionBar.setSubtitle(null);
    }

    private void refreshWeather() {
        // Once a reply succeeds, the flag is false and later resumes skip the fetch; a failure
        // leaves it true, so the next resume tries again.
        if (mWeatherController != null && isNeedRefreshWeather) {
            // The weather is asked for the chosen city; the location started in onCreate is not used here.
            mWeatherController.getWeather();
        }
    }

    @Override
    public void onSuccess(Weather weather) {
        // Only the first result and its first weather entry are used; each nested check skips the
        // update without notice when data is missing.
        if (weather != null && weather.getStatus().equals("success")) {
            if (weather.getResults() != null && weather.getResults().size() > 0) {
                if (((WeatherResultData) weather.getResults().get(0)).getWeather_data() != null && ((WeatherResultData) weather.getResults().get(0)).getWeather_data().size() > 0) {
                    WeatherData mWeatherData = (WeatherData) ((WeatherResultData) weather.getResults().get(0)).getWeather_data().get(0);
                    if (mWeatherData != null) {
                        // Cleared as soon as an entry exists, even if its temperature and weather
                        // texts are both empty.
                        isNeedRefreshWeather = false;

                        if (StringHelper.isNotEmpty(mWeatherData.getTemperature())) {
                            mTemperature = mWeatherData.getTemperature();
                        }
                        if (StringHelper.isNotEmpty(mWeatherData.getWeather())) {
                            // For example, temperature T and weather W give the subtitle "T  W",
                            // with two spaces between them.
                            mTemperature += "  " + mWeatherData.getWeather();
                            // The icon is taken from the controller's table at the index that
                            // Utils.getWeatherType returns for the weather text.
                            mWeatherIconRes = WeatherController.weatherIcons[Utils.getWeatherType(mWeatherData.getWeather())];
                        }
                        showWeatherView();
                    }
                }
            }
        }

    }

    /**
     * Does nothing, so isNeedRefreshWeather stays true and the next onResume fetches again.
     */
    @Override
    public void onFailure() {

    }


    /**
     * Each click handler, bound through the injector, pairs a page switch with an action bar mode,
     * and only the home page shows the weather.
     */
    @OnClick(R.id.btn_home)
    void changeHomePage() {
        changeViewPager(0);
        showWeatherView();
    }

    @OnClick(R.id.btn_classify)
    void changeClassifyPage() {
        changeViewPager(1);
        showTitleView(R.string.title_classify);
    }

    @OnClick(R.id.btn_sale)
    void changeSalePage() {
        changeViewPager(2);
        showTitleView(R.string.title_sale);
    }

    @OnClick(R.id.btn_profile)
    void changeProfilePage() {
        changeViewPager(3);
        showTitleView(R.string.title_profile);
    }

    @OnClick(R.id.btn_more)
    void changeMorePage() {
        changeViewPager(4);
        showTitleView(R.string.title_more);
    }

    /**
     * position must be 0–4, the valid indexes of mButtonList; exactly one button ends up selected.
     */
    private void changeViewPager(int position) {
        changeFragment(position);

        for (int i = 0; i < 5; i++) {
            if (i == position) {
                ((HomeBottomView) mButtonList.get(i)).setViewSelect(true);
            } else {
                ((HomeBottomView) mButtonList.get(i)).setViewSelect(false);
            }
        }
    }

    private void changeFragment(int position) {
        // Adds the fragment through getItem, or attaches the one the fragment manager already
        // holds for this position.
        Fragment fragment = (Fragment) mFragmentPagerAdapter.instantiateItem(mFrameLayout, position);
        // FragmentPagerAdapter uses the fragment passed here, not the position, to set which
        // fragment is shown as primary.
        mFragmentPagerAdapter.setPrimaryItem(mFrameLayout, 0, fragment);
        // Commits the transaction that instantiateItem began; without it the add or attach would
        // not be applied.
        mFragmentPagerAdapter.finishUpdate(mFrameLayout);
    }

    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.login");
        //注册动态广播
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // Paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
        //每次打开程序，判断是否需要刷新天气信息
        refreshWeather();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        LogUtil.d(TAG, "-->onDestroy");
        super.onDestroy();
        // Nulls the bound view fields through the injector's reset.
        ButterKnife.reset(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }


    /**
     * 重写此方法  2次按返回键退出应用
     */
    @Override
    public void onBackPressed() {
        // For example, a press at 10000 ms stores that time; a press at 11500 ms exits because
        // 12000 > 11500, while a press at 13000 ms only shows the toast.
        if (mBackPressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            ToastHelper.show(getApplicationContext(), R.string.exit_app);
        }
        // Stored after every press, so each press that does not exit starts a new two-second
        // window.
        mBackPressedTime = System.currentTimeMillis();
    }

    @Override
    public View getFooterView() {
        // Gives callers of HomeFooterView the bottom bar layout.
        return mLlBottom;
    }

    @Override
    public void updateActionBarView(boolean isShow) {
        // Only the action bar is shown or hidden; the bottom bar is not changed here.
        if (isShow) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
    }
}
