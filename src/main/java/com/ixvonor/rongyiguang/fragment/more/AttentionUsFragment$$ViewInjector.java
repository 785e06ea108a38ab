/*
 * Binds the content TextView of AttentionUsFragment: inject looks up the required view in the
 * source and stores it in contentText, and reset clears that field again.
 */
package com.ixvonor.rongyiguang.fragment.more;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class AttentionUsFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.more.AttentionUsFragment>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362186, "field 'mTvContent'");
        target.contentText = finder.castView(view, 2131362186, "field 'mTvContent'");
    }

    @Override
    public void reset(T target) {
        target.contentText = null;
    }
}
