/*
 * Holder that only exposes its item view as spaceView; it declares no injected fields for
 * ButterKnife.inject to fill.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class SpaceViewHolder extends RecyclerView.ViewHolder {
    public View spaceView;

    public SpaceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this,itemView);
        spaceView = itemView;

    }
}
