/*
 * Binds the activity's view fields to views in its layout by resource id, and clears them again.
 * inject looks up each of fourteen ids in source through the Finder, casts each view to its
 * field's type and stores it on target. reset sets the same fourteen fields back to null. The
 * activity calls ButterKnife.inject(this) right after setContentView, so inject only runs once the
 * layout exists. The fields are package-private so that this class, in the same package, can write
 * them.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

/**
 * T is bounded to the activity class, so inject and reset can reach its fields directly without
 * reflection.
 */
public class DeductibleDetailForCommodityOrCouponActivity$$ViewInjector<T extends DeductibleDetailForCommodityOrCouponActivity> implements Injector<T> {
    /**
     * The local view is reused for every lookup. A required view that is absent from source, or
     * that cannot be cast to its field's type, makes ButterKnife throw, and no later field is
     * assigned.
     */
    @Override public void inject(Finder finder, final T target, Object source) {
        // Every field goes through findRequiredView, then castView. The string names the field for that lookup.
        View view;
        // The lookups are independent of each other, so their order does not matter. A new bound
        // field needs a matching pair of lines here and a null assignment in reset.
        view = finder.findRequiredView(source, R.id.rec_commodity, "field 'mRecCommodity'");
        target.recCommodity = finder.castView(view, R.id.rec_commodity, "field 'mRecCommodity'");
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'mTvDiscount'");
        target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'mTvDiscount'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_limit, "field 'mTvLimit'");
        target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'mTvLimit'");
        view = finder.findRequiredView(source, R.id.tv_dotted_line, "field 'mTvDottedLine'");
        target.tvDottedLine = finder.castView(view, R.id.tv_dotted_line, "field 'mTvDottedLine'");
        view = finder.findRequiredView(source, R.id.tv_use_description, "field 'mTvUseDescription'");
        target.tvUseDescription = finder.castView(view, R.id.tv_use_description, "field 'mTvUseDescription'");
        view = finder.findRequiredView(source, R.id.tv_validity, "field 'mTvValidity'");
        target.tvValidity = finder.castView(view, R.id.tv_validity, "field 'mTvValidity'");
        view = finder.findRequiredView(source, R.id.ll_deductible_detail, "field 'mLlDeductibleDetail'");
        target.llDeductibleDetail = finder.castView(view, R.id.ll_deductible_detail, "field 'mLlDeductibleDetail'");
        view = finder.findRequiredView(source, R.id.iv_coupon_background, "field 'mIvCouponBackground'");
        target.ivCouponBackground = finder.castView(view, R.id.iv_coupon_background, "field 'mIvCouponBackground'");
        view = finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'");
        target.ivType = finder.castView(view, R.id.iv_type, "field 'mIvType'");
        view = finder.findRequiredView(source, R.id.ll_coupon_header, "field 'mLlCouponHeader'");
        target.llCouponHeader = finder.castView(view, R.id.ll_coupon_header, "field 'mLlCouponHeader'");
        view = finder.findRequiredView(source, R.id.tv_commodity_or_coupon, "field 'mTvCommodityOrCoupon'");
        target.tvCommodityOrCoupon = finder.castView(view, R.id.tv_commodity_or_coupon, "field 'mTvCommodityOrCoupon'");
        view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
        target.header = finder.castView(view, R.id.header, "field 'mHeader'");
        view = finder.findRequiredView(source, R.id.interception_layout, "field 'mInterceptionLayout'");
        target.interceptionLayout = finder.castView(view, R.id.interception_layout, "field 'mInterceptionLayout'");
    }

    /**
     * After reset every bound field is null. Any code that touches these views after this call
     * needs another inject first.
     */
    @Override public void reset(T target) {
        target.recCommodity = null;
        target.tvDiscount = null;
        target.tvName = null;
        target.tvLimit = null;
        target.tvDottedLine = null;
        target.tvUseDescription = null;
        target.tvValidity = null;
        target.llDeductibleDetail = null;
        target.ivCouponBackground = null;
        target.ivType = null;
        target.llCouponHeader = null;
        target.tvCommodityOrCoupon = null;
        target.header = null;
        target.interceptionLayout = null;
    }
}
