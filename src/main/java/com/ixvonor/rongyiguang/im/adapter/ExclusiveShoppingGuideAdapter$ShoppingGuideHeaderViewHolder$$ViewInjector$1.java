/*
 * Debounced click listener that the header-holder injector attaches to the header's button. Each
 * click it lets through calls openCaptureActivity on the holder it was built with.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that opens the capture screen of the bound header holder.
 */
class ExclusiveShoppingGuideAdapter$ShoppingGuideHeaderViewHolder$$ViewInjector$1
    extends DebouncingOnClickListener
{
    /**
     * Held but never read by doClick.
     */
    final ExclusiveShoppingGuideAdapter$ShoppingGuideHeaderViewHolder$$ViewInjector injector;
    final ExclusiveShoppingGuideAdapter$ShoppingGuideHeaderViewHolder holder;

    ExclusiveShoppingGuideAdapter$ShoppingGuideHeaderViewHolder$$ViewInjector$1(ExclusiveShoppingGuideAdapter$ShoppingGuideHeaderViewHolder$$ViewInjector injector, ExclusiveShoppingGuideAdapter$ShoppingGuideHeaderViewHolder holder)
    {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view)
    {
        this.holder.openCaptureActivity();
    }
}
