/*
 * Caches the four child views of one inflated vote row. bindVotes fills the title and count text
 * through it, and selectVote switches the checkbox icon and progress bars without repeated
 * lookups.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;

class VoteViewHolder {
  TextView voteTitleView;

  TextView personPercentView;

  ImageView iconView;

  ProgressBar progressBar;

  VoteViewHolder(View view) {
    voteTitleView = (TextView) view.findViewById(R.id.tv_title);
    personPercentView = (TextView) view.findViewById(R.id.tv_person_percent);
    iconView = (ImageView) view.findViewById(R.id.iv_vote_icon);
    progressBar = (ProgressBar) view.findViewById(R.id.vote_progress);
  }
}
