/*
 * Handles the response to a submitted vote. Both paths first dismiss the progress dialog that
 * requestVote showed. On status 0 it shows a success toast and rebinds the vote card from the
 * returned result, which refreshes the percentages and the button state. Otherwise it shows
 * vote_failed, or request_failed when the request itself failed.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.VoteModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class VoteResultListener implements UiDisplayListener {
  final RecommendDetailFragment fragment;
  VoteResultListener(RecommendDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onDataLoaded(Object data) {
    onVoteResult((VoteModel) data);
  }

  @Override public void onLoadFailed() {
    ProgressDialogHelper.dismissCurrent();
    ToastHelper.show(fragment.getActivity(), R.string.request_failed);
  }

  public void onVoteResult(VoteModel model){
    ProgressDialogHelper.dismissCurrent();
    if (model != null && model.meta != null) {
      if (model.meta.status == 0) {
        ToastHelper.show(fragment.getActivity(), R.string.vote_success);
        fragment.voteResult = model.result;
        fragment.bindVotes();
      } else {
        ToastHelper.show(fragment.getActivity(), R.string.vote_failed);
      }
    } else {
      ToastHelper.show(fragment.getActivity(), R.string.vote_failed);
    }
  }
}
