/*
 * Binds the fragment's recycler view from its inflated layout: inject looks the view up by id and
 * casts it into the target's field, and reset sets that field back to null.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;

import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;

public class CommodityAdvertListFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.commodity.CommodityAdvertListFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife's findRequiredView fails with the quoted field description if the layout has
        // no view with this id.
        view = finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
        target.recyclerView = (SuperRecyclerView) view;
    }

    @Override public void reset(T target) {
        target.recyclerView = null;
    }
}
