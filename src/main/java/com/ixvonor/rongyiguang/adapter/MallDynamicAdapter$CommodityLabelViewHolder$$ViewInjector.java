/*
 * Looks up the required more view in the commodity header row and stores it as commodityMoreView.
 * It then attaches a CommodityLabelClickListener so that clicks reach the holder, and reset clears
 * the stored reference again.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

public class MallDynamicAdapter$CommodityLabelViewHolder$$ViewInjector<T extends MallDynamicAdapter$CommodityLabelViewHolder>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted description, if the inflated layout has no
        // view with this id.
        view = finder.findRequiredView(source, R.id.mTvCommodityMore, "field 'mTvCommodityMore' and method 'onMoreCommodity'");
        target.commodityMoreView = finder.castView(view, R.id.mTvCommodityMore, "field 'mTvCommodityMore'");
        view.setOnClickListener(new CommodityLabelClickListener(this, target));

    }

    @Override
    public void reset(T target) {
        target.commodityMoreView = null;
    }
}
