/*
 * Lists comments from a cursor. Each row is read into a Comment bean and written into a ViewHolder
 * cached on the row view's tag. Avatars load through Universal Image Loader when present, and a
 * missing avatar or name falls back to a default resource.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Comment;
import com.ixvonor.rongyiguang.utils.StringHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentCursorAdapter extends AbstractCursorAdapter {


    public CommentCursorAdapter(Context context) {
        super(context, null, false);
    }

    /**
     * Positions the shared mCursor before reading, leaving it at that row afterwards.
     */
    @Override
    public Comment getItem(int position) {
        mCursor.moveToPosition(position);
        return Comment.fromCursor(mCursor);
    }


    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return mLayoutInflater.inflate(R.layout.item_comment_list_view, null, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final ViewHolder holder = getHolder(view);

        Comment comment = Comment.fromCursor(cursor);

        bindData(holder, comment);
    }

    private void bindData(ViewHolder holder, Comment comment) {

        // The default avatar is set explicitly when there is no avatar, so a recycled row does not
        // keep the previous user's picture.
        if (StringHelper.isNotEmpty(comment.getUserAvatar())) {
            ImageLoader.getInstance().displayImage(comment.userAvatar, holder.iv_head);
        } else {
            holder.iv_head.setImageResource(R.drawable.ic_img_user_default);
        }

        if (StringHelper.isNotEmpty(comment.userName)) {
            holder.tv_user_name.setText(comment.userName);
        } else {
            // An empty name shows the unknown-name string, for the same recycling reason.
            holder.tv_user_name.setText(R.string.unknown_name);
        }

        // The rank goes in as raw progress, so how many stars it fills depends on the bar's max
        // and step in the layout.
        holder.rb_score.setProgress(comment.rank);


        // Time and message are set on every bind whether empty or not, which overwrites any text
        // left from a recycled row.
        holder.tv_time.setText(comment.createdTime);
        holder.tv_message.setText(comment.content);
    }

    /**
     * Creates and tags the holder on the first bind of a view, so injection runs once per inflated
     * row.
     */
    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();

        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        return holder;
    }

    protected class ViewHolder {

        @InjectView(R.id.iv_head)
        CircleImageView iv_head;
        @InjectView(R.id.tv_user_name)
        TextView tv_user_name;
        @InjectView(R.id.tv_time)
        TextView tv_time;
        @InjectView(R.id.tv_message)
        TextView tv_message;
        @InjectView(R.id.rb_star)
        RatingBar rb_score;


        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
