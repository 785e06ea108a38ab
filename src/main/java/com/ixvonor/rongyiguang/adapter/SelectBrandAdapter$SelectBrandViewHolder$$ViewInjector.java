/*
 * Binds a brand row holder to its layout. inject looks up the required logo view, stores it in
 * logoImage and attaches the click listener that calls selectBrand; reset clears logoImage again.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectBrandAdapter$SelectBrandViewHolder$$ViewInjector<T extends SelectBrandAdapter$SelectBrandViewHolder>
        implements ButterKnife.Injector<T>
{
    @Override
    public void inject(ButterKnife.Finder finder, T holder, Object source)
    {
        // findRequiredView fails with the quoted description if the layout lacks this id. The
        // single view found here serves both the field and the click binding.
        View view = (View) finder.findRequiredView(source, 2131361959, "field 'mIvLogo' and method 'selectBrand'");
        holder.logoImage = (CircleImageView) finder.castView(view, 2131361959, "field 'mIvLogo'");
        view.setOnClickListener(new SelectBrandAdapter$SelectBrandViewHolder$$ViewInjector$1(this, holder));
    }

    @Override
    public void reset(T holder)
    {
        holder.logoImage = null;
    }
}
