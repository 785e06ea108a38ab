/*
 * Runs once the interception layout has been laid out, when real view heights are known. It
 * measures the header, places the fixed overlay under it and pushes the pager content down by the
 * same space. It attaches the drag listener for type "0" rebates whose content is taller than the
 * screen, then reapplies the current header offset.
 */
package com.ixvonor.rongyiguang.ui;

import android.widget.FrameLayout;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.utils.Utils;

class RebateDetailActivity$2 implements Runnable {
	RebateDetailActivity$2(RebateDetailActivity activity) {
		this.activity = activity;
	}

	final RebateDetailActivity activity;

	@Override
    public void run() {
		// Stored for the drag handler, which adds the dragged distance to this height so the
		// layout still reaches the bottom after it moves up.
		activity.interceptionHeight = activity.findViewById(R.id.interception).getHeight();
		// toolbarHeight must already be set by updateVisibility, which runs before this layout
		// callback; for example, a 600 px header and a 56 px toolbar give 656.
		activity.flexibleSpaceHeight = activity.headerView.getHeight() + activity.toolbarHeight;
		((FrameLayout.LayoutParams) activity.flFixLayout.getLayoutParams()).topMargin = activity.flexibleSpaceHeight
				- activity.toolbarHeight;
		LogUtils.d("mFlexibleSpaceHeight", "" + activity.flexibleSpaceHeight);
		// Top padding equal to flexibleSpaceHeight keeps the pager's first row just below the
		// header area.
		activity.pagerWrapper.setPadding(0, activity.flexibleSpaceHeight, 0, 0);

		int screenHeight = Utils.getScreenHeight(activity);

		// Type "5" already got the listener in setupScrollView; here type "0" gets it only when
		// toolbar plus flexible space exceed the screen height, e.g. 56 + 656 = 712 against a 640
		// px screen.
		if ((activity.toolbarHeight + activity.flexibleSpaceHeight) > screenHeight && activity.rebateDetail != null
				&& "0".equals(activity.rebateDetail.type)) {
			activity.interceptionLayout.setScrollInterceptionListener(activity.touchListener);
		}

		// Re-applies the layout's current translation so the header matches it with the new
		// heights.
		activity.updateHeaderOffset();
	}
}
