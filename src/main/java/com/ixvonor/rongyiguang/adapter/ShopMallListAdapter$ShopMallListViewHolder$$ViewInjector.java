/*
 * Connects a shop and mall list row holder to its layout. inject finds seven views and stores them
 * in the holder's fields, then gives two views click listeners: the phone icon calls callPhone and
 * another view calls detailClick. Every lookup uses findRequiredView, so a layout missing any of
 * the eight ids fails at injection with the quoted field or method name. reset clears the seven
 * fields but leaves both listeners on their views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopMallListAdapter$ShopMallListViewHolder$$ViewInjector<T extends ShopMallListAdapter$ShopMallListViewHolder>
        implements ButterKnife.Injector<T>
{
    @Override
    public void inject(ButterKnife.Finder finder, T holder, Object source)
    {
        // castView fails with the field's name when a found view is not of the declared type, such
        // as a plain ImageView where a CircleImageView is expected.
        holder.shopImage = (CircleImageView) finder.castView((View) finder.findRequiredView(source, 2131361959, "field 'mCiShopImage'"), 2131361959, "field 'mCiShopImage'");
        holder.hasCouponImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362857, "field 'mIvHasCoupon'"), 2131362857, "field 'mIvHasCoupon'");
        holder.flagImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362061, "field 'mIvFlag'"), 2131362061, "field 'mIvFlag'");
        holder.shopNameText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131361960, "field 'mTvShopName'"), 2131361960, "field 'mTvShopName'");
        holder.distanceText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362790, "field 'mTvDistance'"), 2131362790, "field 'mTvDistance'");
        holder.shopTagText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362863, "field 'mTvShopTag'"), 2131362863, "field 'mTvShopTag'");
        // The phone view is looked up once and used both for the phoneImage field and for its
        // click listener.
        View view = (View) finder.findRequiredView(source, 2131362862, "field 'mIvPhone' and method 'onCallPhone'");
        holder.phoneImage = (ImageView) finder.castView(view, 2131362862, "field 'mIvPhone'");
        view.setOnClickListener(new ShopMallListAdapter$ShopMallListViewHolder$$ViewInjector$1(this, holder));
        ((View) finder.findRequiredView(source, 2131362856, "method 'onDetail'"))
                .setOnClickListener(new ShopMallListAdapter$ShopMallListViewHolder$$ViewInjector$2(this, holder));
    }

    @Override
    public void reset(T holder)
    {
        // Only the field references are cleared here. The views and their listeners are left
        // untouched.
        holder.shopImage = null;
        holder.hasCouponImage = null;
        holder.flagImage = null;
        holder.shopNameText = null;
        holder.distanceText = null;
        holder.shopTagText = null;
        holder.phoneImage = null;
    }
}
