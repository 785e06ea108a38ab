/*
 * Attaches a CouponRefundFragment to its inflated layout. inject looks up twelve views by id in
 * the source, casts each one to the type of its field and stores it on the target. Three of those
 * views also get click listeners that call the fragment's subtract, add and confirm handlers.
 * reset sets the same twelve fields to null, so it pairs with inject when the fragment's view is
 * torn down.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CouponRefundFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.CouponRefundFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.CouponRefundFragment target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id, and the quoted description
    // names the field in that error, so every id bound here must exist in fragment_coupon_refund.
    view = finder.findRequiredView(source, R.id.refund_reason, "field 'mRefundReason'");
    target.mRefundReason = (com.ixvonor.rongyiguang.view.CustomListView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'mTvAllPrice'");
    target.mTvAllPrice = (android.widget.TextView) view;
    // The tv_order_number view is stored in mTvAllNum. The id and the field name differ, so keep
    // them together when renaming either one.
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvAllNum'");
    target.mTvAllNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'mTvOrderDate'");
    target.mTvOrderDate = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_sub, "field 'mIvSub' and method 'subCouponCount'");
    target.mIvSub = (android.widget.ImageView) view;
    // The listener ignores the clicked view and only delegates, so the bounds checks and counting
    // stay in subCouponCount.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.subCouponCount();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'addCouponCount'");
    target.mIvAdd = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.addCouponCount();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = (com.ixvonor.rongyiguang.view.ProgressImageView) view;
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = (android.widget.TextView) view;
    // Clicking confirm only calls onConfirmRefund, which shows a dialog first; no request is sent
    // from this listener.
    view = finder.findRequiredView(source, R.id.fb_confirm, "field 'mFbConfirm' and method 'onConfirmRefund'");
    target.mFbConfirm = (com.dd.processbutton.iml.ActionProcessButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onConfirmRefund();
        }
      });
  }
  /**
   * This clears only the fragment's references. The click listeners set in inject stay on the
   * views themselves.
   */
  @Override public void reset(com.ixvonor.rongyiguang.fragment.CouponRefundFragment target) {
    target.mRefundReason = null;
    target.mTvName = null;
    target.mTvAllPrice = null;
    target.mTvAllNum = null;
    target.mTvOrderDate = null;
    target.mIvSub = null;
    target.mTvNumber = null;
    target.mIvAdd = null;
    target.mTvTotalPrice = null;
    target.mIvImg = null;
    target.mLine = null;
    target.mFbConfirm = null;
  }
}
