/*
 * Binds the views that MyCouponDetailFragment marks with @InjectView. inject looks up thirteen
 * views by id in the inflated layout, casts each one to the type of its field and stores it there.
 * It also attaches a click listener to the refund button that calls applyForRefund. reset sets the
 * same thirteen fields back to null so the fragment no longer holds the views. ButterKnife calls
 * these methods when the fragment calls ButterKnife.inject and ButterKnife.reset.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class MyCouponDetailFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.MyCouponDetailFragment> {
  /**
   * Each findRequiredView call throws if the id is not in the layout, and its description string
   * names the field in that error. A wrong id therefore fails at inject time and does not leave a
   * null field to fail later. Each cast must match the field's declared type, or a
   * ClassCastException is thrown here.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.MyCouponDetailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = (com.ixvonor.rongyiguang.view.ProgressImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'mTvAllPrice'");
    target.mTvAllPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'mTvOrderData'");
    target.mTvOrderData = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_use, "field 'mIvUse'");
    target.mIvUse = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.shop_view, "field 'mShopView'");
    target.mShopView = (com.ixvonor.rongyiguang.view.CustomListView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_use_content, "field 'mTvUseContent'");
    target.mTvUseContent = (android.widget.TextView) view;
    // The description names both the field and the method, because this one view feeds the
    // mPbRefund field and also the @OnClick handler.
    view = finder.findRequiredView(source, R.id.pb_refund, "field 'mPbRefund' and method 'applyForRefund'");
    target.mPbRefund = (com.dd.processbutton.iml.ActionProcessButton) view;
    // The listener is an anonymous class that holds the final target, so each click calls
    // applyForRefund on the fragment that was injected.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.applyForRefund();
        }
      });
    view = finder.findRequiredView(source, R.id.lv_coupon_code, "field 'mLvCouponCode'");
    target.mLvCouponCode = (com.ixvonor.rongyiguang.view.FullyExpandedListView) view;
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'");
    target.mTvOrderNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'mTvUseTime'");
    target.mTvUseTime = (android.widget.TextView) view;
  }

  /**
   * The list of fields must match the one in inject. A field left out here would keep a view alive
   * after the fragment's view is destroyed.
   */
  @Override public void reset(com.ixvonor.rongyiguang.fragment.MyCouponDetailFragment target) {
    target.mIvImg = null;
    target.mTvName = null;
    target.mTvAllPrice = null;
    target.mTvOrderData = null;
    target.mTvCode = null;
    target.mIvUse = null;
    target.mShopView = null;
    target.mTvContent = null;
    target.mTvUseContent = null;
    target.mPbRefund = null;
    target.mLvCouponCode = null;
    target.mTvOrderNumber = null;
    target.mTvUseTime = null;
  }
}
