/*
 * Binds comment rows from a database Cursor. The base cursor adapter calls bindViewHolder for a
 * row, which turns that row into a Comment and fills the avatar, name, time, message and rating
 * views. Holders come from onCreateViewHolder, which always returns a comment holder, so the cast
 * in bindViewHolder holds.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Comment;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

public class CommentCursorAdapter extends BaseAbstractRecycleCursorAdapter {

    private final LayoutInflater inflater;
    private final Context mContext;

    public CommentCursorAdapter(Context context) {
        super(context, null, 0);
        this.inflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Left empty, so content-change callbacks from the base class have no effect here.
     */
    @Override
    protected void onContentChanged() {
    }

    /**
     * rank is set as the RatingBar's raw progress, so its scale follows the bar's max.
     */
    public void bindCommentViewHolder(CommentCursorAdapter$CommentViewHolder holder, Cursor cursor) {
        Comment comment = Comment.fromCursor(cursor);
        // An empty avatar URL shows the placeholder directly; a failed load also falls back to it.
        if (StringHelper.isNotEmpty(comment.userAvatar)) {
            Picasso.with(mContext).
                    load(comment.userAvatar).
                    placeholder(R.drawable.app_logo_placeholder).
                    error(R.drawable.app_logo_placeholder).
                    into((holder).headView);
        } else {
            (holder).headView.setImageResource(R.drawable.app_logo_placeholder);
        }
        // An empty name is shown as the anonymous-user string resource.
        if (StringHelper.isNotEmpty(comment.userName)) {
            (holder).userNameView.setText(comment.userName);
        } else {
            (holder).userNameView.setText(R.string.anonymous_user);
        }

        (holder).timeView.setText(comment.createdTime);
        (holder).messageView.setText(comment.content);
        (holder).ratingBar.setProgress(comment.rank);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        bindCommentViewHolder(((CommentCursorAdapter$CommentViewHolder) holder), cursor);
    }

    public CommentCursorAdapter$CommentViewHolder createCommentViewHolder(ViewGroup parent, int viewType) {
        return new CommentCursorAdapter$CommentViewHolder(inflater.inflate(R.layout.item_comment_list_view, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createCommentViewHolder(viewGroup, i);
    }
}
