/*
 * Wires a brand tile for ButterKnife: inject finds the logo and name views in the item view and
 * stores them on the holder, then gives the choose button the debounced selection listener; reset
 * clears both view fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class ShoppingBrandAdapter$ShoppingBrandViewHolder$$ViewInjector<T extends ShoppingBrandAdapter$ShoppingBrandViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivLogo, "field 'mIvLogo'");
        target.imageLogo = finder.castView(view, R.id.ivLogo, "field 'mIvLogo'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
        target.nameText = finder.castView(view, R.id.tvName, "field 'mTvName'");
        // The button is required, so findRequiredView fails if the layout lacks it.
        view = finder.findRequiredView(source, R.id.btnChoose, "method 'chooseBrand'");
        view.setOnClickListener(new ShoppingBrandAdapter$ShoppingBrandViewHolder$$ViewInjector$1(this, target));

    }

    @Override
    public void reset(T target) {
        target.imageLogo = null;
        target.nameText = null;

    }
}
