/*
 * Click listener that the injector sets on the view bound as the row's onDetail target. Each
 * debounced click calls detailClick on the stored holder, which opens the mall or shop screen when
 * the row has an id and type.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopMallListAdapter$ShopMallListViewHolder$$ViewInjector$2 extends DebouncingOnClickListener
{
    final ShopMallListAdapter$ShopMallListViewHolder$$ViewInjector injector;
    final ShopMallListAdapter$ShopMallListViewHolder holder;

    ShopMallListAdapter$ShopMallListViewHolder$$ViewInjector$2(ShopMallListAdapter$ShopMallListViewHolder$$ViewInjector injector, ShopMallListAdapter$ShopMallListViewHolder holder)
    {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view)
    {
        this.holder.detailClick();
    }
}
