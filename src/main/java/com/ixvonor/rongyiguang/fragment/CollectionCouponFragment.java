/*
 * Shows the user's collected coupons in a pull-to-refresh paging list backed by a local cache.
 * CollectionCouponsController delivers each network page to onSuccessDisplay or onFailDisplay.
 * Successful pages are written into CouponsDataHelper, and the adapter only receives rows through
 * the cursor that the loader passes to onLoadFinished. onCreate must run first, because the loader
 * and refresh calls use the data helper and controller it builds. A couponFav local broadcast
 * removes the given coupon from the same cache.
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
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.adapter.cursor.CouponCursorAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.collection.CollectionCouponsController;
import com.ixvonor.rongyiguang.dao.datahelper.CouponsDataHelper;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.CollectionCouponModel;
import com.ixvonor.rongyiguang.ui.CouponDetailActivity;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.LoadingFooter;
import com.ixvonor.rongyiguang.view.PageListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 收藏优惠券
 */
public class CollectionCouponFragment extends PullRefreshBaseFragment implements
        UiDisplayListener<CollectionCouponModel>,
        LoaderManager.LoaderCallbacks<Cursor>,
        PageListView.OnLoadNextListener {

    @InjectView(R.id.lv_list)
    PageListView mLvList;
    /**
     * Created in onCreate with this fragment as its listener; its getPage() tells whether a
     * response is page 1 or a later page, which decides cache clearing and whether the error view
     * is shown.
     */
    private CollectionCouponsController mCollectionCouponsController;
    private CouponCursorAdapter mAdapter;
    /**
     * Cache of collected coupons, built from the jsessionid saved in preferences and the
     * "collection" tag; it supplies the loader's cursor and receives every successful page.
     */
    private CouponsDataHelper mDataHelper;

    public static CollectionCouponFragment newInstance() {
        return new CollectionCouponFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataHelper = new CouponsDataHelper(AppApplication.getContext(), SharedPreferencesHelper.getInstance().getString("jsessionid"),
                "collection");
        mCollectionCouponsController = new CollectionCouponsController(this);

        // Registered here and unregistered in onDestroy, so cache deletions from this broadcast
        // also happen while the view is gone, as long as the fragment exists.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(favBroadcastReceiver,
                new IntentFilter("com.rongyiguang.couponFav"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 0 feeds the adapter; onCreateLoader asks mDataHelper for it, so the helper
        // must already exist from onCreate.
        getLoaderManager().initLoader(0, null, this);
        /** 延迟触发首次刷新 */
        Handler handler = new Handler();
        // One second later a network refresh runs whatever the cache held; onLoadFinished may
        // already have started one for an empty cache.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefreshStarted(null);
            }
        }, 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater) {
        // The root is inflated without a parent, and ButterKnife binds mLvList from it before
        // onViewCreated calls setUpViewComponent, which needs that field.
        View rootView = inflater.inflate(R.layout.include_pull_refresh_page_list_view, null, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Wires the list: adapter, paging callback, click navigation, empty text and image, and empty
     * and error buttons that both show the loading view and start a refresh. The footer starts in
     * Loading until the first response sets it to Idle.
     */
    private void setUpViewComponent() {
        mAdapter = new CouponCursorAdapter(getActivity());
        mLvList.setLoadNextListener(this);
        mLvList.setAdapter(mAdapter);
        mLvList.setState(LoadingFooter.State.Loading);
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Clicks at positions at or past the adapter's total count are ignored.
                if (mAdapter != null && position < mAdapter.getTotalCount()) {
                    // A grouponStyle of "0" opens the group detail screen with only the id; any
                    // other value, including null, opens the plain detail screen with the id and
                    // the whole coupon in a "data" bundle.
                    Coupon mCoupon = mAdapter.getItem(position);
                    /** 跳转到详情 */
                    if ("0".equals(mCoupon.grouponStyle)) {
                        Intent intent = new Intent(getActivity(), GroupCouponDetailActivity.class);
                        intent.putExtra("id", mCoupon.id);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
                        Bundle data = new Bundle();
                        data.putString("id", mCoupon.id);
                        data.putParcelable("coupon", mCoupon);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    }
                }
            }
        });
        mLvList.setEmptyViewMsg(R.string.tips_collection_empty);
        mLvList.setEmptyImageResource(getResources().getDrawable(R.drawable.ic_img_empty));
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

    /**
     * Does nothing if the controller was never created; otherwise shows the spinner and asks the
     * controller for a fresh first page.
     */
    @Override
    public void onRefreshStarted(View view) {
        if (mCollectionCouponsController != null) {
            mPtrLayout.setRefreshing(true);
            mCollectionCouponsController.loadRefresh();
        }

    }

    /**
     * Requests the next page; its response goes through onSuccessDisplay with getPage() above 1,
     * so the cache is appended to rather than cleared.
     */
    @Override
    public void onLoadNext() {
        if (mCollectionCouponsController != null) {
            mPtrLayout.setRefreshing(true);
            mCollectionCouponsController.loadNext();
        }
    }

    @Override
    public void onSuccessDisplay(CollectionCouponModel data) {
        // ButterKnife.reset in onDestroyView nulls mLvList, so a response that arrives after the
        // view is gone is dropped here.
        if (mLvList == null) {
            return;
        }
        mPtrLayout.setRefreshComplete();
        mPtrLayout.setRefreshing(false);
        mLvList.setState(LoadingFooter.State.Idle);
        if ((data != null) && (data.getMeta() != null)) {
            if (data.getMeta().getStatus() == 0) {
                // A first-page response replaces the cached rows; later pages only add to them.
                if (mCollectionCouponsController.getPage() == 1) {
                    /** 清空之前的缓存，刷新逻辑 */
                    mDataHelper.deleteAll();
                }
                if ((data.result != null) && (data.result.size() > 0)) {
                    // Collection entries are converted to Coupon rows and given distances before
                    // insertion; an empty or null conversion inserts nothing.
                    ArrayList<Coupon> list = Utils.convertCollectionCoupon(data.result);
                    if (list != null && list.size() > 0) {
                        Utils.calculateCouponDistances(list);
                        mDataHelper.insertAll(list);
                    }
                }

                if (mAdapter.getTotalCount() == 0) {
                    mLvList.showEmptyView();
                }

                /** 数据加载完之后，需要判断是否已经加载完全 */
                if (mCollectionCouponsController.getPage() >= data.getMeta().getTotalPage()) {
                    // Example: page 2 with a totalPage of 2 turns load-more off, while page 1 of 3
                    // keeps it on.
                    mLvList.setLoadMoreEnable(false);
                } else {
                    mLvList.setLoadMoreEnable(true);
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
                // Other statuses show the server message; only a page-1 failure replaces the list
                // with the error view, so a failed later page keeps the rows already shown.
                ToastHelper.show(data.getMeta().getMsg());
                if (mCollectionCouponsController.getPage() == 1) {
                    mLvList.showErrorView();
                }
            }

        } else {
            // A null response, or one without meta, is handled like a network failure.
            ToastHelper.show(R.string.net_error);
            if (mCollectionCouponsController.getPage() == 1) {
                mLvList.showErrorView();
            }
        }
    }

    @Override
    public void onFailDisplay() {
        if (mLvList == null) {
            return;
        }
        // As on success, the spinner stops and the footer goes back to Idle before the error is
        // shown.
        mPtrLayout.setRefreshComplete();
        mPtrLayout.setRefreshing(false);
        mLvList.setState(LoadingFooter.State.Idle);
        ToastHelper.show(R.string.net_error);
        if (mCollectionCouponsController.getPage() == 1) {
            mLvList.showErrorView();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing mLvList here is what the null checks at the top of both display callbacks
        // depend on.
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The data helper builds the loader, so its cursor reads the same cache that
        // onSuccessDisplay and the broadcast receiver change.
        return mDataHelper.createLoader();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mAdapter.changeCursor(data);
        // Every non-null empty cursor starts a network refresh; a null cursor does not.
        if (data != null && data.getCount() == 0) {
            onRefreshStarted(null);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the cursor so the adapter holds nothing from the reset loader.
        mAdapter.changeCursor(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // The same page name is passed to onPageStart here and to onPageEnd in onPause, so the
        // analytics calls pair up.
        MobclickAgent.onPageStart("CollectionCouponFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("CollectionCouponFragment");
    }

    @Override
    public void onDestroy() {
        // Clears the controller's listener and unregisters the receiver that onCreate registered.
        if (mCollectionCouponsController != null) {
            mCollectionCouponsController.setUiDisplayListener(null);
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(favBroadcastReceiver);
        super.onDestroy();
    }

    /** 监听收藏状态变化 */
    private BroadcastReceiver favBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver field is set when the fragment is constructed, so it already exists
            // when onCreate registers it; only the couponFav action is handled, and it deletes the
            // cached row whose id comes in the "id" extra.
            if ((intent != null) && "com.rongyiguang.couponFav".equals(intent.getAction())) {
                String id = intent.getStringExtra("id");
                if (mDataHelper != null) {
                    mDataHelper.deleteById(id);
                }
            }
        }
    };

}
