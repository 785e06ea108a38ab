/*
 * Binds the phone and code input fields and the two buttons of a BindPhoneNumberFragment to views
 * in its layout, and clears them in reset. Each view is found with findRequiredView and cast to
 * its widget type. The get-code button forwards debounced clicks to requestAuthCode, and the bind
 * button forwards them to submitBindPhone.
 */
package com.ixvonor.rongyiguang.fragment.account;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.rengwuxian.materialedittext.MaterialEditText;

public class BindPhoneNumberFragment$$ViewInjector<T extends BindPhoneNumberFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131362188, "field 'mMetPhoneNumber'");
    target.phoneEditText = (MaterialEditText) finder.castView(view, 2131362188, "field 'mMetPhoneNumber'");
    view = (View) finder.findRequiredView(source, 2131362189, "field 'mBtGetAuthCode' and method 'onGetAuthCode'");
    target.getAuthCodeButton = (Button) finder.castView(view, 2131362189, "field 'mBtGetAuthCode'");
    // This button must be bound before any countdown runs, because startCountDown, stopCountDown
    // and each timer tick write its text and enabled state.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.requestAuthCode();
        }
      });
    view = (View) finder.findRequiredView(source, 2131362190, "field 'mMetAuthCode'");
    target.authCodeEditText = (MaterialEditText) finder.castView(view, 2131362190, "field 'mMetAuthCode'");
    view = (View) finder.findRequiredView(source, 2131362191, "field 'mBtBind' and method 'onBindPhoneNumber'");
    target.bindButton = (Button) finder.castView(view, 2131362191, "field 'mBtBind'");
    // Each click handler captures the final target, so it calls the fragment that was passed to
    // inject.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.submitBindPhone();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.phoneEditText = null;
    target.getAuthCodeButton = null;
    target.authCodeEditText = null;
    target.bindButton = null;
  }
}
