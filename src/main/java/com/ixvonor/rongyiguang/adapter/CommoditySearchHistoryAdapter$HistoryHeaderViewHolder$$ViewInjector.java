/*
 * Binds the history header's icon, title and delete button to its holder, and sends debounced
 * clicks on the delete button to the holder's clear-history confirmation. Every lookup is
 * required, so a layout missing any of the three ids fails at inject time.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class CommoditySearchHistoryAdapter$HistoryHeaderViewHolder$$ViewInjector<T extends CommoditySearchHistoryAdapter.HistoryHeaderViewHolder>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, final T t, Object source) {
        View view = finder.findRequiredView(source, R.id.mIvTipsImg, "field 'mIvTipsImg'");
        t.mIvTipsImg = finder.castView(view, R.id.mIvTipsImg, "field 'mIvTipsImg'");
        view = finder.findRequiredView(source, R.id.mTvTipsName, "field 'mTvTipsName'");
        t.mTvTipsName = finder.castView(view, R.id.mTvTipsName, "field 'mTvTipsName'");
        View view2 = finder.findRequiredView(source, R.id.mIvDeleteHistory, "field 'mIvDeleteHistory' and method 'onClearHistory'");
        t.mIvDeleteHistory = finder.castView(view2, R.id.mIvDeleteHistory, "field 'mIvDeleteHistory'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onClearHistory();
            }
        });
    }

    @Override
    public void reset(T t) {
        // Clears all three references that inject set. The click listener on the delete button's
        // view is not removed here.
        t.mIvTipsImg = null;
        t.mTvTipsName = null;
        t.mIvDeleteHistory = null;
    }
}
