/*
 * Click listener for a live-list row: on each click that ButterKnife's debouncing accepts, it
 * calls the row holder's openLiveDetail.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyerLiveListAdapter$BuyerLiveViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
	final BuyerLiveListAdapter$BuyerLiveViewHolder$$ViewInjector injector;
	final BuyerLiveListAdapter$BuyerLiveViewHolder holder;

	BuyerLiveListAdapter$BuyerLiveViewHolder$$ViewInjector$1(BuyerLiveListAdapter$BuyerLiveViewHolder$$ViewInjector injector, BuyerLiveListAdapter$BuyerLiveViewHolder holder) {
		this.injector = injector;
		this.holder = holder;
	}

	@Override
	public void doClick(View view) {
		// DebouncingOnClickListener drops taps that come right after one it accepted, so a quick
		// double tap starts the detail screen only once.
		this.holder.openLiveDetail();
	}
}
