/*
 * Binds CaptureActivity's three view fields: inject looks each view up by its numeric id, fails
 * when it is absent, and casts it to the field's type, while reset sets the same fields back to
 * null.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class CaptureActivity$$ViewInjector<T extends CaptureActivity> implements Injector<T> {

    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        // A layout missing any of these ids throws here, naming the field, instead of leaving a
        // null field.
        view = finder.findRequiredView(source, 2131361978, "field 'mViewFinderView'");
        target.mViewFinderView = finder.castView(view, 2131361978, "field 'mViewFinderView'");
        view = finder.findRequiredView(source, 2131361977, "field 'mPreviewView'");
        target.mPreviewView = finder.castView(view, 2131361977, "field 'mPreviewView'");
        view = finder.findRequiredView(source, 2131361979, "field 'mIvMask'");
        target.mIvMask = finder.castView(view, 2131361979, "field 'mIvMask'");
    }

    @Override public void reset(T target) {
        target.mViewFinderView = null;
        target.mPreviewView = null;
        target.mIvMask = null;
    }
}
