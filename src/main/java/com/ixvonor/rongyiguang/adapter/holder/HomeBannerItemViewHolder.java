/*
 * Holds the home banner row's AutoScrollViewPager and CircleIndicator. The constructor's
 * ButterKnife.inject call fills both fields through the matching injector, and no other logic
 * lives here.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.view.CircleIndicator;
import com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager;

public class HomeBannerItemViewHolder extends RecyclerView.ViewHolder {


    AutoScrollViewPager viewPager;

    CircleIndicator ciImg;

    public HomeBannerItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

}
