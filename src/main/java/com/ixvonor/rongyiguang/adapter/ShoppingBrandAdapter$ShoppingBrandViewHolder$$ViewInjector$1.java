/*
 * Click listener that the injector puts on a brand tile's choose button; ButterKnife's debouncing
 * drops rapid repeat taps, and each accepted tap toggles the holder's selection.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShoppingBrandAdapter$ShoppingBrandViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
    final ShoppingBrandAdapter$ShoppingBrandViewHolder$$ViewInjector injector;
    final ShoppingBrandAdapter$ShoppingBrandViewHolder holder;

    ShoppingBrandAdapter$ShoppingBrandViewHolder$$ViewInjector$1(ShoppingBrandAdapter$ShoppingBrandViewHolder$$ViewInjector injector, ShoppingBrandAdapter$ShoppingBrandViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The selection state lives on the adapter, so the listener only delegates.
        holder.toggleSelection();
    }
}
