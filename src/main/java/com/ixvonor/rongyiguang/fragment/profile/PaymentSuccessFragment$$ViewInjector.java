/*
 * Binds the payment success screen. The title, score and sale count text views are looked up by id
 * as required views and stored on the fragment, and two buttons get debouncing click listeners
 * that open the coupon list and the order list. reset clears the three text fields; the listeners
 * stay with their views. The quoted labels only name each binding in errors for a missing or
 * mistyped view.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PaymentSuccessFragment$$ViewInjector<T extends PaymentSuccessFragment>
    implements Injector<T> {

    @Override
    public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131361941, "field 'mTvTitle'");
        target.titleView = finder.castView(view, 2131361941, "field 'mTvTitle'");
        view = finder.findRequiredView(source, 2131362245, "field 'mTvGetScore'");
        target.scoreView = finder.castView(view, 2131362245, "field 'mTvGetScore'");
        view = finder.findRequiredView(source, 2131362052, "field 'mTvSaleNum'");
        target.saleNumView = finder.castView(view, 2131362052, "field 'mTvSaleNum'");
        view = finder.findRequiredView(source, 2131362395, "method 'onGroupCoupon'");
        view.setOnClickListener(new PaymentSuccessOpenCouponListener(this, target));
        view = finder.findRequiredView(source, 2131362396, "method 'onOrder'");
        view.setOnClickListener(new PaymentSuccessOpenOrderListener(this, target));
    }

    @Override
    public void reset(T target) {
        target.titleView = null;
        target.scoreView = null;
        target.saleNumView = null;
    }
}
