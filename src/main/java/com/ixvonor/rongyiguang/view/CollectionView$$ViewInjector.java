/*
 * Binds a CollectionView's picture view and progress view out of the given source through
 * ButterKnife's Finder, and clears both fields again on reset.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class CollectionView$$ViewInjector<T extends CollectionView> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, so the inflated layout must hold both
        // views before inject can finish.
        view = finder.findRequiredView(source, 2131362520, "field 'mIcPic'");
        target.mIcPic = finder.castView(view, 2131362520, "field 'mIcPic'");
        view = finder.findRequiredView(source, 2131362521, "field 'mCcProgress'");
        target.mCcProgress = finder.castView(view, 2131362521, "field 'mCcProgress'");
    }

    @Override public void reset(T target) {
        target.mIcPic = null;
        target.mCcProgress = null;
    }
}
