/*
 * Binds the coupon barcode screen's views to fields of a CouponBarCodeActivity and wires click
 * handlers onto some of them. inject looks up each view by id in source through the Finder, casts
 * it into the matching target field, and attaches a DebouncingOnClickListener that forwards taps
 * to the target's paging, dialog and close methods. reset nulls the seven stored fields so the
 * target stops holding its views. The close icon and the second container are bound only to
 * handlers, so they have no field and nothing to reset.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class CouponBarCodeActivity$$ViewInjector<T extends com.ixvonor.rongyiguang.ui.CouponBarCodeActivity> implements Injector<T> {
/**
 * One local view is reused for every lookup. Each lookup is required, so a missing id stops inject
 * with the quoted description rather than leaving a field null.
 */
@Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mIvCouponBarcode, "field 'mIvCouponBarcode'");
    target.barcodeImage = finder.castView(view, R.id.mIvCouponBarcode, "field 'mIvCouponBarcode'");
    view = finder.findRequiredView(source, R.id.mIvSub, "field 'mIvSub' and method 'subOrderNum'");
    target.subButton = finder.castView(view, R.id.mIvSub, "field 'mIvSub'");
    // Taps on the minus icon go to prevPage, which steps the shown code number down by one. The
    // debouncing listener drops repeat taps that arrive before it re-enables itself.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.prevPage();
        }
      });
    view = finder.findRequiredView(source, R.id.mTvNumber, "field 'mTvNumber' and method 'setOrderNumber'");
    target.numberText = finder.castView(view, R.id.mTvNumber, "field 'mTvNumber'");
    // Tapping the number text opens the dialog for typing a code number directly.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showPageDialog();
        }
      });
    view = finder.findRequiredView(source, R.id.mIvAdd, "field 'mIvAdd' and method 'addOrderNum'");
    target.addButton = finder.castView(view, R.id.mIvAdd, "field 'mIvAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.nextPage();
        }
      });
    view = finder.findRequiredView(source, R.id.mLlNumber, "field 'mLlNumber'");
    target.numberLayout = finder.castView(view, R.id.mLlNumber, "field 'mLlNumber'");
    view = finder.findRequiredView(source, R.id.mTvTips, "field 'mTvTips'");
    target.tipsText = finder.castView(view, R.id.mTvTips, "field 'mTvTips'");
    // The outer container is both stored and clickable, and a tap anywhere on it closes the screen
    // through back.
    view = finder.findRequiredView(source, R.id.mFlContainer, "field 'mFlContainer' and method 'back'");
    target.container = finder.castView(view, R.id.mFlContainer, "field 'mFlContainer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
    // These last two views are only wired to handlers and are never stored on the target.
    view = finder.findRequiredView(source, R.id.mIvCouponClose, "method 'onClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClose();
        }
      });
    view = finder.findRequiredView(source, R.id.mFlContainer2, "method 'onContainer2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onContainerTap();
        }
      });
  }

  /**
   * Nulls exactly the fields that inject assigned; the handler-only views hold no reference on the
   * target.
   */
  @Override public void reset(T target) {
    target.barcodeImage = null;
    target.subButton = null;
    target.numberText = null;
    target.addButton = null;
    target.numberLayout = null;
    target.tipsText = null;
    target.container = null;
  }
}
