/*
 * Binds the set-password screen's two views into the fragment. inject casts the view at
 * et_user_name_input to FloatLabel and the view at pb_save to ActionProcessButton, assigns them to
 * the fragment's fields and routes button clicks to setPassword. reset clears both fields.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FloatLabel;

public class ThirdPartyLoginSetPasswordFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.ThirdPartyLoginSetPasswordFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.ThirdPartyLoginSetPasswordFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_user_name_input, "field 'mEtUserNameInput'");
    target.mEtUserNameInput = (FloatLabel) view;
    view = finder.findRequiredView(source, R.id.pb_save, "field 'mPbSave' and method 'setPassword'");
    target.mPbSave = (ActionProcessButton) view;
    // The listener captures the final target, so each click calls setPassword on the fragment that
    // was injected.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.setPassword();
        }
      });
  }

  @Override public void reset(com.ixvonor.rongyiguang.fragment.ThirdPartyLoginSetPasswordFragment target) {
    target.mEtUserNameInput = null;
    target.mPbSave = null;
  }
}
