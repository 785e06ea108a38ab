/*
 * Binds the apply-success row holder's two text views: inject looks up each required id in source
 * and casts it into the matching field, and reset nulls both fields so the holder drops its view
 * references.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CommodityApplySuccessInfoAdapter$CommodityApplySuccessInfoViewHolder$$ViewInjector<T extends CommodityApplySuccessInfoAdapter$CommodityApplySuccessInfoViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.title = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mTvDate, "field 'mTvDate'");
    target.date = finder.castView(view, R.id.mTvDate, "field 'mTvDate'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.date = null;
  }
}
