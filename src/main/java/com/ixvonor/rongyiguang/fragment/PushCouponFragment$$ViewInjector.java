/*
 * Binds the required lv_push_coupon view from the source to PushCouponFragment.mLvPushCoupon;
 * reset sets that field back to null.
 */
package com.ixvonor.rongyiguang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.PageListView;

public class PushCouponFragment$$ViewInjector implements ButterKnife.Injector<PushCouponFragment> {
    @Override public void inject(ButterKnife.Finder finder, final PushCouponFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_push_coupon, "field 'mLvPushCoupon'");
        target.mLvPushCoupon = (PageListView) view;
    }

    @Override public void reset(PushCouponFragment target) {
        target.mLvPushCoupon = null;
    }
}
