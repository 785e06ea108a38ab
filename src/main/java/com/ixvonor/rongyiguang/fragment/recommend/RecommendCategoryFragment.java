/*
 * Shows the home recommendation categories as a single-column list, with no paging. The first
 * refresh creates a HomeRecommendClassifyController wired to the listener field, and every refresh
 * then calls reload on it. Results come back through that listener, which fills categoryAdapter,
 * and onDestroy detaches it from the controller.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.HomeRecommendCategoryAdapter;
import com.ixvonor.rongyiguang.base.BaseRecycleRefreshFragment;
import com.ixvonor.rongyiguang.model.HomeClassifyModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.recommend.HomeRecommendClassifyController;

public class RecommendCategoryFragment extends BaseRecycleRefreshFragment {
    HomeRecommendCategoryAdapter categoryAdapter;
    private HomeRecommendClassifyController classifyController;

    /**
     * This is created along with the fragment and holds it, so the callbacks can reach recycleView
     * and categoryAdapter.
     */
    private UiDisplayListener<HomeClassifyModel> listener = new RecommendCategoryFragment$1(this);

    public static RecommendCategoryFragment newInstance() {
        return new RecommendCategoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycleView.setBackgroundColor(getActivity().getResources().getColor(R.color.white_bg));
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        categoryAdapter = new HomeRecommendCategoryAdapter(getActivity());
        // The adapter is attached right away, unlike the recommendation list, so the list has an
        // adapter before any response arrives.
        recycleView.setAdapter(categoryAdapter);
        // Setting the loading flag and hiding the progress view keeps the list from showing a
        // load-more spinner.
        recycleView.setLoadingMore(true);
        recycleView.hideMoreProgress();
    }

    @Override
    public void refreshData() {
        // The controller is built lazily on the first refresh, and every later pull-to-refresh
        // reuses it.
        if (classifyController == null) {
            classifyController = new HomeRecommendClassifyController(listener);
        }
        classifyController.reload();
    }

    @Override
    public void loadMoreData() {
        // There is nothing to page through, so a load-more request only hides its progress view.
        recycleView.hideMoreProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (classifyController != null) {
            classifyController.setListener(null);
        }
    }
}
