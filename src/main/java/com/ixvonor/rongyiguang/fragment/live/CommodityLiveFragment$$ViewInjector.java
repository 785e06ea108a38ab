/*
 * Binds the fragment's views for ButterKnife. inject looks up each required view in source through
 * the finder and casts it into a field of the target. It also attaches debounced click listeners
 * that forward to target.onClick or target.scrollToTop. reset later nulls the same seven fields.
 */
package com.ixvonor.rongyiguang.fragment.live;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.view.FixedRecyclerView;

public class CommodityLiveFragment$$ViewInjector<T extends CommodityLiveFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the view is absent, so the layout must contain every view
        // bound here. The description string is used only in that error message.
        view = (View) finder.findRequiredView(source, 2131362051, "field 'mTvNewest' and method 'onClick'");
        target.newestTextView = (TextView) finder.castView(view, 2131362051, "field 'mTvNewest'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, 2131362052, "field 'mTvSellNum' and method 'onClick'");
        target.sellNumTextView = (TextView) finder.castView(view, 2131362052, "field 'mTvSellNum'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, 2131362053, "field 'mTvPrice' and method 'onClick'");
        target.priceTextView = (TextView) finder.castView(view, 2131362053, "field 'mTvPrice'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, 2131362195, "field 'mRecycleView'");
        target.recyclerView = (FixedRecyclerView) finder.castView(view, 2131362195, "field 'mRecycleView'");

        // This view's click goes to scrollToTop rather than onClick, so onClick's switch never
        // sees it.
        view = (View) finder.findRequiredView(source, 2131362201, "field 'mTvBackTop' and method 'onBackTop'");
        target.backTopTextView = (TextView) finder.castView(view, 2131362201, "field 'mTvBackTop'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scrollToTop();
            }
        });

        view = (View) finder.findRequiredView(source, 2131362119, "field 'mSwipeContainer'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, 2131362119, "field 'mSwipeContainer'");

        view = (View) finder.findRequiredView(source, 2131362199, "field 'mLayoutEmpty'");
        target.emptyLayout = (LinearLayout) finder.castView(view, 2131362199, "field 'mLayoutEmpty'");
        // This view is looked up only to receive clicks and is stored in no field, so reset has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, 2131362054, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    /**
     * Only the fields are nulled; the listeners stay on the views and still point at the target.
     */
    @Override
    public void reset(T target) {

        target.newestTextView = null;
        target.sellNumTextView = null;
        target.priceTextView = null;
        target.recyclerView = null;
        target.backTopTextView = null;
        target.swipeRefreshLayout = null;
        target.emptyLayout = null;
    }
}
