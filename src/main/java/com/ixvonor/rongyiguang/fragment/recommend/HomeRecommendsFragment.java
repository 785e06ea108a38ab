/*
 * Shows a paged list of recommendations inside a view pager and reloads it when a HomeClassify
 * event changes the category. Each refresh and each load-more reads the chosen city id from shared
 * preferences. It then sends the category, source category and city id to RecommendController,
 * which calls back through onDataLoaded or onLoadFailed. A ClickLog passed in the arguments
 * changes only the refresh requests, until the first successful response clears it.
 * handleRecommendModel clears the cache and the adapter on page 1, attaches the adapter once and
 * appends each non-empty page.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.adapter.RecommendAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.HomeClassify;
import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.recommend.RecommendController;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class HomeRecommendsFragment extends BaseViewPagerFragment implements UiDisplayListener<RecommendModel>{
    /**
     * This field is package-private so the generated view injector can assign it.
     */
    SuperRecyclerView recycleView;
    private RecommendController controller;
    private RecommendAdapter adapter;
    private String cityId;
    /**
     * This is the category id sent with each request; it starts as "all", onEvent replaces it and
     * resetCategory restores it.
     */
    private String mCategory = "all";

    /**
     * While this is non-null, refreshData goes through loadWithClickLog; a response with status 0
     * sets it back to null.
     */
    private ClickLog clickLog;

    /**
     * This is taken from the "category" argument and sent unchanged with every request; it stays
     * "" when there are no arguments.
     */
    private String sourceCategory = "";

    public static HomeRecommendsFragment newInstanceWithCategory(String category) {
        HomeRecommendsFragment f = new HomeRecommendsFragment();
        Bundle b = new Bundle();
        b.putString("category", category);
        f.setArguments(b);
        return f;
    }

    public static HomeRecommendsFragment newInstanceWithLog(String category, ClickLog clickLog) {
        HomeRecommendsFragment f = new HomeRecommendsFragment();
        Bundle b = new Bundle();
        b.putString("category", category);
        // The log is stored under "logs", the key onCreate reads it back from.
        b.putParcelable("logs", clickLog);
        f.setArguments(b);
        return f;
    }

    @Override
    protected void loadData() {
        refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recomment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null ){
            sourceCategory = getArguments().getString("category");
            clickLog = getArguments().getParcelable("logs");
        }

        // The controller is created here for every instance, with this fragment as its listener.
        controller = new RecommendController(this);
        setHasOptionsMenu(true);
        // Registering here has to be matched by the unregister call in onDestroy, or the bus keeps
        // delivering events to a destroyed fragment.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDataLoaded(RecommendModel data) {
        onRecommendsLoaded(data);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycleView();
    }

    private void setupRecycleView(){
        LogUtils.d(TAG, "RecycleRefreshBaseFragment -- mRecycleView ==" + recycleView);
        recycleView.setRefreshingColorResources(
                R.color.list_refresh_1, R.color.list_refresh_2,
                R.color.list_refresh_3, R.color.list_refresh_4);
        recycleView.setRefreshListener(new HomeRecommendsFragment$1(this));
        // The OnMoreListener forwards to loadMoreData, and 1 is passed to the library as its
        // load-more threshold.
        recycleView.setupMoreListener(new HomeRecommendsFragment$2(this), 1);
        recycleView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter is built here but attached only when the first response is handled.
        adapter = new RecommendAdapter(getActivity());
        adapter.setFooterCount(1);
    }

    public void onEvent(HomeClassify classify) {
        // An event with no category id is ignored, so the current list and category stay as they
        // are.
        if (classify != null && StringHelper.isNotEmpty(classify.catId)) {
            mCategory = classify.catId;

            //切换类目修改刷新方式
            if (recycleView != null && recycleView.getSwipeToRefresh() != null) {
                // The spinner is started by hand because no pull gesture started this refresh; the
                // handlers stop it again.
                recycleView.getSwipeToRefresh().setRefreshing(true);
            }
            refreshData();
        }
    }

    public void refreshData() {
        if(controller != null){
            LogUtils.d(TAG, "-->onRefreshStarted");
            // The city is re-read on each call, so a city change shows up on the next refresh
            // without rebuilding the fragment.
            cityId = mSharedPreferencesHelper.getString("chooseCityId");

            if (clickLog != null) {
                controller.loadWithClickLog(mCategory, sourceCategory, cityId, clickLog);
            } else {
                controller.refresh(mCategory, sourceCategory, cityId);
            }
        }
        else {
            if (recycleView != null)
                recycleView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    public void loadMoreData() {
        if (controller != null) {
            LogUtils.d(TAG, "-->onLoadNext");
            cityId = mSharedPreferencesHelper.getString("chooseCityId");
            // Load-more never sends the click log, even while it is still set.
            controller.loadNextPage( mCategory, sourceCategory, cityId);
        }
    }
    public void onRecommendsLoaded(RecommendModel model){
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        handleRecommendModel(model);
    }
    private void handleRecommendModel(RecommendModel model){
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        if (model != null && model.meta != null) {
            if (model.meta.status == 0) {
                // The log is dropped only on success, so after a failed first request the next
                // refresh still sends it.
                clickLog = null;
                // Unlike the customer grid, the adapter is attached only when the list has none,
                // so a refresh reuses it.
                if (controller.getPageIndex()==1){
                    Recommend.clearCache();
                    adapter.clearItems();
                    if (recycleView.getAdapter() == null) {
                        recycleView.setAdapter(adapter);
                    }
                }
                if (model.result != null && model.result.size() > 0) {
                    // Distances are computed on the new items before they are added, so each row
                    // shows its value from the start.
                    Utils.calculateRecommendDistances(model.result);
                    adapter.addItems(model.result);
                    recycleView.setLoadingMore(false);

                }else{
                    // An empty page marks the list as loading more, so the library stops asking
                    // for pages until a non-empty page clears the flag.
                    recycleView.setLoadingMore(true);
                }
            } else {
                ToastHelper.show(getActivity(), R.string.request_failed_default);
                // On failure the adapter is attached only when it is empty and not yet set, and
                // the existing items stay.
                if (adapter.getItemCount() <= 0) {
                    if(recycleView.getAdapter() == null){
                        recycleView.setAdapter(adapter);
                    }

                }
            }
        } else{
            ToastHelper.show(getActivity(), R.string.request_failed_default);
            if (adapter.getItemCount() <= 0) {
                if(recycleView.getAdapter() == null){
                    recycleView.setAdapter(adapter);
                }

            }
        }
    }

    @Override
    public void onLoadFailed() {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        ToastHelper.show(getActivity(), R.string.request_failed_default);
        if(adapter.getItemCount() <= 0){
            if(recycleView.getAdapter() == null){
                recycleView.setAdapter(adapter);
            }

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(controller != null){
            controller.setListener(null);
        }
        // This removes the registration made in onCreate.
        EventBus.getDefault().unregister(this);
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

    public void resetCategory() {
        // Any click log still pending is also sent with this refresh.
        mCategory = "all";
        refreshData();
    }
}
