/*
 * Binds the two text views of DeviceLoginActivity from its layout and clears them again. inject
 * looks up each view by id, failing if it is absent, and casts it onto the target's field. reset
 * nulls both fields.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DeviceLoginActivity$$ViewInjector<T extends DeviceLoginActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131361941, "field \'mTvTitle\'");
        target.titleView = (TextView) finder.castView(view, 2131361941, "field \'mTvTitle\'");
        view = (View) finder.findRequiredView(source, 2131362007, "field \'mTvTips\'");
        target.tipsView = (TextView) finder.castView(view, 2131362007, "field \'mTvTips\'");
    }

    @Override
    public void reset(T target) {
        target.titleView = null;
        target.tipsView = null;
    }
}
