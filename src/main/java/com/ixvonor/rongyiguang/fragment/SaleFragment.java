/*
 * Shows a pull-to-refresh, paged list of coupons that can be filtered by zone or distance,
 * category and sort, or searched by keyword. Filter choices are kept in string fields, and
 * makeParam turns them into request parameters for CouponController. The controller reports back
 * through onSuccessDisplay or onFailDisplay. On the first page, onSuccess replaces the rows in
 * CouponsDataHelper's table, and a cursor loader feeds those rows to the adapter. A local
 * city-switch broadcast resets the filters and reloads, and the isSearch argument switches between
 * the browsing and search variants of the UI.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.cursor.CouponCursorAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseSherlockFragment;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.coupon.CouponController;
import com.ixvonor.rongyiguang.dao.datahelper.CouponsDataHelper;
import com.ixvonor.rongyiguang.filter.OnFilterListener;
import com.ixvonor.rongyiguang.filter.view.FilterView;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.CouponModel;
import com.ixvonor.rongyiguang.quickreturn.enums.QuickReturnType;
import com.ixvonor.rongyiguang.ui.CouponDetailActivity;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.ui.SearchActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.LoadingFooter;
import com.ixvonor.rongyiguang.view.PageListView;
import com.ixvonor.rongyiguang.view.QuickReturnPageListView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class SaleFragment extends BaseSherlockFragment implements OnRefreshListener, PageListView.OnLoadNextListener, LoaderManager.LoaderCallbacks<Cursor>, UiDisplayListener<CouponModel> {
    /**
     * Argument key for the search flag. newInstance also stores the list type under "type", and
     * onCreate reads both back.
     */
    public static final String PARAM_SEARCH = "isSearch";
    @InjectView(R.id.lv_list)
    QuickReturnPageListView mLvList;
    @InjectView(R.id.ptr_layout)
    PullToRefreshLayout mPtrLayout;
    @InjectView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @InjectView(R.id.filter_view)
    FilterView mFilterView;
    private CouponCursorAdapter mAdapter;
    /**
     * Sent as cat_id when not empty.
     */
    private String mCategoryType;
    /**
     * Zone id, sent as zone_id when not empty.
     */
    private String mDistance;
    /**
     * Sent as sort when not empty. It defaults to "distance" only outside search mode.
     */
    private String mOrderType;
    /**
     * Distance-filter code, sent as distance when not empty. updateZoneCode keeps this and
     * mDistance mutually exclusive.
     */
    private String mDistanceType;
    private String mSearchWord;
    private boolean isSearch = false;
    private String mType = "list";
    /**
     * While true, onRefreshStarted skips the pull-to-refresh indicator and relies on the list's
     * loading view. Both display callbacks clear it.
     */
    private boolean isFirstLoad = true;
    private CouponsDataHelper mDataHelper;
    private CouponController mCouponController;

    public static SaleFragment newInstance(String pType, boolean isSearch) {
        SaleFragment saleFragment = new SaleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", pType);
        bundle.putBoolean(PARAM_SEARCH, isSearch);
        saleFragment.setArguments(bundle);
        return saleFragment;
    }

    /**
     * On a city switch it resets the filter view and the zone and category fields to "all". It
     * then schedules a refresh after 500 ms, marked as a first load so that no pull indicator is
     * shown.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("com.rongyiguang.citySwitch".equals(intent.getAction())) {
                    if (mFilterView != null) {
                        mFilterView.clearZoneList();
                        mFilterView.setDistanceCode("all");
                        mFilterView.setDistanceName(R.string.all_city);
                        mFilterView.setClassifyCode("all");
                        updateZoneCode("all");
                        mCategoryType = "all";

                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isFirstLoad = true;
                            onRefreshStarted(null);
                        }
                    }, 500);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "-->onCreate");
        // The fragment is passed as the controller's UiDisplayListener. onDestroy detaches it
        // again.
        mCouponController = new CouponController(this);
        if (getArguments() != null) {
            isSearch = getArguments().getBoolean(PARAM_SEARCH);
            mType = getArguments().getString("type");
            // An argument bundle without a type falls back to the "list" type.
            if (StringHelper.isEmpty(mType)) {
                mType = "list";
            }
        }
        // Only the browsing variant gets the options menu and a default sort. In search mode
        // mOrderType stays unset, so makeParam sends no sort.
        if (!isSearch) {
            setHasOptionsMenu(true);
            mOrderType = "distance";
        }
        // This must exist before onActivityCreated starts the loader, because onCreateLoader uses
        // it.
        mDataHelper = new CouponsDataHelper(AppApplication.getContext(), null, mType);
        // 注册广播
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter("com.rongyiguang.citySwitch"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG, "-->onActivityCreated");
        // Loader id 0 is the same id that onSuccess restarts after an empty first page.
        getLoaderManager().initLoader(0, null, this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onCreateView");
        View view = inflater.inflate(R.layout.fragment_sale, container, false);
        // Fills the @InjectView fields; onViewCreated relies on them being set.
        ButterKnife.inject(this, view);
        return view;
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
        // set filter or not
        ViewHelper.setGone(mFilterView, true);
        setUpFilterView();
        setUpListView();
        if (!isSearch) {
            setQuickReturn();
            ViewHelper.setGone(mLlTitleBar, false);
        } else {
            ViewHelper.setGone(mLlTitleBar, true);
        }

    }

    private void setUpListView() {
        // Every child can trigger a pull, and each pull calls onRefreshStarted.
        ActionBarPullToRefresh.from(getActivity()).allChildrenArePullable().listener(this).setup(mPtrLayout);
        // 在设置适配器前，添加一个空View
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.include_bottom_empty_view, null, false);
        // ListView before KitKat accepts footers only before setAdapter. Passing false makes the
        // spacer footer unselectable.
        mLvList.addFooterView(footView, null, false);
        mAdapter = new CouponCursorAdapter(getActivity());
        SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(mAdapter);
        // Rows slide in from the bottom, with the first animation delayed by 300 ms.
        swingBottomInAnimationAdapter.setInitialDelayMillis(300);
        swingBottomInAnimationAdapter.setAbsListView(mLvList);
        mLvList.setAdapter(swingBottomInAnimationAdapter);
        mLvList.setState(LoadingFooter.State.Idle);
        // Paging stays off until a page returns results; onSuccess switches it on or off per
        // response.
        mLvList.setLoadMoreEnable(false);
        mLvList.setLoadNextListener(this);
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks at or beyond the adapter's total count, such as on footer rows, are
                // ignored.
                if (mAdapter != null && position < mAdapter.getTotalCount()) {
                    Coupon data = mAdapter.getItem(position);
                    // A grouponStyle of "0" opens the group-coupon screen with only the id. Any
                    // other value passes the id and the whole parcelable coupon inside a "data"
                    // bundle.
                    if ("0".equals(data.grouponStyle)) { // 是否是团购券
                        // 去详情页
                        Intent intent = new Intent(getActivity(), GroupCouponDetailActivity.class);
                        intent.putExtra("id", data.id);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.id);
                        bundle.putParcelable("coupon", data);
                        intent.putExtra("data", bundle);
                        startActivity(intent);
                    }
                }
            }
        });
        if (isSearch) {
            mLvList.setEmptyImageResource(getResources().getDrawable(R.drawable.ic_img_error_1));
            mLvList.setEmptyViewMsg(R.string.coupon_search_empty);
        } else {
            mLvList.setEmptyViewMsg(R.string.tips_empty);
        }
        // The empty-view and error-view buttons both retry in the same way: show the loading view,
        // then do a full refresh.
        mLvList.setEmptyButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLvList.showLoadingView();
                onRefreshStarted(null);
            }
        });
        mLvList.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLvList.showLoadingView();
                onRefreshStarted(null);
            }
        });
    }

    private void setQuickReturn() {
        mLvList.setSpeedyQuickReturnListViewOnScrollListener(QuickReturnType.GOOGLE_PLUS);
        // Each show or hide of the quick-return view is sent as a local broadcast with an isShow
        // flag, so a receiver elsewhere can follow the list's scrolling.
        mLvList.setViewShowHideListener(new QuickReturnPageListView.ViewShowHideListener() {
            @Override
            public void onViewShow(boolean flag) {
                Intent intent = new Intent("com.rongyiguang.showHomeFooterView");
                intent.putExtra("isShow", flag);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        });
    }

    private void setUpFilterView() {
        mFilterView.setupFloorMode(false, 1);
        mFilterView.setSortDefaultIndex(1);
        mFilterView.setClassifyFirstDefaultIndex(0);
        // This only sets what the filter view displays. The request fields stay as they are until
        // a filter callback or updateZoneCode changes them.
        if (isSearch) {
            mFilterView.setDistanceCode("all");
        } else {
            mFilterView.setDistanceCode("1000");
        }
        mFilterView.setOnFilterListener(new OnFilterListener() {

            @Override
            public void onBrandSelected(String code, String name) {
                onPagerFilterData(1, code);
            }

            @Override
            public void onCategorySelected(String code, String name) {
                onPagerFilterData(2, code);
            }

            @Override
            public void onAreaSelected(String code, String name) {
                onPagerFilterData(3, code);
            }

            // Sort and price picks are ignored here; they change no request field and start no
            // reload.
            @Override
            public void onSortSelected(String code, String name) {
            }

            @Override
            public void onPriceSelected(String code, String name) {
            }
        });
    }

    // type: 1 = distance/zone, 2 = classify, 3 = sort
    private void onPagerFilterData(int type, String code) {
        // Brand picks go through updateZoneCode, category picks set the category, and area picks
        // set the order field. Every pick, including unknown types, ends in a full refresh.
        switch (type) {
            case 1:
                updateZoneCode(code);

                break;
            case 2:
                mCategoryType = code;
                break;
            case 3:
                mOrderType = code;
                break;
            default:
                break;
        }
        onRefreshStarted(null);
    }

    private void updateZoneCode(String zoneCode) {
        // For example, a code that isDistanceFilter rejects, such as a zone id "12", gives
        // mDistance "12" and an empty distance type, so only zone_id=12 is sent. "all" empties
        // both fields, so neither parameter is sent.
        if (StringHelper.isDistanceFilter(zoneCode)) {
            mDistanceType = zoneCode;
            mDistance = "";
        } else {
            mDistanceType = "";
            if (zoneCode.equals("all")) {
                mDistance = "";
            } else {
                mDistance = zoneCode;
            }
        }
    }

    @Override
    public void onRefreshStarted(View view) {
        if (mCouponController != null) {
            LogUtil.d(TAG, "-->onRefreshStarted");
            // Pull-to-refresh already shows its own indicator, and a first load relies on the
            // list's loading view instead.
            if (!isFirstLoad) {
                mPtrLayout.setRefreshing(true);
            }
            mLvList.setState(LoadingFooter.State.Loading);
            mLvList.showLoadingView();
            // Uses the filters current at call time. The result arrives later through
            // onSuccessDisplay or onFailDisplay.
            mCouponController.loadRefresh(makeParam());
        }
    }

    @Override
    public void onLoadNext() {
        // No next page is requested while a refresh is running. Setting refreshing here also
        // blocks further load-next calls until a display callback calls setRefreshComplete.
        if (!mPtrLayout.isRefreshing()) {
            if (mCouponController != null) {
                mPtrLayout.setRefreshing(true);
                mLvList.setState(LoadingFooter.State.Loading);
                mCouponController.loadNext(makeParam());
            }
        }
    }

    private void onSuccess(CouponModel model) {
        // A status of 0 counts as success. A missing model or meta takes the error branch.
        if (model != null && model.getMeta() != null && model.getMeta().getStatus() == 0) {
            // Page 0 means a fresh result set. Old rows and cached coupons are cleared before new
            // rows are inserted, and the list scrolls back to the top.
            // smoothScrollToPositionFromTop needs API 11.
            if (mCouponController != null && mCouponController.getPage() == 0) {
                mDataHelper.deleteAll();
                // 清除缓存
                Coupon.clearCache();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mLvList.smoothScrollToPositionFromTop(0, 0);
                }
            }
            if (model.getResult() != null && model.getResult().size() > 0) {
                // 计算距离
                Utils.calculateCouponDistances(model.getResult());
                // The rows reach the list through the cursor loader, not through the adapter
                // directly.
                mDataHelper.insertAll(model.getResult());
                mLvList.setLoadMoreEnable(true);
            } else {
                mLvList.setLoadMoreEnable(false);
                // On an empty first page the loader is restarted so the adapter re-queries the
                // now-cleared table, and the empty view is shown. An empty later page only turns
                // paging off.
                if (mCouponController.getPage() == 0) {
                    getLoaderManager().restartLoader(0, null, this);
                    mLvList.showEmptyView();
                }
            }
        } else {
            // A failed later page leaves the rows already shown in place; only a failed first page
            // replaces the list with the error view.
            if (mCouponController != null && mCouponController.getPage() == 0) {
                mLvList.showErrorView();
            }
        }
    }

    private Map<String, String> makeParam() {
        // Only fields that StringHelper.isNotEmpty accepts become parameters. For example, a fresh
        // browsing fragment sends just {sort=distance}, and after a search reset only keyword
        // remains.
        Map<String, String> param = new HashMap<String, String>();
        if (StringHelper.isNotEmpty(mDistance)) {
            param.put("zone_id", mDistance);
        }
        if (StringHelper.isNotEmpty(mCategoryType)) {
            param.put("cat_id", mCategoryType);
        }
        if (StringHelper.isNotEmpty(mOrderType)) {
            param.put("sort", mOrderType);
        }
        if (StringHelper.isNotEmpty(mDistanceType)) {
            param.put("distance", mDistanceType);
        }
        if (StringHelper.isNotEmpty(mSearchWord)) {
            param.put("keyword", mSearchWord);
        }
        return param;
    }

    public void searchKeyRequest(String keyword) {
        mSearchWord = keyword;
        // An empty keyword changes only mSearchWord and starts no request.
        if (!StringHelper.isEmpty(mSearchWord)) {
            // Clears the other filters so the keyword request carries no earlier zone, category,
            // distance or sort.
            resetSearchFilter();
            onRefreshStarted(null);
            mLvList.setEmptyViewMsg(R.string.coupon_search_empty); // 搜索不到时默认
        }
    }

    private void resetSearchFilter() {
        if (mFilterView != null) {
            mFilterView.setDistanceCode("1000");
            mFilterView.setClassifyCode("all");
            mFilterView.setSortDefaultIndex(0);
        }
        mDistanceType = "";
        mCategoryType = "";
        mDistance = "";
        mOrderType = "";
    }

    @Override
    public void onSuccessDisplay(CouponModel data) {
        // The indicator is stopped and the footer set to Idle before onSuccess runs. The filter
        // bar is shown even when the response status reports an error.
        isFirstLoad = false;
        mPtrLayout.setRefreshComplete();
        mLvList.setState(LoadingFooter.State.Idle);
        onSuccess(data);
        ViewHelper.setGone(mFilterView, false);
    }

    @Override
    public void onFailDisplay() {
        isFirstLoad = false;
        mPtrLayout.setRefreshComplete();
        mLvList.setState(LoadingFooter.State.Idle);
        // Only a failed first page shows the error view; earlier rows stay visible after a failed
        // next page.
        if (mCouponController != null && mCouponController.getPage() == 0) {
            mLvList.showErrorView();
        }
    }

    private void onSearchCoupon() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        // The isSaleSearch extra is set for the search screen.
        intent.putExtra("isSaleSearch", true);
        startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes items already in the menu before inflating this fragment's own. Only the
        // browsing variant reaches here, because only it calls setHasOptionsMenu.
        menu.clear();
        inflater.inflate(R.menu.shop_mall, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        LogUtil.d(TAG, "id -- " + id);
        if (id == R.id.action_search) {
            onSearchCoupon();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The cursor comes from the data helper, so it reads the table that onSuccess fills.
        return mDataHelper.createLoader();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mAdapter.changeCursor(data);
        // Cached rows reveal the filter bar as soon as they load, even before any network
        // response.
        if (data != null && data.getCount() > 0) {
            ViewHelper.setGone(mFilterView, false);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's cursor reference.
        mAdapter.changeCursor(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // Search and browsing are logged under different page names, and onPause ends whichever
        // one was started.
        if (isSearch) {
            MobclickAgent.onPageStart("SearchSaleFragment");
        } else {
            MobclickAgent.onPageStart("SaleFragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        if (isSearch) {
            MobclickAgent.onPageEnd("SearchSaleFragment");
        } else {
            MobclickAgent.onPageEnd("SaleFragment");
        }
    }

    @Override
    public void onDestroy() {
        // Detaching the listener means a response that arrives after destruction no longer reaches
        // this fragment.
        if (mCouponController != null) {
            mCouponController.setUiDisplayListener(null);
        }
        // Pairs with the registration in onCreate, so the city-switch receiver stops firing after
        // destroy.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

}
