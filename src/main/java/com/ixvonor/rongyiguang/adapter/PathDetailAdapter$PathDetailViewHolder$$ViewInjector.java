/*
 * Binds the three views of one route-step row (status icon, connector line and title) to the
 * holder's fields by resource id. reset sets them back to null.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class PathDetailAdapter$PathDetailViewHolder$$ViewInjector<T extends PathDetailAdapter$PathDetailViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every view is required, so an item layout that lacks one of these ids fails here instead of
   * leaving a null field for bind.
   */
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362016, "field 'mIvStatus'");
    target.ivStatus = finder.castView(view, 2131362016, "field 'mIvStatus'");
    view = finder.findRequiredView(source, 2131362865, "field 'mIvLine'");
    target.ivLine = finder.castView(view, 2131362865, "field 'mIvLine'");
    view = finder.findRequiredView(source, 2131361941, "field 'mTvTitle'");
    target.tvTitle = finder.castView(view, 2131361941, "field 'mTvTitle'");
  }

  @Override public void reset(T target) {
    target.ivStatus = null;
    target.ivLine = null;
    target.tvTitle = null;
  }
}
