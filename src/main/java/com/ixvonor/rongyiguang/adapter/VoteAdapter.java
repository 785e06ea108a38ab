/*
 * Lists vote options, each with a title, a count text and a bar filled to its share, and marks at
 * most one option as chosen. The chosen index is held in the adapter and read in getView to pick
 * the icon and the progress style.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Vote;

public class VoteAdapter extends AbstractAdapter<Vote> {
    /**
     * -1 matches no position, so no row starts selected.
     */
    private int mSelectIndex = -1;

    public VoteAdapter(Context context) {
        super(context);
    }

    public void setSelectIndex(int selectIndex) {
        mSelectIndex = selectIndex;
        // Every visible row is redrawn, so the old selection loses its mark.
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the layout params of the row's
            // root.
            convertView = mLayoutInflater.inflate(R.layout.item_vote, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The selected row draws its share as primary progress and every other row as secondary
        // progress. percent is a fraction, so 0.425 becomes (int) 42.5 = 42.
        if (mSelectIndex == position) {
            viewHolder.mIvCheckVote.setImageResource(R.drawable.ic_check_vote_focus);
            viewHolder.mPbVote.setProgress((int) (mListData.get(position).percent * 100));
            viewHolder.mPbVote.setSecondaryProgress(0);
        } else {
            viewHolder.mIvCheckVote.setImageResource(R.drawable.ic_check_vote_normal);
            viewHolder.mPbVote.setProgress(0);
            viewHolder.mPbVote.setSecondaryProgress((int) (mListData.get(position).percent * 100));
        }
        viewHolder.mTvTitle.setText(mListData.get(position).title);
        viewHolder.mTvVotePerson.setText(mListData.get(position).personPercent);
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.iv_check_vote)
        ImageView mIvCheckVote;
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_vote_person)
        TextView mTvVotePerson;
        @InjectView(R.id.pb_vote)
        ProgressBar mPbVote;

        ViewHolder(View convertView) {
            ButterKnife.inject(this, convertView);
        }
    }
}
