/*
 * Triggers the first data load of the page at currentTab; it is posted only when currentTab is not
 * -1, so the list lookup has a valid index.
 */
package com.ixvonor.rongyiguang.ui;

import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;

class RebateDetailActivity$5 implements Runnable {
	RebateDetailActivity$5(RebateDetailActivity activity) {
		this.activity = activity;
	}

	final RebateDetailActivity activity;

	@Override
    public void run() {
		((BaseViewPagerFragment) activity.mFragments.get(activity.currentTab)).lazyLoad();
	}
}
