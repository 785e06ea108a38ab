/*
 * Receives the results of the home category list and writes them into the categoryAdapter and
 * recycleView of the fragment it was built with. Every response first stops both progress
 * indicators. A non-empty result replaces all items, and a null or empty result empties the list.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.HomeClassifyModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class RecommendCategoryFragment$1 implements UiDisplayListener<HomeClassifyModel> {
  final RecommendCategoryFragment fragment;

  RecommendCategoryFragment$1(final com.ixvonor.rongyiguang.fragment.recommend.RecommendCategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onDataLoaded(final com.ixvonor.rongyiguang.model.HomeClassifyModel homeClassifyModel) {
    onClassifyLoaded(homeClassifyModel);
  }

  public void onClassifyLoaded(final com.ixvonor.rongyiguang.model.HomeClassifyModel model) {
    this.fragment.recycleView.getSwipeToRefresh().setRefreshing(false);
    this.fragment.recycleView.hideMoreProgress();
    if (model != null && model.result != null && model.result.size() > 0) {
      this.fragment.categoryAdapter.clearItems();
      this.fragment.categoryAdapter.addItems(model.result);
    } else {
      this.fragment.categoryAdapter.clearItems();
    }
  }

  /**
   * Unlike an empty response, a failure keeps the current categories on screen and only shows the
   * default error toast.
   */
  @Override public void onLoadFailed() {
    this.fragment.recycleView.getSwipeToRefresh().setRefreshing(false);
    this.fragment.recycleView.hideMoreProgress();
    ToastHelper.show(this.fragment.getActivity(), R.string.request_failed_default);
  }
}
