/*
 * Shows the user's collected recommendations (articles, activities and same-city events) in a
 * pull-to-refresh paging list backed by a local cache. CollectionRecommendController delivers
 * pages to onSuccessDisplay or onFailDisplay, which write them into RecommendsDataHelper. The
 * cursor loader passes the cached rows to the adapter. Two local broadcasts keep the cache in step
 * with favourite changes. One of them also sends a favourite request through
 * FavRecommendController and, on success, records the row's collected state, using fields shared
 * between the receiver and favUiDisplayListener.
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.cursor.RecommendCursorAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.collection.CollectionRecommendController;
import com.ixvonor.rongyiguang.controller.collection.FavRecommendController;
import com.ixvonor.rongyiguang.dao.datahelper.RecommendsDataHelper;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.ui.CityActivitiesDetailActivity;
import com.ixvonor.rongyiguang.ui.RecommendDetailActivity;
import com.ixvonor.rongyiguang.ui.RecommendDetailWebActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.LoadingFooter;
import com.ixvonor.rongyiguang.view.PageListView;
import com.umeng.analytics.MobclickAgent;

/**
 * 收藏推荐活动
 */
public class CollectionRecommendFragment extends PullRefreshBaseFragment implements UiDisplayListener<RecommendModel>,
        LoaderManager.LoaderCallbacks<Cursor>, PageListView.OnLoadNextListener {

    @InjectView(R.id.lv_list)
    PageListView mLvList;
    private RecommendCursorAdapter mAdapter;
    private CollectionRecommendController mCollectionRecommendController;
    private RecommendsDataHelper mDataHelper;
    /**
     * Total page count taken only from page-1 responses; it stays 0 until one succeeds, and a
     * check against 0 keeps load-more disabled.
     */
    private int mPageTotal;
    /**
     * 防止多次发起收藏请求
     */
    private boolean isFavLoading;
    /**
     * 当前收藏操作的推荐 id
     */
    private String mFavRecommendId;
    /**
     * Collected state to record once the favourite request succeeds, set to the opposite of the
     * isCollection extra that started it.
     */
    private boolean isRecommendFav = false;
    /**
     * Whether an empty cache has already started a network refresh.
     */
    private boolean mEmptyCacheRefreshed;

    public static CollectionRecommendFragment newInstance() {
        return new CollectionRecommendFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCollectionRecommendController = new CollectionRecommendController(this);
        // Rows are cached under the "collection" tag; unlike the coupon list, no session id is
        // passed to the helper.
        mDataHelper = new RecommendsDataHelper(AppApplication.getContext(), "collection");
        registerBroadcastReceiver();
    }

    /**
     * Both favourite actions go to one receiver, which tells them apart by action string; it stays
     * registered until onDestroy.
     */
    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.recommendFav");
        intentFilter.addAction("com.rongyiguang.recommendFavCollection");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(0, null, this);
        // The first network refresh runs 1.5 seconds after the loader starts, whatever the cache
        // contained.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefreshStarted(null);
            }
        }, 1500);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater) {
        // The root is inflated without a parent, and mLvList is bound from it before onViewCreated
        // sets up the list.
        View rootView = inflater.inflate(R.layout.include_pull_refresh_page_list_view, null);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Configures the list: adapter, paging callback, empty text and image, navigation by
     * recommendation type, and retry buttons that show the loading view and start a refresh.
     */
    private void setUpViewComponent() {
        mAdapter = new RecommendCursorAdapter(getActivity());
        mLvList.setAdapter(mAdapter);
        mLvList.setLoadNextListener(this);
        mLvList.setState(LoadingFooter.State.Loading);
        mLvList.setEmptyViewMsg(R.string.tips_collection_empty);
        mLvList.setEmptyImageResource(getResources().getDrawable(R.drawable.ic_img_empty));
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (mAdapter != null && i < mAdapter.getTotalCount()) {
                    Recommend recommend = mAdapter.getItem(i);
                    // Only "article", "activity" and "sameCity" open a screen, and any other type
                    // does nothing on click. Articles and activities pass the whole Recommend as
                    // "body". Same-city events pass the id as a string plus picUrl and shareUrl.
                    switch (recommend.type) {
                        case "article":
                            /** 文章 */
                            Intent intentLink = new Intent();
                            intentLink.putExtra("body", recommend);
                            intentLink.setClass(getActivity(), RecommendDetailWebActivity.class);
                            startActivity(intentLink);
                            break;
                        case "activity":
                            /** 活动 */
                            Intent intentActivity = new Intent();
                            intentActivity.putExtra("body", recommend);
                            intentActivity.setClass(getActivity(), RecommendDetailActivity.class);
                            startActivity(intentActivity);
                            break;
                        case "sameCity":
                            /** 同城活动 */
                            Intent intentSamecity = new Intent();
                            intentSamecity.setClass(getActivity(), CityActivitiesDetailActivity.class);
                            intentSamecity.putExtra("id", String.valueOf(recommend.id));
                            intentSamecity.putExtra("url", recommend.picUrl);
                            intentSamecity.putExtra("shareUrl", recommend.shareUrl);
                            startActivity(intentSamecity);
                            break;
                    }
                }
            }
        });
        mLvList.setEmptyButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载
                mLvList.showLoadingView();
                onRefreshStarted(null);
            }
        });

        mLvList.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载
                mLvList.showLoadingView();
                onRefreshStarted(null);
            }
        });
    }

    @Override
    public void onRefreshStarted(View view) {
        // Does nothing before onCreate has created the controller; otherwise shows the spinner and
        // requests the first page.
        if (mCollectionRecommendController != null) {
            mPtrLayout.setRefreshing(true);
            mCollectionRecommendController.loadRefresh();
        }

    }

    @Override
    public void onSuccessDisplay(RecommendModel data) {
        // Spinner and footer are reset before the data is examined, so they settle even when the
        // response is empty or an error.
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        mLvList.setState(LoadingFooter.State.Idle);
        onDataSuccess(data);
    }

    /**
     * Null data or missing meta changes nothing beyond what onSuccessDisplay already reset: no
     * toast and no error view.
     */
    private void onDataSuccess(RecommendModel data) {
        if ((data != null) && (data.getMeta() != null)) {
            if (data.getMeta().getStatus() == 0) {
                // Page 1 records the total page count and wipes both the cached rows and
                // Recommend's cache before inserting, so a refresh replaces the list instead of
                // appending to it.
                if (mCollectionRecommendController.getPage() == 1) {
                    mPageTotal = data.getMeta().getTotalPage();
                    /** 清空之前的缓存，刷新逻辑 */
                    mDataHelper.deleteAll();
                    /** 清空之前的缓存 */
                    Recommend.clearCache();
                }
                if ((data.getResult() != null) && (data.getResult().size() > 0)) {
                    /** 数据转换 */
                    Utils.calculateRecommendDistances(data.getResult());

                    // Distances are calculated on the result list, which is then bulk inserted as
                    // one page.
                    mDataHelper.bulkInsert(data.getResult());
                }

                if (mAdapter.getTotalCount() == 0) {
                    mLvList.showEmptyView();
                }

                // Example: with mPageTotal 3, pages 1 and 2 keep load-more on, and page 3 turns it
                // off.
                if (mCollectionRecommendController.getPage() < mPageTotal) {
                    mLvList.setLoadMoreEnable(true);
                } else {
                    mLvList.setLoadMoreEnable(false);
                }
            } else if (data.getMeta().getStatus() == 21) {
                // Status 21 shows the re_login message, broadcasts a logout, clears the stored
                // jsessionid and finishes the host activity.
                ToastHelper.show(getActivity(), getString(R.string.re_login));
                /*直接注销登录*/
                Intent intent = new Intent("com.rongyiguang.logout");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                mSharedPreferencesHelper.putString("jsessionid", "");
                getActivity().finish();
            } else {
                // Other statuses show up only as the error view, and only for page 1; no message
                // is shown.
                showErrorView();
            }
        }
    }

    @Override
    public void onFailDisplay() {
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        mLvList.setState(LoadingFooter.State.Idle);
        // After a failed later page the list stays as it is; only a page-1 failure turns into the
        // error view.
        showErrorView();
    }

    @Override
    public void onLoadNext() {
        // Requests the next page; its response reaches onDataSuccess with getPage() above 1, so
        // the cache is appended to.
        mPtrLayout.setRefreshing(true);
        mCollectionRecommendController.loadNext();
    }

    private void showErrorView() {
        if (mCollectionRecommendController.getPage() == 1) {
            mLvList.showErrorView();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The data helper builds the cursor loader over the same cache that onDataSuccess and the
        // receiver change.
        return mDataHelper.getCursorLoader();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mAdapter.changeCursor(data);
        // An empty cached list starts a network refresh once. A null cursor does not.
        if (data != null && data.getCount() == 0 && !mEmptyCacheRefreshed) {
            // The flag is never reset, so later empty cursors from this fragment instance do not
            // start another refresh.
            mEmptyCacheRefreshed = true;
            onRefreshStarted(null);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Releases the cursor when the loader is reset.
        mAdapter.changeCursor(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("CollectionRecommendFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("CollectionRecommendFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onCreate registered and detaches this fragment from the
        // list controller.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);

        if (mCollectionRecommendController != null) {
            mCollectionRecommendController.setUiDisplayListener(null);
        }
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            if ("com.rongyiguang.recommendFav".equals(intent.getAction())) {
                /** 活动收藏 fav 状态变化 */
                String id = intent.getStringExtra("id");
                // A recommendFav broadcast deletes the cached row only when isCollection is false,
                // which is also the default when the extra is missing; true leaves the cache
                // untouched.
                boolean isCollection = intent.getBooleanExtra("isCollection", false);

                if (mDataHelper != null && !isCollection) {

                    mDataHelper.delete(id);

                }

            } else if ("com.rongyiguang.recommendFavCollection".equals(intent.getAction())) {
                // mDataHelper is set in onCreate before the receiver is registered. This action
                // deletes the row first, even when a request is already in flight and nothing else
                // is sent.
                mDataHelper.delete(intent.getStringExtra("id"));
                // While isFavLoading is true, further broadcasts of this action only delete their
                // row; an empty or missing id sends no request and leaves the flag false.
                if (!isFavLoading) {
                    /** 活动收藏 */
                    mFavRecommendId = intent.getStringExtra("id");
                    boolean isCollection = intent.getBooleanExtra("isCollection", false);
                    if (StringHelper.isNotEmpty(mFavRecommendId)) {
                        // The request sends the broadcast's isCollection value, and isRecommendFav
                        // keeps its negation for the success callback. For example, isCollection
                        // true sends loadData(true) and, on success, marks the row as not
                        // collected.
                        FavRecommendController favRecommendController = new FavRecommendController(mFavRecommendId, favUiDisplayListener);
                        isFavLoading = true;
                        /** 将要提交的收藏状态刷新 */
                        isRecommendFav = !isCollection;
                        favRecommendController.loadData(isCollection);
                    }
                }
            }
        }
    };
    /**
     * 推荐收藏事件
     */
    private UiDisplayListener<DefaultModel> favUiDisplayListener = new UiDisplayListener<DefaultModel>() {
        @Override
        public void onSuccessDisplay(DefaultModel data) {
            // The in-flight flag is cleared on every outcome, so the next recommendFavCollection
            // broadcast can send a request.
            isFavLoading = false;
            if ((data != null) && (data.getMeta() != null)) {
                if (data.getMeta().getStatus() == 0) {
                    if (mDataHelper != null) {
                        // Only status 0 updates the cache, using the id and state saved when the
                        // request was sent. One request runs at a time, so these fields still
                        // belong to it.
                        mDataHelper.setCollected(isRecommendFav, String.valueOf(mFavRecommendId));
                    }
                }
            }
        }

        @Override
        public void onFailDisplay() {
            // On failure only the flag is freed; the cache keeps whatever the earlier delete left.
            isFavLoading = false;
        }
    };


}
