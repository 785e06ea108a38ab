/*
 * Binds the six ImageViews of a LauncherImageFragment to views found by id in its layout, and
 * clears them again in reset. inject looks up each view with findRequiredView, casts it to
 * ImageView and stores it on the target. The button view also gets a click listener that forwards
 * to openHomeScreen. reset pairs with an earlier inject on the same target and drops every
 * reference, leaving the target holding no views.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class LauncherImageFragment$$ViewInjector<T extends LauncherImageFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the label text in its message when the id is absent from source,
    // so each of these views must exist in the layout.
    view = (View) finder.findRequiredView(source, 2131362055, "field 'mIvBg'");
    target.backgroundImage = (ImageView) finder.castView(view, 2131362055, "field 'mIvBg'");
    view = (View) finder.findRequiredView(source, 2131362056, "field 'mIvIcon'");
    target.iconImage = (ImageView) finder.castView(view, 2131362056, "field 'mIvIcon'");
    view = (View) finder.findRequiredView(source, 2131362329, "field 'mIvText'");
    target.textImage = (ImageView) finder.castView(view, 2131362329, "field 'mIvText'");
    view = (View) finder.findRequiredView(source, 2131362330, "field 'mIvText2'");
    target.textImage2 = (ImageView) finder.castView(view, 2131362330, "field 'mIvText2'");
    view = (View) finder.findRequiredView(source, 2131362331, "field 'mIvBtn' and method 'onHomeScreen'");
    target.buttonImage = (ImageView) finder.castView(view, 2131362331, "field 'mIvBtn'");
    // The listener captures target, which is why the parameter is final. DebouncingOnClickListener
    // suppresses rapid repeated taps before calling doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.openHomeScreen();
        }
      });
    view = (View) finder.findRequiredView(source, 2131362332, "field 'mIvBottomText'");
    target.bottomTextImage = (ImageView) finder.castView(view, 2131362332, "field 'mIvBottomText'");
  }

  @Override public void reset(T target) {
    target.backgroundImage = null;
    target.iconImage = null;
    target.textImage = null;
    target.textImage2 = null;
    target.buttonImage = null;
    target.bottomTextImage = null;
  }
}
