/*
 * Binds the picture, progress view and surrounding layout of a ProgressImageView to views looked
 * up by resource id in the inflated tree, and reset clears the three fields again. Each lookup
 * fails if its view is missing.
 */
package com.ixvonor.rongyiguang.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ProgressImageView$$ViewInjector<T extends ProgressImageView> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362520, "field 'mIcPic'");
    target.icPic = finder.castView(view, 2131362520, "field 'mIcPic'");
    view = finder.findRequiredView(source, 2131362521, "field 'mCcProgress'");
    target.progressView = finder.castView(view, 2131362521, "field 'mCcProgress'");
    view = finder.findRequiredView(source, 2131362519, "field 'mPivLayout'");
    target.pivLayout = finder.castView(view, 2131362519, "field 'mPivLayout'");
  }

  @Override public void reset(T target) {
    target.icPic = null;
    target.progressView = null;
    target.pivLayout = null;
  }
}
