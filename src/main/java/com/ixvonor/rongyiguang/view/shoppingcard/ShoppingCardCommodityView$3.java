/*
 * Confirm button of the delete dialog: it dismisses the dialog, then passes the row's position to
 * onDeleteClicked. The position is read at click time, so it reflects the latest bind.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

import android.content.DialogInterface;

class ShoppingCardCommodityView$3
	implements DialogInterface.OnClickListener
{
	final ShoppingCardCommodityView commodityView;

	ShoppingCardCommodityView$3(ShoppingCardCommodityView commodityView)
	{
		this.commodityView = commodityView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		if (this.commodityView.listener != null)
			this.commodityView.listener.onDeleteClicked(this.commodityView.position);
	}
}
