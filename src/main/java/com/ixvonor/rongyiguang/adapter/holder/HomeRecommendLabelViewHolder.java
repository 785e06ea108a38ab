/*
 * Holds the recommend label row; ButterKnife.inject attaches the more-activities click, which
 * starts HomeRecommendsActivity from the item view's context.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.ui.HomeRecommendsActivity;

public class HomeRecommendLabelViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;

    public HomeRecommendLabelViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }


    void openRecommends() {
        // The context is fetched when clicked rather than stored at construction.
        mContext = itemView.getContext();
        Intent intent = new Intent(mContext, HomeRecommendsActivity.class);
        mContext.startActivity(intent);
    }
}
