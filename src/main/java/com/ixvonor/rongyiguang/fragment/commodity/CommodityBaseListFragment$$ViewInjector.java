/*
 * Binds the views of the commodity list screen's layout to the fragment's fields and sends their
 * clicks back to it. inject looks up each view by id in the given source and stores six of them on
 * the target. It attaches click handlers to five views: four call onClick with the tapped view and
 * one calls onBackTop. inject has to run before the fragment uses these fields, and reset clears
 * the six fields again when the views are released.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;

import com.ixvonor.rongyiguang.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CommodityBaseListFragment$$ViewInjector<T extends CommodityBaseListFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject (final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so each of
        // these ids must exist in the layout; note that the tv_category id fills the field
        // mTvNewest.
        view = (View)finder.findRequiredView(source, R.id.tv_category, "field 'mTvNewest' and method 'onClick'");
        target.mTvNewest = finder.castView(view, R.id.tv_category, "field 'mTvNewest'");
        // The debouncing listener drops a click that arrives right after another one, so a double
        // tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_sell, "field 'mTvSellNum' and method 'onClick'");
        target.mTvSellNum = finder.castView(view, R.id.tv_sell, "field 'mTvSellNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onClick'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.rv_commodity, "field 'mRecycleView'");
        target.mRecycleView = finder.castView(view, R.id.rv_commodity, "field 'mRecycleView'");
        view = (View)finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
        target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
        // Unlike the sort tabs, this handler calls onBackTop without passing the view.
        view = (View)finder.findRequiredView(source, R.id.tv_btn_back, "field 'mTvBackTop' and method 'onBackTop'");
        target.mTvBackTop = finder.castView(view, R.id.tv_btn_back, "field 'mTvBackTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onBackTop();
            }
        });
        // This view gets only a click handler and is stored in no field, which is why reset has
        // nothing to clear for it.
        view = (View)finder.findRequiredView(source, R.id.tv_type, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void reset (T target) {
        // Only the field references are cleared here; the click listeners set in inject stay on
        // the views.
        target.mTvNewest = null;
        target.mTvSellNum = null;
        target.mTvPrice = null;
        target.mRecycleView = null;
        target.mDrawerLayout = null;
        target.mTvBackTop = null;
    }
}
