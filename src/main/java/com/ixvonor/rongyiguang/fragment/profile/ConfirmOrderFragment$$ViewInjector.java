/*
 * Binds the order-confirmation layout's views into the fragment's package-private fields and wires
 * up three click listeners, following ButterKnife's injector contract. inject looks up each id in
 * the source, with findRequiredView failing if the view is absent, and casts it to the field's
 * type. reset nulls the same fields afterwards. The pay button, the Alipay row and the WeChat row
 * each get a debouncing listener that calls back into the target, so taps reach submitPayment,
 * selectAliPay and selectWechatPay. The fragment uses these fields without null checks, so
 * injection has to happen before its view code runs.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;

public class ConfirmOrderFragment$$ViewInjector<T extends ConfirmOrderFragment> implements ButterKnife.Injector<T> {
  /**
   * The description string passed with each id goes into the error that findRequiredView raises
   * when the view is missing, so that error names the field or method that needed the view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.priceText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvPrice, "field 'mTvPrice'"), R.id.mTvPrice, "field 'mTvPrice'");
    target.numberText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvNumber, "field 'mTvNumber'"), R.id.mTvNumber, "field 'mTvNumber'");
    target.allPriceText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvAllPrice, "field 'mTvAllPrice'"), R.id.mTvAllPrice, "field 'mTvAllPrice'");
    target.wechatCheckIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mIvWechatAppCheck, "field 'mIvWechatAppCheck'"), R.id.mIvWechatAppCheck, "field 'mIvWechatAppCheck'");
    target.paymentTypeCard = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.mCardPaymentType, "field 'mCardPaymentType'"), R.id.mCardPaymentType, "field 'mCardPaymentType'");
    // The pay button needs both a field and a listener, so the raw view is kept in view before the
    // cast. Its listener triggers submitPayment.
    view = (View) finder.findRequiredView(source, R.id.mBtPayment, "field 'mBtPayment' and method 'onPaymentOrder'");
    target.payButton = (Button) finder.castView(view, R.id.mBtPayment, "field 'mBtPayment'");
    view.setOnClickListener(
      new PaymentClickListener(this, target)
    );
    target.rebateText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvRebate, "field 'mTvRebate'"), R.id.mTvRebate, "field 'mTvRebate'");
    target.scoreNameText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvScoreName, "field 'mTvScoreName'"), R.id.mTvScoreName, "field 'mTvScoreName'");
    target.rebateLayout = (View) finder.findRequiredView(source, R.id.mLlRebate, "field 'mLlRebate'");
    target.scoreLayout = (View) finder.findRequiredView(source, R.id.mLlScore, "field 'mLlScore'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.alipayCheckIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mIvAlipayCheck, "field 'mIvAlipayCheck'"), R.id.mIvAlipayCheck, "field 'mIvAlipayCheck'");
    target.payTimeLeftText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvTimeLast, "field 'mTvTimeLast'"), R.id.mTvTimeLast, "field 'mTvTimeLast'");
    target.payTimeLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mLlPayTime, "field 'mLlPayTime'"), R.id.mLlPayTime, "field 'mLlPayTime'");
    // alipayLayout is a plain View field, so no cast is needed. setupPayOptions later hides or
    // shows this row based on the Alipay switches.
    view = (View) finder.findRequiredView(source, R.id.mLlAliPay, "field 'mLlAliPay' and method 'onAliApp'");
    target.alipayLayout = view;
    view.setOnClickListener(
      new AliPayClickListener(this, target)
    );
    target.deductibleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvDeductible, "field 'mTvDeductible'"), R.id.mTvDeductible, "field 'mTvDeductible'");
    target.deductibleLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mLlDeductible, "field 'mLlDeductible'"), R.id.mLlDeductible, "field 'mLlDeductible'");
    // The WeChat row gets only a listener and no field, so reset has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.mLlWechatApp, "method 'onWechatApp'");
    view.setOnClickListener(
      new WechatPayClickListener(this, target)
    );
  }

  /**
   * Clears every field that inject set, so the fragment holds no views once its view is gone. The
   * click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.priceText = null;
    target.numberText = null;
    target.allPriceText = null;
    target.wechatCheckIcon = null;
    target.paymentTypeCard = null;
    target.payButton = null;
    target.rebateText = null;
    target.scoreNameText = null;
    target.rebateLayout = null;
    target.scoreLayout = null;
    target.swipeRefreshLayout = null;
    target.alipayCheckIcon = null;
    target.payTimeLeftText = null;
    target.payTimeLayout = null;
    target.alipayLayout = null;
    target.deductibleText = null;
    target.deductibleLayout = null;
  }
}
