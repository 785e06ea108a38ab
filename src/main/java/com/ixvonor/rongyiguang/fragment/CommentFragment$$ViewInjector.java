/*
 * Binds the lv_list view to CommentFragment.mLvList as a PageListView on inject, failing if the
 * view is absent. On reset it sets the field back to null.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.PageListView;

public class CommentFragment$$ViewInjector implements ButterKnife.Injector<CommentFragment> {
  @Override public void inject(ButterKnife.Finder finder, CommentFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
    target.mLvList = (PageListView) view;
  }

  @Override public void reset(CommentFragment target) {
    target.mLvList = null;
  }
}
