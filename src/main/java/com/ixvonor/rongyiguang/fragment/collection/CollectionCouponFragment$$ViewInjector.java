/*
 * Binds the fragment's SuperRecyclerView through ButterKnife: inject finds the required view by
 * its numeric id, casts it and stores it in recycleView, and reset nulls that field so the
 * fragment stops holding the view.
 */
package com.ixvonor.rongyiguang.fragment.collection;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class CollectionCouponFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.collection.CollectionCouponFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.castView((View) finder.findRequiredView(source, 2131361980, "field 'mRecycleView'"), 2131361980, "field 'mRecycleView'");
        target.recycleView = (SuperRecyclerView) view;
    }

    @Override public void reset(T target) {
        target.recycleView = null;
    }
}
