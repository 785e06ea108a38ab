/*
 * Binds the rebate detail activity's views by resource id and wires its two buttons, following
 * Butter Knife's injector contract that ButterKnife.inject(this) relies on. inject looks up each
 * required view in obj through the Finder, casts it to the field's type and stores it on the
 * target. The two buttons also get debounced listeners that call onLeft and onRight. reset nulls
 * every bound field so the activity stops referencing the views.
 */
package com.ixvonor.rongyiguang.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RebateDetail2Activity$$ViewInjector<T extends RebateDetail2Activity> implements ButterKnife.Injector<T> {
    public RebateDetail2Activity$$ViewInjector() {
    }
    
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object obj) {
        // findRequiredView throws if the id is absent from obj, and castView throws with the field
        // description in its message if the view has another type, so a layout mismatch surfaces
        // here instead of as a later null.
        target.mTvRebateValue = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131362087, "field 'mTvRebateValue'"), 2131362087, "field 'mTvRebateValue'");
        target.mTvShopName = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131361995, "field 'mTvShopName'"), 2131361995, "field 'mTvShopName'");
        target.mTvUsefulTime = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131362090, "field 'mTvUsefulTime'"), 2131362090, "field 'mTvUsefulTime'");
        target.mTvInstructions = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131362091, "field 'mTvInstructions'"), 2131362091, "field 'mTvInstructions'");
        target.mTvRecommend = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131362092, "field 'mTvRecommend'"), 2131362092, "field 'mTvRecommend'");
        target.mRlBackground = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 2131362085, "field 'mRlBackground'"), 2131362085, "field 'mRlBackground'");
        target.mLlCanUse = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 2131362089, "field 'mLlCanUse'"), 2131362089, "field 'mLlCanUse'");
        // The button view is kept in a local so that the same instance is both cast into the field
        // and given the click listener.
        View localView = (View)finder.findRequiredView(obj, 2131362097, "field 'mBtLeft' and method 'onLeft'");
        target.mBtLeft = (Button)finder.castView(localView, 2131362097, "field 'mBtLeft'");
        localView.setOnClickListener(new RebateDetail2Activity$$ViewInjector$1(this, target));
        View localView2 = (View)finder.findRequiredView(obj, 2131362098, "field 'mBtRight' and method 'onRight'");
        target.mBtRight = (Button)finder.castView(localView2, 2131362098, "field 'mBtRight'");
        localView2.setOnClickListener(new RebateDetail2Activity$$ViewInjector$2(this, target));
    }
    
    @Override
    public void reset(T target) {
        target.mTvRebateValue = null;
        target.mTvShopName = null;
        target.mTvUsefulTime = null;
        target.mTvInstructions = null;
        target.mTvRecommend = null;
        target.mRlBackground = null;
        target.mLlCanUse = null;
        target.mBtLeft = null;
        target.mBtRight = null;
    }
}
