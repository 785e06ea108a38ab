/*
 * Click listener for a cash-commodity card: on each click that ButterKnife's debouncing accepts,
 * it calls the card holder's openCommodityDetail.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CashCommodityAdapter$CashCommodityViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
	final CashCommodityAdapter$CashCommodityViewHolder$$ViewInjector injector;
	final CashCommodityAdapter$CashCommodityViewHolder holder;

	CashCommodityAdapter$CashCommodityViewHolder$$ViewInjector$1(CashCommodityAdapter$CashCommodityViewHolder$$ViewInjector injector, CashCommodityAdapter$CashCommodityViewHolder holder) {
		this.injector = injector;
		this.holder = holder;
	}

	@Override
	public void doClick(View view) {
		// Rapid repeat taps are filtered before this runs, so only one detail screen opens per
		// accepted tap.
		this.holder.openCommodityDetail();
	}
}
