/*
 * Callback through which a cart row reports check, guide, count and commodity-tap changes.
 */
package com.ixvonor.rongyiguang.adapter;

public interface ShoppingCardAdapter$OnOrderStatusChangeListener {

    public void onOrderChanged();

    public void onShopChanged(int position);

    public void onCommodityChanged(int parentIndex, int commodityIndex, int count);

    public void onItemChanged(int parentIndex, int commodityIndex);
}
