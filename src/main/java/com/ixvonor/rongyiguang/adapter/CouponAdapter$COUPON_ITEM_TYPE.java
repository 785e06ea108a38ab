/*
 * Row kinds for CouponAdapter, compared by ordinal as RecyclerView view-type integers.
 */
package com.ixvonor.rongyiguang.adapter;

public enum CouponAdapter$COUPON_ITEM_TYPE
{
    ITEM_TYPE_COUPON_HEADER, ITEM_TYPE_COUPON_NORMAL, ITEM_TYPE_COUPON_GROUP, ITEM_TYPE_COUPON_BOTTOM, ITEM_TYPE_SPACE;
}
