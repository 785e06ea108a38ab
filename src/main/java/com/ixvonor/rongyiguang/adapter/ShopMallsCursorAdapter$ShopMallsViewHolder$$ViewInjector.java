/*
 * Binds a ShopMallsViewHolder to its inflated row. For each view field it looks up a required view
 * by id in the source, casts it to the field's type and stores it on the target. It also attaches
 * a click listener to the detail view that calls onDetail. The description string passed with each
 * lookup names the field or method, so a missing id or a wrong view type fails with a readable
 * message. reset clears the six view fields after the holder is unbound.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopMallsCursorAdapter$ShopMallsViewHolder$$ViewInjector <T extends ShopMallsCursorAdapter$ShopMallsViewHolder> implements Injector<T> {
    @Override
    public void inject(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so the row layout must contain every id
        // used in this method.
        view = (View) finder.findRequiredView(source, 2131361959, "field 'ivShopImage'");
        target.shopImage = (CircleImageView) finder.castView(view, 2131361959, "field 'ivShopImage'");
        view = (View) finder.findRequiredView(source, 2131362857, "field 'ivHasCoupon'");
        target.hasCouponImage = (ImageView) finder.castView(view, 2131362857, "field 'ivHasCoupon'");
        view = (View) finder.findRequiredView(source, 2131362061, "field 'ivFlag'");
        target.flagImage = (ImageView) finder.castView(view, 2131362061, "field 'ivFlag'");
        view = (View) finder.findRequiredView(source, 2131361960, "field 'tvShopName'");
        target.shopNameText = (TextView) finder.castView(view, 2131361960, "field 'tvShopName'");
        view = (View) finder.findRequiredView(source, 2131362790, "field 'tvDistance'");
        target.distanceText = (TextView) finder.castView(view, 2131362790, "field 'tvDistance'");
        view = (View) finder.findRequiredView(source, 2131362863, "field 'tvShopTag'");
        target.shopTagText = (TextView) finder.castView(view, 2131362863, "field 'tvShopTag'");
        // This view is looked up only to attach the listener. No field keeps it, which is why
        // reset has nothing to clear for it.
        view = (View) finder.findRequiredView(source, 2131362864, "method 'onDetail'");
        view.setOnClickListener(new ShopMallsCursorAdapter$ShopMallsViewHolder$$ViewInjector$1(this, target));
    }
    
    @Override
    public void reset(T target) {
        target.shopImage = null;
        target.hasCouponImage = null;
        target.flagImage = null;
        target.shopNameText = null;
        target.distanceText = null;
        target.shopTagText = null;
    }
}
