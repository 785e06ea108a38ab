package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ixvonor.rongyiguang.R;

/**
 * Binds each view field by its id. The activity fields must stay non-private and keep these names,
 * because this class assigns them directly.
 */
public class DeductibleDetailForCommodityOrCouponActivity$$ViewInjector<T extends DeductibleDetailForCommodityOrCouponActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        // Every field goes through two finder.a calls. The string names the field for that lookup.
        View view;
        view = finder.a(source, R.id.rec_commodity, "field 'mRecCommodity'");
        target.recCommodity = finder.a(view, R.id.rec_commodity, "field 'mRecCommodity'");
        view = finder.a(source, R.id.tv_discount, "field 'mTvDiscount'");
        target.tvDiscount = finder.a(view, R.id.tv_discount, "field 'mTvDiscount'");
        view = finder.a(source, R.id.tv_name, "field 'mTvName'");
        target.tvName = finder.a(view, R.id.tv_name, "field 'mTvName'");
        view = finder.a(source, R.id.tv_limit, "field 'mTvLimit'");
        target.tvLimit = finder.a(view, R.id.tv_limit, "field 'mTvLimit'");
        view = finder.a(source, R.id.tv_dotted_line, "field 'mTvDottedLine'");
        target.tvDottedLine = finder.a(view, R.id.tv_dotted_line, "field 'mTvDottedLine'");
        view = finder.a(source, R.id.tv_use_description, "field 'mTvUseDescription'");
        target.tvUseDescription = finder.a(view, R.id.tv_use_description, "field 'mTvUseDescription'");
        view = finder.a(source, R.id.tv_validity, "field 'mTvValidity'");
        target.tvValidity = finder.a(view, R.id.tv_validity, "field 'mTvValidity'");
        view = finder.a(source, R.id.ll_deductible_detail, "field 'mLlDeductibleDetail'");
        target.llDeductibleDetail = finder.a(view, R.id.ll_deductible_detail, "field 'mLlDeductibleDetail'");
        view = finder.a(source, R.id.iv_coupon_background, "field 'mIvCouponBackground'");
        target.ivCouponBackground = finder.a(view, R.id.iv_coupon_background, "field 'mIvCouponBackground'");
        view = finder.a(source, R.id.iv_type, "field 'mIvType'");
        target.ivType = finder.a(view, R.id.iv_type, "field 'mIvType'");
        view = finder.a(source, R.id.ll_coupon_header, "field 'mLlCouponHeader'");
        target.llCouponHeader = finder.a(view, R.id.ll_coupon_header, "field 'mLlCouponHeader'");
        view = finder.a(source, R.id.tv_commodity_or_coupon, "field 'mTvCommodityOrCoupon'");
        target.tvCommodityOrCoupon = finder.a(view, R.id.tv_commodity_or_coupon, "field 'mTvCommodityOrCoupon'");
        view = finder.a(source, R.id.header, "field 'mHeader'");
        target.header = finder.a(view, R.id.header, "field 'mHeader'");
        view = finder.a(source, R.id.interception_layout, "field 'mInterceptionLayout'");
        target.interceptionLayout = finder.a(view, R.id.interception_layout, "field 'mInterceptionLayout'");
    }

    /**
     * Nulls each field bound in inject. A view added to inject needs a matching line here.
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
