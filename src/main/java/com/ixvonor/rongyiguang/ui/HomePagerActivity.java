/*
 * Runs the app's main screen: a pager of four fragments (RecommendFragment, FindShopFragment,
 * SaleFragment, ProfileFragment) switched by bottom buttons, a left sliding menu with user info
 * and a classification list, and a custom action bar whose title shows the chosen city on page 0.
 * onCreate builds the views, then starts push, WeChat registration, the update check, UUID setup
 * and a delayed user check. When location finishes, classifications and supported cities are
 * loaded. mCurrentIndex is the shared page state read by changeViewPager, showTitleView, onResume
 * and save/restore. Local broadcasts for login, logout, city switch and footer visibility update
 * this state, and the activity also sends city-switch and classify-refresh broadcasts of its own.
 */
package com.ixvonor.rongyiguang.ui;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.push.PushUtils;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.HomeClassifyAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.app.AppUpdateManager;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.bean.HomeClassify;
import com.ixvonor.rongyiguang.controller.CityPickController;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.account.UserInfoController;
import com.ixvonor.rongyiguang.controller.recommend.HomeClassifyController;
import com.ixvonor.rongyiguang.dao.datahelper.HomeClassifiesDataHelper;
import com.ixvonor.rongyiguang.fragment.FindShopFragment;
import com.ixvonor.rongyiguang.fragment.ProfileFragment;
import com.ixvonor.rongyiguang.fragment.RecommendFragment;
import com.ixvonor.rongyiguang.fragment.SaleFragment;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.CityModel;
import com.ixvonor.rongyiguang.model.HomeClassifyModel;
import com.ixvonor.rongyiguang.model.UserInfoModel;
import com.ixvonor.rongyiguang.service.PushCouponService;
import com.ixvonor.rongyiguang.utils.DeviceUuidFactory;
import com.ixvonor.rongyiguang.utils.LocationHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.ixvonor.rongyiguang.view.HomeBottomView;
import com.ixvonor.rongyiguang.view.PageListView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomePagerActivity extends BaseActionBarActivity {
    /**
     * Pager indexes of the three non-home pages, which also pick titles in showTitleView. The home
     * page is FIND_SHOP - 1, that is 0.
     */
    private static final int FIND_SHOP = 1;
    private static final int COUPON = 2;
    private static final int USER = 3;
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
    @InjectView(R.id.ll_home_bottom)
    LinearLayout mLlBottom;
    @InjectView(R.id.viewPager)
    CustomViewPager mViewPager;
    /**
     * Holds the buttons in pager order, home at 0 through profile at 3, with the more button at 4.
     * changeViewPager indexes into it, so setUpBottomView must fill it before the first
     * changeViewPager.
     */
    private ArrayList<View> mButtonList = new ArrayList<View>();
    private SlidingMenu mSlidingMenu;
    private ImageView mMenuIcon;
    private ImageView mArrowIcon;
    private TextView mTitleView;
    /**
     * True only while page 0's header is shown. It gates the title's city-picker click and whether
     * a city switch rewrites the title.
     */
    private boolean isHome = true;
    private int mCurrentIndex = 0;
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private PageListView mClassifyListView;
    /**
     * Row highlighted in the menu's classification list. It is compared on each tap so re-tapping
     * the same row sends no refresh, and it is reset to 0 on a city switch.
     */
    private int mClassifyIndex = 0;
    private HomeClassifyAdapter mHomeClassifyAdapter;
    private HomeClassifyController mHomeClassifyController;
    private ArrayList<HomeClassify> mHomeClassifyList;
    private HomeClassifiesDataHelper mDataHelper;
    private CityPickController mCityPickController;
    private UserInfoController mUserInfoController;
    /**
     * Returns the prebuilt fragments from mFragments instead of creating new ones, so the list
     * must be filled before setAdapter. Positions equal the page indexes above.
     */
    private FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(
            getSupportFragmentManager()) {
        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            LogUtil.d(TAG, "FragmentPosition --> " + position);
            return mFragments.get(position);
        }
    };

    private ImageView mUserHead;
    private TextView mUserName;
    private String mCityName;
    /**
     * Static, so the last back-press time outlives this activity instance.
     */
    private static long mBackPressedTime;
    private Animation mSlideBottomUpAnimation;
    private Animation mSlideBottomDownAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_pager);
        // Must follow setContentView so the views exist, and must precede setUpViewComponent,
        // which uses the injected buttons and pager.
        ButterKnife.inject(this);
        if (null != savedInstanceState) {
            // Restores the page shown before recreation. If the key is absent, it falls back to
            // page 0.
            mCurrentIndex = savedInstanceState.getInt("homeIndex", FIND_SHOP -1);
        }
        // Saved city name, with a fixed default when none is stored. It becomes the title on page
        // 0.
        mCityName = mSharedPreferencesHelper.getString("chooseCity", "上海");
        startLocation();
        // Creates the title view, sliding menu and button list that changeViewPager and the show
        // methods below rely on, so it must run before them.
        setUpViewComponent();
        changeViewPager();
        registerService();
        initAnim();
        // Page 0 gets the city header. Any other index gets a page header, whose title text
        // showTitleView sets only for 1 to 3.
        if (mCurrentIndex == FIND_SHOP - 1) {
            showSlidingMenuView();
        } else {
            showTitleView(mCurrentIndex);
        }
        startService(new Intent(getApplicationContext(), PushCouponService.class));
    }

    private void initAnim() {
        mSlideBottomUpAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.slide_footer_up);
        mSlideBottomDownAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.slide_footer_down);
    }

    /**
     * 注册推送、微信、广播等相关服务
     */
    private void registerService() {
        setUpPush();
        regToWx();
        registerBroadcastReceiver();
        updateVersion();
        setUpUUID();
        checkUserValid();
    }

    /**
     * 注册微信相关服务
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 获取首页分类
     */
    private void loadHomeClassify() {
        // Fetches only while no classifications have arrived in this instance. It creates a
        // controller bound to homeClassifyListener and defers loadData by 800 ms through a new
        // Handler.
        if (null == mHomeClassifyList || 0 == mHomeClassifyList.size()) {
            mHomeClassifyController = new HomeClassifyController(
                    homeClassifyListener);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHomeClassifyController.loadData();
                }
            }, 800);

        }
    }

    /**
     * 初始化百度推送相关设置
     */
    private void setUpPush() {
        // Push work and location-based push start only when not yet bound. The notification
        // builder below is registered on every call.
        if (!PushUtils.hasBind(getApplicationContext())) {
            // 开启Push服务
            PushManager.startWork(getApplicationContext(),
                    0,
                    PushUtils.getMetaValue(this, "api_key"));
            // 开启基于地理信息位置的消息推送服务。
            PushManager.enableLbs(getApplicationContext());
        }
        // The layout and view ids are resolved by name at runtime from this package's resources,
        // so renaming those resources breaks the lookup without a compile error.
        Resources resource = getResources(); // 这里注意引用自己项目包名
        String pkgName = getPackageName(); // 可以直接写包名，但不推荐这样做。
        // 设置自定义Notification样式
        // 指定定制的 Notification Layout
        CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
                getApplicationContext(), resource.getIdentifier(
                "include_notification_custom_builder", "layout", pkgName),
                resource.getIdentifier("notification_icon", "id", pkgName),
                resource.getIdentifier("notification_title", "id", pkgName),
                resource.getIdentifier("notification_text", "id", pkgName));
        // 指定Notification的声音、震动等
        cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
        // The bitwise OR makes notifications both play the default sound and vibrate.
        // FLAG_AUTO_CANCEL removes a notification once it is tapped.
        cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND
                | Notification.DEFAULT_VIBRATE);
        // 指定最顶部状态栏小图标
        cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
        cBuilder.setLayoutDrawable(resource.getIdentifier(
                "ic_notification_icon", "drawable", pkgName));
        // Registers the builder under id 1.
        PushManager.setNotificationBuilder(this, 1, cBuilder);
    }

    private void setUpUUID() {
        // A device UUID is derived and stored only when none is saved, so later launches reuse the
        // same value.
        String uuid = mSharedPreferencesHelper.getString("uuid");
        if (StringHelper.isEmpty(uuid)) {
            uuid = new DeviceUuidFactory(this).getDeviceUuid().toString();
            mSharedPreferencesHelper.putString("uuid", uuid);
        }
    }

    private void startLocation() {
        LogUtil.d(TAG, "--> startLocation");
        // Classification and city loading wait for this callback. This is where
        // mHomeClassifyController is first created, so refreshHomeClassify and the list's retry
        // buttons do nothing before location finishes.
        LocationHelper.startLocation(getApplicationContext(),
                new LocationHelper.LocationFinishListener() {
                    @Override
                    public void onLocationFinish() {
                        LogUtil.d(TAG, "--> onLocationFinish");
                        loadHomeClassify();
                        loadSupportCityList();
                    }
                });
    }

    /**
     * 更新应用
     */
    private void updateVersion() {
        AppUpdateManager mAppUpdateManager = new AppUpdateManager(this);
        // Turned off before the check runs.
        mAppUpdateManager.setShowMessage(false);
        mAppUpdateManager.checkUpdateInfo();
    }

    private void setUpViewComponent() {
        setUpFragments();
        setUpBottomView();
        setCustomActionBar();
        setUpSlidMenu();
        updateUserInfo();
    }

    private void setUpFragments() {
        // Cleared first so a repeat call does not add duplicate pages. The add order fixes the
        // indexes 0 to 3 used by mCurrentIndex.
        mFragments.clear();
        mFragments.add(RecommendFragment.newInstance());
        mFragments.add(FindShopFragment.newInstance());
        mFragments.add(SaleFragment.newInstance("list", false));
        mFragments.add(ProfileFragment.newInstance());
        // With four pages, a limit of 3 keeps every page alive beside the current one.
        mViewPager.setOffscreenPageLimit(3); // 保留其余3个Fragment不被销毁
        mViewPager.setAdapter(mFragmentPagerAdapter);
    }

    /**
     * 更新用户头像，昵称信息
     */
    private void updateUserInfo() {
        // mUserName and mUserHead exist only after getSlidMenuLeftView runs, hence the null
        // checks. Logged in, the saved nickname is shown, plus the head image when its URL is
        // non-empty. Otherwise the login hint and default avatar are shown.
        if (Utils.isLoggedIn()) {
            if (mUserName != null) {
                mUserName.setText(mSharedPreferencesHelper
                        .getString("userNikeName"));
            }
            String userHead = mSharedPreferencesHelper.getString("userHead");
            if (mUserHead != null && StringHelper.isNotEmpty(userHead)) {
                mImageLoader.displayImage(userHead, mUserHead);
            }
        } else {
            if (mUserName != null) {
                mUserName.setText(R.string.home_login_tips);
            }
            if (mUserHead != null) {
                mUserHead.setImageResource(R.drawable.ic_img_user_default);
            }
        }
    }

    private void setUpSlidMenu() {
        mSlidingMenu = new SlidingMenu(this);
        // The menu slides from the left over the whole window. TOUCHMODE_MARGIN lets a swipe open
        // it only from the screen edge.
        mSlidingMenu.setMode(SlidingMenu.LEFT);
        mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        mSlidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        mSlidingMenu.setShadowDrawable(null);
        mSlidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        mSlidingMenu.setFadeDegree(0.35f);
        mSlidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
        // getSlidMenuLeftView also assigns mUserHead, mUserName and mClassifyListView as a side
        // effect.
        mSlidingMenu.setMenu(getSlidMenuLeftView());
    }

    private View getSlidMenuLeftView() {
        View rootView = LayoutInflater.from(this).inflate(
                R.layout.include_slid_menu_view, null, false);
        mUserHead = (ImageView) rootView.findViewById(R.id.iv_user_head);
        mUserName = (TextView) rootView.findViewById(R.id.tv_user_name);
        // When logged in, a tap on the avatar closes the menu and switches to the profile page.
        // Otherwise it asks the user to log in.
        mUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isLoggedIn()) {
                    if (mSlidingMenu != null) {
                        mSlidingMenu.showContent(); // close the slid menu
                    }
                    changeProfilePage();
                } else {
                    Utils.requireLogin(HomePagerActivity.this);
                }
            }
        });
        mClassifyListView = (PageListView) rootView
                .findViewById(R.id.lv_classify);
        mClassifyListView.setLoadMoreEnable(false);
        mClassifyListView.setEmptyImageResource(getResources().getDrawable(
                R.drawable.ic_img_empty));
        mClassifyListView.setErrorImageResource(getResources().getDrawable(
                R.drawable.ic_img_error));
        mClassifyListView.setErrorDefaultText();
        mHomeClassifyAdapter = new HomeClassifyAdapter(this);
        // The empty view shows ic_img_error_1 above white text.
        mClassifyListView
                .getEmptyTextView()
                .setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        getResources()
                                .getDrawable(R.drawable.ic_img_error_1), null,
                        null);
        mClassifyListView.getEmptyTextView().setTextColor(
                getResources().getColor(R.color.white));
        mClassifyListView.setAdapter(mHomeClassifyAdapter);
        mClassifyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                // Example: mClassifyIndex is 0 and row 2 is tapped, so the index becomes 2, the
                // adapter highlights it and a broadcast carries row 2's catId. Tapping row 2 again
                // sends nothing. In both cases the menu closes.
                if (mClassifyIndex != i) {
                    mClassifyIndex = i;
                    mHomeClassifyAdapter.setSelectIndex(i);
                    Intent intent = new Intent(
                            "com.rongyiguang.recommendRefreshClassify");
                    intent.putExtra("category",
                            ((HomeClassify) mHomeClassifyAdapter.getItem(i))
                                    .catId);
                    LocalBroadcastManager.getInstance(HomePagerActivity.this)
                            .sendBroadcast(intent);
                }
                if (mSlidingMenu != null) {
                    mSlidingMenu.showContent();
                }
            }
        });
        // The error and empty buttons both retry loadData, but only once a controller exists.
        mClassifyListView.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mHomeClassifyController) {
                    mHomeClassifyController.loadData();
                }
            }
        });
        mClassifyListView.setEmptyButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mHomeClassifyController) {
                    mHomeClassifyController.loadData();
                }
            }
        });
        // Cached classifications fill the menu before any network reply. homeClassifyListener
        // later replaces this cache.
        mDataHelper = new HomeClassifiesDataHelper(AppApplication.getContext(),
                "collection");
        List<HomeClassify> list = mDataHelper.getAllList();
        if (list != null && list.size() > 0) {
            mHomeClassifyAdapter.setListData(list);
        }
        return rootView;
    }

    private void setCustomActionBar() {
        View rootView = LayoutInflater.from(this).inflate(
                R.layout.include_custom_action_bar, null, false);
        mMenuIcon = (ImageView) rootView.findViewById(R.id.iv_menu);
        mTitleView = (TextView) rootView.findViewById(R.id.iv_title);
        mArrowIcon = (ImageView) rootView.findViewById(R.id.iv_title_arrow);

        mMenuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu icon toggles the menu open or closed.
                if (mSlidingMenu.isMenuShowing()) {
                    mSlidingMenu.showContent(); // close the slid menu
                } else {
                    mSlidingMenu.showMenu();
                }
            }
        });
        mTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens CityPickActivity only while page 0's header is shown.
                if (isHome) {
                    Intent intent = new Intent(HomePagerActivity.this,
                            CityPickActivity.class);
                    startActivity(intent);
                }
            }
        });
        showCustomActionBarView(rootView);
    }

    private void setUpBottomView() {
        // Gives each bottom view its normal and focused drawables, then records the views in pager
        // order.
        mBtnHome.setImage(R.drawable.ic_home_normal, R.drawable.ic_home_focus);
        mBtnClassify.setImage(R.drawable.ic_classify_normal,
                R.drawable.ic_classify_focus);
        mBtnSale.setImage(R.drawable.ic_sale_normal, R.drawable.ic_sale_focus);
        mBtnProfile.setImage(R.drawable.ic_profile_normal,
                R.drawable.ic_profile_focus);
        mBtnMore.setImage(R.drawable.ic_more_normal, R.drawable.ic_more_focus);
        mButtonList.add(mBtnHome);
        mButtonList.add(mBtnClassify);
        mButtonList.add(mBtnSale);
        mButtonList.add(mBtnProfile);
        mButtonList.add(mBtnMore);
    }

    /**
     * Page 0 header: city name as title, menu icon and arrow passed false to setGone, and swiping
     * enabled so the menu can open.
     */
    private void showSlidingMenuView() {
        mActionBar.setDisplayShowHomeEnabled(false);
        mTitleView.setText(mCityName);
        ViewHelper.setGone(mMenuIcon, false);
        ViewHelper.setGone(mArrowIcon, false);
        mSlidingMenu.setSlidingEnabled(true);
        isHome = true;
    }

    /**
     * Other pages pass true to setGone and disable swiping, so the menu cannot open. Index 0 or
     * any unknown index leaves the title text as it was.
     */
    private void showTitleView(int index) {
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setSubtitle(null);
        ViewHelper.setGone(mMenuIcon, true);
        ViewHelper.setGone(mArrowIcon, true);
        mSlidingMenu.setSlidingEnabled(false);
        isHome = false;
        switch (index) {
            case FIND_SHOP:
                mTitleView.setText(R.string.title_classify);
                break;
            case COUPON:
                mTitleView.setText(R.string.title_sale);
                break;
            case USER:
                mTitleView.setText(R.string.title_profile);
                break;
            default:
                break;
        }

    }

    private void refreshHomeClassify() {
        // Called from onResume. It retries only after location has created the controller and
        // while no list has arrived.
        if (null != mHomeClassifyController
                && (null == mHomeClassifyList || 0 == mHomeClassifyList.size())) {
            mHomeClassifyController.loadData();
        }
    }

    @OnClick(R.id.btn_home)
    void changeHomePage() {
        // Each page button sets the index, moves the pager without animation, then updates the
        // header for that index.
        mCurrentIndex = FIND_SHOP - 1;
        changeViewPager();
        showSlidingMenuView();
    }

    @OnClick(R.id.btn_classify)
    void changeClassifyPage() {
        mCurrentIndex = FIND_SHOP;
        changeViewPager();
        showTitleView(mCurrentIndex);
    }

    @OnClick(R.id.btn_sale)
    void changeSalePage() {
        mCurrentIndex = COUPON;
        changeViewPager();
        showTitleView(mCurrentIndex);
    }

    @OnClick(R.id.btn_profile)
    void changeProfilePage() {
        mCurrentIndex = USER;
        changeViewPager();
        showTitleView(mCurrentIndex);
    }

    private void changeViewPager() {
        changeFragment(mCurrentIndex);
        // Entering the profile page forces the footer shown and its buttons enabled.
        if (mCurrentIndex == USER) {
            showBottomButton(true);
        }
        // Covers indexes 0 to 3 only, so the more button at 4 is never changed here. The current
        // page's button is selected and the rest are cleared.
        for (int i = 0; i < 4; i++) {
            if (i == mCurrentIndex) {
                ((HomeBottomView) mButtonList.get(i)).setViewSelect(true);
            } else {
                ((HomeBottomView) mButtonList.get(i)).setViewSelect(false);
            }
        }
    }

    private void changeFragment(int position) {
        mViewPager.setCurrentItem(position, false);
    }

    private void registerBroadcastReceiver() {
        // Registered from onCreate through registerService and unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.login");
        intentFilter.addAction("com.rongyiguang.logout");
        intentFilter.addAction("com.rongyiguang.citySwitch");
        intentFilter.addAction("com.rongyiguang.updateuserinfo");
        intentFilter.addAction("com.rongyiguang.showHomeFooterView");
        intentFilter.addAction("com.rongyiguang.updateUserNickname");
        LocalBroadcastManager.getInstance(this).registerReceiver(
                broadcastReceiver, intentFilter);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent) {
                // The "activity" extra decides the page. "HomePagerActivity" moves to page 0
                // without touching the header, "GroupCouponDetailActivity" leaves the page alone,
                // and anything else or a missing extra opens the profile page with its title. The
                // user info refreshes in every case.
                if ("com.rongyiguang.login".equals(intent.getAction())) {
                    String activityName = intent.getStringExtra("activity");
                    if (StringHelper.isNotEmpty(activityName)
                            && activityName.equals("HomePagerActivity")) {
                        mCurrentIndex = 0;
                        changeViewPager();
                    } else if (StringHelper.isEmpty(activityName)
                            || !activityName.equals("GroupCouponDetailActivity")) {
                        mCurrentIndex = USER;
                        changeViewPager();
                        showTitleView(mCurrentIndex);
                    }
                    updateUserInfo();
                } else if ("com.rongyiguang.logout".equals(intent.getAction())
                        || "com.rongyiguang.updateuserinfo".equals(intent.getAction())) {
                    updateUserInfo();
                } else if ("com.rongyiguang.citySwitch".equals(intent.getAction())) {
                    // Rereads the saved city with the same default. The title is updated only on
                    // page 0, and the menu selection returns to the first row.
                    mCityName = SharedPreferencesHelper.getInstance().getString("chooseCity", "上海");
                    if (isHome) {
                        mTitleView.setText(mCityName);
                    }
                    if (null != mHomeClassifyAdapter) {
                        mClassifyIndex = 0;
                        mHomeClassifyAdapter.setSelectIndex(0);
                    }
                } else if ("com.rongyiguang.showHomeFooterView".equals(intent.getAction())) {
                    // The footer is shown unless the extra is explicitly false.
                    boolean isShow = intent.getBooleanExtra("isShow", true);
                    showBottomButton(isShow);
                } else if ("com.rongyiguang.updateUserNickname".equals(intent.getAction())) {
                    // Reloads only the head image from the saved URL.
                    mImageLoader.displayImage(
                            mSharedPreferencesHelper.getString("userHead"),
                            mUserHead);
                }
            }
        }
    };
    private UiDisplayListener<HomeClassifyModel> homeClassifyListener = new UiDisplayListener<HomeClassifyModel>() {
        @Override
        public void onSuccessDisplay(HomeClassifyModel data) {
            // Status 0 clears the cached rows, then shows and reinserts the result, showing the
            // empty view when the result is empty. Any other status shows the error view. Null
            // data or meta changes nothing. Setting mHomeClassifyList here stops later loads once
            // it is non-empty.
            if (null != data && null != data.getMeta()) {
                if (0 == data.getMeta().getStatus()) {
                    mDataHelper.deleteAll();
                    mHomeClassifyList = data.getResult();
                    mHomeClassifyAdapter.setListData(mHomeClassifyList);
                    mDataHelper.bulkInsert(mHomeClassifyList);
                    if (0 == mHomeClassifyList.size() && mClassifyListView != null) {
                        mClassifyListView.showEmptyView();
                    }
                } else {
                    if (mClassifyListView != null) {
                        mClassifyListView.showErrorView();
                    }
                }
            }
        }

        @Override
        public void onFailDisplay() {
            // The error view's button then retries through loadData.
            if (mClassifyListView != null) {
                mClassifyListView.showErrorView();
            }
        }
    };
    private UiDisplayListener<CityModel> citySupportSuccess = new UiDisplayListener<CityModel>() {
        @Override
        public void onSuccessDisplay(CityModel data) {
            // On status 0, a non-empty city list is stored app-wide, and the saved city is reset
            // to the default if it is not supported. The citySwitch broadcast goes out on every
            // outcome, after that reset, so the receiver rereads the current city.
            if (null != data && null != data.getMeta()
                    && data.getMeta().getStatus() == 0) {
                if (data.result != null && data.result.size() > 0) {
                    AppApplication.getInstance().setCities(data.result);
                }
                //判断本地保存城市是否存在
                if (StringHelper.isNotEmpty(mCityName)
                        && !Utils.isCityExists(mCityName)) {
                    mSharedPreferencesHelper.putString("chooseCity", "上海");
                }
            }
            LocalBroadcastManager.getInstance(HomePagerActivity.this)
                    .sendBroadcast(new Intent("com.rongyiguang.citySwitch"));
        }

        @Override
        public void onFailDisplay() {
            LocalBroadcastManager.getInstance(HomePagerActivity.this)
                    .sendBroadcast(new Intent("com.rongyiguang.citySwitch"));
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // The analytics session opened here is closed in onPause.
        MobclickAgent.onResume(this);
        refreshHomeClassify();
        // The footer is shown again on return when page 1 or 3 is current.
        if (mCurrentIndex == FIND_SHOP || mCurrentIndex == USER) {
            showBottomButton(true);
        }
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
        // Clears the injected fields, stops receiving broadcasts, and passes null as each
        // controller's listener so their callbacks no longer reach this activity's listeners.
        ButterKnife.reset(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                broadcastReceiver);
        if (null != mHomeClassifyController) {
            mHomeClassifyController.setUiDisplayListener(null);
        }
        if (null != mCityPickController) {
            mCityPickController.setUiDisplayListener(null);
        }
        if (mUserInfoController != null) {
            mUserInfoController.setUiDisplayListener(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at t=10000 shows the exit toast. A press at 11500 passes 10000+2000 >
        // 11500 and exits. A press at 12500 instead toasts again. Each press restamps the time.
        if (mBackPressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            ToastHelper.show(getApplicationContext(), R.string.exit_app);
        }
        mBackPressedTime = System.currentTimeMillis();
    }

    /**
     * 支持城市列表获取
     */
    private void loadSupportCityList() {
        if (AppApplication.getInstance().getCities() == null
                || AppApplication.getInstance().getCities().size() > 0) {
            // The controller is created once and reused for later loads.
            if (mCityPickController == null) {
                mCityPickController = new CityPickController(citySupportSuccess);
            }
            mCityPickController.loadData();
        }
    }

    /**
     * 检测用户有效性
     */
    private void checkUserValid() {
        // After a 3-second delay, the user-info controller is created once and asked to load.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mUserInfoController == null) {
                    mUserInfoController = new UserInfoController(
                            userInfoModelUiDisplayListener);
                }
                mUserInfoController.onLoadData();
            }
        }, 3 * 1000);
    }

    /**
     * 请求返回的结果status是21说明用户可能在其他设备已经登陆或者是用户没有登陆，
     * 清除本地保存的jsessionid
     */
    private UiDisplayListener<UserInfoModel> userInfoModelUiDisplayListener = new UiDisplayListener<UserInfoModel>() {
        @Override
        public void onSuccessDisplay(UserInfoModel data) {
            if (null != data && null != data.getMeta()
                    && 21 == data.getMeta().getStatus()) {
                // Other statuses and failures leave the session id unchanged.
                mSharedPreferencesHelper.putString("jsessionid", "");
            }
        }

        @Override
        public void onFailDisplay() {

        }
    };

    private void showBottomButton(boolean isShow) {
        // Enabling follows visibility. Showing acts only when the footer is GONE: it cancels an
        // unfinished slide-down, makes the footer visible and slides it up. Hiding acts only when
        // the footer is VISIBLE.
        setBottomViewIsEnabled(isShow);
        if (isShow) {
            if (mLlBottom.getVisibility() == View.GONE) {
                if (!mSlideBottomDownAnimation.hasEnded()) {
                    mSlideBottomDownAnimation.cancel();
                }
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom.startAnimation(mSlideBottomUpAnimation);
            }
        } else {
            if (mLlBottom.getVisibility() == View.VISIBLE) {
                mLlBottom.setVisibility(View.GONE);
                mLlBottom.startAnimation(mSlideBottomDownAnimation);
            }
        }

    }

    /**
     * 底部菜单是否可用
     *
     * @param isEnabled
     */
    private void setBottomViewIsEnabled(boolean isEnabled) {
        // Only the classify and profile buttons are toggled. The home, sale and more buttons keep
        // their state.
        mBtnClassify.setEnabled(isEnabled);
        mBtnProfile.setEnabled(isEnabled);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate and onRestoreInstanceState, both falling back to 0.
        outState.putInt("homeIndex", mCurrentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (null != savedInstanceState) {
            // This runs after onCreate has already read the same key, so the pager and header are
            // not refreshed again here.
            mCurrentIndex = savedInstanceState.getInt("homeIndex");
        }
    }

}
