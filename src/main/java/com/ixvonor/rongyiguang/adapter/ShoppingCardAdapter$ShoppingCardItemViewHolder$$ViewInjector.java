/*
 * ButterKnife injector for a cart row holder: inject finds the required shop info view in the row
 * and stores it in shopInfoView, and reset sets that field back to null.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class ShoppingCardAdapter$ShoppingCardItemViewHolder$$ViewInjector<T extends ShoppingCardAdapter$ShoppingCardItemViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.shopperInfoView, "field 'mShoppingCardShopInfoView'");
        target.shopInfoView = finder.castView(view, R.id.shopperInfoView, "field 'mShoppingCardShopInfoView'");

    }

    @Override
    public void reset(T target) {
        target.shopInfoView = null;

    }
}
