/*
 * Binds the fragment's recyclerView field to the required view with the fixed resource id found in
 * the source, and sets the field back to null on reset.
 */
package com.ixvonor.rongyiguang.im.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class BuyerListFragment$$ViewInjector<T extends BuyerListFragment> implements Injector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the layout has no view with this id.
        view = (View) finder.findRequiredView(source, 2131361980, "field 'mRecycleView'");
        target.recyclerView = (SuperRecyclerView) finder.castView(view, 2131361980, "field 'mRecycleView'");
    }

    @Override
    public void reset(T target) {
        target.recyclerView = null;
    }
}
