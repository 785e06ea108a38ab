/*
 * Row kinds, listed in display order; the adapter uses each constant's ordinal as a view type.
 */
package com.ixvonor.rongyiguang.adapter;

public enum ChooseDeductibleAdapter$ITEM_TYPE {
    ITEM_TYPE_LABEL_AVAILABLE,
    ITEM_TYPE_AVAILABLE_COUPON,
    ITEM_TYPE_LABEL_UNAVAILABLE,
    ITEM_TYPE_UNAVAILABLE_COUPON,
}
