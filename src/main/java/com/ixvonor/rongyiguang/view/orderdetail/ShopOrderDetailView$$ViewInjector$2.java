/*
 * Click listener for the view bound to guideNameText, forwarding each debounced tap to the
 * target's onBuyerDetail.
 */
package com.ixvonor.rongyiguang.view.orderdetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopOrderDetailView$$ViewInjector$2 extends DebouncingOnClickListener {
    final ShopOrderDetailView$$ViewInjector injector;
    final ShopOrderDetailView target;

    ShopOrderDetailView$$ViewInjector$2(ShopOrderDetailView$$ViewInjector injector, ShopOrderDetailView target) {
        this.injector = injector;
        this.target = target;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // That handler acts only for non-guide orders whose guideId is non-empty.
        this.target.onBuyerDetail();
    }
}
