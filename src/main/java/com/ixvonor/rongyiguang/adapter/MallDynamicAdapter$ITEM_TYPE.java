/*
 * Row kinds for the mall list. The adapter uses each constant's ordinal as the view type number.
 */
package com.ixvonor.rongyiguang.adapter;

public enum MallDynamicAdapter$ITEM_TYPE {
    ITEM_TYPE_LABEL_COMMODITY,
    ITEM_TYPE_COMMODITY,
    ITEM_TYPE_LABEL_COUPON,
    ITEM_TYPE_COUPON,
    ITEM_TYPE_COUPON_NORMAL,
    ITEM_TYPE_LABEL_RECOMMEND,
    ITEM_TYPE_RECOMMEND
}
