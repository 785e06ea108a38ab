/*
 * Binds the live list RecyclerView into HomeLiveViewHolder, makes the more-lives view call
 * openLiveList, and clears the field in reset.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class HomeLiveViewHolder$$ViewInjector<T extends HomeLiveViewHolder> implements
        Injector<T> {

    @Override public void inject(Finder finder, final T target, Object source) {
        target.liveList = finder.castView((View) finder.findRequiredView(source, 2131361980, "field 'mRvLive'"), 2131361980, "field 'mRvLive'");
        ((View) finder.findRequiredView(source, R.id.tv_more_lives, "method 'onMoreLives'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops clicks that repeat too quickly, so one tap starts
            // one activity.
            @Override public void doClick(View view) {
                target.openLiveList();
            }
        });
    }

    @Override public void reset(T target) {
        target.liveList = null;
    }
}
