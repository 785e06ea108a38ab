/*
 * Shows a list of shops, either from a list passed in the arguments or by fetching it with an id
 * through a controller. onCreate reads the arguments and creates a controller only when an id is
 * given and no shops were passed. onViewCreated fills the adapter from any passed shops.
 * onActivityCreated then calls refreshData, which reloads through the controller or just stops the
 * refresh indicators. The fragment is itself the load listener, so showShops and onLoadFailed both
 * end the refresh and load-more indicators.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvonor.rongyiguang.adapter.ShopMallAdapter;
import com.ixvonor.rongyiguang.base.BaseRecycleRefreshFragment;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.model.ShopMallModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.applyshop.ActivityApplyShopController;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ActivityApplyShopFragment extends BaseRecycleRefreshFragment implements UiDisplayListener {
    private ShopMallAdapter shopMallAdapter;
    private ActivityApplyShopController applyShopController;
    private ArrayList<ShopMall> shopMalls;
    /**
     * Passed to the adapter in setupRecycleView, so it must already be read in onCreate, which
     * runs before onViewCreated.
     */
    private boolean isCoupon;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            String id = getArguments().getString("id");
            // The class loader must be set before the parcelable list is read, so ShopMall items
            // can be unmarshalled.
            getArguments().setClassLoader(ShopMall.class.getClassLoader());
            shopMalls = getArguments().getParcelableArrayList("data");
            isCoupon = getArguments().getBoolean("isCoupon");
            // Passed shops take priority over the id. For example, an id plus three shops creates
            // no controller, so refreshData never reloads.
            if(StringHelper.isNotEmpty(id) && (shopMalls == null || shopMalls.size() == 0)){
                applyShopController = new ActivityApplyShopController(id,this);
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // refreshData uses recycleView, which setupRecycleView has already configured, because
        // onViewCreated runs before onActivityCreated.
        refreshData();
    }

    @Override
    public void onDataLoaded(Object data) {
        // The listener is implemented raw, so the data is cast unchecked; anything other than a
        // ShopMallModel throws a ClassCastException here.
        showShops((ShopMallModel)data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycleView();
    }
    private void setupRecycleView(){

        shopMallAdapter = new ShopMallAdapter(getActivity());
        shopMallAdapter.setCoupon(isCoupon);
        if(shopMalls != null && shopMalls.size() > 0){
            shopMallAdapter.clearItems();
            shopMallAdapter.addItems(shopMalls);
        }
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(shopMallAdapter);
        // loadMoreData fetches nothing and only hides the progress indicator, so any load-more
        // progress is hidden straight away.
        recycleView.setLoadingMore(true);
        recycleView.hideMoreProgress();

    }

    public void showShops(ShopMallModel model){
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        // Status 0 with shops replaces the list, and distances are calculated before the shops
        // reach the adapter. Status 0 with an empty result keeps the old list and shows meta.msg
        // if it has text. Any other status changes nothing apart from the indicators.
        if(model != null && model.meta != null && model.meta.status == 0 ){
            if(model.result != null && model.result.size() > 0){
                shopMalls = model.result;
                Utils.calculateMallDistances(model.result);
                shopMallAdapter.clearItems();
                shopMallAdapter.addItems(shopMalls);
            }else{
                if(StringHelper.isNotEmpty(model.meta.msg))
                    ToastHelper.show(getActivity(),model.meta.msg);
            }
        }

    }
    @Override
    public void onLoadFailed() {
        recycleView.hideMoreProgress();
        recycleView.getSwipeToRefresh().setRefreshing(false);
    }

    public static ActivityApplyShopFragment newInstance(String id, boolean isCoupon){
        ActivityApplyShopFragment fragment = new ActivityApplyShopFragment();
        Bundle arguments = new Bundle();
        // An empty id is left out, so onCreate reads null and creates no controller.
        if(StringHelper.isNotEmpty(id)) {
            arguments.putString("id", id);
        }
        arguments.putBoolean("isCoupon", isCoupon);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static ActivityApplyShopFragment newInstanceWithShops(String id,ArrayList<ShopMall> data, boolean isCoupon){
        ActivityApplyShopFragment fragment = new ActivityApplyShopFragment();
        Bundle arguments = new Bundle();
        if(StringHelper.isNotEmpty(id)) {
            arguments.putString("id", id);
        }
        if(data != null && data.size() > 0){
            arguments.setClassLoader(ShopMall.class.getClassLoader());
            arguments.putParcelableArrayList("data",data);
        }
        arguments.putBoolean("isCoupon", isCoupon);
        fragment.setArguments(arguments);
        return fragment;
    }
    @Override
    public void refreshData() {
        // Without a controller there is nothing to fetch, so a pull-to-refresh only stops the
        // spinner it started.
        if(applyShopController != null){
            recycleView.hideMoreProgress();
            applyShopController.reload();
        }else {
            recycleView.hideMoreProgress();
            recycleView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    @Override
    public void loadMoreData() {
        if(recycleView != null){
            recycleView.hideMoreProgress();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the controller's listener when the fragment is destroyed.
        if(applyShopController != null){
            applyShopController.setListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
