/*
 * Shows a paged list of shops for one coupon id, with pull-to-refresh and load-more. onCreate
 * reads the id, builds the controller with this activity as its result listener, sets up the
 * recycler and sends the first request. Refresh goes through loadShops, and reaching the list's
 * end goes through loadMoreShops. Responses land in showShops or onLoadFailed, which stop both
 * spinners, attach the adapter on first use and then replace or append items by page. onDestroy
 * detaches the listener from the controller.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ShopMallListAdapter;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.model.CouponMallModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.coupon.MyCouponDetailMallController;
import com.ixvonor.rongyiguang.param.CouponMallListParam;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CouponMallShopListActivity extends BaseActionBarActivity implements UiDisplayListener {

    private MyCouponDetailMallController couponController;
    private String couponId;

    SuperRecyclerView recyclerView;
    private ShopMallListAdapter shopAdapter;
    private ArrayList<ShopMall> shopMalls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        ButterKnife.inject(this);

        // The coupon id from the "id" extra is sent unchanged in every list request, and it is
        // null when the extra is absent.
        couponId = getIntent().getStringExtra("id");
        couponController = new MyCouponDetailMallController(this);

        setupRecycler();
        loadShops();

    }

    protected void setupRecycler() {
        recyclerView.setRefreshingColorResources(
                R.color.ixvonor_gradient_first,
                R.color.ixvonor_gradient_second,
                R.color.ixvonor_gradient_third,
                R.color.ixvonor_gradient_quarter);
        recyclerView.setRefreshListener(new CouponMallShopListActivity$1(this));

        // The more listener is registered with 1 as the library's load-more threshold.
        recyclerView.setupMoreListener(new CouponMallShopListActivity$2(this), 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here, but it is attached to the recycler only once the first
        // response or failure arrives.
        shopAdapter = new ShopMallListAdapter(this);
    }

    /**
     * Starts a fresh load by giving the controller a newly built parameter object. Without a
     * controller it only stops the refresh animation, so the spinner does not hang.
     */
    final void loadShops() {
        if (couponController != null) {
            couponController.setCouponMallParam(createListParam());
        } else {
            recyclerView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    /**
     * Asks the controller for the next page. Without a controller it hides the load-more progress
     * instead.
     */
    final void loadMoreShops() {
        if (couponController != null) {
            couponController.loadNextPage();
        } else {
            recyclerView.hideMoreProgress();
        }
    }

    /**
     * Builds the request from the coupon id, a page size of 50 and a location list of exactly two
     * doubles, longitude first. Saved coordinates come from shared preferences, and an empty value
     * falls back to a fixed default; for example, an empty stored longitude gives 121.479327. A
     * stored value that is not a number makes Double.valueOf throw NumberFormatException.
     */
    private CouponMallListParam createListParam() {
        CouponMallListParam param = new CouponMallListParam();
        param.couponId = couponId;
        param.pageSize = 50;
        param.userLocation = new ArrayList<>();
        String appUserLongitude = SharedPreferencesHelper.getInstance().getString("locationLongitude");
        String appUserLatitude = SharedPreferencesHelper.getInstance().getString("locationLatitude");
        String longitude = StringHelper.isEmpty(appUserLongitude) ? "121.479327" : appUserLongitude;
        String latitude = StringHelper.isEmpty(appUserLatitude) ? "31.296897" : appUserLatitude;
        param.userLocation.add(Double.valueOf(longitude));
        param.userLocation.add(Double.valueOf(latitude));
        return param;
    }

    @Override
    public void onDataLoaded(Object data) {
        showShops((CouponMallModel) data);
    }

    public void showShops(CouponMallModel model) {
        recyclerView.getSwipeToRefresh().setRefreshing(false);//取消recyclerView的刷新动画
        recyclerView.hideMoreProgress();//隐藏Loading more
        // A null model or meta is handled as no data: the adapter is still attached and a default
        // toast is shown.
        if (model == null || model.meta == null) {
            if (recyclerView.getAdapter() == null) recyclerView.setAdapter(shopAdapter);
            ToastHelper.show(this, R.string.show_nodata_default);
            return;
        }
        if (model.meta.errno == 0) {
            // Page 1 is a fresh load, so old items are removed before the new ones are added.
            // Later pages append to the list.
            if (couponController.getCurrentPage() == 1) {
                shopAdapter.clearItems();
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(shopAdapter);
                }
            }
            // An empty page leaves the loading-more flag true, which keeps the library from asking
            // for more. A filled page resets the flag to false so that scrolling can fetch the
            // next page.
            if (model.result == null || model.result.data == null || model.result.data.size() <= 0) {
                recyclerView.setLoadingMore(true);
                return;
            }
            // The previous page's list is cleared before the newly converted page replaces it.
            if (shopMalls != null) shopMalls.clear();
            shopMalls = Utils.convertActivityMallsToShopMalls(model.result.data);
            shopAdapter.addItems(shopMalls);
            recyclerView.setLoadingMore(false);
        } else {
            String defaultMsg = getResources().getString(R.string.show_nodata_default);
            ToastHelper.show(this, StringHelper.isNotEmpty(model.meta.msg) ? model.meta.msg : defaultMsg);
            if (recyclerView.getAdapter() == null) recyclerView.setAdapter(shopAdapter);
        }
    }

    @Override
    public void onLoadFailed() {
        recyclerView.getSwipeToRefresh().setRefreshing(false);//取消recyclerView的刷新动画
        recyclerView.hideMoreProgress();//隐藏Loading more
        ToastHelper.show(this, R.string.show_nodata_default);
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(shopAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener keeps a late response from calling into this destroyed activity.
        if (couponController != null) {
            couponController.setListener(null);
        }
    }
}
