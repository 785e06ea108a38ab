/*
 * Debounced click listener that the content-holder injector attaches to a row's chat view. Each
 * click it lets through calls startChat on the holder it was built with, so the click acts on
 * whatever item that holder shows at that moment.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that starts the chat of the bound holder.
 */
class ExclusiveShoppingGuideAdapter$ShoppingGuideContentViewHolder$$ViewInjector$1
    extends DebouncingOnClickListener
{
    /**
     * Kept only as a reference; doClick uses nothing but the holder.
     */
    final ExclusiveShoppingGuideAdapter$ShoppingGuideContentViewHolder$$ViewInjector injector;
    final ExclusiveShoppingGuideAdapter$ShoppingGuideContentViewHolder holder;
    
    ExclusiveShoppingGuideAdapter$ShoppingGuideContentViewHolder$$ViewInjector$1(ExclusiveShoppingGuideAdapter$ShoppingGuideContentViewHolder$$ViewInjector injector, ExclusiveShoppingGuideAdapter$ShoppingGuideContentViewHolder holder)
    {
        this.injector = injector;
        this.holder = holder;
    }
    
    @Override
    public void doClick(View view)
    {
        this.holder.startChat();
    }
}
