/*
 * Wires a coupon row's views into its holder. inject looks up each required view by id, casts it
 * into the matching field, and attaches debounced click listeners to two of those views. Taps on
 * the check image go straight to toggleSelection, while taps on the detail area go through
 * onItemClick, which checks the row type first. reset nulls every field so the holder drops its
 * references to the row's views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Injector;

public class ChooseDeductibleAdapter$DeductibleCouponViewHolder$$ViewInjector<T extends ChooseDeductibleAdapter$DeductibleCouponViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362793, "field 'mImgCheck' and method 'chooseDeductibleCoupon'");
    target.checkImage = (ImageView) finder.castView(view, 2131362793, "field 'mImgCheck'");
    // The listener must be attached here, before the local view variable is reassigned to the next
    // lookup.
    view.setOnClickListener(new ChooseDeductibleAdapter$DeductibleCouponViewHolder$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, 2131362312, "field 'mTvDiscount'");
    target.discountText = (TextView) finder.castView(view, 2131362312, "field 'mTvDiscount'");
    view = finder.findRequiredView(source, 2131362491, "field 'mTvLimit'");
    target.limitText = (TextView) finder.castView(view, 2131362491, "field 'mTvLimit'");
    view = finder.findRequiredView(source, 2131362318, "field 'mTvValidity'");
    target.validityText = (TextView) finder.castView(view, 2131362318, "field 'mTvValidity'");
    view = finder.findRequiredView(source, 2131362794, "field 'mTvWhyUnvalidity'");
    target.unavailableReasonText = (TextView) finder.castView(view, 2131362794, "field 'mTvWhyUnvalidity'");
    view = finder.findRequiredView(source, 2131362570, "field 'mLlDeductibleDetail' and method 'onDetail'");
    target.detailLayout = (LinearLayout) finder.castView(view, 2131362570, "field 'mLlDeductibleDetail'");
    // Detail taps go through onItemClick rather than toggleSelection, so tapping the detail area
    // of an unavailable coupon does nothing.
    view.setOnClickListener(new ChooseDeductibleAdapter$DeductibleCouponViewHolder$$ViewInjector$2(this, target));
    view = finder.findRequiredView(source, 2131362574, "field 'mIvType'");
    target.typeImage = (ImageView) finder.castView(view, 2131362574, "field 'mIvType'");
  }

  @Override public void reset(T target) {
    target.checkImage = null;
    target.discountText = null;
    target.limitText = null;
    target.validityText = null;
    target.unavailableReasonText = null;
    target.detailLayout = null;
    target.typeImage = null;
  }
}
