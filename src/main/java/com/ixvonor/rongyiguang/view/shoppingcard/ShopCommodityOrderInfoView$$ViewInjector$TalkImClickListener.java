/*
 * Forwards a tap on the IM chat view to the bound view's openImChat, which opens chat only when
 * the order detail has an IM id; the debouncing base class ignores repeated taps in quick
 * succession.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopCommodityOrderInfoView$$ViewInjector$TalkImClickListener extends DebouncingOnClickListener {
	final ShopCommodityOrderInfoView$$ViewInjector injector;
	final ShopCommodityOrderInfoView target;

	ShopCommodityOrderInfoView$$ViewInjector$TalkImClickListener(ShopCommodityOrderInfoView$$ViewInjector injector, ShopCommodityOrderInfoView view) {
		this.injector = injector;
		this.target = view;
	}

	@Override
	public void doClick(View view) {
		this.target.openImChat();
	}
}
