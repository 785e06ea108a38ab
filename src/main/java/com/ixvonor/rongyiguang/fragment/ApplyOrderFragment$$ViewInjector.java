/*
 * Attaches the views of an ApplyOrderFragment layout to the fragment's fields and routes their
 * taps to the fragment's handler methods. inject looks up each id in the given source through the
 * Finder, casts the view to the field's declared type and, for clickable views, sets a listener
 * that calls back into the target. reset later nulls the same seventeen fields so the fragment
 * keeps no view references once its view is gone.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dd.processbutton.FlatButton;
import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FloatLabel;

public class ApplyOrderFragment$$ViewInjector implements ButterKnife.Injector<ApplyOrderFragment> {
  /**
   * target is final so the anonymous listeners can capture it. The one local view is reassigned
   * for each id, but each listener is attached right after its own lookup, so it lands on the
   * intended view.
   */
  @Override public void inject(ButterKnife.Finder finder, final ApplyOrderFragment target, Object source) {
    View view;
    // findRequiredView throws if the id is not present in source, and the quoted description is
    // what the library puts in that error. The cast fails with a ClassCastException if the layout
    // declares a different widget type for the id.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onAdd'");
    target.mIvAdd = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onAdd();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_sub, "field 'mIvSub' and method 'onSub'");
    target.mIvSub = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onSub();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'mTvAllPrice'");
    target.mTvAllPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_rest_amount, "field 'mTvRestAmount'");
    target.mTvRestAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = (TextView) view;
    // This text and the ll_bind_phone row both call onChangeBindPhone, so tapping either one opens
    // the same change-phone screen.
    view = finder.findRequiredView(source, R.id.tv_change_bind_phone, "field 'mTvChangeBindPhone' and method 'onChangeBindPhone'");
    target.mTvChangeBindPhone = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onChangeBindPhone();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'mTvLimit'");
    target.mTvLimit = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_bind_phone, "field 'mLlBindPhone' and method 'onChangeBindPhone'");
    target.mLlBindPhone = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onChangeBindPhone();
        }
      });
    view = finder.findRequiredView(source, R.id.fb_payment, "field 'mFbPayment' and method 'onPaymentOrder'");
    target.mFbPayment = (FlatButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onPaymentOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.fl_phone_number, "field 'mFlPhoneNumber'");
    target.mFlPhoneNumber = (FloatLabel) view;
    view = finder.findRequiredView(source, R.id.pb_get_auth_code, "field 'mPbGetAuthCode' and method 'onGetAuthCode'");
    target.mPbGetAuthCode = (ActionProcessButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onGetAuthCode();
        }
      });
    view = finder.findRequiredView(source, R.id.fl_auth_code, "field 'mFlAuthCode'");
    target.mFlAuthCode = (FloatLabel) view;
    // A tap here runs check, whose name does not follow the field name, so a rename on either side
    // must be carried to both.
    view = finder.findRequiredView(source, R.id.pb_bind, "field 'mPbBind' and method 'check'");
    target.mPbBind = (ActionProcessButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.check();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bind_phone_tips, "field 'mTvBindPhoneTips'");
    target.mTvBindPhoneTips = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_bind_number, "field 'mLayoutBindNumber'");
    target.mLayoutBindNumber = (LinearLayout) view;
  }

  /**
   * Clears every field that inject set, in the same set, so none of them keeps pointing at views
   * from a destroyed layout.
   */
  @Override public void reset(ApplyOrderFragment target) {
    target.mTvPrice = null;
    target.mIvAdd = null;
    target.mTvNumber = null;
    target.mIvSub = null;
    target.mTvAllPrice = null;
    target.mTvRestAmount = null;
    target.mTvPhone = null;
    target.mTvChangeBindPhone = null;
    target.mTvLimit = null;
    target.mLlBindPhone = null;
    target.mFbPayment = null;
    target.mFlPhoneNumber = null;
    target.mPbGetAuthCode = null;
    target.mFlAuthCode = null;
    target.mPbBind = null;
    target.mTvBindPhoneTips = null;
    target.mLayoutBindNumber = null;
  }
}
