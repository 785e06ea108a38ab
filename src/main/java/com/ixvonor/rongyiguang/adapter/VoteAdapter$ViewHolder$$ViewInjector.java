/*
 * Binds the four vote row views by resource id. inject finds each required view in the source and
 * casts it to its field's type: a check icon, two text views and a progress bar. reset sets all
 * four fields to null.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class VoteAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<VoteAdapter.ViewHolder> {
    public VoteAdapter$ViewHolder$$ViewInjector ()
    {
    }

    @Override public void inject(ButterKnife.Finder finder, VoteAdapter.ViewHolder target, Object source)
    {
        // Each lookup fails with the quoted field name if the id is missing from the layout.
        View view = finder.findRequiredView(source, R.id.iv_check_vote, "field 'mIvCheckVote'");
        target.mIvCheckVote = (ImageView)view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_vote_person, "field 'mTvVotePerson'");
        target.mTvVotePerson = (TextView)view;
        view = finder.findRequiredView(source, R.id.pb_vote, "field 'mPbVote'");
        target.mPbVote = (ProgressBar)view;
    }

    @Override public void reset(VoteAdapter.ViewHolder target)
    {
        target.mIvCheckVote = null;
        target.mTvTitle = null;
        target.mTvVotePerson = null;
        target.mPbVote = null;
    }
}
