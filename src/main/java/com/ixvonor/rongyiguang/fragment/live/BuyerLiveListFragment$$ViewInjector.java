/*
 * Binds the fragment's recycler view field to the base_recycleView view of the inflated layout,
 * failing if that view is missing, and clears the field again on reset.
 */
package com.ixvonor.rongyiguang.fragment.live;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

public class BuyerLiveListFragment$$ViewInjector<T extends BuyerLiveListFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.base_recycleView, "field 'mRecycleView'"), R.id.base_recycleView, "field 'mRecycleView'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
  }
}
