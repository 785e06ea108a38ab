/*
 * Binds the comment text field, the rating bar and the commit button of fragment_comment to the
 * fragment's fields, and attaches the commit click handler. reset sets all three fields to null
 * but leaves the listener on the button.
 */
package com.ixvonor.rongyiguang.fragment.comment;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;

// Generated code from Butter Knife. Do not modify!
public class EditCommentFragment$$ViewInjector<T extends com.ixvonor.rongyiguang.fragment.comment.EditCommentFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call throws if its id is missing from the layout.
    view = finder.castView((View) finder.findRequiredView(source, R.id.et_notice_content, "field 'mEtNoticeContent'"), R.id.et_notice_content, "field 'mEtNoticeContent'");
    target.contentEdit = (MaterialEditText) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.rb_score, "field 'mRbScore'"), R.id.rb_score, "field 'mRbScore'");
    target.scoreBar = (RatingBar) view;
    // The button view is looked up once and reused both for the field cast and for the click
    // listener that calls onCommitClicked.
    view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'editComment'");
    target.commitButton = (Button) finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view.setOnClickListener(new EditCommentFragment$$ViewInjector$1(this, target));
  }

  @Override public void reset(T target) {
    target.contentEdit = null;
    target.scoreBar = null;
    target.commitButton = null;
  }
}
