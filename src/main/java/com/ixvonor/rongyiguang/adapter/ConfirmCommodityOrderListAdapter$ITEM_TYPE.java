/*
 * Names four row kinds: address header, order-info header, commodity, bottom summary.
 */
package com.ixvonor.rongyiguang.adapter;

public enum ConfirmCommodityOrderListAdapter$ITEM_TYPE {
   ITEM_TYPE_HEADER_ADDRESS,
   ITEM_TYPE_HEADER_ORDER_INFO,
   ITEM_TYPE_CONTENT,
   ITEM_TYPE_BOTTOM_ORDER_INFO
}
