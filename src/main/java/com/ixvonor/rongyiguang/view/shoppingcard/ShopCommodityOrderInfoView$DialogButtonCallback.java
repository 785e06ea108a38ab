/*
 * Handles both support-way dialog buttons by just dismissing it; neither writes supportWay, so the
 * value the list callback last stored stays in effect.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.ButtonCallback;

class ShopCommodityOrderInfoView$DialogButtonCallback extends MaterialDialog.ButtonCallback {
	final ShopCommodityOrderInfoView orderInfoView;

	ShopCommodityOrderInfoView$DialogButtonCallback(ShopCommodityOrderInfoView view) {
		this.orderInfoView = view;
	}

	@Override
	public void onPositive(MaterialDialog dialog) {
		dialog.dismiss();
	}

	@Override
	public void onNegative(MaterialDialog dialog) {
		dialog.dismiss();
	}
}
