/*
 * Holds the views of one comment row; ButterKnife fills the five fields when the holder is built.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentCursorAdapter$CommentViewHolder extends RecyclerView.ViewHolder {

    CircleImageView headView;
    TextView userNameView;
    TextView timeView;
    TextView messageView;
    RatingBar ratingBar;

    /**
     * Injection runs in the constructor, so the fields are set before any bind.
     */
    public CommentCursorAdapter$CommentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

}
