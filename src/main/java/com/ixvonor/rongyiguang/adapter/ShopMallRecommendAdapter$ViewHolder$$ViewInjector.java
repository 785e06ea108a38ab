/*
 * Binds the four row views of the recommendation list holder by resource id. inject looks each id
 * up in the source and casts the view into the matching holder field, and reset sets the same
 * fields back to null.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.ProgressImageView;

public class ShopMallRecommendAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<ShopMallRecommendAdapter.ViewHolder> {
    public ShopMallRecommendAdapter$ViewHolder$$ViewInjector ()
    {
    }

    @Override public void inject(ButterKnife.Finder finder, ShopMallRecommendAdapter.ViewHolder target, Object source)
    {
        // findRequiredView fails when the id is absent, and the quoted text names the field in
        // that failure message. Each cast assumes the layout's view has that class.
        View view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
        target.mIvLogo = (ProgressImageView)view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
        target.mTvDistance = (TextView)view;
    }

    @Override public void reset(ShopMallRecommendAdapter.ViewHolder target)
    {
        target.mIvLogo = null;
        target.mTvName = null;
        target.mTvTitle = null;
        target.mTvDistance = null;
    }
}
