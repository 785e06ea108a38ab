/*
 * Binds the fragment's RecyclerView field by finding a required view in the source and casting it,
 * and nulls that field again when reset is called.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;

import butterknife.ButterKnife;

public class CommodityRebateFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.commodity.CommodityRebateFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361980, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131361980, "field 'mRecyclerView'");
  }

  @Override
  public void reset(T target) {
    // Dropping the reference lets the fragment stop holding the view once the binding is reset.
    target.mRecyclerView = null;
  }
}
