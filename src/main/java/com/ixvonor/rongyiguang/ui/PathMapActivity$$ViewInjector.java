/*
 * Binds PathMapActivity's view fields by id from the inflated layout, attaches the two closePanel
 * click handlers, and clears the fields again in reset. Each findRequiredView call fails the
 * injection when the view is absent, and its quoted text names the field or method that needed it.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PathMapActivity$$ViewInjector<T extends PathMapActivity> implements Injector<T> {

    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362075, "field 'mRvPlanPath'");
        target.mRvPlanPath = finder.castView(view, 2131362075, "field 'mRvPlanPath'");

        // One view is both the mTransparentView field and a closePanel click target, so its lookup
        // description names both.
        view = finder.findRequiredView(source, 2131362074, "field 'mTransparentView' and method 'closePanel'");
        target.mTransparentView = finder.castView(view, 2131362074, "field 'mTransparentView'");
        view.setOnClickListener(new PathMapActivity$$ViewInjector$1(this, target));

        view = finder.findRequiredView(source, 2131362070, "field 'mRlRoot'");
        target.mRlRoot = finder.castView(view, 2131362070, "field 'mRlRoot'");

        view = finder.findRequiredView(source, 2131362072, "field 'mDragView'");
        target.mDragView = finder.castView(view, 2131362072, "field 'mDragView'");

        // This view is bound only for its click, and no field keeps a reference to it.
        view = finder.findRequiredView(source, 2131362037, "method 'closePanel'");
        view.setOnClickListener(new PathMapActivity$$ViewInjector$2(this, target));
    }

    @Override
    public void reset(T target) {
        // Reset nulls the four field references only; the click listeners set in inject stay on
        // their views.
        target.mRvPlanPath = null;

        target.mTransparentView = null;
        target.mRlRoot = null;
        target.mDragView = null;
    }

}
