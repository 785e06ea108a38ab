/*
 * Click listener for a notice's praise view: a debounced tap calls the holder's onCollection.
 * onCollection reports the row position to the adapter's item click listener with id 0.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopNoticeListAdapter$ShopNoticeListViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
    final ShopNoticeListAdapter$ShopNoticeListViewHolder$$ViewInjector injector;
    final ShopNoticeListAdapter$ShopNoticeListViewHolder holder;

    ShopNoticeListAdapter$ShopNoticeListViewHolder$$ViewInjector$1(ShopNoticeListAdapter$ShopNoticeListViewHolder$$ViewInjector shopNoticeListAdapter$ShopNoticeListViewHolder$$ViewInjector, ShopNoticeListAdapter$ShopNoticeListViewHolder shopNoticeListAdapter$ShopNoticeListViewHolder) {
        super();
        injector = shopNoticeListAdapter$ShopNoticeListViewHolder$$ViewInjector;
        holder = shopNoticeListAdapter$ShopNoticeListViewHolder;
    }

    @Override
    public void doClick(View view) {
        holder.onCollection();
    }
}
