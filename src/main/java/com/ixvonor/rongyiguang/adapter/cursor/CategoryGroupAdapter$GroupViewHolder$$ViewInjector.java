/*
 * Binds the five views of a category group row (tip text, name, arrow, logo and line) into
 * CategoryGroupAdapter.GroupViewHolder by resource id, and clears them all on reset.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CategoryGroupAdapter$GroupViewHolder$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.adapter.cursor.CategoryGroupAdapter.GroupViewHolder> {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes the finder throw; the
   * line view is cast to TextView, so the layout must declare it as one.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.adapter.cursor.CategoryGroupAdapter.GroupViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_tips, "field 'mTvTitleTips'");
    target.mTvTitleTips = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
    target.mIvLogo = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = (android.widget.TextView) view;
  }

  @Override public void reset(com.ixvonor.rongyiguang.adapter.cursor.CategoryGroupAdapter.GroupViewHolder target) {
    target.mTvTitleTips = null;
    target.mTvName = null;
    target.mIvArrow = null;
    target.mIvLogo = null;
    target.mLine = null;
  }
}
