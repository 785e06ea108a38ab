/*
 * Binds a HomeDailySaleViewHolder. One view serves both as the tvMore field and as the debounced
 * click target that calls openDailySaleUrl, and the DailySpikeView becomes dsvDailySale. A missing
 * id or wrong view type fails during inject, and reset nulls both fields.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.view.DailySpikeView;

public class HomeDailySaleViewHolder$$ViewInjector<T extends HomeDailySaleViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder,
                       final T target, Object source) {
        View view =
                (View) finder.findRequiredView(source, 2131362267, "field 'mTvMore' and method 'moreDailySale'");
        target.tvMore = ((TextView) finder.castView(view, 2131362267, "field 'mTvMore'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openDailySaleUrl();
            }
        }
        );
        // dsvDailySale is set after the click wiring, but both finish inside inject, before the
        // holder's constructor adds its item click listener to this field.
        target.dsvDailySale = ((DailySpikeView) finder.castView((View) finder.findRequiredView(source, 2131362846, "field 'mDsvDailySale'"), 2131362846, "field 'mDsvDailySale'"));
    }

    @Override
    public void reset(T target) {
        target.tvMore = null;
        target.dsvDailySale = null;
    }
}
