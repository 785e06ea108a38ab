/*
 * Binds the name holder's view for ButterKnife. inject looks up one required view by resource id,
 * stores it as tvName and attaches the click listener that calls onSelect. reset clears tvName
 * again.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class CommodityCategorySpecAdapter$NameViewHolder$$ViewInjector<T extends CommodityCategorySpecAdapter$NameViewHolder> implements ButterKnife.Injector<T> { 
  @Override
  public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string if the layout has no view with this id,
    // so the item layout must contain it.
    view = finder.findRequiredView(source, 2131361960, "field 'mTvName' and method 'onSelect'");
    target.tvName = finder.castView(view, 2131361960, "field 'mTvName'");
    view.setOnClickListener(new CommodityCategorySpecAdapter$NameViewHolder$$ViewInjector$1(this, target));
  }

  @Override
  public void reset(T target) {
    target.tvName = null;
  }
}
