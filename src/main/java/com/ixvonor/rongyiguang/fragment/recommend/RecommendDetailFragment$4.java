/*
 * Receives the detail response and continues the load chain. It stops the refresh spinner and
 * stores and binds a status-0 result. Whatever the outcome, it then calls loadVotes, so votes and
 * comments still load after a failed detail request.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import com.ixvonor.rongyiguang.model.RecommendDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;

class DetailResultListener implements UiDisplayListener {
  final RecommendDetailFragment fragment;
  DetailResultListener(RecommendDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onDataLoaded(Object data) {
    onDetailResult((RecommendDetailModel) data);
  }

  @Override public void onLoadFailed() {
    fragment.refreshLayout.setRefreshing(false);
    fragment.loadVotes();
  }

  public void onDetailResult(RecommendDetailModel model){
    fragment.refreshLayout.setRefreshing(false);
    if (model != null && model.meta != null) {
      if (model.meta.status == 0) {
        fragment.recommendDetail = model.result;
        // The first picture in the list becomes picUrl, which share and the picture viewer use.
        if (model.result.pictureList != null && model.result.pictureList.size() > 0) {
          fragment.recommendDetail.picUrl = model.result.pictureList.get(0);
        }
        fragment.bindRecommend();
      }
    }
    fragment.loadVotes();
  }
}
