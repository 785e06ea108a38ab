/*
 * Holds the home list's live section. On the more-lives click wired by its injector, it starts
 * LiveListActivity from the item view's context.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.ui.LiveListActivity;

public class HomeLiveViewHolder extends RecyclerView.ViewHolder {
    RecyclerView liveList;

    private Context mContext;

    public HomeLiveViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    void openLiveList() {
        // The context is read at click time from the item view.
        mContext = itemView.getContext();
        Intent liveIntent = new Intent(mContext, LiveListActivity.class);
        mContext.startActivity(liveIntent);
    }
}
