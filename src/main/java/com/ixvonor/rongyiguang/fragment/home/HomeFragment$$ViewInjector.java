/*
 * Binds HomeFragment's view fields and two click handlers to views found in a layout root. inject
 * looks up each required view by resource id, casts it to the field's type and stores it on the
 * target. It then attaches debounced click listeners to two more views, which call showSpecialSale
 * and showFlashSale. reset nulls the same eight fields, so the fragment keeps no view references
 * once its view is gone. inject has to run before any code reads these fields.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.view.FixedRecyclerView;

public class HomeFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.home.HomeFragment> implements Injector<T> {
  @Override
  public void inject(final Finder finder, final T target, Object source) {
    // findRequiredView fails with the given description when the id is absent, and castView fails
    // when the view found is not of the field's type; the strings only name the field in that
    // error.
    target.productRecycler = (FixedRecyclerView) finder.castView((View) finder.findRequiredView(source, 2131362319, "field 'mRvProduct'"), 2131362319, "field 'mRvProduct'");
    target.logoImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131361959, "field 'mIvLogo'"), 2131361959, "field 'mIvLogo'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, 2131362165, "field 'mSwipeRefreshLayout'"), 2131362165, "field 'mSwipeRefreshLayout'");
    target.saleLabelLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131362320, "field 'mLlSaleLabel'"), 2131362320, "field 'mLlSaleLabel'");
    target.specialSaleText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362322, "field 'mTvSpecialSale'"), 2131362322, "field 'mTvSpecialSale'");
    // The indicator fields are declared as plain View, so no castView step is needed.
    target.specialSaleIndicator = (View) finder.findRequiredView(source, 2131362323, "field 'mView1'");
    target.flashSaleText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362325, "field 'mTvFlashSale'"), 2131362325, "field 'mTvFlashSale'");
    target.flashSaleIndicator = (View) finder.findRequiredView(source, 2131362326, "field 'mView2'");
    ((View) finder.findRequiredView(source, 2131362321, "method 'specialSale'")).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops rapid repeat clicks, so a burst of taps calls the target
        // handler once.
        @Override
        public void doClick(View view) {
          target.showSpecialSale();
        }
      });
    ((View) finder.findRequiredView(source, 2131362324, "method 'flashSale'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.showFlashSale();
        }
      });
  }

  @Override
  public void reset(T target) {
    // Only the field references are cleared; the click listeners set in inject stay on their
    // views.
    target.productRecycler = null;
    target.logoImage = null;
    target.swipeRefreshLayout = null;
    target.saleLabelLayout = null;
    target.specialSaleText = null;
    target.specialSaleIndicator = null;
    target.flashSaleText = null;
    target.flashSaleIndicator = null;
  }
}
