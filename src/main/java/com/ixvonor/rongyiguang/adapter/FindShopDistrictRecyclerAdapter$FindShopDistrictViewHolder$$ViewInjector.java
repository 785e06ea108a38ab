/*
 * Finds the holder's required name view in the source, stores it in tvName and attaches a click
 * listener that calls openShopMall. reset clears tvName so the holder no longer references the
 * view.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class FindShopDistrictRecyclerAdapter$FindShopDistrictViewHolder$$ViewInjector<T extends FindShopDistrictRecyclerAdapter$FindShopDistrictViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    // The description string names the bound field and method for the finder's error if the view
    // is missing.
    view = finder.findRequiredView(source, 2131361960, "field 'mTvName' and method 'onStartShopMalls'");
    target.tvName = finder.castView(view, 2131361960, "field 'mTvName'");
    view.setOnClickListener(
      new FindShopDistrictRecyclerAdapter$FindShopDistrictViewHolder$$ViewInjector$1(this, target));
  }

  @Override public void reset(T target) {
    target.tvName = null;
  }
}
