/*
 * Shows a paged list of rebate coupons inside a view pager tab, with pull-to-refresh and load-more
 * driven by a MyRebateListController. Subclasses supply only createParam, whose status and
 * commodityId are copied into one reused MyRebateListParam before each request. Responses come
 * back through the listener field. It stops both progress indicators, clears the adapter when the
 * controller is on page 0 and appends the returned coupons. onViewCreated must run before
 * refreshData or loadMoreData can request anything, and onDestroyView detaches the listener so
 * late responses no longer reach this fragment.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.RebateAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.model.MyRebateListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.profile.MyRebateListController;
import com.ixvonor.rongyiguang.param.BaseRebateParam;
import com.ixvonor.rongyiguang.param.MyRebateListParam;
import com.ixvonor.rongyiguang.utils.ToastHelper;

public abstract class BaseRebateFragment extends BaseViewPagerFragment{

    @InjectView(R.id.rv_rebate)
    protected SuperRecyclerView mRecycleView;
    /**
     * Created in onViewCreated, so it stays null until the view exists; refreshData and
     * loadMoreData test for that.
     */
    MyRebateListController controller;
    /**
     * One instance reused for every request; its status and commodityId are overwritten from
     * createParam before each refresh or page load.
     */
    private MyRebateListParam param;
    protected RebateAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener field is set by its initializer when the fragment is constructed, so it is
        // already non-null when handed to the controller here.
        controller = new MyRebateListController(listener);
        param= new MyRebateListParam();
        setupListeners();
        // setupAdapter builds the adapter and layout manager but does not attach the adapter; that
        // waits for the first response or failure in the listener.
        setupAdapter();
    }
    public void setupListeners() {
        mRecycleView.setRefreshingColorResources(R.color.tab_selected_color, R.color.red_progress, R.color.default_color_press, R.color.blue_progress);
        mRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mRecycleView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // The three counts are ignored; which page comes next is left entirely to the
                // controller.
                loadMoreData();
            }
        }, 1);
    }
    private void setupAdapter() {
        adapter = new RebateAdapter(getActivity());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
    private UiDisplayListener<MyRebateListModel> listener=new UiDisplayListener<MyRebateListModel>() {
        @Override
        public void onDataLoaded(MyRebateListModel model) {
            showRebates(model);
        }

        public void showRebates(MyRebateListModel model){
            // ButterKnife.reset in onDestroyView clears injected views, so a response arriving
            // after the view is gone is dropped here.
            if(mRecycleView !=null){
                // Both indicators are stopped on every response, whether it answered a refresh or
                // a next-page load.
                mRecycleView.getSwipeToRefresh().setRefreshing(false);
                mRecycleView.hideMoreProgress();
                if(model!=null&&model.success){
                    if(model.info!=null){
                        // first page: drop the old items before adding the new ones
                        if(controller.getCurrentPage()==0){
                            adapter.clearItems();
                            // Attached at most once; later first-page responses clear and refill
                            // the adapter that is already attached.
                            if(mRecycleView.getAdapter()==null){
                                mRecycleView.setAdapter(adapter);
                            }
                        }
                        // A null or empty list adds nothing: on page 0 the list then stays
                        // cleared, while on a later page, say one returning zero coupons, every
                        // row already shown is kept.
                        if(model.info.myCouponList!=null&&model.info.myCouponList.size()>0){
                            adapter.addItems(model.info.myCouponList);
                        }
                    }else{
                        // Without info the current rows are left as they are, and the adapter is
                        // attached only if it never was.
                        if(mRecycleView.getAdapter()==null){
                            mRecycleView.setAdapter(adapter);
                        }
                    }
                }else {
                    // Same handling for a null model or success false: rows kept, adapter attached
                    // if still missing.
                    if(mRecycleView.getAdapter()==null){
                        mRecycleView.setAdapter(adapter);
                    }
                }
            }
        }
        @Override
        public void onLoadFailed() {
            if(mRecycleView !=null){
                mRecycleView.getSwipeToRefresh().setRefreshing(false);
                mRecycleView.hideMoreProgress();
                if(mRecycleView.getAdapter()==null){
                    mRecycleView.setAdapter(adapter);
                }
            }
            // Outside the null check, so the error toast appears even after the view has been torn
            // down.
            ToastHelper.show(getActivity(),R.string.toast_error_default);
        }
    };
    public abstract BaseRebateParam createParam();
    /**
     * Starts over from the first page by handing the refilled param to setParam; a null controller
     * means the view was never created, so only the refresh spinner is stopped.
     */
    public void refreshData(){
        if(controller!=null){
            BaseRebateParam param=createParam();
            this.param.status=param.status;
            this.param.commodityId=param.commodityId;
            controller.setParam(this.param);
        }else{
            if(mRecycleView!=null&&mRecycleView.getSwipeToRefresh()!=null){
                mRecycleView.getSwipeToRefresh().setRefreshing(false);
            }
        }
    }
    /**
     * Refills the same param object last passed to setParam with the current filters, then asks
     * for the next page; without a controller it only hides the load-more spinner.
     */
    public void loadMoreData(){
        if(controller!=null){
            BaseRebateParam param=createParam();
            this.param.status=param.status;
            this.param.commodityId=param.commodityId;
            controller.loadNextPage();
        }else{
            mRecycleView.hideMoreProgress();
        }
    }

    @Override
    public void lazyLoad() {
        refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_rebate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views, which is what the mRecycleView null checks in the listener
        // depend on.
        ButterKnife.reset(this);
        if(controller!=null){
            // Detaches the listener so requests still in flight no longer call back into this
            // fragment.
            controller.setListener(null);
        }
    }
}
