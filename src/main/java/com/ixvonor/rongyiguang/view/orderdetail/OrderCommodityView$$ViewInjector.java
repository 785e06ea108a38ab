/*
 * Binds the ten commodity-row fields of the order detail layout by resource id. For each field it
 * finds the required view in source and casts it to the field's declared type, failing if the id
 * is absent or the view has another type. No click handling is wired here; a subclass injector
 * calls this inject first and then adds its own listeners, so these bindings must stay in step
 * with the layout both classes share. reset nulls the same ten references and leaves the views
 * themselves untouched.
 */
package com.ixvonor.rongyiguang.view.orderdetail;

import android.view.View;

public class OrderCommodityView$$ViewInjector<T extends com.ixvonor.rongyiguang.view.orderdetail.OrderCommodityView>
        implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362133, "field 'mIvImg'");
        target.mIvImg = finder.castView(view, 2131362133, "field 'mIvImg'");
        view = finder.findRequiredView(source, 2131362017, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, 2131362017, "field 'mTvStatus'");
        view = finder.findRequiredView(source, 2131362473, "field 'mTvCommodityName'");
        target.mTvCommodityName = finder.castView(view, 2131362473, "field 'mTvCommodityName'");
        view = finder.findRequiredView(source, 2131362134, "field 'mTvCurrentPrice'");
        target.mTvCurrentPrice = finder.castView(view, 2131362134, "field 'mTvCurrentPrice'");
        view = finder.findRequiredView(source, 2131362660, "field 'mTvCommodityInfo'");
        target.mTvCommodityInfo = finder.castView(view, 2131362660, "field 'mTvCommodityInfo'");
        view = finder.findRequiredView(source, 2131362661, "field 'mTvOlderPrice'");
        target.mTvOlderPrice = finder.castView(view, 2131362661, "field 'mTvOlderPrice'");
        view = finder.findRequiredView(source, 2131362645, "field 'mTvOrderNumber'");
        target.mTvOrderNumber = finder.castView(view, 2131362645, "field 'mTvOrderNumber'");
        view = finder.findRequiredView(source, 2131362662, "field 'mTvCommodityOrderStatus'");
        target.mTvCommodityOrderStatus = finder.castView(view, 2131362662, "field 'mTvCommodityOrderStatus'");
        view = finder.findRequiredView(source, 2131362551, "field 'mTvCoupon'");
        target.mTvCoupon = finder.castView(view, 2131362551, "field 'mTvCoupon'");
        // The rebate container is cast to LinearLayout; the detail subclass shows or hides it
        // based on the discount amount.
        view = finder.findRequiredView(source, 2131362169, "field 'mLlRebate'");
        target.mLlRebate = finder.castView(view, 2131362169, "field 'mLlRebate'");
    }

    /**
     * After reset every bound field is null, so any code that reads them before the next inject
     * would hit a null reference.
     */
    @Override
    public void reset(T target) {
        target.mIvImg = null;
        target.mTvStatus = null;
        target.mTvCommodityName = null;
        target.mTvCurrentPrice = null;
        target.mTvCommodityInfo = null;
        target.mTvOlderPrice = null;
        target.mTvOrderNumber = null;
        target.mTvCommodityOrderStatus = null;
        target.mTvCoupon = null;
        target.mLlRebate = null;
    }
}
