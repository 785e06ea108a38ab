/*
 * Shows the user's collected coupons as a list fed from a local table rather than directly from
 * the network. The controller fetches pages and calls back onDataLoaded or onLoadFailed.
 * Successful pages are converted to Coupon rows and written through couponsDataHelper, and the
 * cursor loader started in onActivityCreated hands that table's cursor to cursorAdapter. A local
 * broadcast deletes a row when a coupon is un-collected elsewhere. couponsDataHelper and
 * couponsController are built in onCreate, so they exist before the loader or any refresh uses
 * them.
 */
package com.ixvonor.rongyiguang.fragment.collection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.adapter.CouponCursorAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.CollectionCoupon;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.dao.datahelper.CouponsDataHelper;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.CollectionCouponModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.collection.CollectionCouponsController;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Uses the raw LoaderCallbacks type, so the loader callbacks arrive with Object or raw Loader
 * parameters and are cast to Cursor here. UiDisplayListener is the interface the controller
 * reports network results through.
 */
public class CollectionCouponFragment extends BaseViewPagerFragment implements LoaderManager.LoaderCallbacks, UiDisplayListener {
    protected SuperRecyclerView recycleView;
    private CouponCursorAdapter cursorAdapter;
    private CollectionCouponsController couponsController;
    CouponsDataHelper couponsDataHelper;
    /**
     * Registered in onCreate and unregistered in onDestroy. On the coupon-favourite action it
     * removes the row named by the "id" extra, so the list drops a coupon that was un-collected on
     * another screen without a network call.
     */
    private BroadcastReceiver favReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "com.rongyiguang.couponFav".equals(intent.getAction())) {
                String id = intent.getStringExtra("id");
                if (couponsDataHelper != null) {
                    couponsDataHelper.deleteById(id);
                }
            }

        }
    };

    /**
     * The controller hands back an untyped model. Any object that is not a CollectionCouponModel
     * would fail this cast with a ClassCastException.
     */
    @Override
    public void onDataLoaded(Object model) {
        onCouponsLoaded((CollectionCouponModel) model);
    }

    @Override
    public void onLoadFinished(Loader loader, Object cursor) {
        onCursorLoaded(loader, (Cursor) cursor);
    }

    public static CollectionCouponFragment newInstance() {
        return new CollectionCouponFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CollectionCouponFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CollectionCouponFragment");
    }

    /**
     * The stored session id and the "collection" tag are passed to the data helper, which keeps
     * this list's rows apart from other coupon lists. The controller gets this fragment as its
     * listener. All of this must run before onActivityCreated, because onCreateLoader dereferences
     * couponsDataHelper.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
        couponsDataHelper = new CouponsDataHelper(AppApplication.getContext(), sessionId, "collection");
        couponsController = new CollectionCouponsController(this);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(favReceiver, new IntentFilter("com.rongyiguang.couponFav"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycleView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycle_refresh_base;
    }

    /**
     * Hook that BaseViewPagerFragment calls to start loading; here it is the same refresh as a
     * pull-down.
     */
    @Override
    protected void loadData() {
        refreshCoupons();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 0 with no args; onCreateLoader ignores both and always builds the data
        // helper's loader.
        getLoaderManager().initLoader(0, null, this);
    }

    /**
     * Listeners go on first, and the adapter is attached right away with no cursor; it only gets
     * rows when onCursorLoaded delivers one.
     */
    private void setupRecycleView() {
        setupListeners();
        cursorAdapter = new CouponCursorAdapter(getActivity());
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(cursorAdapter);
    }


    private void setupListeners() {
        LogUtils.d(TAG, "RecycleRefreshBaseFragment -- mRecycleView ==" + recycleView);
        recycleView.setRefreshingColorResources(R.color.list_refresh_1, R.color.list_refresh_2, R.color.list_refresh_3, R.color.list_refresh_4);
        recycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshCoupons();
            }
        });
        // Load-more calls into the controller's next page. The 1 is the item threshold passed to
        // the library's more listener.
        recycleView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                loadMoreCoupons();
            }
        }, 1);
    }

    /**
     * Turns the spinner on before asking the controller. onCouponsLoaded or onLoadFailed turns it
     * off again. Without a controller the spinner is simply cleared.
     */
    public void refreshCoupons() {
        if (couponsController != null) {
            recycleView.getSwipeToRefresh().setRefreshing(true);
            couponsController.loadData();
        } else {
            recycleView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    /**
     * Without a controller the load-more progress is hidden at once, so it does not stay visible
     * with no request pending.
     */
    public void loadMoreCoupons() {
        if (couponsController != null) {
            couponsController.loadMore();
        } else {
            recycleView.hideMoreProgress();
        }
    }

    /**
     * Both progress indicators are stopped first, whatever the outcome. Status 0 writes rows.
     * Status 21 ends the session. A null model, a null meta or any other status changes nothing.
     */
    public void onCouponsLoaded(CollectionCouponModel model) {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        if (model != null && model.meta != null) {
            if (model.meta.status == 0) {
                // Page 1 means a fresh refresh, so the table and Coupon's cache are wiped before
                // inserting and the old list is replaced. For example, a refresh that returns page
                // 1 clears and refills the table, while a following loadMore that returns page 2
                // only appends.
                if (couponsController.getCurrentPage() == 1) {
                    couponsDataHelper.deleteAll();
                    Coupon.clearCache();
                }
                // An empty first page leaves the table empty after the wipe above, so the list
                // ends up showing nothing.
                if (model.result != null && model.result.size() > 0) {
                    ArrayList<Coupon> coupons = convertToCoupons(model.result);
                    if (coupons != null && coupons.size() > 0) {
                        // Distances are filled in before insertion, so the stored rows already
                        // carry them.
                        Utils.calculateCouponDistances(coupons);
                        couponsDataHelper.insertAll(coupons);
                    }
                }
            } else {
                //未登录，弹出提示
                if (model.meta.status == 21) {
                    // Shows the toast, tells listeners of the logout action, blanks the stored
                    // session id and closes the hosting activity.
                    ToastHelper.show(getActivity(), getString(R.string.login_expired));
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.logout"));
                    // 清空 sessionid
                    mSharedPreferencesHelper.putString("jsessionid", "");
                    getActivity().finish();
                }
            }
        }
    }


    //结构一样，变成list
    private ArrayList<Coupon> convertToCoupons(ArrayList<CollectionCoupon> collectionCoupons) {
        // Copies each field one to one into a new Coupon. The only derived field is grouponStyle:
        // a type of "3" becomes "0" and any other type, null included, becomes "1". price fills
        // both couponPrice and grouponPrice, and oldPrice becomes grouponOriginal. An empty input
        // gives an empty list.
        ArrayList<Coupon> coupons = new ArrayList<>();
        for (CollectionCoupon fav : collectionCoupons) {
            Coupon coupon = new Coupon();
            coupon.name = fav.name;
            coupon.title = fav.title;
            coupon.id = fav.id;
            coupon.location = fav.location;
            coupon.grouponStyle = "3".equals(fav.type) ? "0" : "1";
            coupon.description = fav.description;
            coupon.couponPrice = fav.price;
            coupon.grouponOriginal = fav.oldPrice;
            coupon.grouponPrice = fav.price;
            coupon.thumbnail = fav.thumbnail;
            coupon.limitBuy = fav.user_quota;
            coupons.add(coupon);
        }
        return coupons;
    }

    /**
     * Only clears the indicators. Rows already in the table stay on screen.
     */
    @Override
    public void onLoadFailed() {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
    }

    /**
     * Depends on couponsDataHelper from onCreate.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return couponsDataHelper.createLoader();
    }

    /**
     * Swaps in the new cursor from the loader, which is the only path rows take into the adapter.
     */
    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        cursorAdapter.changeCursor(cursor);
    }

    /**
     * Drops the adapter's cursor so it holds no reference once the loader's data is released.
     */
    @Override
    public void onLoaderReset(Loader loader) {
        cursorAdapter.changeCursor(null);
    }

    /**
     * Clearing the controller's listener keeps a late response from calling back into this
     * destroyed fragment. The receiver is unregistered before super.onDestroy().
     */
    @Override
    public void onDestroy() {
        if (couponsController != null) {
            couponsController.setListener(null);
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(favReceiver);
        super.onDestroy();
    }

}
