/*
 * Wires ShoppingCommodityActivity's view fields to its layout and hooks up the brand header click.
 * inject looks up each required view by id in source, casts it to the type of the field it is
 * stored in, and finally puts a debounced click listener on the brand layout that calls
 * toggleBrandPopup on the target. reset undoes the field half of that by nulling every field
 * inject set, so the target stops holding those views.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.ixvonor.rongyiguang.view.PagerSlidingTabStrip;

public class ShoppingCommodityActivity$$ViewInjector<T extends ShoppingCommodityActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted description only labels
    // the binding in that failure, and castView uses it the same way when the view has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.shopping_commodity_tabs, "field 'mTabs'");
    target.tabs = finder.castView(view, R.id.shopping_commodity_tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.shopping_commodity_pager, "field 'mViewPager'");
    target.viewPager = finder.castView(view, R.id.shopping_commodity_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.shopping_commodity_drawer, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.shopping_commodity_drawer, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.shopping_commodity_content, "field 'mLlContent'");
    target.contentLayout = finder.castView(view, R.id.shopping_commodity_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.shopping_commodity_progress, "field 'mProgressBar'");
    target.progressBar = finder.castView(view, R.id.shopping_commodity_progress, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.shopping_commodity_error, "field 'mLayoutEmpty'");
    target.layoutEmpty = finder.castView(view, R.id.shopping_commodity_error, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.shopping_commodity_brand, "field 'mTvBrand'");
    target.brandText = finder.castView(view, R.id.shopping_commodity_brand, "field 'mTvBrand'");
    view = finder.findRequiredView(source, R.id.shopping_commodity_brand_icon, "field 'mIvBrand'");
    target.brandIcon = finder.castView(view, R.id.shopping_commodity_brand_icon, "field 'mIvBrand'");
    // The brand layout is looked up only to receive the listener; no field stores it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.shopping_commodity_brand_layout, "method 'showBrand'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap cannot open and immediately close the popup.
        @Override public void doClick(View p0) {
          target.toggleBrandPopup();
        }
      });
  }

  /**
   * Nulls the same eight fields inject assigned; the click listener on the brand layout is left in
   * place.
   */
  @Override public void reset(T target) {
    target.tabs = null;
    target.viewPager = null;
    target.mDrawerLayout = null;
    target.contentLayout = null;
    target.progressBar = null;
    target.layoutEmpty = null;
    target.brandText = null;
    target.brandIcon = null;
  }
}
