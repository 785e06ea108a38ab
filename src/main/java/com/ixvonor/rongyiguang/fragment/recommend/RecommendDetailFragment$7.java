/*
 * Handles taps on vote rows. Each row's tag holds its index as set by bindVotes, and taps are
 * ignored once the user has voted.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.view.View;

class VoteItemClickListener implements View.OnClickListener {
  final RecommendDetailFragment fragment;
  VoteItemClickListener(RecommendDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    if (!fragment.isVote) {
      int position = (int) view.getTag();
      fragment.selectVote(position);
    }
  }
}
