/*
 * Cancel button of the delete confirmation: it only dismisses the dialog, so no delete is
 * reported.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

import android.content.DialogInterface;

class ShoppingCardCommodityView$2
	implements DialogInterface.OnClickListener
{
	ShoppingCardCommodityView$2(ShoppingCardCommodityView commodityView)
	{
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
