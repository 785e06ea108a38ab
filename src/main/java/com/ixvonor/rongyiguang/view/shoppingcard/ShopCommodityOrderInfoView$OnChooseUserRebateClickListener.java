/*
 * Receives the shop view's position and the chosen rebate's position.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

public abstract interface ShopCommodityOrderInfoView$OnChooseUserRebateClickListener {
	public abstract void onUserRebateChosen(int orderPosition, int rebatePosition);
}
