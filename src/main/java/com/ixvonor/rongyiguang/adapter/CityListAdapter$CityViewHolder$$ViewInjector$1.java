/*
 * Routes a tap on the city row's click target to CityViewHolder.chooseCity, through ButterKnife's
 * debouncing listener, which drops rapid repeat clicks.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityListAdapter$CityViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
    final CityListAdapter$CityViewHolder$$ViewInjector injector;
    final CityListAdapter$CityViewHolder holder;

    /**
     * Keeps the injector and the holder; the holder is what doClick calls.
     */
    CityListAdapter$CityViewHolder$$ViewInjector$1(CityListAdapter$CityViewHolder$$ViewInjector injector, CityListAdapter$CityViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.chooseCity();
    }
}
