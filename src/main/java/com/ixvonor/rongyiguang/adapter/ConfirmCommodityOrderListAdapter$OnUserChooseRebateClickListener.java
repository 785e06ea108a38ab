/*
 * Fired with the row position when a commodity's coupon area is clicked.
 */
package com.ixvonor.rongyiguang.adapter;

public interface ConfirmCommodityOrderListAdapter$OnUserChooseRebateClickListener {
   void onRebateChosen(int position);
}
