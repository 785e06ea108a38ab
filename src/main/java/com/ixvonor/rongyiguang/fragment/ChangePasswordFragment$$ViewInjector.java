/*
 * Binds the three password FloatLabels and the save button into the fragment, and wires the two
 * click handlers. inject resolves each id in the source view and fails with the quoted description
 * if it is missing. reset nulls the stored fields only.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FloatLabel;

public class ChangePasswordFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.ChangePasswordFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.ChangePasswordFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_old_password, "field 'mFlOldPassword'");
    target.mFlOldPassword = (FloatLabel) view;
    view = finder.findRequiredView(source, R.id.fl_new_password, "field 'mFlNewPassword'");
    target.mFlNewPassword = (FloatLabel) view;
    view = finder.findRequiredView(source, R.id.fl_new_password_aging, "field 'mFlNewPasswordAging'");
    target.mFlNewPasswordAging = (FloatLabel) view;
    // pb_save is both stored as mPbSave and given a click listener that calls changePassword,
    // which begins the save flow.
    view = finder.findRequiredView(source, R.id.pb_save, "field 'mPbSave' and method 'changePassword'");
    target.mPbSave = (ActionProcessButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.changePassword();
        }
      });
    // find_password is never stored in a field. Only its click listener is attached, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.find_password, "method 'findPassword'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.findPassword();
        }
      });
  }

  /**
   * Listeners set in inject are not removed here; only the field references are dropped.
   */
  @Override public void reset(com.ixvonor.rongyiguang.fragment.ChangePasswordFragment target) {
    target.mFlOldPassword = null;
    target.mFlNewPassword = null;
    target.mFlNewPasswordAging = null;
    target.mPbSave = null;
  }
}
