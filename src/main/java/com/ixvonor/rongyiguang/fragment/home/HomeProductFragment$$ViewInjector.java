/*
 * Binds the product list view with ButterKnife: inject looks up the required view by its resource
 * id and stores it in recyclerView, and reset sets that field back to null.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

public class HomeProductFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.home.HomeProductFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362319, "field 'mRvProduct'");
    target.recyclerView = finder.castView(view, 2131362319, "field 'mRvProduct'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
  }
}
