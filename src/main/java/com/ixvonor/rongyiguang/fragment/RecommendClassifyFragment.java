/*
 * Shows one type of recommendation as a paged list with pull-to-refresh, a header carousel of ads,
 * and taps that open detail screens. The list is filled only from the local store through a cursor
 * loader. Network pages from RecommendController go into RecommendsDataHelper, and the loader then
 * pushes a new cursor into RecommendCursorAdapter. Local broadcasts change the category, city or
 * login state, trigger delayed reloads, and sync favourite flags into the store. The ad header is
 * built in setViewComponent on old platforms and only when ads arrive on newer ones, and isAddHead
 * must track it so that click positions map to the right rows.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.AdImageViewPagerAdapter;
import com.ixvonor.rongyiguang.adapter.cursor.RecommendCursorAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseSherlockFragment;
import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.collection.FavRecommendController;
import com.ixvonor.rongyiguang.controller.recommend.AdController;
import com.ixvonor.rongyiguang.controller.recommend.RecommendController;
import com.ixvonor.rongyiguang.dao.datahelper.RecommendsDataHelper;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.AdModel;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.quickreturn.enums.QuickReturnType;
import com.ixvonor.rongyiguang.ui.CityActivitiesDetailActivity;
import com.ixvonor.rongyiguang.ui.RecommendDetailActivity;
import com.ixvonor.rongyiguang.ui.RecommendDetailWebActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.AutoScrollViewPager;
import com.ixvonor.rongyiguang.view.LoadingFooter;
import com.ixvonor.rongyiguang.view.PageListView;
import com.ixvonor.rongyiguang.view.QuickReturnPageListView;
import com.umeng.analytics.MobclickAgent;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * 推荐分类的fragment
 */
public class RecommendClassifyFragment extends BaseSherlockFragment
        implements OnRefreshListener, PageListView.OnLoadNextListener,
        LoaderManager.LoaderCallbacks<Cursor>, UiDisplayListener<RecommendModel> {
    /**
     * Argument key that newInstance writes and onCreate reads into mType.
     */
    private static final String PARAM_TYPE = "type";
    @InjectView(R.id.lv_list)
    QuickReturnPageListView mLvList;
    @InjectView(R.id.ptr_layout)
    PullToRefreshLayout mPtrLayout;

    private RecommendController mRecommendController;
    private RecommendCursorAdapter mAdapter;
    private RecommendsDataHelper mDataHelper;
    private AdController mAdController;
    private AdImageViewPagerAdapter mAdImageViewPagerAdapter;
    private AutoScrollViewPager mAdViewPager;
    private View mEmptyHeadView;
    private View mAdHeadView;
    /**
     * Id of the recommendation whose favourite request is in flight; favUiDisplayListener writes
     * its new state when the request succeeds.
     */
    private String mFavRecommendId;
    /**
     * State the store gets on success: the opposite of the isCollection flag sent with the
     * request.
     */
    private boolean isRecommendFav = false;
    /**
     * While true, further collection broadcasts are ignored, so only one favourite request runs at
     * a time.
     */
    private boolean isFavLoading;

    /**
     * Type from the last collection broadcast; recommendRefreshOther uses it to update only
     * fragments of a different type.
     */
    private String favType;
    /**
     * Total page count, read only from a page-1 response and compared with the controller's page
     * to switch load-more on or off.
     */
    private int mPageTotal;
    private String mCategory = "";// 数据种类
    private String mType = "latest";// 推荐类型

    /**
     * While true, onRefreshStarted does not show the pull spinner, because a loading view already
     * covers the list.
     */
    private boolean isFirstLoad = true;//是否是第一次进入这个页面
    /**
     * True while the ad header sits between the empty header and the rows; the click handler then
     * skips one more position.
     */
    private boolean isAddHead = false; // 广告的headview 是否添加?

    /**
     * City of the last refresh, reused by onLoadNext so that later pages match page 1.
     */
    private String mCityId;

    /**
     * Keeps the type in the arguments so that onCreate can restore it when the fragment is
     * recreated.
     */
    public static RecommendClassifyFragment newInstance(String type) {
        RecommendClassifyFragment fragment = new RecommendClassifyFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "-->onCreate");
        if (getArguments() != null) {
            mType = this.getArguments().getString(PARAM_TYPE);
        }
        // The store is keyed by mType, so it must be built after the arguments are read.
        mDataHelper = new RecommendsDataHelper(AppApplication.getContext(), mType);
        mRecommendController = new RecommendController(this);
        mAdController = new AdController(adUiDisplayListener);
        // Registered here and unregistered in onDestroy, so broadcasts still arrive while the view
        // is gone; the handlers touch mLvList.
        registerBroadcastReceiver();
    }

    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.recommendFav");
        intentFilter.addAction("com.rongyiguang.recommendCollection");
        intentFilter.addAction("com.rongyiguang.recommendRefreshClassify");
        intentFilter.addAction("com.rongyiguang.recommendRefreshOther");
        intentFilter.addAction("com.rongyiguang.citySwitch");
        intentFilter.addAction("com.rongyiguang.logout");// 退出
        intentFilter.addAction("com.rongyiguang.login");// 登录
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG, "-->onActivityCreated");
        // Loader 0 is the cursor from mDataHelper; restartLoader reuses this id when the category
        // changes.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_recommend_classify,
                container, false);
        // Fills mLvList and mPtrLayout, which setViewComponent and the callbacks then use.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setViewComponent();
    }

    /**
     * 初始化页面
     */
    private void setViewComponent() {

        // A pull gesture calls onRefreshStarted with the pulled view.
        ActionBarPullToRefresh.from(getActivity()).allChildrenArePullable()
                .listener(this).setup(mPtrLayout);
        mEmptyHeadView = LayoutInflater.from(getActivity()).inflate(
                R.layout.include_weather_empty_view, null, false);
        // Spacer header, always present; the click handler subtracts it from every position.
        mLvList.addHeaderView(mEmptyHeadView, null, false);
        // Before HONEYCOMB the ad header is added now and hidden, then shown or hidden when ads
        // load; later platforms add it in addAdHeadView only when ads arrive.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            mAdHeadView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.include_home_ad_view, null, false);
            mAdViewPager = (AutoScrollViewPager) mAdHeadView.findViewById(R.id.ad_view_pager);
            mAdImageViewPagerAdapter = new AdImageViewPagerAdapter(getActivity());
            mAdViewPager.setAdapter(mAdImageViewPagerAdapter);
            mAdViewPager.setInterval(2500);
            setViewPagerSize();
            mLvList.addHeaderView(mAdHeadView, null, false);
            // The pager and hot icon stay hidden until adUiDisplayListener shows them for a
            // non-empty ad list.
            mAdHeadView.findViewById(R.id.ad_view_pager).setVisibility(View.GONE);
            mAdHeadView.findViewById(R.id.iv_hot).setVisibility(View.GONE);
            isAddHead = true;
        }
        View footView = LayoutInflater.from(getActivity()).inflate(
                R.layout.include_bottom_empty_view, null, false);
        // Bottom spacer, not selectable.
        mLvList.addFooterView(footView, null, false);
        mLvList.setState(LoadingFooter.State.Idle);
        mLvList.setLoadNextListener(this);
        mAdapter = new RecommendCursorAdapter(getActivity());
        mAdapter.setType(mType);
        // Wraps the cursor adapter so that rows animate in from below, starting after 300 ms.
        SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(mAdapter);
        swingBottomInAnimationAdapter.setInitialDelayMillis(300);
        swingBottomInAnimationAdapter.setAbsListView(mLvList);
        mLvList.setAdapter(swingBottomInAnimationAdapter);
        setPageListener();
        setQuickReturn();
    }

    /**
     * 初始化轻松返回
     */
    private void setQuickReturn() {

        // As the list scrolls, the action bar listener and the show/hide listener below report
        // whether to show bars, and each report becomes a local broadcast that other screens
        // handle.
        mLvList.setSpeedyQuickReturnListViewOnScrollListener(QuickReturnType.GOOGLE_PLUS);
        mLvList.setActionBarListener(new QuickReturnPageListView.ActionBarListener() {
            @Override
            public void onActionBarShow(boolean isSHow) {
                if (isSHow) {
                    LocalBroadcastManager.getInstance(getActivity())
                            .sendBroadcast(
                                    new Intent("com.rongyiguang.showWeatherView"));
                } else {
                    LocalBroadcastManager.getInstance(getActivity())
                            .sendBroadcast(
                                    new Intent("com.rongyiguang.hideWeatherView"));
                }
            }
        });
        mLvList.setViewShowHideListener(new QuickReturnPageListView.ViewShowHideListener() {
            @Override
            public void onViewShow(boolean isShow) {
                // isShow goes out as an extra, so a single action carries both states.
                Intent intent = new Intent("com.rongyiguang.showHomeFooterView");
                intent.putExtra("isShow", isShow);
                LocalBroadcastManager.getInstance(getActivity())
                        .sendBroadcast(intent);
            }
        });
    }

    /**
     * Runs only when mAdHeadView is null, so repeated ad responses do not stack headers; a later
     * empty ad list clears it so that the next non-empty one builds it again.
     */
    private void addAdHeadView() {
        // 广告view
        if (mAdHeadView == null) {
            mAdHeadView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.include_home_ad_view, null, false);
            mAdViewPager = (AutoScrollViewPager) mAdHeadView
                    .findViewById(R.id.ad_view_pager);
            mAdImageViewPagerAdapter = new AdImageViewPagerAdapter(getActivity());
            mAdViewPager.setAdapter(mAdImageViewPagerAdapter);
            mAdViewPager.setInterval(2500);
            setViewPagerSize();
            // Removes the empty header and adds it back, then adds the ad header, so that the
            // spacer stays first; the adapter is set again so that the list uses the new header
            // set.
            if (mEmptyHeadView != null && mAdHeadView != null) {
                mLvList.removeHeaderView(mEmptyHeadView);
                mLvList.addHeaderView(mEmptyHeadView);
                mLvList.addHeaderView(mAdHeadView);
                mLvList.setAdapter(mAdapter);
                isAddHead = true;
            }
        }
    }

    /**
     * 轮播图的自适应
     */
    private void setViewPagerSize() {
        // Sizes the pager to the full screen width at a 64:25 ratio, for example a width of 1080
        // px gives (int)(1080 × 25 / 64.0) = 421 px.
        int width = Utils.getScreenWidth(getActivity());
        int height = 0;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAdViewPager
                .getLayoutParams();
        lp.width = width;
        // width * 25 is an int product before the division by 64.0, so the height is truncated,
        // never rounded.
        height = (int) (width * 25 / 64.0);
        lp.height = height;
        mAdViewPager.setLayoutParams(lp);
    }

    /**
     * 设置页面点击事件
     */
    private void setPageListener() {
        // 设置item的点击事件
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 如果有headerView,position = position - 1
                position = position - 1 - (isAddHead ? 1 : 0);
                // The position was just shifted past the empty header and, when isAddHead is true,
                // the ad header as well: with the ad header, position 2 becomes row 0; taps on
                // headers go below 0 and are ignored.
                if (position < 0) {
                    return;
                }
                if (mAdapter == null) {
                    return;
                }
                // Guards against taps on the footer or past the loaded rows.
                if (position >= mAdapter.getTotalCount())
                    return;
                Recommend recommend = mAdapter.getItem(position);
                if (recommend == null) {
                    return;
                }
                int type;
                // Maps the server type string to a route; an unknown type gives -1 and the tap
                // does nothing.
                switch (recommend.type) {
                    case "article":
                        type = 0;
                        break;
                    case "activity":
                        type = 1;
                        break;
                    case "sameCity":
                        type = 2;
                        break;
                    default:
                        type = -1;
                        break;
                }
                Intent intent;
                // Articles open the web detail screen and activities the native detail screen,
                // both with the whole Recommend object; same-city items pass their separate fields
                // to the city activity screen instead.
                switch (type) {
                    case 0:
                        intent = new Intent();
                        intent.putExtra("body",
                                recommend);
                        intent.setClass(getActivity(), RecommendDetailWebActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent();
                        intent.putExtra("body", recommend);
                        intent.setClass(getActivity(), RecommendDetailActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent();
                        intent.setClass(getActivity(), CityActivitiesDetailActivity.class);
                        intent.putExtra("title", recommend.category);
                        intent.putExtra("id", String.valueOf(recommend.id));
                        intent.putExtra("url", recommend.picUrl);
                        intent.putExtra("shareUrl", recommend.shareUrl);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        // 重置 按钮的点击事件
        mLvList.setEmptyButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty and error buttons both show the loading view and then run a full
                // refresh, as if the user had pulled.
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

    @Override
    public void onLoadNext() {
        // Asks the controller for the next page with the category, type and city from the last
        // refresh; the result returns through onSuccessDisplay or onFailDisplay.
        if (mRecommendController != null) {
            LogUtil.d(TAG, "-->onLoadNext");
            if (mPtrLayout != null) {
                mPtrLayout.setRefreshing(true);
            }
            mRecommendController.loadNext(mCategory, mType, mCityId);
        }
    }

    @Override
    public void onRefreshStarted(View view) {
        if (mRecommendController != null) {
            LogUtil.d(TAG, "-->onRefreshStarted");
            if (mPtrLayout != null && !isFirstLoad) {
                mPtrLayout.setRefreshing(true);
            }
            // The city is read again on each refresh, so a city change shows up on the next
            // reload.
            mCityId = mSharedPreferencesHelper.getString("chooseCityId");
            mRecommendController.loadRefresh(mCategory, mType, mCityId);
        }
        // Ads are fetched again on every refresh, separately from the list, and handled by
        // adUiDisplayListener.
        if (mAdController != null) {
            mAdController.loadData();
        }
    }

    @Override
    public void onSuccessDisplay(RecommendModel data) {
        // After any response, later refreshes show the pull spinner again.
        isFirstLoad = false;
        if (mPtrLayout != null) {
            mPtrLayout.setRefreshing(false);
            mPtrLayout.setRefreshComplete();
        }
        // Clears the loading footer before onDataSuccess decides on load-more and on the empty or
        // error views.
        mLvList.setState(LoadingFooter.State.Idle);
        onDataSuccess(data);
    }

    /**
     * 推荐列表数据返回后的处理
     *
     * @param data RecommendModel
     */
    private void onDataSuccess(RecommendModel data) {
        // A null body or meta, or a non-zero status, counts as an error; showErrorView shows it
        // only for page 1.
        if (data != null && data.getMeta() != null) {
            if (data.getMeta().getStatus() == 0) {
                // A first page replaces everything: it stores the page total and clears the cache
                // and the store, so a refresh never leaves stale rows.
                if (mRecommendController.getPage() == 1) {
                    mPageTotal = data.getMeta().getTotalPage();
                    // 清空缓存
                    Recommend.clearCache();
                    mDataHelper.deleteAll();
                    // The smooth scroll back to the top is only done on HONEYCOMB and later.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                        mLvList.smoothScrollToPositionFromTop(0, 0);
                    }
                }
                // Rows reach the list only through the store: bulkInsert changes the data and the
                // loader then delivers a new cursor to onLoadFinished.
                if (data.getResult() != null && data.getResult().size() > 0) {
                    Utils.calculateRecommendDistances(data.getResult());
                    mDataHelper.bulkInsert(data.getResult());
                } else {
                    // An empty later page just ends paging; only an empty first page shows the
                    // empty view.
                    if (mRecommendController.getPage() == 1) {
                        showEmptyView();
                    }
                }
                // For example, page 1 of 3 enables load-more and page 3 of 3 disables it; if no
                // page-1 response has set mPageTotal, it stays 0 and load-more is off.
                if (mRecommendController.getPage() < mPageTotal) {
                    mLvList.setLoadMoreEnable(true);
                } else {
                    mLvList.setLoadMoreEnable(false);
                }
            } else {
                showErrorView();
            }
        } else {
            showErrorView();
        }
    }


    /**
     * 加载第一页失败时显示错误页面
     */
    private void showErrorView() {
        // A failure on a later page leaves the rows already shown on screen; only page 1 swaps in
        // the error view.
        if (mRecommendController != null
                && mRecommendController.getPage() == 1) {
            mLvList.showErrorView();
        }
    }

    /**
     * 第一页数据为空时显示空数据页面
     */
    private void showEmptyView() {
        mLvList.showEmptyView();
    }


    /**
     * Resets the spinner, footer and isFirstLoad as onSuccessDisplay does, then shows the page-1
     * error view and a network error toast.
     */
    @Override
    public void onFailDisplay() {
        isFirstLoad = false;
        if (mPtrLayout != null) {
            mPtrLayout.setRefreshing(false);
            mPtrLayout.setRefreshComplete();
        }
        mLvList.setState(LoadingFooter.State.Idle);
        showErrorView();
        ToastHelper.show(R.string.net_error);
    }

    /**
     * Sets the new category on the store and restarts loader 0, so the cursor is queried again for
     * that category; the loading view covers the list meanwhile.
     */
    private void restartLoader() {
        if (mDataHelper != null) {
            if (mLvList != null) {
                mLvList.showLoadingView();
            }
            mDataHelper.setDataCategory(mCategory);
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    /**
     * 延迟加载数据
     */
    private void delayLoadData() {
        // The delayed refresh runs without the pull spinner, since restartLoader has already shown
        // the loading view.
        isFirstLoad = true;
        // The latest list reloads after 1000 ms and every other type after 2000 ms, so fragments
        // of different types do not request at the same moment when one broadcast reaches them
        // all.
        if ("latest".equals(mType)) {
            // 延迟1000ms
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefreshStarted(null);
                }
            }, 1000);
        } else {
            // 延迟2000ms
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefreshStarted(null);
                }
            }, 2000);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Hands the store's cursor loader to the LoaderManager; its query follows the category
        // last set on mDataHelper.
        return mDataHelper.getCursorLoader();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // changeCursor swaps in the new cursor and closes the old one.
        mAdapter.changeCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the cursor when the loader is reset, so the adapter never reads a closed cursor.
        mAdapter.changeCursor(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // Analytics page timing starts here and ends in onPause under the same name.
        MobclickAgent.onPageStart("RecommendFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("RecommendFragment");
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver added in onCreate and detaches both controllers from this
        // fragment before it goes away.
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(refreshReceiver);
        if (mRecommendController != null) {
            mRecommendController.setUiDisplayListener(null);
        }
        if (mAdController != null) {
            mAdController.setUiDisplayListener(null);
        }
        super.onDestroy();
    }


    private UiDisplayListener<DefaultModel> favUiDisplayListener = new UiDisplayListener<DefaultModel>() {
        @Override
        public void onSuccessDisplay(DefaultModel data) {
            isFavLoading = false;
            if (data != null && data.getMeta() != null) {
                if (data.getMeta().getStatus() == 0) {
                    if (mDataHelper != null) {
                        // Writes the new state, the opposite of the flag sent, for the id that was
                        // requested; failure changes nothing in the store.
                        mDataHelper.setCollected(isRecommendFav, String.valueOf(mFavRecommendId));
                    }
                }
            }
        }

        @Override
        public void onFailDisplay() {
            isFavLoading = false;
        }
    };
    /**
     * Shows or removes the ad header after each ad response; failures change nothing.
     */
    private UiDisplayListener<AdModel> adUiDisplayListener = new UiDisplayListener<AdModel>() {
        @Override
        public void onSuccessDisplay(AdModel data) {
            if (data != null && data.getMeta() != null) {
                if (data.getMeta().getStatus() == 0) {
                    if (data.result != null && data.result.size() > 0) {
                        // Before HONEYCOMB the header already exists and is only shown; later
                        // platforms build and insert it on demand.
                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                            // 显示headview 中的 ad
                            mAdHeadView.findViewById(R.id.rl_ad_layout).setVisibility(View.VISIBLE);
                            mAdHeadView.findViewById(R.id.ad_view_pager).setVisibility(View.VISIBLE);
                            mAdHeadView.findViewById(R.id.iv_hot).setVisibility(View.GONE);
                            mAdHeadView.setVisibility(View.VISIBLE);
                        } else {
                            addAdHeadView();
                        }
                        if (mAdImageViewPagerAdapter != null) {
                            // A single ad stops the carousel and two or more start it; looping
                            // stays off in both cases.
                            if (data.result.size() <= 1) {
                                mAdImageViewPagerAdapter.setInfiniteLoop(false);
                                mAdViewPager.stopAutoScroll();
                            } else {
                                mAdImageViewPagerAdapter.setInfiniteLoop(false);
                                mAdViewPager.startAutoScroll();
                            }
                            // The list is set after the scroll mode is chosen.
                            mAdImageViewPagerAdapter.setDataList(data.result);
                        }
                    } else { // 广告数据为空
                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                            // 隐藏headview 中的 ad
                            mAdHeadView.findViewById(R.id.rl_ad_layout).setVisibility(View.GONE);
                            mAdHeadView.findViewById(R.id.ad_view_pager).setVisibility(View.GONE);
                            mAdHeadView.findViewById(R.id.iv_hot).setVisibility(View.GONE);
                            mAdHeadView.setVisibility(View.GONE);
                        } else {
                            // On newer platforms an empty ad list removes the ad header and clears
                            // mAdHeadView and isAddHead, so clicks shift by one header only and
                            // the next ads build the header again.
                            if (mEmptyHeadView != null && mAdHeadView != null) {
                                mLvList.removeHeaderView(mEmptyHeadView);
                                mLvList.removeHeaderView(mAdHeadView);
                                mLvList.addHeaderView(mEmptyHeadView);
                                mLvList.setAdapter(mAdapter);
                                isAddHead = false;
                                mAdHeadView = null;
                            }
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
     * 推荐页面的动态广播
     * com.rongyiguang.recommendFav  ---> 收藏状态更新
     * com.rongyiguang.recommendCollection ---> 收藏请求网络
     * com.rongyiguang.recommendRefreshClassify ---> 分类的刷新
     * com.rongyiguang.recommendRefreshOther ---> 刷新其它类型的收藏状态
     * <p/>
     * com.rongyiguang.citySwitch   城市的切换,重新刷新页面
     * com.rongyiguang.logout   退出
     * com.rongyiguang.login    登录
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // recommendFav only writes the sent state into the store, for any fragment type,
                // without a network request.
                if ("com.rongyiguang.recommendFav".equals(intent.getAction())) {
                    String id = intent.getStringExtra("id");
                    boolean isFav = intent.getBooleanExtra("isCollection", false);
                    if (mDataHelper != null && StringHelper.isNotEmpty(id)) {
                        LogUtil.d(TAG, "update Collected --> ");
                        mDataHelper.setCollected(isFav, id);
                    }
                } else if ("com.rongyiguang.recommendCollection".equals(intent.getAction())) {
                    // A collection request is skipped while another is pending; favType is read
                    // only when it is not skipped.
                    if (!isFavLoading) {
                        mFavRecommendId = intent.getStringExtra("id");
                        boolean isFav = intent.getBooleanExtra("isCollection", false);
                        favType = intent.getStringExtra("type");
                        // 请求网络
                        if (mType.equals(favType)) {
                            // Only the fragment whose type matches the broadcast sends the
                            // request, so one toggle produces one request.
                            if (StringHelper.isNotEmpty(mFavRecommendId)) {
                                FavRecommendController favRecommendController = new FavRecommendController(mFavRecommendId, favUiDisplayListener);
                                isFavLoading = true;
                                // For example, isCollection true sends loadData(true) and, on
                                // success, marks the row as not collected.
                                isRecommendFav = (isFav) ? false : true;
                                favRecommendController.loadData(isFav);
                            }
                        }
                    }
                } else if ("com.rongyiguang.recommendRefreshClassify".equals(intent.getAction())) {
                    // A new category reloads both the cursor and the network data; the missing
                    // extra becomes a null category.
                    mCategory = intent.getStringExtra("category");
                    restartLoader();
                    delayLoadData();
                } else if ("com.rongyiguang.recommendRefreshOther".equals(intent.getAction())) {
                    // 刷新非当前类型的收藏状态
                    if (!mType.equals(favType)) {
                        // Runs when this fragment's type differs from the last collection
                        // request's type, or when no request has been made yet (favType still
                        // null).
                        String id = intent.getStringExtra("id");
                        boolean isFav = intent.getBooleanExtra("isCollection", false);
                        if (mDataHelper != null && StringHelper.isNotEmpty(id)) {
                            mDataHelper.setCollected(isFav, id);
                        }
                    }
                } else if ("com.rongyiguang.citySwitch".equals(intent.getAction())) {
                    // 重新加载数据
                    mCategory = "";
                    // A city switch also clears the category back to all, then reloads.
                    restartLoader();
                    delayLoadData();
                } else if ("com.rongyiguang.logout".equals(intent.getAction()) || "com.rongyiguang.login".equals(intent.getAction())) {
                    // 重新加载数据
                    delayLoadData();
                }
            }
        }
    };
}
