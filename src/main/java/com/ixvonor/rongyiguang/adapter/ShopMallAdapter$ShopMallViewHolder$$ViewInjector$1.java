/*
 * Click listener that the injector sets on a shop or mall row's detail view. Each debounced click
 * reaches doClick, which calls onShopMallDetail on the stored holder to open the matching detail
 * screen.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopMallAdapter$ShopMallViewHolder$$ViewInjector$1 extends DebouncingOnClickListener
{
    final ShopMallAdapter$ShopMallViewHolder$$ViewInjector injector;
    final ShopMallAdapter$ShopMallViewHolder holder;

    ShopMallAdapter$ShopMallViewHolder$$ViewInjector$1(ShopMallAdapter$ShopMallViewHolder$$ViewInjector injector, ShopMallAdapter$ShopMallViewHolder holder)
    {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view)
    {
        this.holder.onShopMallDetail();
    }
}
