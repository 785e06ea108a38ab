/*
 * Wires the more-activities view of the recommend label so that a click calls openRecommends. No
 * fields are bound, so reset has nothing to clear.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class HomeRecommendLabelViewHolder$$ViewInjector<T extends HomeRecommendLabelViewHolder>
        implements Injector<T> {

    @Override
    public void inject(Finder finder, final T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.tv_more_activities, "method 'moreActivities'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The debouncing listener suppresses rapid repeat clicks before this runs.
                target.openRecommends();
            }
        });
    }

    @Override
    public void reset(T target) {
    }
}
