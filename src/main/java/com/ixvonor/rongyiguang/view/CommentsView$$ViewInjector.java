/*
 * Binds CommentsView's tips text and comment container, and wires clicks on a third view to
 * onMoreComments. reset clears only the two fields; the click listener stays on that view.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class CommentsView$$ViewInjector<T extends CommentsView> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362691, "field 'mTvTipsComment'");
        target.mTvTipsComment = finder.castView(view, 2131362691, "field 'mTvTipsComment'");
        view = finder.findRequiredView(source, 2131362525, "field 'mLlComments'");
        target.mLlComments = finder.castView(view, 2131362525, "field 'mLlComments'");
        view = finder.findRequiredView(source, 2131362267, "method 'onMoreComments'");
        // DebouncingOnClickListener drops further clicks until its pending click has been handled,
        // so a quick double tap calls onMoreComments once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onMoreComments();
            }
        });
    }

    @Override public void reset(T target) {
        target.mTvTipsComment = null;
        target.mLlComments = null;
    }
}
