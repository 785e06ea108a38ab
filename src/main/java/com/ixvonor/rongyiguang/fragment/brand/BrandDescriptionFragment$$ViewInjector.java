/*
 * Binds BrandDescriptionFragment's recycler view and swipe container by ID through ButterKnife's
 * Finder. findRequiredView fails if a view is missing and castView checks its type, while reset
 * sets both fields back to null.
 */
package com.ixvonor.rongyiguang.fragment.brand;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.view.FixedRecyclerView;

public class BrandDescriptionFragment$$ViewInjector<T extends BrandDescriptionFragment>
    implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362195, "field 'mRecycleView'");
    target.recycleView = (FixedRecyclerView) finder.castView(view, 2131362195, "field 'mRecycleView'");
    view = finder.findRequiredView(source, 2131362119, "field 'mSwipeContainer'");
    target.swipeContainer = (SwipeRefreshLayout) finder.castView(view, 2131362119, "field 'mSwipeContainer'");
  }

  /**
   * After reset the fragment no longer references these views, and any later use of either field
   * sees null.
   */
  @Override public void reset(T target) {
    target.recycleView = null;
    target.swipeContainer = null;
  }
}
