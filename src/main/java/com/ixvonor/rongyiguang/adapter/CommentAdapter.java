/*
 * Adapter that turns Comment items into list rows showing avatar, user name, rating, time and
 * text. getView inflates item_comment_list_view only when no recycled row is offered, keeps a
 * ViewHolder in the tag, then binds the comment at the position. Empty avatar URLs and names fall
 * back to a default drawable and an unknown-name string, so every bind sets each of the five views
 * and a recycled row carries nothing over from its previous comment.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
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

import java.util.ArrayList;

public class CommentAdapter extends AbstractAdapter<Comment> {

    public CommentAdapter(Context context) {
        super(context);
    }

    public CommentAdapter(Context context, ArrayList<Comment> mListData) {
        this(context);
        this.mListData = mListData;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_comment_list_view, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // A non-empty avatar URL is handed to the ImageLoader singleton for asynchronous display;
        // otherwise the default user drawable is set directly, which also replaces any avatar a
        // recycled row was showing.
        if (StringHelper.isNotEmpty(mListData.get(position).getUserAvatar())) {
            ImageLoader.getInstance().displayImage(mListData.get(position).getUserAvatar(),
                    mViewHolder.iv_head);
        } else {
            mViewHolder.iv_head.setImageResource(R.drawable.ic_img_user_default);
        }

        if (StringHelper.isNotEmpty(mListData.get(position).getUserName())) {
            mViewHolder.tv_user_name.setText(mListData.get(position).getUserName());
        } else {
            mViewHolder.tv_user_name.setText(R.string.unknown_name);
        }

        // The rank is passed as raw progress rather than as a rating, so how much of the bar it
        // fills depends on the bar's max and step size in the layout.
        mViewHolder.rb_score.setProgress(mListData.get(position).getRank());

        mViewHolder.tv_time.setText(mListData.get(position).getCreatedTime());

        mViewHolder.tv_message.setText(mListData.get(position).getContent());

        return convertView;
    }

    protected class ViewHolder {

        //头像
        @InjectView(R.id.iv_head)
        CircleImageView iv_head;

        //用户名称
        @InjectView(R.id.tv_user_name)
        TextView tv_user_name;

        //评论时间
        @InjectView(R.id.tv_time)
        TextView tv_time;

        //评论内容
        @InjectView(R.id.tv_message)
        TextView tv_message;

        //评论星星
        @InjectView(R.id.rb_star)
        RatingBar rb_score;

        /**
         * Injection fills the five annotated fields from the row view through the matching
         * injector, so every id must exist in item_comment_list_view.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
