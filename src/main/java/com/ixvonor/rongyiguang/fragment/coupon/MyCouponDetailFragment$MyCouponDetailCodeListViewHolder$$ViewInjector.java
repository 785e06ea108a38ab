/*
 * Binds the five text fields of a MyCouponDetailFragment$MyCouponDetailCodeListViewHolder to one
 * inflated code row and attaches its three debounced click listeners. reset clears those fields
 * again. Every lookup is required, so a row layout that lacks one of these ids fails at
 * construction of the holder, where inject is called.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyCouponDetailFragment$MyCouponDetailCodeListViewHolder$$ViewInjector<T extends MyCouponDetailFragment$MyCouponDetailCodeListViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.nameText = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131361960, "field 'mTvName'"), 2131361960, "field 'mTvName'"));
        target.numberText = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131362005, "field 'mTvNumber'"), 2131362005, "field 'mTvNumber'"));
        target.statusText = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131362017, "field 'mTvStatus'"), 2131362017, "field 'mTvStatus'"));

        View codeView = (View) finder.findRequiredView(source, 2131362898, "field 'mTvCode' and method 'couponBarcode'");
        target.codeText = ((TextView) finder.castView(codeView, 2131362898, "field 'mTvCode'"));
        codeView.setOnClickListener(new MyCouponDetailFragment$MyCouponDetailCodeListViewHolder$$ViewInjector$1(this, target));

        View nextView = (View) finder.findRequiredView(source, 2131362813, "field 'mTvNext' and method 'onNext'");
        target.nextText = ((TextView) finder.castView(nextView, 2131362813, "field 'mTvNext'"));
        nextView.setOnClickListener(new MyCouponDetailFragment$MyCouponDetailCodeListViewHolder$$ViewInjector$2(this, target));

        ((View) finder.findRequiredView(source, 2131362897, "method 'couponDetail'")).setOnClickListener(new MyCouponDetailFragment$MyCouponDetailCodeListViewHolder$$ViewInjector$3(this, target));
    }

    @Override
    public void reset(T target) {
        target.nameText = null;
        target.numberText = null;
        target.statusText = null;
        target.codeText = null;
        target.nextText = null;
    }
}
