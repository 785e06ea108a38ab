/*
 * Binds a label row holder's two views from its item view: the text view under tv_label and the
 * plain view under view_null, each looked up as a required view. reset clears both fields so the
 * holder no longer refers to those views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Injector;

public class CommodityRebateAdapter$CommodityRebateLabelViewHolder$$ViewInjector<T extends CommodityRebateAdapter$CommodityRebateLabelViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_label, "field 'mTvLabel'"), R.id.tv_label, "field 'mTvLabel'");
    target.viewNull = (View) finder.findRequiredView(source, R.id.view_null, "field 'mViewNull'");
  }

  @Override public void reset(T target) {
    target.tvLabel = null;
    target.viewNull = null;
  }
}
