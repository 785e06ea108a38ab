/*
 * Binds a history row's name text view to its holder and sends debounced clicks on that view to
 * the holder's search method. reset drops the reference when the binding is released.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class CommoditySearchHistoryAdapter$HistoryContentViewHolder$$ViewInjector<T extends CommoditySearchHistoryAdapter.HistoryContentViewHolder>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, final T t, Object source) {
        // The description string names both the field and the method, and ButterKnife puts it in
        // the error it raises if the layout lacks this id.
        View view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName' and method 'onStartShopMalls'");
        t.mTvName = finder.castView(view, R.id.mTvName, "field 'mTvName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onStartShopMalls();
            }
        });
    }

    @Override
    public void reset(T t) {
        t.mTvName = null;
    }
}
