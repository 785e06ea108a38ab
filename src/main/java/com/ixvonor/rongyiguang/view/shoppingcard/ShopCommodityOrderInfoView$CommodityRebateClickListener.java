/*
 * Adapts a commodity row's rebate pick to the shop-level listener, pairing this shop view's
 * viewPosition with the position the row reports.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

import com.ixvonor.rongyiguang.view.order.CommodityOrderView;

class ShopCommodityOrderInfoView$CommodityRebateClickListener implements CommodityOrderView.OnChooseUserRebateClickListener {
	final ShopCommodityOrderInfoView orderInfoView;

	ShopCommodityOrderInfoView$CommodityRebateClickListener(ShopCommodityOrderInfoView view) {
		this.orderInfoView = view;
	}

	@Override
	public void onChooseUserRebate(int position) {
		// With no listener set on the shop view, the pick is silently dropped.
		if (this.orderInfoView.onChooseUserRebateClickListener != null)
			this.orderInfoView.onChooseUserRebateClickListener
					.onUserRebateChosen(this.orderInfoView.viewPosition, position);
	}
}
