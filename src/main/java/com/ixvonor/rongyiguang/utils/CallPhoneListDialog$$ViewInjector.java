/*
 * Binds CallPhoneListDialog to its inflated popup layout through ButterKnife. It sets the
 * mLlContent container and sends clicks on both the rl_dialog background and the tv_cancel button
 * to onCancel.
 */
package com.ixvonor.rongyiguang.utils;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class CallPhoneListDialog$$ViewInjector<T extends CallPhoneListDialog> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails with an error naming the field if ll_content is missing from the
      // layout.
      view = (View) finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
      // Writes the field directly, so mLlContent must not be private in the target.
      target.mLlContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'mLlContent'");
      view = (View) finder.findRequiredView(source, R.id.rl_dialog, "method 'onCancel'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onCancel();
          }
        });
      view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onCancel();
          }
        });
    }

  /**
   * Clears only the field reference. The click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
      target.mLlContent = null;
  }
}
