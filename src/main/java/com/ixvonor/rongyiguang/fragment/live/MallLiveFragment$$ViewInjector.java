/*
 * Binds the filter bar and the list view that MallLiveFragment needs from its inflated layout into
 * the fragment's fields, then clears them again. inject looks up each required id through the
 * Finder, which fails if the view is absent, and casts it to the field's type.
 */
package com.ixvonor.rongyiguang.fragment.live;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

public class MallLiveFragment$$ViewInjector<T extends MallLiveFragment> implements Injector<T> {
  @Override
  public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.filter_view, "field 'mFilterView'"), R.id.filter_view, "field 'mFilterView'");
    target.filterView = (com.ixvonor.rongyiguang.filter.view.FilterView) (view);
    view = finder.castView((View) finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleView'"), R.id.recycleview, "field 'mRecycleView'");
    target.recyclerView = (com.malinskiy.superrecyclerview.SuperRecyclerView) (view);
  }

  /**
   * Drops both view references so the fragment holds no views after its own view is gone.
   */
  @Override
  public void reset(T target) {
    target.filterView = null;
    target.recyclerView = null;
  }
}
