/*
 * View types for header, content and footer rows; their ordinals are the int values RecyclerView
 * receives.
 */
package com.ixvonor.rongyiguang.adapter;

public enum BaseMultipleItemAdapter$ITEM_TYPE {
    ITEM_TYPE_HEADER, ITEM_TYPE_CONTENT, ITEM_TYPE_BOTTOM
}
