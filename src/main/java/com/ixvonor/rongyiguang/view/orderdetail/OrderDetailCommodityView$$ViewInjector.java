/*
 * Extends the commodity-row binding with two debounced clicks. It runs the parent inject first so
 * all fields are set, then routes the refund status text to onRefundDetail and a second view to
 * onCommodityDetail, passing the clicked view. reset only delegates, so the listeners stay
 * attached.
 */
package com.ixvonor.rongyiguang.view.orderdetail;

import android.view.View;

public class OrderDetailCommodityView$$ViewInjector<T extends com.ixvonor.rongyiguang.view.orderdetail.OrderDetailCommodityView>
        extends com.ixvonor.rongyiguang.view.orderdetail.OrderCommodityView$$ViewInjector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, 2131362662, "method 'onRefundDetail'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View view) {
                target.onRefundDetail();
            }

        });
        // The same local view is reused, so each listener must be set before the next lookup
        // replaces it.
        view = finder.findRequiredView(source, 2131362234, "method 'onCommodityDetail'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View view) {
                target.onCommodityDetail(view);
            }

        });
    }

    @Override
    public void reset(T target) {
        super.reset(target);
    }
}
