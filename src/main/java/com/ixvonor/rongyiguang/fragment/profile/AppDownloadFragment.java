/*
 * Lists downloadable apps in the base class's pull-to-refresh recycler view. Once the activity is
 * created, the fragment sets up the list, shows the refresh spinner and has refreshData ask an
 * AppDownloadController (created on first use) to load. The controller reports back through this
 * fragment's UiDisplayListener methods, which stop the spinner and fill the adapter. Load-more
 * only stops the progress indicators.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ixvonor.rongyiguang.adapter.AppDownloadAdapter;
import com.ixvonor.rongyiguang.base.BaseRecycleRefreshFragment;
import com.ixvonor.rongyiguang.model.AppDownloadModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.profile.AppDownloadController;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

public class AppDownloadFragment extends BaseRecycleRefreshFragment implements UiDisplayListener<AppDownloadModel>{
    private AppDownloadAdapter                   adapter;
    private AppDownloadController                controller;

    public static AppDownloadFragment newInstance() {
        return new AppDownloadFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        loadInitialData();
    }

    private void initRecyclerView() {
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AppDownloadAdapter(getActivity());
        recycleView.setAdapter(adapter);
    }

    /**
     * The spinner is turned on by hand because this first load does not come from a swipe.
     */
    private void loadInitialData() {
        recycleView.getSwipeToRefresh().setRefreshing(true);
        refreshData();
    }

    @Override
    public void refreshData() {
        if (controller == null) {
            controller = new AppDownloadController(this);
        }
        controller.loadData();
    }

    @Override
    public void loadMoreData() {
        // There is no paging, so a load-more gesture just stops both indicators.
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
    }

    @Override
    public void onDataLoaded(AppDownloadModel data) {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        // Status 0 with a non-empty result replaces the adapter data, and an empty result keeps
        // the previous list. A non-zero status toasts the server message when there is one, and a
        // null model or meta changes nothing beyond stopping the spinners.
        if (data != null && data.meta != null) {
            if (data.meta.status == 0) {
                if (data.result.size() > 0) {
                    adapter.setData(data.result);
                }
            } else if(StringHelper.isNotEmpty(data.meta.msg)) {
                ToastHelper.show(getActivity(), data.meta.msg);
            }
        }
    }

    @Override
    public void onLoadFailed() {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops a pending reply from reaching the destroyed fragment.
        if (controller != null) {
            controller.setListener(null);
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
