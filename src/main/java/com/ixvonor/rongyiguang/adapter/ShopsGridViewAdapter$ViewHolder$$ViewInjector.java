/*
 * Binds the single logo view of the shop grid holder. inject finds the required view with that id
 * and casts it to a circular image view, and reset clears the field to null.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopsGridViewAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<ShopsGridViewAdapter.ViewHolder> {
    public ShopsGridViewAdapter$ViewHolder$$ViewInjector ()
    {
    }

    @Override public void inject(ButterKnife.Finder finder, ShopsGridViewAdapter.ViewHolder target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
        target.mIvLogo = (CircleImageView)view;
    }

    @Override public void reset(ShopsGridViewAdapter.ViewHolder target)
    {
        target.mIvLogo = null;
    }
}
