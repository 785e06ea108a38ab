/*
 * Binds the refund detail screen's views into fields of a RefundDetailActivity and wires its one
 * button, then clears those fields again on reset. inject takes each view by resource id from the
 * source through the Finder's required lookup and casts it to the field's type. The activity calls
 * ButterKnife.inject(this) right after setContentView, so the layout must already be set when this
 * runs.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class RefundDetailActivity$$ViewInjector<T extends RefundDetailActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.ivStatus = finder.castView(finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'"), R.id.iv_status, "field 'mIvStatus'");
    target.tvApplyRefund = finder.castView(finder.findRequiredView(source, R.id.tv_apply_refund, "field 'mTvApplyRefund'"), R.id.tv_apply_refund, "field 'mTvApplyRefund'");
    target.tvSellerView = finder.castView(finder.findRequiredView(source, R.id.tv_seller_view, "field 'mTvSellerView'"), R.id.tv_seller_view, "field 'mTvSellerView'");
    target.tvRefundFinish = finder.castView(finder.findRequiredView(source, R.id.tv_refund_finish, "field 'mTvRefundFinish'"), R.id.tv_refund_finish, "field 'mTvRefundFinish'");
    target.tvApplyRefunding = finder.castView(finder.findRequiredView(source, R.id.tv_apply_refunding, "field 'mTvApplyRefunding'"), R.id.tv_apply_refunding, "field 'mTvApplyRefunding'");
    target.tvApplyRefundTime = finder.castView(finder.findRequiredView(source, R.id.tv_apply_refund_time, "field 'mTvApplyRefundTime'"), R.id.tv_apply_refund_time, "field 'mTvApplyRefundTime'");
    target.tvRefundPayTime = finder.castView(finder.findRequiredView(source, R.id.tv_refund_pay_time, "field 'mTvRefundPayTime'"), R.id.tv_refund_pay_time, "field 'mTvRefundPayTime'");
    target.tvRefundingMsg = finder.castView(finder.findRequiredView(source, R.id.tv_refunding_msg, "field 'mTvRefundingMsg'"), R.id.tv_refunding_msg, "field 'mTvRefundingMsg'");
    target.tvSellerHandleInfo = finder.castView(finder.findRequiredView(source, R.id.tv_seller_handle_info, "field 'mTvSellerHandleInfo'"), R.id.tv_seller_handle_info, "field 'mTvSellerHandleInfo'");
    target.tvRefundTime = finder.castView(finder.findRequiredView(source, R.id.tv_refund_time, "field 'mTvRefundTime'"), R.id.tv_refund_time, "field 'mTvRefundTime'");
    target.refundFinishLayout = finder.castView(finder.findRequiredView(source, R.id.ll_refund_finish, "field 'mLlRefundFinish'"), R.id.ll_refund_finish, "field 'mLlRefundFinish'");
    // The button's view is looked up once and used for both the field and the click listener, so
    // the two always refer to the same view.
    View view = finder.findRequiredView(source, R.id.btn_order_detail, "field 'mBtnOrderDetail' and method 'onOrderDetail'");
    target.orderDetailButton = finder.castView(view, R.id.btn_order_detail, "field 'mBtnOrderDetail'");
    // ButterKnife's DebouncingOnClickListener drops clicks that come in right after one just
    // handled, so a double tap calls finishActivity only once. The click closes the screen through
    // finishActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.finishActivity();
      }
    });
  }

  /**
   * Only the field references are cleared, so the activity stops holding the views. The click
   * listener set in inject stays on the button.
   */
  @Override public void reset(T target) {
    target.ivStatus = null;
    target.tvApplyRefund = null;
    target.tvSellerView = null;
    target.tvRefundFinish = null;
    target.tvApplyRefunding = null;
    target.tvApplyRefundTime = null;
    target.tvRefundPayTime = null;
    target.tvRefundingMsg = null;
    target.tvSellerHandleInfo = null;
    target.tvRefundTime = null;
    target.refundFinishLayout = null;
    target.orderDetailButton = null;
  }
}
