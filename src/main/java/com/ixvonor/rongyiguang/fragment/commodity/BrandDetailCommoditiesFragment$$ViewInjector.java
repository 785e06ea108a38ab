/*
 * Connects the brand commodity fragment to its layout. inject looks up each required view by id,
 * casts it into its field, and gives the clickable ones debouncing listeners. These forward to
 * onClick, or to scrollToTop for the back-to-top label. reset nulls all seven fields, so they are
 * only usable on the target between inject and reset.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.view.FixedRecyclerView;

public class BrandDetailCommoditiesFragment$$ViewInjector<T extends BrandDetailCommoditiesFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362051, "field 'mTvNewest' and method 'onClick'");
    target.tvNewest = finder.castView(view, 2131362051, "field 'mTvNewest'");
    // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap on a sort tab
    // does not run onClick and its reload twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, 2131362052, "field 'mTvSellNum' and method 'onClick'");
    target.tvSellNum = finder.castView(view, 2131362052, "field 'mTvSellNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, 2131362053, "field 'mTvPrice' and method 'onClick'");
    target.tvPrice = finder.castView(view, 2131362053, "field 'mTvPrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The recycler, swipe container and empty layout are looked up only for their fields and get
    // no click listeners.
    view = finder.findRequiredView(source, 2131362195, "field 'mRecycleView'");
    target.recycleView = finder.castView(view, 2131362195, "field 'mRecycleView'");
    view = finder.findRequiredView(source, 2131362201, "field 'mTvBackTop' and method 'onBackTop'");
    target.tvBackTop = finder.castView(view, 2131362201, "field 'mTvBackTop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.scrollToTop();
        }
      });
    view = finder.findRequiredView(source, 2131362119, "field 'mSwipeContainer'");
    target.swipeContainer = finder.castView(view, 2131362119, "field 'mSwipeContainer'");
    view = finder.findRequiredView(source, 2131362199, "field 'mLayoutEmpty'");
    target.layoutEmpty = finder.castView(view, 2131362199, "field 'mLayoutEmpty'");
    // This view gets a click listener forwarding to onClick but no field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, 2131362054, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Only the fields are cleared; listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.tvNewest = null;
    target.tvSellNum = null;
    target.tvPrice = null;
    target.recycleView = null;
    target.tvBackTop = null;
    target.swipeContainer = null;
    target.layoutEmpty = null;
  }
}
