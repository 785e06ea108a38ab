/*
 * Forwards a tap on the support-way row to the bound view's showSupportWayDialog; the debouncing
 * base class drops taps that follow another in quick succession, so rapid taps do not stack
 * dialogs.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopCommodityOrderInfoView$$ViewInjector$SupportWayClickListener extends DebouncingOnClickListener {
	final ShopCommodityOrderInfoView$$ViewInjector injector;
	final ShopCommodityOrderInfoView target;

	ShopCommodityOrderInfoView$$ViewInjector$SupportWayClickListener(ShopCommodityOrderInfoView$$ViewInjector injector, ShopCommodityOrderInfoView view) {
		this.injector = injector;
		this.target = view;
	}

	@Override
	public void doClick(View view) {
		this.target.showSupportWayDialog();
	}
}
