/*
 * Binds the detail fragment's view fields to the views in its inflated layout, wires the "more"
 * text to the fragment's moreShop handler, and clears those fields again on reset. Each entry in
 * inject looks a view up by id in the source, casts it to the field's declared type where the
 * field is not a plain View, and writes it into the target. The fragment's fields are
 * package-visible so they can be assigned from here, and reset is reached through
 * ButterKnife.reset when the fragment's view is destroyed.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class GroupCouponDetailFragment$$ViewInjector<T extends GroupCouponDetailFragment> implements Injector<T> {
  /**
   * Fills every bound field of the target, in layout order, from the given source view or
   * activity. findRequiredView throws if an id is absent, and the description string goes into
   * that error, so a layout that lacks any of these ids fails here rather than later with a null
   * field.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field's type and fails with the same description
    // if it does not match, for example a non-pager view under this id.
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.mTvPriceNew, "field 'mTvPriceNew'");
    target.mTvPriceNew = finder.castView(view, R.id.mTvPriceNew, "field 'mTvPriceNew'");
    view = finder.findRequiredView(source, R.id.mTvPriceOld, "field 'mTvPriceOld'");
    target.mTvPriceOld = finder.castView(view, R.id.mTvPriceOld, "field 'mTvPriceOld'");
    view = finder.findRequiredView(source, R.id.mTvDiscount, "field 'mTvDiscount'");
    target.mTvDiscount = finder.castView(view, R.id.mTvDiscount, "field 'mTvDiscount'");
    view = finder.findRequiredView(source, R.id.mShopView, "field 'mShopView'");
    target.mShopView = finder.castView(view, R.id.mShopView, "field 'mShopView'");
    view = finder.findRequiredView(source, R.id.mTvContent, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.mTvContent, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.mTvUseContent, "field 'mTvUseContent'");
    target.mTvUseContent = finder.castView(view, R.id.mTvUseContent, "field 'mTvUseContent'");
    view = finder.findRequiredView(source, R.id.mTvValidity, "field 'mTvValidity'");
    target.mTvValidity = finder.castView(view, R.id.mTvValidity, "field 'mTvValidity'");
    view = finder.findRequiredView(source, R.id.mTvUserBuyNumber, "field 'mTvUserBuyNumber'");
    target.mTvUserBuyNumber = finder.castView(view, R.id.mTvUserBuyNumber, "field 'mTvUserBuyNumber'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mBtPay, "field 'mBtPay'");
    target.mBtPay = finder.castView(view, R.id.mBtPay, "field 'mBtPay'");
    view = finder.findRequiredView(source, R.id.mTvCanUsedShop, "field 'mTvCanUsedShop'");
    target.mTvCanUsedShop = finder.castView(view, R.id.mTvCanUsedShop, "field 'mTvCanUsedShop'");
    // This description names both the field and the click method because the one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.mTvMore, "field 'mTvMore' and method 'moreShop'");
    target.mTvMore = finder.castView(view, R.id.mTvMore, "field 'mTvMore'");
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled. So a quick double tap opens the shop list only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          // Calls the fragment's package-visible moreShop, so that method must keep its name and
          // no-argument signature for this binding to compile.
          target.moreShop();
        }
      });
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.mTvCouponLimitBuy, "field 'mTvCouponLimitBuy'");
    target.mTvCouponLimitBuy = finder.castView(view, R.id.mTvCouponLimitBuy, "field 'mTvCouponLimitBuy'");
    view = finder.findRequiredView(source, R.id.mTvCouponLimitUse, "field 'mTvCouponLimitUse'");
    target.mTvCouponLimitUse = finder.castView(view, R.id.mTvCouponLimitUse, "field 'mTvCouponLimitUse'");
    view = finder.findRequiredView(source, R.id.mTvLimitBuy, "field 'mTvLimitBuy'");
    target.mTvLimitBuy = finder.castView(view, R.id.mTvLimitBuy, "field 'mTvLimitBuy'");
    view = finder.findRequiredView(source, R.id.mTvLimitUse, "field 'mTvLimitUse'");
    target.mTvLimitUse = finder.castView(view, R.id.mTvLimitUse, "field 'mTvLimitUse'");
    // These fields are declared as plain View in the fragment, so the found view is stored without
    // a cast and only visibility is ever changed on them.
    view = finder.findRequiredView(source, R.id.mLlSaleService, "field 'mLlSaleService'");
    target.mLlSaleService = view;
    view = finder.findRequiredView(source, R.id.mTvRefundAlways, "field 'mTvRefundAlways'");
    target.mTvRefundAlways = view;
    view = finder.findRequiredView(source, R.id.mTvRefundOutDate, "field 'mTvRefundOutDate'");
    target.mTvRefundOutDate = view;
    view = finder.findRequiredView(source, R.id.mTvRefundOrder, "field 'mTvRefundOrder'");
    target.mTvRefundOrder = view;
    view = finder.findRequiredView(source, R.id.mTvRefundRefuse, "field 'mTvRefundRefuse'");
    target.mTvRefundRefuse = view;
    view = finder.findRequiredView(source, R.id.mMoreCouponView, "field 'mMoreCouponView'");
    target.mMoreCouponView = finder.castView(view, R.id.mMoreCouponView, "field 'mMoreCouponView'");
  }

  /**
   * Nulls every field that inject set, so the fragment stops holding views after its view
   * hierarchy is gone. Any code that runs after this, such as an event or a late network callback,
   * sees null fields.
   */
  @Override public void reset(T target) {
    target.mViewPager = null;
    target.mTvPriceNew = null;
    target.mTvPriceOld = null;
    target.mTvDiscount = null;
    target.mShopView = null;
    target.mTvContent = null;
    target.mTvUseContent = null;
    target.mTvValidity = null;
    target.mTvUserBuyNumber = null;
    target.mTvTitle = null;
    target.mBtPay = null;
    target.mTvCanUsedShop = null;
    target.mTvMore = null;
    target.mSwipeRefreshLayout = null;
    target.mTvCouponLimitBuy = null;
    target.mTvCouponLimitUse = null;
    target.mTvLimitBuy = null;
    target.mTvLimitUse = null;
    target.mLlSaleService = null;
    target.mTvRefundAlways = null;
    target.mTvRefundOutDate = null;
    target.mTvRefundOrder = null;
    target.mTvRefundRefuse = null;
    target.mMoreCouponView = null;
  }
}
