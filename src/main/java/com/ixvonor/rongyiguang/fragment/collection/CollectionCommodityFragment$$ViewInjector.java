/*
 * Binds the collected-commodity grid's recycler view into the fragment, failing with the quoted
 * field text when the view is missing; reset nulls it, which onDestroyView triggers through
 * ButterKnife.reset.
 */
package com.ixvonor.rongyiguang.fragment.collection;

import android.view.View;

import butterknife.ButterKnife;

public class CollectionCommodityFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.collection.CollectionCommodityFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361980, "field 'mRecycleView'");
    target.recyclerView = finder.castView(view, 2131361980, "field 'mRecycleView'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
  }
}
