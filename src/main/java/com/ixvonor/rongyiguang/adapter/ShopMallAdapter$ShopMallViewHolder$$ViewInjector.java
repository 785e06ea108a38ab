/*
 * Fills a shop or mall row holder's four views from its layout and sets up the row's detail click;
 * reset nulls those four fields. Each findRequiredView call fails with its quoted description when
 * its id is missing, so the row layout must contain all five ids.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopMallAdapter$ShopMallViewHolder$$ViewInjector<T extends ShopMallAdapter$ShopMallViewHolder>
        implements ButterKnife.Injector<T>
{
    @Override
    public void inject(ButterKnife.Finder finder, T holder, Object source)
    {
        // findRequiredView locates each view, and castView checks that it has the field's type,
        // naming the field in the error if it does not.
        holder.nameText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131361960, "field 'mTvName'"), 2131361960, "field 'mTvName'");
        holder.logoImage = (CircleImageView) finder.castView((View) finder.findRequiredView(source, 2131361959, "field 'mIvLogo'"), 2131361959, "field 'mIvLogo'");
        holder.tagText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362863, "field 'mTvTag'"), 2131362863, "field 'mTvTag'");
        // After the four fields, a fifth view is looked up only to receive the listener that calls
        // onShopMallDetail; the holder does not store it.
        holder.distanceText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362790, "field 'mTvDistance'"), 2131362790, "field 'mTvDistance'");
        ((View) finder.findRequiredView(source, 2131362918, "method 'onShopMallDetail'"))
                .setOnClickListener(new ShopMallAdapter$ShopMallViewHolder$$ViewInjector$1(this, holder));
    }

    @Override
    public void reset(T holder)
    {
        // Only the field references are cleared. The click listener stays on its view.
        holder.nameText = null;
        holder.logoImage = null;
        holder.tagText = null;
        holder.distanceText = null;
    }
}
