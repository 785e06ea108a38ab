/*
 * Receives the votes list and stores and binds it when the status is 0. It then calls loadComments
 * on success, failure or any other status, so the comment preview loads whatever happens to the
 * votes.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import com.ixvonor.rongyiguang.model.VoteModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;

class VotesResultListener implements UiDisplayListener {
  final RecommendDetailFragment fragment;
  VotesResultListener(RecommendDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onDataLoaded(Object data) {
    onVotesResult((VoteModel) data);
  }

  @Override public void onLoadFailed() {
    fragment.loadComments();
  }

  public void onVotesResult(VoteModel model){
    if (model != null && model.meta != null) {
      if (model.meta.status == 0) {
        fragment.voteResult = model.result;
        fragment.bindVotes();
      }
    }

    fragment.loadComments();
  }
}
