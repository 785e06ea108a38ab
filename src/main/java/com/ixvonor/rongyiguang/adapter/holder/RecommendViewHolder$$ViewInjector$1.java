/*
 * Debounced click listener that forwards a tap on the recommend card to openDetail on the
 * RecommendViewHolder it was built with.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecommendViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
    final RecommendViewHolder$$ViewInjector injector;
    final RecommendViewHolder target;
    
    RecommendViewHolder$$ViewInjector$1(RecommendViewHolder$$ViewInjector injector, RecommendViewHolder targetClass) {
        super();
        this.injector = injector;
        this.target = targetClass;
    }
    
    @Override
    public void doClick(View view) {
        // Reached only for clicks that the debouncing base class lets through.
        this.target.openDetail();
    }
}
