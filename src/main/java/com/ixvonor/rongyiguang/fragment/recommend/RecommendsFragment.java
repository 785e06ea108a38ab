/*
 * Lists recommendations for one category in a RecyclerView with pull-to-refresh and load-more.
 * Both actions read the chosen city id from preferences at call time and ask RecommendController,
 * which answers through onDataLoaded or onLoadFailed. showRecommends clears the cache and adapter
 * when page 1 arrives, computes distances and appends the rows. The adapter is attached lazily, on
 * the first good first page or on a failure while the list is empty.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.RecommendAdapter;
import com.ixvonor.rongyiguang.base.BaseRecycleRefreshFragment;
import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.recommend.RecommendController;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

public class RecommendsFragment extends BaseRecycleRefreshFragment implements UiDisplayListener {
    private RecommendAdapter adapter;
    private RecommendController controller;
    /**
     * Used when there are no arguments; Bundle.getString gives null if arguments exist without the
     * key.
     */
    private String mCategory = "";
    /**
     * Every request sends this sort; nothing here changes it.
     */
    private String sort = "latest";
    private String cityId;

    public static RecommendsFragment newInstance(String category) {
        RecommendsFragment fragment = new RecommendsFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recycleView.getRecyclerView()
                .setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created here but attached only in showRecommends or onLoadFailed.
        adapter = new RecommendAdapter(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCategory = getArguments().getString("category");
        }
        // The fragment is the controller's listener until onDestroy clears it.
        controller = new RecommendController(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts once the view from onViewCreated exists.
        refreshData();
    }

    @Override
    public void refreshData() {
        if (controller != null) {
            LogUtils.d(TAG, "-->onRefreshStarted");
            cityId = mSharedPreferencesHelper.getString("chooseCityId");
            controller.refresh(mCategory, sort, cityId);
        } else {
            // With no controller, the spinner is stopped so it does not spin forever.
            recycleView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    @Override
    public void loadMoreData() {
        if (controller != null) {
            LogUtils.d(TAG, "-->onLoadNext");
            cityId = mSharedPreferencesHelper.getString("chooseCityId");
            controller.loadNextPage(mCategory, sort, cityId);
        }
    }

    public void handleResult(RecommendModel result) {
        // Both spinners are stopped before any result is shown, whether it succeeded or not.
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        showRecommends(result);
    }

    private void showRecommends(RecommendModel result) {
        // Only a non-null result with meta status 0 counts as success; anything else gets the same
        // toast as a network failure.
        if (result != null && result.meta != null && result.meta.status == 0) {
            // Page index 1 marks a fresh first page, so the cache and rows are cleared and a
            // refresh replaces the old list instead of appending to it.
            if (controller.getPageIndex() == 1) {
                Recommend.clearCache();
                adapter.clearItems();
                if (recycleView.getAdapter() == null) {
                    recycleView.setAdapter(adapter);
                }
            }
            // A non-empty page gets distances and is appended with setLoadingMore(false); an empty
            // page passes true instead.
            if (result.result != null && result.result.size() > 0) {
                Utils.calculateRecommendDistances(result.result);
                adapter.addItems(result.result);
                recycleView.setLoadingMore(false);
            } else {
                recycleView.setLoadingMore(true);
            }
        } else {
            ToastHelper.show(getActivity(), R.string.network_error);
            // Existing rows are left untouched; the adapter is attached only when nothing is shown
            // yet.
            if (adapter.getItemCount() <= 0 && recycleView.getAdapter() == null) {
                recycleView.setAdapter(adapter);
            }
        }

    }

    @Override
    public void onDataLoaded(Object result) {
        handleResult((RecommendModel) result);
    }

    @Override
    public void onLoadFailed() {
        // Mirrors the failure branch of showRecommends for requests that produced no result at
        // all.
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        ToastHelper.show(getActivity(), R.string.network_error);
        if (adapter.getItemCount() <= 0 && recycleView.getAdapter() == null) {
            recycleView.setAdapter(adapter);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            // Drops the reference to this fragment that the controller has held since onCreate.
            controller.setListener(null);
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
