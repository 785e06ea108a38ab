/*
 * Connects the views of the rebate detail header to the fields of a RebateDetailViewHolder by
 * using ButterKnife's Finder. inject looks up nine views by resource id in the source and casts
 * each one into its holder field. It attaches no click listeners. reset sets those nine fields
 * back to null.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class RebateDetailAdapter$RebateDetailViewHolder$$ViewInjector<T extends RebateDetailAdapter.RebateDetailViewHolder> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if an id is missing, so the inflated header layout must contain
        // all nine ids. The quoted text names the field when that happens.
        view = finder.findRequiredView(source, 2131362087, "field 'mTvRebateValue'");
        target.rebateValueView = finder.castView(view, 2131362087, "field 'mTvRebateValue'");
        view = finder.findRequiredView(source, 2131362088, "field 'mTvRebateName'");
        target.descriptionView = finder.castView(view, 2131362088, "field 'mTvRebateName'");
        view = finder.findRequiredView(source, 2131361995, "field 'mTvShopName'");
        target.shopNameView = finder.castView(view, 2131361995, "field 'mTvShopName'");
        view = finder.findRequiredView(source, 2131363009, "field 'mTvRebateDetail'");
        target.detailView = finder.castView(view, 2131363009, "field 'mTvRebateDetail'");
        view = finder.findRequiredView(source, 2131362090, "field 'mTvUsefulTime'");
        target.usefulTimeView = finder.castView(view, 2131362090, "field 'mTvUsefulTime'");
        view = finder.findRequiredView(source, 2131362091, "field 'mTvInstructions'");
        target.instructionsView = finder.castView(view, 2131362091, "field 'mTvInstructions'");
        view = finder.findRequiredView(source, 2131362092, "field 'mTvRecommend'");
        target.recommendView = finder.castView(view, 2131362092, "field 'mTvRecommend'");
        // The description string names the layout field, while the holder stores the view as
        // backgroundLayout. castView converts the view to the field's type.
        view = finder.findRequiredView(source, 2131362085, "field 'mRlBackground'");
        target.backgroundLayout = finder.castView(view, 2131362085, "field 'mRlBackground'");
        view = finder.findRequiredView(source, 2131362095, "field 'mTvCanUsedCommodity'");
        target.canUsedCommodityView = finder.castView(view, 2131362095, "field 'mTvCanUsedCommodity'");
    }

    /**
     * Clears exactly the fields that inject set, so the holder no longer keeps those views after
     * reset.
     */
    @Override public void reset(T target) {
        target.rebateValueView = null;
        target.descriptionView = null;
        target.shopNameView = null;
        target.detailView = null;
        target.usefulTimeView = null;
        target.instructionsView = null;
        target.recommendView = null;
        target.backgroundLayout = null;
        target.canUsedCommodityView = null;
    }
}
