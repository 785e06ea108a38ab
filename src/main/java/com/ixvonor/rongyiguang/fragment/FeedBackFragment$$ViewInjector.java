/*
 * Binds the FeedBackFragment views from its layout. inject finds the feedback text field, the
 * word-count label, the FloatLabel contact input and the submit button by id, casts each into its
 * target field, and makes a submit-button click call feedBack. reset sets those four fields back
 * to null.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.FloatLabel;

public class FeedBackFragment$$ViewInjector implements ButterKnife.Injector<FeedBackFragment> {
  @Override public void inject(ButterKnife.Finder finder, final FeedBackFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_feedback_content, "field 'mFlFeedbackContent'");
    // The cast requires an EditText, or a subclass of it, at this id in the layout.
    target.mFlFeedbackContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.feedback_wordsNumber, "field 'mFeedbackWordsNumber'");
    target.mFeedbackWordsNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.fl_feedback_contact, "field 'mFlFeedbackContact'");
    target.mFlFeedbackContact = (FloatLabel) view;
    // This lookup feeds both the field and the click binding, so the description names both.
    view = finder.findRequiredView(source, R.id.feedback_submit, "field 'mFeedbackSubmit' and method 'feedBack'");
    target.mFeedbackSubmit = (ActionProcessButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.feedBack();
        }
      });
  }

  @Override public void reset(FeedBackFragment target) {
    target.mFlFeedbackContent = null;
    target.mFeedbackWordsNumber = null;
    target.mFlFeedbackContact = null;
    target.mFeedbackSubmit = null;
  }
}
