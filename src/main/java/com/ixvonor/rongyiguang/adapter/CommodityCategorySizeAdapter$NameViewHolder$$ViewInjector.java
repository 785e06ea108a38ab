/*
 * Binds a size cell's name TextView onto the size holder and sends each click on it to the
 * holder's select(); reset nulls the field but leaves the click listener on the view.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CommodityCategorySizeAdapter$NameViewHolder$$ViewInjector<T extends CommodityCategorySizeAdapter$NameViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName' and method 'select'");
        target.mTvName = finder.castView(view, R.id.mTvName, "field 'mTvName'");
        // Taps arriving right after one another are dropped by the debouncing listener, so the
        // selection changes once per burst.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.select();
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.mTvName = null;
    }
}
