/*
 * Connects the order-confirmation layout to ConfirmCommodityOrderFragment. inject looks up six
 * views by id, casts each into one of the fragment's package-visible fields, and sends the apply
 * button's clicks to the fragment's onClick. reset sets the same six fields back to null.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class ConfirmCommodityOrderFragment$$ViewInjector<T extends ConfirmCommodityOrderFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the inflated
    // layout, so each id used here must exist in that layout.
    view = finder.findRequiredView(source, R.id.mTvAllPrice, "field 'mTvAllPrice'");
    target.tvAllPrice = finder.castView(view, R.id.mTvAllPrice, "field 'mTvAllPrice'");
    view = finder.findRequiredView(source, R.id.mTvPostage, "field 'mTvPostage'");
    target.tvPostage = finder.castView(view, R.id.mTvPostage, "field 'mTvPostage'");
    view = finder.findRequiredView(source, R.id.mTvApply, "field 'mTvApply' and method 'onClick'");
    target.tvApply = finder.castView(view, R.id.mTvApply, "field 'mTvApply'");
    // Only the apply view gets a listener. The debouncing base class drops a click that arrives
    // right after another, so a rapid double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mTvCloseTime, "field 'mTvCloseTime'");
    target.tvCloseTime = finder.castView(view, R.id.mTvCloseTime, "field 'mTvCloseTime'");
    view = finder.findRequiredView(source, R.id.mUserAddressView, "field 'mUserAddressView'");
    target.userAddressView = finder.castView(view, R.id.mUserAddressView, "field 'mUserAddressView'");
    view = finder.findRequiredView(source, R.id.mShopCommodityOrderView, "field 'mShopCommodityOrderView'");
    target.shopCommodityOrderView = finder.castView(view, R.id.mShopCommodityOrderView, "field 'mShopCommodityOrderView'");
  }

  /**
   * After this runs the fields are null until inject runs again.
   */
  @Override public void reset(T target) {
    target.tvAllPrice = null;
    target.tvPostage = null;
    target.tvApply = null;
    target.tvCloseTime = null;
    target.userAddressView = null;
    target.shopCommodityOrderView = null;
  }
}
