/*
 * Callbacks for an address click and for its checked state changing.
 */
package com.ixvonor.rongyiguang.adapter;

public interface ConfirmCommodityOrderListAdapter$OnAddressChangeClickListener {
   void onAddressClick();

   void onAddressCheckedChanged(boolean checked);
}
