/*
 * Binds the count text, favorable-rate text and comment container of a CommodityCommentsView, and
 * routes clicks on a fourth view to onMoreComments through ButterKnife's debouncing listener.
 * reset nulls the three fields but leaves that click listener attached to its view.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class CommodityCommentsView$$ViewInjector<T extends CommodityCommentsView> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362522, "field 'mTvCommentCount'");
        target.mTvCommentCount = finder.castView(view, 2131362522, "field 'mTvCommentCount'");
        view = finder.findRequiredView(source, 2131362523, "field 'mTvFavorableRate'");
        target.mTvFavorableRate = finder.castView(view, 2131362523, "field 'mTvFavorableRate'");
        // Same id as the container bound in CommentsView's injector, so both layouts must give
        // their list that id.
        view = finder.findRequiredView(source, 2131362525, "field 'mLlComments'");
        target.mLlComments = finder.castView(view, 2131362525, "field 'mLlComments'");
        // Each findRequiredView throws on a missing id, so a layout lacking any of these four
        // views fails inside init, before the constructor reaches showEmptyState.
        view = finder.findRequiredView(source, 2131362524, "method 'onMoreComments'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onMoreComments();
            }
        });
    }

    @Override public void reset(T target) {
        target.mTvCommentCount = null;
        target.mTvFavorableRate = null;
        target.mLlComments = null;
    }
}
