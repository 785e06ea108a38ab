/*
 * Click listener that the injector sets on a list row's phone icon. Each debounced click calls
 * callPhone on the stored holder, which hands the row's telephone to CallPhoneDialog when one is
 * set.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopMallListAdapter$ShopMallListViewHolder$$ViewInjector$1 extends DebouncingOnClickListener
{
    final ShopMallListAdapter$ShopMallListViewHolder$$ViewInjector injector;
    final ShopMallListAdapter$ShopMallListViewHolder holder;

    ShopMallListAdapter$ShopMallListViewHolder$$ViewInjector$1(ShopMallListAdapter$ShopMallListViewHolder$$ViewInjector injector, ShopMallListAdapter$ShopMallListViewHolder holder)
    {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view)
    {
        this.holder.callPhone();
    }
}
