/*
 * Binds the views of CouponDetailFragment's layout to its fields and unbinds them. inject looks up
 * each of nine ids in the source with finder.findRequiredView, casts each view to its field's type
 * with castView, and assigns it to the target. The mTvMore view also gets a click handler that
 * calls openApplyShop. reset sets the same nine fields back to null, so any field added to inject
 * must also be cleared there.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class CouponDetailFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.coupon.CouponDetailFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup passes a description naming the field, and for mTvMore also the method, so a
   * missing or wrongly typed view is reported against the binding that needs it. The one view
   * variable is reused for every id.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.viewPager = (com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager) finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.titleText = (TextView) finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'");
    target.timeText = (TextView) finder.castView(view, R.id.mTvTime, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.mTvContent, "field 'mTvContent'");
    target.contentText = (TextView) finder.castView(view, R.id.mTvContent, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.mTvFoot, "field 'mTvFoot'");
    target.visitCountText = (TextView) finder.castView(view, R.id.mTvFoot, "field 'mTvFoot'");
    view = finder.findRequiredView(source, R.id.mShopView, "field 'mShopView'");
    target.shopListView = (com.ixvonor.rongyiguang.view.CustomListView) finder.castView(view, R.id.mShopView, "field 'mShopView'");
    view = finder.findRequiredView(source, R.id.mTvCanUsedShop, "field 'mTvCanUsedShop'");
    target.canUsedShopText = (TextView) finder.castView(view, R.id.mTvCanUsedShop, "field 'mTvCanUsedShop'");
    view = finder.findRequiredView(source, R.id.mTvMore, "field 'mTvMore' and method 'moreShop'");
    target.moreShopButton = (TextView) finder.castView(view, R.id.mTvMore, "field 'mTvMore'");
    // DebouncingOnClickListener routes clicks to doClick. Because the listener captures the final
    // target, taps on mTvMore call openApplyShop, which opens the full list of applicable shops
    // held by the fragment.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.openApplyShop();
        }
      });
    view = finder.findRequiredView(source, R.id.mMoreCouponView, "field 'mMoreCouponView'");
    target.moreCouponView = (com.ixvonor.rongyiguang.view.ShopMallCouponView) finder.castView(view, R.id.mMoreCouponView, "field 'mMoreCouponView'");
  }

  /**
   * Clears every field that inject set. The click listener stays on the view itself.
   */
  @Override public void reset(T target) {
    target.viewPager = null;
    target.titleText = null;
    target.timeText = null;
    target.contentText = null;
    target.visitCountText = null;
    target.shopListView = null;
    target.canUsedShopText = null;
    target.moreShopButton = null;
    target.moreCouponView = null;
  }
}
