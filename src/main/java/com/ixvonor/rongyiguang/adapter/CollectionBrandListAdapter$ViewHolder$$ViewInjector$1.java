/*
 * Calls openBrandDetail on the brand row holder when its click target is tapped, through
 * ButterKnife's debouncing listener so quick repeat taps are dropped.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectionBrandListAdapter$ViewHolder$$ViewInjector$1
        extends DebouncingOnClickListener {
    final CollectionBrandListAdapter$ViewHolder$$ViewInjector injector;
    final CollectionBrandListAdapter$ViewHolder holder;

    CollectionBrandListAdapter$ViewHolder$$ViewInjector$1(CollectionBrandListAdapter$ViewHolder$$ViewInjector injector,
                                                          CollectionBrandListAdapter$ViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    /**
     * The tapped view is ignored; the holder finds its brand from its own adapter position.
     */
    @Override
    public void doClick(View view) {
        this.holder.openBrandDetail();
    }
}
