/*
 * Click listener that the injector sets on a brand row's logo view. DebouncingOnClickListener
 * filters repeated clicks and passes the rest to doClick, which forwards them to selectBrand on
 * the holder it was built with.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectBrandAdapter$SelectBrandViewHolder$$ViewInjector$1 extends DebouncingOnClickListener
{
    final SelectBrandAdapter$SelectBrandViewHolder$$ViewInjector injector;
    final SelectBrandAdapter$SelectBrandViewHolder holder;

    SelectBrandAdapter$SelectBrandViewHolder$$ViewInjector$1(SelectBrandAdapter$SelectBrandViewHolder$$ViewInjector injector, SelectBrandAdapter$SelectBrandViewHolder holder)
    {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view)
    {
        // The stored holder is the one whose logo view received the click, so selectBrand acts on
        // that row's position.
        this.holder.selectBrand();
    }
}
