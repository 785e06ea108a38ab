/*
 * Shows one step of a route plan: its title, plus a status icon and a connector line chosen from
 * the step's place in the list.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.param.RoutePlanDetail;
import com.ixvonor.rongyiguang.utils.ViewHelper;

public class PathDetailAdapter$PathDetailViewHolder extends RecyclerView.ViewHolder {
	ImageView ivStatus;
	ImageView ivLine;
	TextView tvTitle;

	public PathDetailAdapter$PathDetailViewHolder(View view) {
		super(view);
		ButterKnife.inject(this, view);
	}

	/**
	 * The last step hides the line and uses the walk icon, and the first step uses the bus icon. A
	 * middle step uses the start icon when its type is SUBWAY (case ignored) and the end icon
	 * otherwise. With sumSize 1 the only row is both first and last and takes the last-step
	 * branch.
	 */
	public void bind(RoutePlanDetail detail, int position, int sumSize) {
		if (detail != null) {
			tvTitle.setText(detail.title);
			if (position == sumSize - 1) {
				ViewHelper.setGone(ivLine, true);
				ivStatus.setImageResource(R.drawable.path_status_walk);
			} else if (position == 0) {
				ViewHelper.setGone(ivLine, false);
				ivStatus.setImageResource(R.drawable.path_status_bus);
			} else {
				ViewHelper.setGone(ivLine, false);
				if ("SUBWAY".equalsIgnoreCase(detail.type))
					ivStatus.setImageResource(R.drawable.path_status_start);
				else
					ivStatus.setImageResource(R.drawable.path_status_end);
			}
		}
	}
}
