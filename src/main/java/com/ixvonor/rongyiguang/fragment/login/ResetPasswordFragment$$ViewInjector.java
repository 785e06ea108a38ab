/*
 * Binds the reset-password fragment's views by id: it looks up the two password fields and the
 * submit button in the source, casts them onto the target's fields, and routes button taps to
 * resetPassword. inject must run after the layout exists, since each lookup is required and fails
 * if its id is missing; reset nulls the same three fields so the target stops holding the views.
 */
package com.ixvonor.rongyiguang.fragment.login;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

public class ResetPasswordFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.login.ResetPasswordFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.mMetNewPassword = (com.rengwuxian.materialedittext.MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.mMetNewPassword, "field 'mMetNewPassword'"), R.id.mMetNewPassword, "field 'mMetNewPassword'");
    target.mMetNewPasswordAging = (com.rengwuxian.materialedittext.MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.mMetNewPasswordAging, "field 'mMetNewPasswordAging'"), R.id.mMetNewPasswordAging, "field 'mMetNewPasswordAging'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.mBtSetNewPassword, "field 'mBtSetNewPassword' and method 'resetPassword'");
    target.mBtSetNewPassword = (Button) finder.castView(view, R.id.mBtSetNewPassword, "field 'mBtSetNewPassword'");
    // A debouncing listener drops repeated taps in quick succession, so a double tap starts one
    // reset request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.resetPassword();
      }
    });
  }

  @Override public void reset(T target) {
    target.mMetNewPassword = null;
    target.mMetNewPasswordAging = null;
    target.mBtSetNewPassword = null;
  }
}
