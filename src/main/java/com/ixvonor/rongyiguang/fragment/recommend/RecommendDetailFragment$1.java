/*
 * Routes the comment preview's two callbacks to the fragment. A tap on the empty state opens the
 * comment editor, and a "more" tap opens the full comment list.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import com.ixvonor.rongyiguang.view.CommentsView.OnCommentViewListener;

class CommentViewListener implements OnCommentViewListener {
  final RecommendDetailFragment fragment;
  CommentViewListener(RecommendDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onEmptyClick() {
    fragment.openEditComment();
  }

  @Override public void onMoreClick() {
    fragment.openComments();
  }
}
