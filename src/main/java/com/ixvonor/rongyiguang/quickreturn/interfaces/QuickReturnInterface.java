/*
 * Exposes a PagerSlidingTabStrip to implementers' callers through getTabs.
 */
package com.ixvonor.rongyiguang.quickreturn.interfaces;

import com.astuetz.PagerSlidingTabStrip;

public interface QuickReturnInterface {
	public PagerSlidingTabStrip getTabs();
}
