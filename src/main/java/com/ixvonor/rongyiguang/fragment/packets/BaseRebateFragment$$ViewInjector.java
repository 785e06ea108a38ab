/*
 * Binds BaseRebateFragment's recyclerView from the source with findRequiredView, which throws with
 * the quoted description if the view is absent; reset sets the field back to null.
 */
package com.ixvonor.rongyiguang.fragment.packets;

import android.view.View;

import butterknife.ButterKnife;

public class BaseRebateFragment$$ViewInjector<T extends BaseRebateFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361980, "field 'mRecycleView'");
    target.recyclerView = finder.castView(view, 2131361980, "field 'mRecycleView'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
  }
}
