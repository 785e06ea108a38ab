/*
 * Looks up the five views of the brand description header row by id, casts each to its field's
 * type and stores it on the holder; reset nulls the same five fields. The header's bindData calls
 * methods on every one of these fields, so inject has to run first, which the holder's constructor
 * does.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.JustifyTextView;

public class BrandDescriptionAdapter$BrandDescriptionViewHolder$$ViewInjector<T extends BrandDescriptionAdapter.BrandDescriptionViewHolder>
        implements ButterKnife.Injector<T>
{
    public BrandDescriptionAdapter$BrandDescriptionViewHolder$$ViewInjector() { }

    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        // Each lookup is required: a missing id stops injection with an error naming the quoted
        // field, and castView checks that the found view has the field's type.
        target.descriptionView = finder.<JustifyTextView>castView(
                (View) finder.findRequiredView(source, R.id.tv_brand_description, "field 'mTvBrandDescription'"),
                R.id.tv_brand_description, "field 'mTvBrandDescription'");
        target.tagList = finder.<RecyclerView>castView(
                (View) finder.findRequiredView(source, R.id.rv_brand_tag, "field 'mRvBrandTag'"),
                R.id.rv_brand_tag, "field 'mRvBrandTag'");
        target.descriptionLayout = finder.<LinearLayout>castView(
                (View) finder.findRequiredView(source, R.id.ll_description, "field 'mLlDescription'"),
                R.id.ll_description, "field 'mLlDescription'");
        target.couponTips = finder.<TextView>castView(
                (View) finder.findRequiredView(source, R.id.tv_brand_counpon_tips, "field 'mTvCouponTips'"),
                R.id.tv_brand_counpon_tips, "field 'mTvCouponTips'");
        target.tagTips = finder.<TextView>castView(
                (View) finder.findRequiredView(source, R.id.tv_brand_tag_tips, "field 'mTvTagTips'"),
                R.id.tv_brand_tag_tips, "field 'mTvTagTips'");
    }

    /**
     * Clears every injected reference so a released holder no longer points at its views.
     */
    public void reset(T target)
    {
        target.descriptionView = null;
        target.tagList = null;
        target.descriptionLayout = null;
        target.couponTips = null;
        target.tagTips = null;
    }
}
