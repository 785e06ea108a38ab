package com.ixvonor.rongyiguang.adapter.holder;

import android.support.v7.widget.RecyclerView;

import com.ixvonor.rongyiguang.view.CircleIndicator;
import com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager;

/**
 * viewPager and ciImg are set by the injector and cleared again by its reset.
 */
public class HomeBannerItemViewHolder extends RecyclerView.ViewHolder {


    AutoScrollViewPager viewPager;

    CircleIndicator ciImg;

    protected HomeBannerItemViewHolder() {
        super(null);
    }

}
