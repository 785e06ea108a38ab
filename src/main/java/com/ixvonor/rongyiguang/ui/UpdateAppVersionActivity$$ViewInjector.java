/*
 * Binds the update screen's three text views into the activity's fields and attaches the two
 * debounced listeners to the cancel and update views; reset clears the fields again.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

public class UpdateAppVersionActivity$$ViewInjector<T extends UpdateAppVersionActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the layout lacks the id, so
    // activity_update_app_version must contain all three ids.
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'cancel'");
    // castView checks the found view is a TextView before it is stored.
    target.cancelButton = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new UpdateAppVersionActivity$$ViewInjector$1(this, target));
    view = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'updateApp'");
    target.updateButton = (TextView) finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
    view.setOnClickListener(new UpdateAppVersionActivity$$ViewInjector$2(this, target));
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.contentView = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.cancelButton = null;
    target.updateButton = null;
    target.contentView = null;
  }
}
