/*
 * Shows the customers for one id, passed in the arguments, as a four-column grid that loads page
 * by page through a CustomerController. The controller gets this fragment as its
 * UiDisplayListener, so each response comes back through onDataLoaded or onLoadFailed. Both
 * callbacks stop the spinners, fill or clear the adapter and update the load-more state. The
 * adapter is built in onViewCreated, but it is only attached to the list once a response arrives.
 * With no usable id there is no controller, so refresh and load-more only stop their progress
 * indicators.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CustomerAdapter;
import com.ixvonor.rongyiguang.base.BaseRecycleRefreshFragment;
import com.ixvonor.rongyiguang.model.CustomerModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.recommend.CustomerController;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

public class CityActivitiesCustomerFragment extends BaseRecycleRefreshFragment implements UiDisplayListener<CustomerModel>{
    private CustomerController controller;
    private CustomerAdapter adapter;

    @Override
    public void onDataLoaded(CustomerModel data) {
        onCustomersLoaded(data);
    }

    /**
     * The id is stored under the key "id", and onCreate reads it back with the same key.
     */
    public static CityActivitiesCustomerFragment newInstanceWithId(String specialId) {
        CityActivitiesCustomerFragment f = new CityActivitiesCustomerFragment();
        Bundle b = new Bundle();
        b.putString("id", specialId);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or empty id leaves controller null, and refreshData, loadMoreData and onDestroy
        // all check for that.
        String mId = getArguments().getString("id");
        if (StringHelper.isNotEmpty(mId)){
            controller = new CustomerController(mId, this);
        }

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAdapter();
    }
    private void setupAdapter(){
        // The recycleView field comes from the base fragment; the adapter is created here but only
        // set on the list by the response handlers.
        recycleView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new CustomerAdapter(getActivity());
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, so the adapter already exists when the first response is
        // handled.
        refreshData();
    }
    @Override
    public void refreshData() {
        if(controller != null){
            controller.refresh();
        } else {
            recycleView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    @Override
    public void loadMoreData() {
        if (controller != null){
            controller.loadNextPage();
        } else {
            recycleView.hideMoreProgress();
        }
    }

    /**
     * Both indicators are stopped first, whatever the outcome, so a failed or empty response never
     * leaves a spinner running.
     */
    public void onCustomersLoaded(CustomerModel model){
        recycleView.hideMoreProgress();
        recycleView.getSwipeToRefresh().setRefreshing(false);
        if (model != null && model.meta != null) {
            // Status 0 is the only case that changes the items; any other status only reports a
            // message.
            if (model.meta.status == 0) {
                // On page 1 the old items are dropped and the adapter is re-attached, so a
                // pull-to-refresh starts the grid over rather than appending to it.
                if (controller.getCurrentPage() == 1) {
                    adapter.clearItems();
                    recycleView.setAdapter(adapter);
                    recycleView.setLoadingMore(false);
                }
                // An empty page adds nothing and marks the list as loading more.
                if (model.data != null && model.data.size() > 0) {
                    adapter.addItems(model.data);
                } else {
                    recycleView.setLoadingMore(true);
                }

                // This overrides the flag set just above. With totalPage 3, pages 1 and 2 set it to
                // false, and it turns true at page 3.
                if (model.meta.totalPage > controller.getCurrentPage()) {
                    recycleView.setLoadingMore(false);
                } else {
                    recycleView.setLoadingMore(true);
                }

            } else {
                // The adapter is attached here only while it holds no items, so a failure on a
                // later page leaves the grid as it is.
                if(adapter.getItemCount() == 0){
                    recycleView.setAdapter(adapter);
                }
                String defaultToast = getString(R.string.request_failed_default);
                String toast = null;
                // The server's own message is preferred, and the default text is used only when
                // that message is empty.
                if(StringHelper.isNotEmpty(model.meta.msg)){
                    toast = model.meta.msg;
                }
                else {
                    toast = defaultToast;
                }
                ToastHelper.show(getActivity(), toast);
            }
        } else {
            if(adapter.getItemCount() == 0){
                recycleView.setAdapter(adapter);
            }
            ToastHelper.show(getActivity(), R.string.request_failed_default);
        }
    }

    @Override
    public void onLoadFailed() {
        // This does the same as the error-status branch above, but always with the default
        // message.
        recycleView.hideMoreProgress();
        recycleView.getSwipeToRefresh().setRefreshing(false);
        ToastHelper.show(getActivity(), R.string.request_failed_default);
        if(adapter.getItemCount() == 0){
            recycleView.setAdapter(adapter);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(controller != null){
            // The listener is cleared so that a response arriving after destruction no longer
            // calls back into this fragment.
            controller.setListener(null);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // This is paired with onPageStart in onResume, so the analytics count one page view per
        // visible period.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
