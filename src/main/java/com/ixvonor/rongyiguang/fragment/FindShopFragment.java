/*
 * Drives the find-shop screen: a slider of nearby malls, a fixed grid of category shortcuts, and a
 * grid of hot districts. Setting up the view fills the category grid and shows any malls cached by
 * the data helper before the network answers. A pull-to-refresh starts both controllers. The
 * near-mall result replaces the cache and rebuilds the slider. The zone result fills the district
 * grid from the zone whose id is "hotDistrict". mListData is shared by the slider builder and the
 * slider click handler, so a slide's position is also its index in that list.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ClassifyAdapter;
import com.ixvonor.rongyiguang.adapter.MallFloorGridViewAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.bean.PageClassify;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.bean.Zone;
import com.ixvonor.rongyiguang.controller.NearMallController;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.filter.ZoneController;
import com.ixvonor.rongyiguang.dao.datahelper.ShopMallsDataHelper;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.ShopMallModel;
import com.ixvonor.rongyiguang.model.ZoneModel;
import com.ixvonor.rongyiguang.ui.DistrictActivity;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.SearchActivity;
import com.ixvonor.rongyiguang.ui.ShopMallActivity;
import com.ixvonor.rongyiguang.network.AppNetworkInfo;
import com.ixvonor.rongyiguang.utils.LocationHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.FullyExpandedGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FindShopFragment extends PullRefreshBaseFragment implements UiDisplayListener<ShopMallModel>,
        BaseSliderView.OnSliderClickListener {

    @InjectView(R.id.slider)
    SliderLayout mSlider;
    @InjectView(R.id.gv_bottom)
    FullyExpandedGridView mGvBottom;
    @InjectView(R.id.ll_near_mall)
    LinearLayout       mLlNearMall;
    private NearMallController mNearMallController;
    private ShopMallsDataHelper mDataHelper;

    /**
     * Malls in slider order: loaded from the cache at view setup, then cleared and refilled on
     * each successful load; onSliderClick looks up a mall by slide position here.
     */
    private ArrayList<ShopMall> mListData = new ArrayList<ShopMall>();
    @InjectView(R.id.tv_address)
    TextView mTvAddress;
    @InjectView(R.id.tv_refresh_location)
    ImageView mTvRefreshLocation;
    @InjectView(R.id.gv_district)
    FullyExpandedGridView mGvDistrict;

    private MallFloorGridViewAdapter mAdapter;

    private ZoneController mZoneController;
    /**
     * Assigned only by hotDistrictListener and also handed to the district adapter, so a grid
     * position indexes the same entry here.
     */
    private ArrayList<Filter> mHotDistrictList;

    private Animation mRotateAnimation;

    /**
     * Matched by index with mHeadClassifyId and with the find_classify_array string resource;
     * getHeadData reads entry i of all three.
     */
    private static final Integer[] mHeadClassifyResId = new Integer[]{
            R.drawable.ic_img_find_01,
            R.drawable.ic_img_find_02,
            R.drawable.ic_img_find_03,
            R.drawable.ic_img_find_04,
            R.drawable.ic_img_find_05,
            R.drawable.ic_img_find_06,
            R.drawable.ic_img_find_07,
            R.drawable.ic_img_find_08
    };

    /**
     * The final entry is the literal "more" rather than an id of the same form as the others.
     */
    private static final String[] mHeadClassifyId = new String[]{
            "51f9da1731d65584ab001f17",
            "527c92d521232f6617000094",
            "527caac621232fdf78000005",
            "51f9da1731d65584ab001f11",
            "51f9da1731d65584ab001f10",
            "51f9da1731d65584ab001f14",
            "527caa4821232feaa7000001",
            "more"
    };


    public static FindShopFragment newInstance() {
        return new FindShopFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "-->onCreate");
        // The near-mall controller reports back through this fragment's own onSuccessDisplay and
        // onFailDisplay.
        mNearMallController = new NearMallController(this);
        // hotDistrictListener is a field initializer, so it already exists when the constructor
        // has run and onCreate is called.
        mZoneController = new ZoneController(hotDistrictListener);
        // Acts as the local cache for the mall list: read at view setup and overwritten after each
        // successful load.
        mDataHelper = new ShopMallsDataHelper(AppApplication.getContext(), "nearest", null);
        setHasOptionsMenu(true);
        // Both actions go to refreshReceiver. It is registered here and unregistered in onDestroy,
        // so it outlives any single view and must cope with views being null.
        IntentFilter intentFilter = new IntentFilter("com.rongyiguang.citySwitch");
        intentFilter.addAction("com.rongyiguang.refreshLocation");
        // 注册广播
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, intentFilter);

        // 加载动画
        mRotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, "-->onActivityCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater) {
        // The fields must be injected here, before onViewCreated runs setUpViewComponent, which
        // uses them.
        View contentView = inflater.inflate(R.layout.fragment_find_shop, null, false);
        ButterKnife.inject(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected fields, which is why setHeadView and the lifecycle methods check
        // mSlider for null.
        ButterKnife.reset(this);
    }

    private void setUpViewComponent() {
        setUpHeadClassify();
        setUpDistrict();

    }

    private void setUpHeadClassify() {
        ClassifyAdapter mHeadClassifyAdapter = new ClassifyAdapter(getActivity());
        mHeadClassifyAdapter.setListData(getHeadData());
        mGvBottom.setAdapter(mHeadClassifyAdapter);

        // Showing the cached list right away keeps the slider filled until the network answers. An
        // empty or null cache leaves the slider as the layout defines it.
        mListData = mDataHelper.getAllList();
        if (mListData != null && mListData.size() > 0) {
            setHeadView(mListData);
        }
    }

    private void setUpDistrict() {
        mAdapter = new MallFloorGridViewAdapter(getActivity());
        mGvDistrict.setNumColumns(4);
        mGvDistrict.setAdapter(mAdapter);
        mGvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The bounds check ignores taps that arrive before hot districts have loaded,
                // while the list is still null.
                if (mHotDistrictList != null && i < mHotDistrictList.size()) {
                    Intent intent = new Intent();
                    intent.putExtra("zoneCode", mHotDistrictList.get(i).id);
                    intent.putExtra("title", mHotDistrictList.get(i).name);
                    intent.setClass(getActivity(), ShopMallActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private List<PageClassify> getHeadData() {
        List<PageClassify> list = new ArrayList<PageClassify>();
        String[] headArray = this.getResources().getStringArray(R.array.find_classify_array);
        // The loop length comes from the string resource, so neither id array may be shorter than
        // it, or indexing fails.
        for (int i = 0; i < headArray.length; i++) {
            PageClassify pc = new PageClassify();
            pc.setName(headArray[i]);
            pc.setId(mHeadClassifyId[i]);
            pc.setImageId(mHeadClassifyResId[i]);
            list.add(pc);
        }
        return list;
    }

    @Override
    public void onSuccessDisplay(ShopMallModel data) {
        // The refresh indicator is stopped before any checks, so it ends even when the response is
        // rejected.
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        // Only a status of 0 counts as success. A null response, a null meta or any other status
        // leaves the views and the cache unchanged.
        if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {
            // 无数据时隐藏附近商场
            if (data.getResult() == null || data.getResult().size() <= 0) {
                ViewHelper.setGone(mLlNearMall, true);
                ViewHelper.setGone(mSlider, true);
                return;
            }
            // The list is cleared in place rather than replaced, because onSliderClick reads the
            // same instance.
            mListData.clear();

            for (ShopMall mall : data.getResult()) {
                mListData.add(mall);
            }
            if (mListData.size() > 0) {
                if (mDataHelper != null) {
                    // The cache is replaced as a whole, so the next view setup restores exactly
                    // this list.
                    mDataHelper.deleteAll();
                    mDataHelper.insertAll(mListData);
                }
                setHeadView(mListData);
            } else {
                ViewHelper.setGone(mLlNearMall, true);
                ViewHelper.setGone(mSlider, true);
            }
        }
    }

    @Override
    public void onFailDisplay() {
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        ToastHelper.show(getActivity(), R.string.net_error);
    }

    @Override
    public void onRefreshStarted(View view) {
        if (mNearMallController != null) {
            LogUtil.d(TAG, "-->onRefreshStarted");
            mPtrLayout.setRefreshing(true);
            mNearMallController.loadData();
            // Both loads start together and answer through separate listeners, in either order.
            mZoneController.loadData();
        }
    }

    private void setHeadView(ArrayList<ShopMall> list) {
        // After the view is destroyed, a late result finds mSlider null and does nothing.
        if (mSlider == null) {
            return;
        }
        ViewHelper.setGone(mLlNearMall, false);
        ViewHelper.setGone(mSlider, false);
        // The pager and the slider are both sized to this width and to 28% of it in height; for a
        // width of 1000 px the height is (int)(1000 * 0.28) = 280.
        int scrennWidth = Utils.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 16);
        // The slider's own layout holds its pager under this id.
        View sliderPager = mSlider.findViewById(R.id.daimajia_slider_viewpager);
        ViewGroup.LayoutParams params = sliderPager.getLayoutParams();
        params.width = scrennWidth;
        params.height = (int) (scrennWidth * 0.28);
        sliderPager.setLayoutParams(params);
        // This cast requires the slider's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) mSlider.getLayoutParams();
        mParams.width = scrennWidth;
        mParams.height = (int) (scrennWidth * 0.28);
        mSlider.setLayoutParams(mParams);
        // Old slides are removed first, so a repeated refresh does not append duplicates.
        mSlider.removeAllSliders();

        for (ShopMall data : list) {
            TextSliderView textSliderView = new TextSliderView(getActivity());
            // A mall with an image URL shows the remote picture, with the default album as
            // placeholder and error image. A mall without one shows the default album directly.
            if (StringHelper.isNotEmpty(data.appearancePic)) {
                textSliderView
                        .image(data.appearancePic)
                        .description(data.name)
                        .empty(R.drawable.ic_mall_default_album)
                        .error(R.drawable.ic_mall_default_album)
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(this);
            } else {
                textSliderView
                        .image(R.drawable.ic_mall_default_album)
                        .description(data.name)
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(this);
            }

            mSlider.addSlider(textSliderView);
        }

        mSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        // Each slide stays for 4000 ms during auto-cycle.
        mSlider.setDuration(4000);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The slider's current position is used instead of the clicked view. This works because
        // slides were added in mListData order; for example, position 2 opens the third mall in
        // the list.
        int index = mSlider.getCurrentPosition();
        LogUtil.d(TAG, "onSliderClick --> index = " + index);
        if (mListData != null && index < mListData.size()) {
            if (StringHelper.isNotEmpty(mListData.get(index).getId())) {
                Intent intent = new Intent(getActivity(), MallDetailActivity.class);
                intent.putExtra("id", mListData.get(index).getId());
                intent.putExtra("title", mListData.get(index).name);
                startActivity(intent);
            }
        }
    }

    /**
     * Reached only through the action_search menu item in onOptionsItemSelected.
     */
    private void onSearch() {
        Utils.startActivityByClass(getActivity(), SearchActivity.class);
    }

    @OnClick({R.id.ll_near_district, R.id.tv_district_more})
    void onDistanceSearch() {
        Utils.startActivityByClass(getActivity(), DistrictActivity.class);

    }

    @OnClick(R.id.tv_more)
    void onMore() {
        Intent intent = new Intent(getActivity(), ShopMallActivity.class);
        intent.putExtra("classifyId", "mall");
        // The "mall" classify id is passed along together with the display name looked up for it.
        intent.putExtra("title", Utils.getFilterNameById("mall"));
        startActivity(intent);

    }

    @OnClick(R.id.tv_refresh_location)
    void onRefreshLocation() {
        // The spin plays on every tap, whether or not a network is available.
        mTvRefreshLocation.startAnimation(mRotateAnimation);
        if (AppNetworkInfo.isNetworkAvailable(getActivity())) {
            // Starts a location request with a null callback; the only feedback here is the toast.
            LocationHelper.startLocation(AppApplication.getContext(), null);
            ToastHelper.show(R.string.location);
        } else {
            ToastHelper.show(R.string.location_fail);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first, so existing items do not remain beside the shop_mall items.
        menu.clear();
        inflater.inflate(R.menu.shop_mall, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_search) {
            onSearch();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("FindShopFragment");
        // Auto-cycle resumes only while the slider is visible; it stays gone when a load returned
        // no malls.
        if (mSlider != null && mSlider.getVisibility() == View.VISIBLE) {
            mSlider.startAutoCycle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("FindShopFragment");
        if (mSlider != null && mSlider.getVisibility() == View.VISIBLE) {
            mSlider.stopAutoCycle();
        }
    }

    @Override
    public void onDestroy() {
        // The listeners of both controllers are detached so that results arriving later cannot
        // call back into this destroyed fragment.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        if (mNearMallController != null) {
            mNearMallController.setUiDisplayListener(null);
        }
        if (mZoneController != null) {
            mZoneController.setUiDisplayListener(null);
        }
        super.onDestroy();
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("com.rongyiguang.citySwitch".equals(intent.getAction())) {
                    // A city switch triggers a full refresh after 1500 ms. onRefreshStarted
                    // ignores its view argument, so null is passed.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            onRefreshStarted(null);
                        }
                    }, 1500L);

                } else if ("com.rongyiguang.refreshLocation".equals(intent.getAction())) {
                    String address = intent.getStringExtra("location");
                    // A missing or empty location falls back to a fixed default city string.
                    if (StringHelper.isEmpty(address)) {
                        address = "上海";
                    }
                    // The receiver lives longer than the view, so the address view may already be
                    // null.
                    if (mTvAddress != null) {
                        mTvAddress.setText(String.format(
                                getString(R.string.tips_loction_addr), address));
                    }
                }
            }
        }
    };

    private UiDisplayListener<ZoneModel> hotDistrictListener = new UiDisplayListener<ZoneModel>() {
        @Override
        public void onSuccessDisplay(ZoneModel data) {
            if (data != null && data.getMeta() != null) {
                if (data.getMeta().getStatus() == 0) {
                    if (data.zoneList != null && data.zoneList.size() > 0) {
                        // Of all zones, only the one with id "hotDistrict" is used; its
                        // second-level list becomes the grid data.
                        int index = getHotIndex(data.zoneList);
                        if (index >= 0 && index < data.zoneList.size()) {
                            mHotDistrictList = data.zoneList.get(index).getSecondList();
                            mAdapter.setListData(mHotDistrictList);
                        }
                    }
                }
            }
        }

        @Override
        public void onFailDisplay() {

        }
    };

    /**
     * Returns the index of the first zone whose id is "hotDistrict", or -1 when the list is null,
     * empty or has no such zone; ids ["a", "hotDistrict"] give 1.
     */
    private int getHotIndex(ArrayList<Zone> list) {
        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if ("hotDistrict".equals(list.get(i).id)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
