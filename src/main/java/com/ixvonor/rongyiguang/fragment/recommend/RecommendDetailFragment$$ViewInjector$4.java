/*
 * Forwards a tap on the vote button to the fragment's requestVote. The debouncing base class drops
 * repeated quick taps before the fragment sees them.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteButtonClickListener extends DebouncingOnClickListener {
  final RecommendDetailFragment$$ViewInjector injector;
  final RecommendDetailFragment fragment;
  VoteButtonClickListener(RecommendDetailFragment$$ViewInjector injector, RecommendDetailFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(View p0) {
    fragment.requestVote();
  }
}
