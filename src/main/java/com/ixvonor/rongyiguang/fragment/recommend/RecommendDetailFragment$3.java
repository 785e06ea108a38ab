/*
 * Handles the favourite-check response. On status 0 it sets the fragment's favorited flag to
 * whether result equals "1" and refreshes the menu icon. A null model, a null meta, a non-zero
 * status or a load failure leaves the state unchanged.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;

class FavResultListener implements UiDisplayListener {
  final RecommendDetailFragment fragment;
  FavResultListener(RecommendDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onDataLoaded(Object data) {
    onFavResult((DefaultModel) data);
  }

  @Override public void onLoadFailed() {
  }

  public void onFavResult(DefaultModel model){
    if (model != null && model.meta != null && model.meta.status == 0) {
      fragment.favorited = "1".equals(model.result);
      fragment.updateFavIcon(fragment.favorited);
    }
  }
}
