/*
 * Receives the paged comment response, the last step of the load chain, and fills the fragment's
 * preview list. On status 0 with comments, it sets a count tip and keeps at most three comments.
 * The view is always handed the current list, so an empty or failed response re-shows the previous
 * comments.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.CommentModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;

class CommentsResultListener implements UiDisplayListener {
  final RecommendDetailFragment fragment;
  CommentsResultListener(RecommendDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onDataLoaded(Object data) {
    onCommentsResult((CommentModel) data);
  }

  @Override public void onLoadFailed() {
    fragment.commentsView.setComments(fragment.comments);
  }

  public void onCommentsResult(CommentModel model){
    if (model != null && model.meta != null) {
      if (model.meta.status == 0) {
        if (model.result != null && model.result.size() > 0) {
          // isAdded guards getString, which needs the fragment to be attached.
          if (model.meta.totalCount > 0 && fragment.isAdded()) {
            // comment_tips is formatted with the server's total count, not the number kept in the
            // preview.
            String tip = String.format(fragment.getString(R.string.comment_tips), model.meta.totalCount);
            fragment.commentsView.setTips(tip);
          }

          // Only the first three comments are shown in the preview
          fragment.comments.clear();
          if (model.result.size() > 3) {
            fragment.comments.addAll(model.result.subList(0, 3));
          } else {
            fragment.comments.addAll(model.result);
          }
        }
      }
    }
    fragment.commentsView.setComments(fragment.comments);
  }
}
