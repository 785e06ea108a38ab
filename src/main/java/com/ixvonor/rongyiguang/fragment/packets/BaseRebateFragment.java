/*
 * Base for paged lists of cash coupons shown as pages of a view pager. Each subclass supplies the
 * request parameter through getRebateParam, and refreshData hands it to the controller.
 * Pull-to-refresh calls refreshData, the load-more trigger calls loadMore, and the shared listener
 * fills the adapter with each page's coupons. The adapter is created in onViewCreated but attached
 * to the list only once a result or failure arrives. onDestroyView nulls the bound view through
 * ButterKnife and detaches the listener from the controller.
 */
package com.ixvonor.rongyiguang.fragment.packets;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.adapter.RebateAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.model.MyRebateListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.profile.MyRebateListController;
import com.ixvonor.rongyiguang.param.MyRebateListParam;
import com.ixvonor.rongyiguang.utils.ToastHelper;

/**
 * 现金券列表
 */
public abstract class BaseRebateFragment extends BaseViewPagerFragment {
    protected SuperRecyclerView recyclerView;

    // 通讯
    MyRebateListController controller;
    protected MyRebateListParam param = new MyRebateListParam();
    protected RebateAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new controller is built each time the view is created, so any page count it keeps
        // starts over when the view is recreated.
        controller = new MyRebateListController(listener);

        initRecyclerView();

        initAdapter();
    }

    public void initRecyclerView() {
        recyclerView.setRefreshingColorResources(R.color.list_refresh_1,
                R.color.list_refresh_2,R.color.list_refresh_3,R.color.list_refresh_4);

        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // The trailing 1 is the item threshold passed to SuperRecyclerView for asking for more.
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                loadMore();
            }
        }, 1);
    }

    private void initAdapter() {
        adapter = new RebateAdapter(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Called on every refresh; the returned object goes straight to the controller's setParam.
     */
    public abstract MyRebateListParam getRebateParam();

    public void refreshData() {
        if(controller != null) {
            // When a controller exists the refresh goes only through setParam. Without one, before
            // onViewCreated has run, the spinner is just stopped.
            controller.setParam(getRebateParam());
        } else {
            if(recyclerView != null && recyclerView.getSwipeToRefresh() != null) {
                recyclerView.getSwipeToRefresh().setRefreshing(false);
            }
        }
    }

    public void loadMore() {
        if(controller != null) {
            controller.loadNextPage();
        } else {
            recyclerView.hideMoreProgress();
        }
    }

    @Override
    protected void loadData() {
        refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycle_refresh_base;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls recyclerView through the injector's reset, which is why both listener callbacks
        // check it before touching the list.
        ButterKnife.reset(this);

        if(controller != null) {
            controller.setListener(null);
        }
    }

    private UiDisplayListener<MyRebateListModel> listener = new UiDisplayListener<MyRebateListModel>() {
        @Override
        public void onDataLoaded(MyRebateListModel data) {
            handleResult(data);
        }

        @Override
        public void onLoadFailed() {
            // A failure arriving after onDestroyView skips the view work but still shows the
            // toast.
            if(recyclerView != null) {
                recyclerView.getSwipeToRefresh().setRefreshing(false);
                recyclerView.hideMoreProgress();

                // Attaching the adapter here makes sure the list has an adapter after the first
                // request, whatever its outcome.
                if(recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(adapter);
                }
            }
            ToastHelper.show(getActivity(), R.string.request_failed_default);
        }

        public void handleResult(MyRebateListModel model) {
            if(recyclerView != null) {
                recyclerView.getSwipeToRefresh().setRefreshing(false);
                recyclerView.hideMoreProgress();

                if(model != null && model.success) {
                    if(model.info != null) {
                        // A reply that arrives while the controller reports page 0 replaces the
                        // list: it clears the old coupons and attaches the adapter on the first
                        // load. Replies for later pages are only appended.
                        if(controller.getCurrentPage() == 0) {
                            adapter.clearItems();
                            if(recyclerView.getAdapter() == null) {
                                recyclerView.setAdapter(adapter);
                            }
                        }
                        // SuperRecyclerView asks for more only while it is not loading. A page
                        // with no coupons therefore sets the flag to true and stops further
                        // requests, while a non-empty page clears it.
                        if((model.info.myCouponList != null && model.info.myCouponList.size() > 0)) {
                            adapter.addItems(model.info.myCouponList);
                            recyclerView.setLoadingMore(false);
                        } else {
                            recyclerView.setLoadingMore(true);
                        }
                    } else {
                        // A success without info, or a null or unsuccessful model, changes no
                        // items and only makes sure the adapter is attached.
                        if(recyclerView.getAdapter() == null) {
                            recyclerView.setAdapter(adapter);
                        }
                    }
                } else {
                    if(recyclerView.getAdapter() == null) {
                        recyclerView.setAdapter(adapter);
                    }
                }
            }
        }
    };
}
