/*
 * Binds the coupon list, filter bar, empty layout and scroll-to-top view from the given source
 * into the fragment's fields. A click on the scroll-to-top view calls scrollToTop.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.filter.view.FilterView;

public class BaseCouponFragment$$ViewInjector<T extends BaseCouponFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails instead of returning null, so after inject all four fields are
    // set.
    view = finder.findRequiredView(source, 2131361980, "field 'mRecycleView'");
    target.recyclerView = finder.castView(view, 2131361980, "field 'mRecycleView'");
    view = finder.findRequiredView(source, 2131362305, "field 'mFilterView'");
    target.filterView = finder.castView(view, 2131362305, "field 'mFilterView'");
    view = finder.findRequiredView(source, 2131362307, "field 'mLlEmpty'");
    target.emptyLayout = finder.castView(view, 2131362307, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, 2131362306, "field 'mFabScrollTopView' and method 'onScrollTop'");
    target.fabScrollTopView = finder.castView(view, 2131362306, "field 'mFabScrollTopView'");
    // Debounced, so a burst of taps triggers a single smooth scroll.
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
   * Nulls all four views; scrollToTop and onLoadFailed check recyclerView for null, so they do
   * nothing once reset.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.filterView = null;
    target.emptyLayout = null;
    target.fabScrollTopView = null;
  }
}
