/*
 * Binds the submit-intelligence screen's views to the fragment's fields. inject looks up each view
 * by id in the source, casts it to the field's type, assigns it, and routes clicks on the submit
 * button to onSubmit. reset nulls the same four fields so the fragment no longer holds the views.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FloatLabel;

public class SubmitIntelligenceFragment$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.fragment.SubmitIntelligenceFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.fragment.SubmitIntelligenceFragment target, Object source) {
    View view;
    // findRequiredView uses the quoted description when it reports a view that cannot be found, so
    // each string must keep naming the field and method it binds.
    view = finder.findRequiredView(source, R.id.fl_contact, "field 'mFlContact'");
    target.mFlContact = (FloatLabel) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.pb_submit, "field 'mPbSubmit' and method 'onSubmit'");
    target.mPbSubmit = (ActionProcessButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onSubmit();
        }
      });
  }

  @Override public void reset(com.ixvonor.rongyiguang.fragment.SubmitIntelligenceFragment target) {
    target.mFlContact = null;
    target.mEtContent = null;
    target.mTvNumber = null;
    target.mPbSubmit = null;
  }
}
