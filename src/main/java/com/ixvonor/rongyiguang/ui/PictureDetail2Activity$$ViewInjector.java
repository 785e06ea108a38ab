/*
 * Binds PictureDetail2Activity's imageView: inject finds the required view in the source by id and
 * casts it into the field, and reset clears the field to null.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PictureDetail2Activity$$ViewInjector<T extends PictureDetail2Activity> implements Injector<T> {

  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361957, "field 'mIvPicture'");
    target.imageView = finder.castView(view, 2131361957, "field 'mIvPicture'");
  }

  @Override public void reset(T target) {
    target.imageView = null;
  }

}
