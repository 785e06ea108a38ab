/*
 * Page-change listener that passes each selected page index from the launcher pager on to its
 * circle indicator.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.view.ViewPager;

class LauncherActivity$1 implements ViewPager.OnPageChangeListener {
	final LauncherActivity outerActivity;

	LauncherActivity$1(LauncherActivity activity) {
		outerActivity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Skips the forward while the indicator field is unset, instead of throwing.
		if (outerActivity.circleIndicator != null) {
			outerActivity.circleIndicator.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
