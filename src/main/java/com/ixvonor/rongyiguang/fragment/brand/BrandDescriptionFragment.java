/*
 * Shows one brand's details in a swipe-to-refresh list: description and tags come from BrandDetail
 * events on the EventBus, shops come from BrandShopController, and coupons come from
 * CouponController. onCreate reads the brand id and builds both controllers only when it is
 * non-empty, and onViewCreated wires the views. onActivityCreated, the swipe gesture and loadData
 * all go through refreshBrandShops. Each shop result or failure then starts a coupon search, whose
 * result CouponResultListener writes into the same adapter. onDestroy detaches both listeners and
 * unregisters from the EventBus.
 */
package com.ixvonor.rongyiguang.fragment.brand;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.BrandDescriptionAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.BrandDetail;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.BrandShopModel;
import com.ixvonor.rongyiguang.model.CouponSearchModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.brand.BrandShopController;
import com.ixvonor.rongyiguang.network.controller.coupon.CouponController;
import com.ixvonor.rongyiguang.param.CouponSearchParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.FixedRecyclerView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

public class BrandDescriptionFragment extends BaseViewPagerFragment
                                       implements UiDisplayListener<BrandShopModel> {

    /**
     * Set by the view injector; initViews and the result callbacks use these without null checks,
     * so they must run only while the view is bound.
     */
    FixedRecyclerView recycleView;
    SwipeRefreshLayout swipeContainer;
    public String brandId;
    BrandDescriptionAdapter adapter;
    private BrandShopController shopController;
    private CouponController couponController;
    /**
     * Holds this fragment so coupon results can reach swipeContainer and adapter; it is created
     * with the instance, before onCreate passes it to CouponController.
     */
    private UiDisplayListener<CouponSearchModel> couponListener = new CouponResultListener(this);

    /**
     * The id is stored under "id", which is the key onCreate reads; a null or empty id leaves both
     * controllers null, so refreshing only stops the spinner and no coupons are requested.
     */
    public static BrandDescriptionFragment newInstance(String brandId) {
        BrandDescriptionFragment fragment = new BrandDescriptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", brandId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page timing, closed by onPageEnd in onPause.
        MobclickAgent.onPageStart("BrandDescriptionFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BrandDescriptionFragment");
    }

    public FixedRecyclerView getRecycleView() {
        return recycleView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            brandId = getArguments().getString("id");
            if (StringHelper.isNotEmpty(brandId)) {
                shopController = new BrandShopController(brandId, this);
                couponController = new CouponController(couponListener);
            }
        }

        // Registration lets onEvent(BrandDetail) receive posted details; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_detail_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so swipeContainer and the adapter already exist when the first
        // load starts.
        refreshBrandShops();
    }

    private void initViews() {

        swipeContainer.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshBrandShops();
            }
        });

        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BrandDescriptionAdapter(getActivity());
        recycleView.setAdapter(adapter);
        Activity parentActivity = getActivity();
        // The activity's pager is given to the list as its touch interception group, and the
        // activity gets scroll callbacks only if it implements ObservableScrollViewCallbacks.
        View view = parentActivity.findViewById(R.id.pager);
        recycleView.setTouchInterceptionViewGroup((ViewGroup) view);
        if (parentActivity instanceof ObservableScrollViewCallbacks) {
            recycleView.setScrollViewCallbacks((ObservableScrollViewCallbacks) parentActivity);
        }
    }

    /**
     * Fills the adapter's header part from a posted brand: the description is set only when
     * non-empty, and the tags only when the array has entries, so missing parts keep their earlier
     * values. For example, tags {"a","b"} become the list ["a","b"].
     */
    public void onEvent(BrandDetail brandDetail) {
        if (brandDetail != null) {
            LogUtils.d(TAG, "onEvent --> brandDetail = " + brandDetail.toJson());
            if (StringHelper.isNotEmpty(brandDetail.brandDescription)) {
                adapter.setDescription(brandDetail.brandDescription);
            }
            if (brandDetail.brandTag != null && brandDetail.brandTag.length > 0) {
                ArrayList<String> list = new ArrayList<String>();
                Collections.addAll(list, brandDetail.brandTag);
                adapter.setTagNames(list);
            }
        }
    }

    @Override
    protected void loadData() {
        refreshBrandShops();
    }

    /**
     * With a controller it shows the spinner and refreshes the shops; without one (no brand id) it
     * turns the spinner off, so a swipe does not leave it spinning.
     */
    final void refreshBrandShops() {
        if (shopController != null) {
            swipeContainer.setRefreshing(true);
            shopController.refresh();
        } else {
            swipeContainer.setRefreshing(false);
        }
    }

    private void requestCoupons() {
        if (couponController != null) {
            CouponSearchParam param = buildCouponParam();
            couponController.searchCoupons(param);
        }
    }

    private CouponSearchParam buildCouponParam() {
        CouponSearchParam param = new CouponSearchParam();
        if (StringHelper.isNotEmpty(brandId)) {
            param.brand_id = brandId;
        }
        // The size is always sent as the string "1000".
        param.size = "1000";
        return param;
    }

    @Override
    public void onDataLoaded(BrandShopModel model) {
        onBrandShopLoaded(model);
    }

    /**
     * Stops the spinner and replaces the shops only on success with a non-empty list; on failure
     * it shows the server message if there is one, and a null model changes nothing. Coupons are
     * requested in every case, so the coupon search always follows the shop load.
     */
    public void onBrandShopLoaded(BrandShopModel brandShop) {
        swipeContainer.setRefreshing(false);
        if (brandShop != null) {
            if (brandShop.success) {
                if (brandShop.info != null && brandShop.info.brandShopList != null
                        && brandShop.info.brandShopList.size() > 0) {
                    adapter.setBrandShops(brandShop.info.brandShopList);
                }
            } else {
                if (StringHelper.isNotEmpty(brandShop.message)) {
                    ToastHelper.show(getActivity(), brandShop.message);
                }
            }
        }
        requestCoupons();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listeners handed to both controllers, whose handlers touch this fragment's
        // views and adapter.
        if (shopController != null) {
            shopController.setListener(null);
        }
        if (couponController != null) {
            // The cast fixes the parameter type of the null argument.
            couponController.setListener((UiDisplayListener<CouponSearchModel>) null);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadFailed() {
        swipeContainer.setRefreshing(false);
        ToastHelper.show(getActivity(), R.string.request_network_failed);
        requestCoupons();
    }
}
