/*
 * Binds a spec cell's name TextView onto the color holder and makes each click on it call the
 * holder's select(); reset clears the field but leaves the click listener on the view.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CommodityCategoryColorAdapter$NameViewHolder$$ViewInjector<T extends CommodityCategoryColorAdapter$NameViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName' and method 'onSelect'");
        target.mTvName = finder.castView(view, R.id.mTvName, "field 'mTvName'");
        // The debouncing listener drops taps that follow too soon after the previous one, so a
        // quick double tap selects only once.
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
