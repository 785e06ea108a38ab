/*
 * Fills a comment row holder with its avatar, user name, time, message and rating views, each
 * found by id in the source and cast to the field's type; no click handler is set here.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentCursorAdapter$CommentViewHolder$$ViewInjector<T extends CommentCursorAdapter$CommentViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T holder, Object source) {
        // Each lookup throws if the id is missing, and each cast throws if the view has another
        // type; the quoted text names the field in the error.
        View head = (View) finder.findRequiredView(source, 2131362585, "field 'iv_head'");
        holder.headView = ((CircleImageView) finder.castView(head, 2131362585, "field 'iv_head'"));
        View view = (View) finder.findRequiredView(source, 2131361947, "field 'tv_user_name'");
        holder.userNameView = ((TextView) finder.castView(view, 2131361947, "field 'tv_user_name'"));
        view = (View) finder.findRequiredView(source, 2131362059, "field 'tv_time'");
        holder.timeView = ((TextView) finder.castView(view, 2131362059, "field 'tv_time'"));
        view = (View) finder.findRequiredView(source, 2131361984, "field 'tv_message'");
        holder.messageView = ((TextView) finder.castView(view, 2131361984, "field 'tv_message'"));
        view = (View) finder.findRequiredView(source, 2131361967, "field 'rb_score'");
        holder.ratingBar = ((RatingBar) finder.castView(view, 2131361967, "field 'rb_score'"));
    }

    /**
     * Sets all five view fields to null.
     */
    @Override
    public void reset(T holder) {
        holder.headView = null;
        holder.userNameView = null;
        holder.timeView = null;
        holder.messageView = null;
        holder.ratingBar = null;
    }
}
