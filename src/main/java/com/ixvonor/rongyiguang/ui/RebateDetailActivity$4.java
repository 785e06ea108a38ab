/*
 * Reacts to tab changes in the rebate pager: when a different page is selected, it records it as
 * the activity's currentTab, clears that page's fragment to its empty state and asks it to load
 * its data.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.view.ViewPager;

import com.ixvonor.rongyiguang.fragment.packets.RebateCommodityFragment;
import com.ixvonor.rongyiguang.fragment.packets.RebateCouponFragment;

class RebateDetailActivity$4 implements ViewPager.OnPageChangeListener {
	RebateDetailActivity$4(RebateDetailActivity activity) {
		this.activity = activity;
	}

	final RebateDetailActivity activity;

	@Override
    public void onPageScrolled(int i, float v, int i2) {

	}

	@Override
    public void onPageSelected(int position) {
		// Selecting the already current page does nothing, so a page selected programmatically
		// after currentTab was set to it is not reloaded here; RebateDetailActivity$5 loads that
		// page instead.
		if (activity.currentTab != position) {
			activity.currentTab = position;
			// Position 0 is the commodity list and 1 the coupon list, matching the order in which
			// setupFragments fills mFragments.
			if (activity.currentTab == 0) {
				// 选中时动态加载数据
				RebateCommodityFragment fragment = (RebateCommodityFragment) activity.mFragments.get(position);
				fragment.setEmpty();
				fragment.lazyLoad();
			} else if (activity.currentTab == 1) {
				RebateCouponFragment fragment = (RebateCouponFragment) activity.mFragments.get(position);
				fragment.setEmpty();
				fragment.lazyLoad();
			}
		}
	}

	@Override
    public void onPageScrollStateChanged(int i) {

	}
}
