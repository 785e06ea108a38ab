/*
 * Binds AttentionUsFragment's pull-to-refresh layout and content text from a root view, and routes
 * clicks on the Sina Weibo view to onAttentionSinaWeibo. reset clears the two fields.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;

public class AttentionUsFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.AttentionUsFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.AttentionUsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'mPtrLayout'");
    target.mPtrLayout = (PullToRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) view;
    // The click listener captures target, so it calls back into that fragment for as long as the
    // view lives.
    view = finder.findRequiredView(source, R.id.tv_sina_weibo, "method 'onAttentionSinaWeibo'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onAttentionSinaWeibo();
        }
      });
  }

  /**
   * Only the fields are cleared here; the click listener stays on the view.
   */
  @Override public void reset(com.ixvonor.rongyiguang.fragment.AttentionUsFragment target) {
    target.mPtrLayout = null;
    target.mTvContent = null;
  }
}
