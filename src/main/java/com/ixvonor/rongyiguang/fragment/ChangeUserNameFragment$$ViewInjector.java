/*
 * Binds the nickname input and the save button into the fragment. inject resolves both ids in the
 * source view and fails with the quoted description if either is missing; reset nulls both fields.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FloatLabel;

public class ChangeUserNameFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.ChangeUserNameFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.ChangeUserNameFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_user_name_input, "field 'mEtUserNameInput'");
    target.mEtUserNameInput = (FloatLabel) view;
    // pb_save is stored as mPbSave and also gets a click listener calling changeUserName, which is
    // the only entry into the save flow.
    view = finder.findRequiredView(source, R.id.pb_save, "field 'mPbSave' and method 'changeUserName'");
    target.mPbSave = (ActionProcessButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.changeUserName();
        }
      });
  }

  @Override public void reset(com.ixvonor.rongyiguang.fragment.ChangeUserNameFragment target) {
    target.mEtUserNameInput = null;
    target.mPbSave = null;
  }
}
