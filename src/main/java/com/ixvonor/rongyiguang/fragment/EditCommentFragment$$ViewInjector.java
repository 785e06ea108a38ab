/*
 * Binds the EditCommentFragment views from its inflated layout. inject finds the rating bar,
 * content field, limit label and submit button by id, casts each into the matching target field,
 * and routes clicks on the submit button to onSubmitComment. reset sets the same four fields back
 * to null.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;

public class EditCommentFragment$$ViewInjector implements ButterKnife.Injector<EditCommentFragment> {
  @Override public void inject(ButterKnife.Finder finder, final EditCommentFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_score, "field 'mRbScore'");
    target.mRbScore = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_comment_limit, "field 'mTvCommentLimit'");
    target.mTvCommentLimit = (TextView) view;
    // One lookup serves both the field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.pb_submit, "field 'mPbSubmit' and method 'onSubmitComment'");
    target.mPbSubmit = (ActionProcessButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onSubmitComment();
        }
      });
  }

  /**
   * Called when the fragment's view goes away, so the target no longer holds the old views.
   */
  @Override public void reset(EditCommentFragment target) {
    target.mRbScore = null;
    target.mEtContent = null;
    target.mTvCommentLimit = null;
    target.mPbSubmit = null;
  }
}
