/*
 * Relays each add/sub count change to the row's listener with the row's current position,
 * narrowing the long count to int; with no listener set, the change goes unreported.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

import com.ixvonor.rongyiguang.view.AddSubView;

class ShoppingCardCommodityView$1
	implements AddSubView.OnAddOrSubViewClickListener
{
	final ShoppingCardCommodityView commodityView;

	ShoppingCardCommodityView$1(ShoppingCardCommodityView commodityView)
	{
		this.commodityView = commodityView;
	}

	@Override
	public void onAddOrSubClick(long count)
	{
		if (this.commodityView.listener != null)
			this.commodityView.listener.onCountChanged(this.commodityView.position, (int)count);
	}
}
