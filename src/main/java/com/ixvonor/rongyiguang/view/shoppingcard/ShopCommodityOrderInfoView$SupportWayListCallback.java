/*
 * Handles a pick in the support-way dialog: stores the chosen index as supportWay, redraws the
 * view's price, then posts UpdateOrderPriceEvent on the default EventBus.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.event.UpdateOrderPriceEvent;

import de.greenrobot.event.EventBus;

class ShopCommodityOrderInfoView$SupportWayListCallback implements MaterialDialog.ListCallbackSingleChoice {
	final ShopCommodityOrderInfoView orderInfoView;

	ShopCommodityOrderInfoView$SupportWayListCallback(ShopCommodityOrderInfoView view) {
		this.orderInfoView = view;
	}

	@Override
	public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
		this.orderInfoView.supportWay = which;
		this.orderInfoView.updatePriceText();

		EventBus.getDefault().post(new UpdateOrderPriceEvent());
		return true;
	}
}
