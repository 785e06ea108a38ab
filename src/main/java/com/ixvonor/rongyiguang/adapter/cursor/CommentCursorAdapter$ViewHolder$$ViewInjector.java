/*
 * Binds the avatar, user name, time, message and rating bar of a comment row into
 * CommentCursorAdapter.ViewHolder by resource id, and clears all five fields on reset.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class CommentCursorAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.adapter.cursor.CommentCursorAdapter.ViewHolder> {
  /**
   * Each view is required, so a missing id makes the finder throw and report the quoted field
   * name; the rating bar is looked up under rb_star but stored in rb_score.
   */
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.adapter.cursor.CommentCursorAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rb_star, "field 'rb_score'");
    target.rb_score = (android.widget.RatingBar) view;
  }

  @Override public void reset(com.ixvonor.rongyiguang.adapter.cursor.CommentCursorAdapter.ViewHolder target) {
    target.iv_head = null;
    target.tv_user_name = null;
    target.tv_time = null;
    target.tv_message = null;
    target.rb_score = null;
  }
}
