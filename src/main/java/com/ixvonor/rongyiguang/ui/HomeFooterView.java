/*
 * Gives access to a footer view and shows or hides the action bar view.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

public interface HomeFooterView {
	public View getFooterView();
	public void updateActionBarView(boolean isShow);
}
