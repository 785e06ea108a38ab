package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.PageListView;

/**
 * Binds the view with id lv_list to mLvList. findRequiredView fails if the layout lacks that id.
 */
public class CommentFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CommentFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
    target.mLvList = (PageListView) view;
  }

  /**
   * Called through ButterKnife.reset in onDestroyView.
   */
  public static void reset(CommentFragment target) {
    target.mLvList = null;
  }
}
