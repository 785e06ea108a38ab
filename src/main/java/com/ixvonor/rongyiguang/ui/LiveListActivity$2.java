/*
 * Delayed task that lazily loads the fragment at currentPosition at the moment it runs.
 */
package com.ixvonor.rongyiguang.ui;

class LiveListActivity$2 implements Runnable {
	final LiveListActivity outerActivity;

	LiveListActivity$2(LiveListActivity activity) {
		outerActivity = activity;
	}

	@Override
	public void run() {
		outerActivity.mFragments.get(outerActivity.currentPosition).lazyLoad();
	}

}
