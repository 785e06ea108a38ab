/*
 * Looks up the fragment's views by resource id and wires their clicks, following ButterKnife's
 * Injector contract. inject finds each required view in source, casts it into the matching field
 * on target, and attaches a DebouncingOnClickListener that forwards to a fragment method. reset
 * nulls the stored fields. Fragment code reads these fields without null checks, so inject has to
 * run before them.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class CommoditySearchResultFragment$$ViewInjector<T extends CommoditySearchResultFragment> implements Injector<T>{
    @Override
    public void inject(Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView throws instead of returning null
        // when an id is missing, and the description text goes into that error.
        View view;
        view = finder.findRequiredView(source, R.id.tv_new, "field 'mTvNewest' and method 'onClick'");
        target.tvNewest = finder.castView(view,R.id.tv_new, "field 'mTvNewest'");
        // All three sort tabs route to the same onClick, which tells them apart by view id.
        // Debouncing suppresses rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sales, "field 'mTvSellNum' and method 'onClick'");
        target.tvSellNum=finder.castView(view,R.id.tv_sales, "field 'mTvSellNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_commodity_new_price, "field 'mTvPrice' and method 'onClick'");
        target.tvPrice =finder.castView(view,R.id.tv_commodity_new_price, "field 'mTvPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list gets no click listener here. Its refresh, load-more and scroll listeners are
        // set later in initRecyclerView.
        view = finder.findRequiredView(source, R.id.lv_new_commodity, "field 'mRecycleView'");
        target.recyclerView=finder.castView(view,R.id.lv_new_commodity, "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.tv_fresh_back_top, "field 'mTvBackTop' and method 'onBackTop'");
        target.tvBackTop = finder.castView(view,R.id.tv_fresh_back_top, "field 'mTvBackTop'");
        // This view calls scrollToTop rather than onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scrollToTop();
            }
        });
        // The drawer button only gets a click handler. No field keeps it, so reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.right_drawer_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.tvNewest = null;
        target.tvSellNum=null;
        target.tvPrice =null;
        target.recyclerView=null;
        target.tvBackTop = null;
    }
}
