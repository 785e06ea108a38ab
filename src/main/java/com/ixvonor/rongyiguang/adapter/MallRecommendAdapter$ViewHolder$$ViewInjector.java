/*
 * Binds the logo, name, title and distance views of a recommendation row. inject resolves each id
 * through the finder and casts it, and reset nulls all four fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.ProgressImageView;

public class MallRecommendAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<MallRecommendAdapter.ViewHolder> {
  /**
   * Each lookup is required, so the row layout must contain all four ids, or injection fails
   * before the adapter can use the holder.
   */
  @Override public void inject(ButterKnife.Finder finder, final MallRecommendAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
    target.mIvLogo = (ProgressImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = (TextView) view;
  }

  /**
   * Drops every view reference that inject set, in the same field set.
   */
  @Override public void reset(MallRecommendAdapter.ViewHolder target) {
    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvTitle = null;
    target.mTvDistance = null;
  }
}
