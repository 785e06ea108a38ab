/*
 * Binds the unavailable heading's empty view into its holder as a required view found by id. No
 * cast is needed because the field is a plain View, and reset clears it.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Injector;

public class ChooseDeductibleAdapter$UnavailableViewHolder$$ViewInjector<T extends ChooseDeductibleAdapter$UnavailableViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.emptyView = (View) finder.findRequiredView(source, 2131362632, "field 'mViewNull'");
  }

  @Override public void reset(T target) {
    target.emptyView = null;
  }
}
