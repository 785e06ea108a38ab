/*
 * Debounced click listener that calls openFlashDetail on the SpecialSaleViewHolder passed in, so a
 * tap on the sale item opens its target.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpecialSaleViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
    final SpecialSaleViewHolder$$ViewInjector injector;
    final SpecialSaleViewHolder target;
    
    SpecialSaleViewHolder$$ViewInjector$1(SpecialSaleViewHolder$$ViewInjector injector, SpecialSaleViewHolder targetClass) {
        super();
        this.injector = injector;
        this.target = targetClass;
    }
    
    @Override
    public void doClick(View view) {
        // Reached only for clicks that the debouncing base class lets through.
        this.target.openFlashDetail();
    }
}
