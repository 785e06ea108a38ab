/*
 * Looks up the phone-number label and the find button by id in the given source and stores them on
 * the target fragment's fields. It also routes the button's clicks to the fragment's
 * sendCheckPhoneNumber, and reset clears both fields.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FloatLabel;

public class FindPasswordFirstStepFragment$$ViewInjector implements ButterKnife.Injector<FindPasswordFirstStepFragment> {
  @Override public void inject(ButterKnife.Finder finder, final FindPasswordFirstStepFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_phone_number, "field 'mFlPhoneNumber'");
    target.mFlPhoneNumber = (FloatLabel) view;
    // The quoted description names both the field and the click method, so a missing pb_find view
    // is reported against both of them.
    view = finder.findRequiredView(source, R.id.pb_find, "field 'mPbFind' and method 'sendCheckPhoneNumber'");
    target.mPbFind = (ActionProcessButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.sendCheckPhoneNumber();
        }
      });
  }

  /**
   * Reached from the fragment's onDestroyView through ButterKnife.reset; after it both fields are
   * null until the next inject.
   */
  @Override public void reset(FindPasswordFirstStepFragment target) {
    target.mFlPhoneNumber = null;
    target.mPbFind = null;
  }
}
