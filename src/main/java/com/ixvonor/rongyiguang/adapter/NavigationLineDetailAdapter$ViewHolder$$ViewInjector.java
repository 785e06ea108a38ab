/*
 * Binds the status icon, title and connecting-line views of a route step row, and nulls them again
 * on reset.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class NavigationLineDetailAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<NavigationLineDetailAdapter.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final NavigationLineDetailAdapter.ViewHolder target, Object source) {
    View view;
    // The two ImageView fields are both looked up as required; a layout without iv_status or
    // iv_line fails here.
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
    target.mIvStatus = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_line, "field 'mIvLine'");
    target.mIvLine = (ImageView) view;
  }

  /**
   * Clears all three fields that inject assigned.
   */
  @Override public void reset(NavigationLineDetailAdapter.ViewHolder target) {
    target.mIvStatus = null;
    target.mTvTitle = null;
    target.mIvLine = null;
  }
}
