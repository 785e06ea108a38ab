/*
 * Generated ButterKnife binder for ConfirmOrderFragment: inject looks up each view by id in the
 * inflated layout, stores it in the matching fragment field and attaches click listeners that
 * forward to the fragment's handler methods. reset later clears the stored view fields.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dd.processbutton.FlatButton;
import com.ixvonor.rongyiguang.R;

public class ConfirmOrderFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.ConfirmOrderFragment> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here; the
   * quoted text names the field or method being bound and serves only as the message in that
   * failure.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.ConfirmOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'mTvAllPrice'");
    target.mTvAllPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_ali_app_check, "field 'mIvAliAppCheck'");
    target.mIvAliAppCheck = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_ali_web_check, "field 'mIvAliWebCheck'");
    target.mIvAliWebCheck = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_wechat_app_check, "field 'mIvWechatAppCheck'");
    target.mIvWechatAppCheck = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_payment_type, "field 'mLlPaymentType'");
    target.mLlPaymentType = (LinearLayout) view;
    // The pay button is both stored in a field and wired to onPaymentOrder, so the same view
    // lookup serves both bindings.
    view = finder.findRequiredView(source, R.id.fb_payment, "field 'mFbPayment' and method 'onPaymentOrder'");
    target.mFbPayment = (FlatButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onPaymentOrder();
        }
      });
    // The three payment rows are bound for clicks only; their views are not kept in fields, so
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_ali_app, "method 'onAliApp'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onAliApp();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_ali_web, "method 'onAliWeb'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onAliWeb();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_wechat_app, "method 'onWechatApp'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onWechatApp();
        }
      });
  }
  /**
   * Only the stored view fields are nulled; the click listeners stay on the views themselves, and
   * the fragment's asynchronous callbacks must cope with these fields being null afterwards.
   */
  @Override public void reset(com.ixvonor.rongyiguang.fragment.ConfirmOrderFragment target) {
    target.mTvPrice = null;
    target.mTvNumber = null;
    target.mTvAllPrice = null;
    target.mIvAliAppCheck = null;
    target.mIvAliWebCheck = null;
    target.mIvWechatAppCheck = null;
    target.mLlPaymentType = null;
    target.mFbPayment = null;
  }
}
