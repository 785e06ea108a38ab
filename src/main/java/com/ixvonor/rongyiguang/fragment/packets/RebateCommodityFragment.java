/*
 * Lists the commodities a given cash coupon applies to, two per row, as a page of a view pager.
 * newInstance stores the coupon code under "data", onCreate copies it into the request parameter,
 * and loadData or refreshData sends that parameter through a lazily built controller. Each
 * successful reply replaces the whole list, after which setEmpty reports a 0 or 1 state to a
 * hosting RebateDetailActivity through updateEmptyState. Scrolling is wired to the host activity
 * for touch interception and, when the host implements ObservableScrollViewCallbacks, for scroll
 * callbacks.
 */
package com.ixvonor.rongyiguang.fragment.packets;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CashCommodityAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.model.CashCommodityListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.packets.GetCashCommodityListController;
import com.ixvonor.rongyiguang.param.CouponIdParam;
import com.ixvonor.rongyiguang.ui.RebateDetailActivity;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.FixedRecyclerView;
import com.umeng.analytics.MobclickAgent;

/**
 * 现金券商品列表
 */
public class RebateCommodityFragment extends BaseViewPagerFragment {
    FixedRecyclerView recyclerView;

    private GridLayoutManager layoutManager;
    CashCommodityAdapter adapter;
    private GetCashCommodityListController controller;
    private CouponIdParam param;

    public static RebateCommodityFragment newInstance(String couponCode) {
        Bundle args = new Bundle();
        args.putString("data", couponCode);

        RebateCommodityFragment fragment = new RebateCommodityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public RebateCommodityFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        param = new CouponIdParam();
        // Needs the arguments set by newInstance; without them getArguments() is null and this
        // throws. The parameter object is built once here and reused by every request.
        param.couponCode = getArguments().getString("data");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(controller!=null){
            controller.setListener(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buyer_live;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    public FixedRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * 初始化单品列表
     */
    private void initRecyclerView() {
        Activity activity = getActivity();
        // Looks up the container among the host activity's views, not the fragment's, so the host
        // layout must contain that id.
        recyclerView.setTouchInterceptionViewGroup((ViewGroup) activity.findViewById(R.id.id_retail_shops));
        if (activity instanceof ObservableScrollViewCallbacks) {
            recyclerView.setScrollViewCallbacks((ObservableScrollViewCallbacks) activity);
        }

        recyclerView.setLoadNextListener(new FixedRecyclerView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                loadMore();
            }
        });

        // Two columns per row. The adapter is attached at once, so the list has an adapter before
        // the first reply arrives.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CashCommodityAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取商品列表
     */
    public void refreshData() {
        if (controller == null) {
            controller = new GetCashCommodityListController(listener);
        }
        // The listener is set on every call, not only when the controller is created, because
        // onDestroyView clears it. A refresh after the view is recreated therefore reports to this
        // fragment again.
        controller.setListener(listener);

        // The same param instance built in onCreate is sent on every refresh.
        controller.fetchCommodityList(param);
    }

    @Override
    protected void loadData() {
        refreshData();
    }

    /**
     * 加载更多
     */
    public void loadMore() {
    }

    private UiDisplayListener<CashCommodityListModel> listener = new UiDisplayListener<CashCommodityListModel>() {
        @Override
        public void onDataLoaded(CashCommodityListModel data) {
            handleResult(data);
        }

        @Override
        public void onLoadFailed() {
            ToastHelper.show(getActivity(), R.string.request_failed_default);
        }

        public void handleResult(CashCommodityListModel model) {
            // An errno of 0 in the reply's meta counts as success; a missing meta or any other
            // errno shows the failure toast.
            if (model != null && model.meta != null && model.meta.errno == 0) {
                if (model.result != null && model.result.data != null && model.result.data.commodityList != null) {
                    // The list is cleared only when a commodity list is present, so a success
                    // without commodityList keeps the items already shown.
                    adapter.clearItems();

                    if (model.result.data.commodityList.size() > 0) {
                        adapter.addItems(model.result.data.commodityList);
                    }
                }
            } else {
                ToastHelper.show(getActivity(), R.string.request_failed_default);
            }
            // Runs after every reply, success or not. onLoadFailed does not call it, so a network
            // failure reports no state.
            setEmpty();
        }
    };

    /**
     * Reports 0 to RebateDetailActivity when a commodity is shown (the count includes the footer
     * spacer, so one commodity counts 2), or before loading finished, and 1 otherwise. Other hosts
     * get nothing.
     */
    public void setEmpty(){
        // loaded is inherited and is not set anywhere in this class.
        if(loaded){
            if(adapter.getItemCount()>1){
                // getActivity() is null once the fragment is detached, and instanceof is false for
                // null, so nothing is reported then.
                FragmentActivity fragmentActivity = getActivity();
                if(fragmentActivity instanceof RebateDetailActivity){
                    ((RebateDetailActivity) fragmentActivity).updateEmptyState(0);
                }
            }else{
                FragmentActivity fragmentActivity = getActivity();
                if(fragmentActivity instanceof RebateDetailActivity){
                    ((RebateDetailActivity) fragmentActivity).updateEmptyState(1);
                }
            }
        }else{
            FragmentActivity fragmentActivity = getActivity();
            if(fragmentActivity instanceof RebateDetailActivity){
                ((RebateDetailActivity) fragmentActivity).updateEmptyState(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(TAG);
    }
}
