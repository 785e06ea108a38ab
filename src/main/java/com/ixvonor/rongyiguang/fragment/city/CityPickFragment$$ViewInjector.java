/*
 * Binds the city picker's recycler list, letter side bar and letter text view from the given
 * source into the fragment, and nulls those three fields again on reset.
 */
package com.ixvonor.rongyiguang.fragment.city;

import android.view.View;

import butterknife.ButterKnife;

public class CityPickFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.city.CityPickFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if its view is absent, naming the quoted field, so the bound view must
    // hold all three.
    view = finder.findRequiredView(source, 2131361980, "field 'mRecycleView'");
    target.recyclerView = finder.castView(view, 2131361980, "field 'mRecycleView'");
    view = finder.findRequiredView(source, 2131362219, "field 'mSideBar'");
    target.sideBar = finder.castView(view, 2131362219, "field 'mSideBar'");
    view = finder.findRequiredView(source, 2131362220, "field 'mTvLetter'");
    target.letterText = finder.castView(view, 2131362220, "field 'mTvLetter'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.sideBar = null;
    target.letterText = null;
  }
}
