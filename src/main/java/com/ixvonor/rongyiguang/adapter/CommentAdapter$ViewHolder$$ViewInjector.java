/*
 * Connects the views of a comment row to CommentAdapter.ViewHolder: inject finds the avatar, user
 * name, time, message and rating views by id in the source and casts each into its holder field,
 * and reset nulls all five fields so the holder stops referencing the row's views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.adapter.CommentAdapter.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.adapter.CommentAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = (TextView) view;
    // The rating field is filled from the rb_star id, not an id named after the field; the
    // description string names the field for the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.rb_star, "field 'rb_score'");
    target.rb_score = (RatingBar) view;
  }

  @Override public void reset(com.ixvonor.rongyiguang.adapter.CommentAdapter.ViewHolder target) {
    target.iv_head = null;
    target.tv_user_name = null;
    target.tv_time = null;
    target.tv_message = null;
    target.rb_score = null;
  }
}
