/*
 * Forwards a debounced tap on the header's click target to HeaderViewHolder.chooseCity;
 * ButterKnife's base listener filters rapid repeat clicks before doClick runs.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityListAdapter$HeaderViewHolder$$ViewInjector$1
        extends DebouncingOnClickListener {
    final CityListAdapter$HeaderViewHolder$$ViewInjector injector;
    final CityListAdapter$HeaderViewHolder holder;

    CityListAdapter$HeaderViewHolder$$ViewInjector$1(CityListAdapter$HeaderViewHolder$$ViewInjector injector,
                                                     CityListAdapter$HeaderViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The holder reads adapter.city at click time, not at bind time.
        this.holder.chooseCity();
    }
}
