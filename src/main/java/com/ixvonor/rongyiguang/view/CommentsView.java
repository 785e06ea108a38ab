/*
 * A frame that lists user comments: setComments rebuilds a LinearLayout with one inflated row per
 * Comment, or a single empty-state row when the list is null or empty. The header text comes from
 * setTips. Rows take no clicks; the empty-state text and the injector-bound "more" view forward
 * clicks to an optional OnCommentViewListener.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Comment;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CommentsView extends FrameLayout{

    TextView mTvTipsComment;
    LinearLayout mLlComments;

    /**
     * Optional; both click paths check it for null, so clicks are ignored until
     * setOnCommentViewListener supplies one.
     */
    OnCommentViewListener listener;

    public CommentsView(Context context) {
        this(context, null);
    }

    public CommentsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as parent with attachToRoot false lets the layout root's params be built as
        // FrameLayout params before addView attaches it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.comments_view, this, false);
        ButterKnife.inject(this, view);
        addView(view);
    }

    public void setOnCommentViewListener(OnCommentViewListener listener){
        this.listener = listener;
    }

    public void setComments(ArrayList<Comment> comments){
        if(comments != null && comments.size() > 0){
            // Old rows are removed first, so each call replaces the list rather than appending to
            // it.
            mLlComments.removeAllViews();
            for(Comment comment : comments){
                View view = LayoutInflater.from(getContext()).inflate(R.layout.comment_item, null, false);
                ImageView ivAvatar = (ImageView)view.findViewById(R.id.iv_comment_avatar);
                TextView tvName = (TextView)view.findViewById(R.id.tv_comment_name);
                TextView tvTime = (TextView)view.findViewById(R.id.tv_comment_ctime);
                JustifyTextView tvContent = (JustifyTextView)view.findViewById(R.id.tv_comment_content);
                RatingBar ratingBar = (RatingBar)view.findViewById(R.id.rb_comment_score);

                // When the URL fails isNotEmpty the default drawable is set directly; otherwise
                // Picasso shows the same drawable while loading and on error.
                if(StringHelper.isNotEmpty(comment.userAvatar)){
                    Picasso.with(getContext()).load(comment.userAvatar).placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar).into(ivAvatar);
                }else{
                    ivAvatar.setImageResource(R.drawable.ic_default_avatar);
                }
                if(StringHelper.isNotEmpty(comment.userName)){
                    tvName.setText(comment.userName);
                }else{
                    tvName.setText(R.string.comments_no_user);
                }
                // A missing time or content leaves that text as inflated from the row layout,
                // while a missing name falls back to a string resource.
                if(StringHelper.isNotEmpty(comment.createdTime)){
                    tvTime.setText(comment.createdTime);
                }
                if(StringHelper.isNotEmpty(comment.content)){
                    tvContent.setText(comment.content);
                }
                // rank is applied as raw progress, not as a star count, so its units follow the
                // bar's max and step set in the row layout.
                ratingBar.setProgress(comment.rank);
                mLlComments.addView(view);
            }
        }else{
            // Reached for both a null and an empty list; the old rows are cleared so the empty
            // view is the only child.
            mLlComments.removeAllViews();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.comments_empty_layout, null, false);
            TextView commentEmptyView =  (TextView)view.findViewById(R.id.tv_comments_empty);
            commentEmptyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after this view was built
                    // still receives the callback.
                    if(null != listener){
                        listener.onEmptyClick();
                    }
                }
            });
            mLlComments.addView(view);
        }
    }

    public void setTips(String tips){
        mTvTipsComment.setText(tips);
    }

    /**
     * Called from the injector's debounced click on the "more" view; it does nothing without a
     * listener.
     */
    void onMoreComments(){
        if(listener != null){
            listener.onMoreClick();
        }
    }

    /**
     * Callbacks for the "more" view and the empty-state text.
     */
    public interface OnCommentViewListener {
        public void onMoreClick();

        public void onEmptyClick();
    }
}
