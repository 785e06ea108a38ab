/*
 * Looks up each required child view of the activity by resource id, casts it to the type of the
 * matching field, and stores it on the target; reset clears those same fields. The finder resolves
 * every id against the source object, and findRequiredView throws when an id is absent, so all
 * thirteen views must exist in the inflated layout. The description string passed with each id
 * appears only in the message of that failure.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;

import butterknife.ButterKnife;

public class DeductibleCouponDetailActivity$$ViewInjector<T extends DeductibleCouponDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup; castView casts to the declared type of the field
    // being assigned, so a layout element of the wrong class fails here, during injection, rather
    // than at first use.
    view = finder.findRequiredView(source, 2131361954, "field 'mViewPager'");
        // The explicit cast pins the generic result to CustomViewPager, the declared type of
        // viewPager.
        target.viewPager = (com.ixvonor.rongyiguang.view.CustomViewPager) finder.castView(view, 2131361954, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131362312, "field 'mTvDiscount'");
        target.discountView = finder.castView(view, 2131362312, "field 'mTvDiscount'");
    view = finder.findRequiredView(source, 2131361960, "field 'mTvName'");
        target.nameView = finder.castView(view, 2131361960, "field 'mTvName'");
    view = finder.findRequiredView(source, 2131362491, "field 'mTvLimit'");
        target.limitView = finder.castView(view, 2131362491, "field 'mTvLimit'");
    view = finder.findRequiredView(source, 2131362571, "field 'mTvDottedLine'");
        target.dottedLineView = finder.castView(view, 2131362571, "field 'mTvDottedLine'");
    view = finder.findRequiredView(source, 2131362572, "field 'mTvUseDescription'");
        target.useDescriptionView = finder.castView(view, 2131362572, "field 'mTvUseDescription'");
    view = finder.findRequiredView(source, 2131362318, "field 'mTvValidity'");
        target.validityView = finder.castView(view, 2131362318, "field 'mTvValidity'");
    view = finder.findRequiredView(source, 2131362570, "field 'mLlDeductibleDetail'");
        target.detailLayout = finder.castView(view, 2131362570, "field 'mLlDeductibleDetail'");
    view = finder.findRequiredView(source, 2131362573, "field 'mIvCouponBackground'");
        target.backgroundImage = finder.castView(view, 2131362573, "field 'mIvCouponBackground'");
    view = finder.findRequiredView(source, 2131362574, "field 'mIvType'");
        target.typeImage = finder.castView(view, 2131362574, "field 'mIvType'");
    view = finder.findRequiredView(source, 2131362569, "field 'mllCouponHeader'");
        target.headerLayout = finder.castView(view, 2131362569, "field 'mllCouponHeader'");
    view = finder.findRequiredView(source, 2131361964, "field 'mTabs'");
        target.tabs = finder.castView(view, 2131361964, "field 'mTabs'");
    view = finder.findRequiredView(source, 2131361952, "field 'mInterceptionLayout'");
        target.interceptionLayout = finder.castView(view, 2131361952, "field 'mInterceptionLayout'");
    }

    @Override
    public void reset(T target) {
        // Nulls every field that inject set, so the activity stops referencing the view hierarchy;
        // any use of these fields after reset would throw a NullPointerException.
        target.viewPager = null;
        target.discountView = null;
        target.nameView = null;
        target.limitView = null;
        target.dottedLineView = null;
        target.useDescriptionView = null;
        target.validityView = null;
        target.detailLayout = null;
        target.backgroundImage = null;
        target.typeImage = null;
        target.headerLayout = null;
        target.tabs = null;
        target.interceptionLayout = null;
    }
}
