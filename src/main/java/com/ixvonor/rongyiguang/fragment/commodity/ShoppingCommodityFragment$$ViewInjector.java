/*
 * Binds the list and back-to-top views from the given source into the fragment's fields. It also
 * wires a click on the back-to-top view to scrollToTop, and reset nulls both fields again.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class ShoppingCommodityFragment$$ViewInjector<T extends ShoppingCommodityFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the view is absent, so the fragment
    // can use recyclerView without a null check right after inject.
    view = finder.findRequiredView(source, 2131361980, "field 'mRecycleView'");
    target.recyclerView = finder.castView(view, 2131361980, "field 'mRecycleView'");
    view = finder.findRequiredView(source, 2131362201, "field 'mTvBackTop' and method 'onBackTop'");
    target.backTopView = finder.castView(view, 2131362201, "field 'mTvBackTop'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so one burst of taps starts one
    // smooth scroll.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.scrollToTop();
        }
      });
  }

  /**
   * Clearing the fields lets the fragment's null checks on recyclerView and backTopView see that
   * the views are gone.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.backTopView = null;
  }
}
