/*
 * Looks up the tag row's required name text view and stores it in the holder, failing if the
 * layout lacks that id. reset clears the reference.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

public class CommodityTagAdapter$NameViewHolder$$ViewInjector<T extends CommodityTagAdapter.NameViewHolder>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, T t, Object source) {
        View view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
        t.mTvName = finder.castView(view, R.id.mTvName, "field 'mTvName'");
    }

    @Override
    public void reset(T t) {
        t.mTvName = null;
    }
}
