/*
 * Binds SearchActivity's history list and its container to the views lv_history and ll_history,
 * and sends clicks on iv_delete and tv_history_tips to onClearHistory and onHistory.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class SearchActivity$$ViewInjector implements ButterKnife.Injector<SearchActivity> {
  @Override public void inject(ButterKnife.Finder finder, final SearchActivity target, Object source) {
    View view;
    // findRequiredView fails when the view is absent, and the quoted text names the field or
    // method in its error message.
    view = finder.findRequiredView(source, R.id.lv_history, "field 'mLvHistory'");
    target.mLvHistory = (ListView) view;
    view = finder.findRequiredView(source, R.id.ll_history, "field 'mLlHistory'");
    target.mLlHistory = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'onClearHistory'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClearHistory();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_history_tips, "method 'onHistory'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onHistory();
        }
      });
  }

  /**
   * Runs through ButterKnife.reset in SearchActivity.onDestroy and drops only the view references;
   * the click listeners set in inject stay on their views.
   */
  @Override public void reset(SearchActivity target) {
    target.mLvHistory = null;
    target.mLlHistory = null;
  }
}
