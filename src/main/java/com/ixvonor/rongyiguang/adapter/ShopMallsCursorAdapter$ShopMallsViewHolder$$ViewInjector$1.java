/*
 * Click listener for the shop row's detail view: a tap passes through ButterKnife's
 * DebouncingOnClickListener, which calls doClick, and doClick hands it to the holder's onDetail to
 * open the mall or shop detail screen.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopMallsCursorAdapter$ShopMallsViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
    final ShopMallsCursorAdapter$ShopMallsViewHolder$$ViewInjector injector;
    final ShopMallsCursorAdapter$ShopMallsViewHolder holder;

    ShopMallsCursorAdapter$ShopMallsViewHolder$$ViewInjector$1(ShopMallsCursorAdapter$ShopMallsViewHolder$$ViewInjector shopMallsCursorAdapter$ShopMallsViewHolder$$ViewInjector, ShopMallsCursorAdapter$ShopMallsViewHolder shopMallsCursorAdapter$ShopMallsViewHolder) {
        super();
        injector = shopMallsCursorAdapter$ShopMallsViewHolder$$ViewInjector;
        holder = shopMallsCursorAdapter$ShopMallsViewHolder;
    }

    /**
     * Only the holder is used here, so the same row object that was bound receives the tap.
     */
    @Override
    public void doClick(View view) {
        holder.onDetail();
    }
}
