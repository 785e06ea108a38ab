/*
 * Binds the bottom row's BrandShopView from the inflated layout onto its holder field, and reset
 * clears it again; inject has to run before the holder's bindData uses the view.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.BrandShopView;

public class BrandDescriptionAdapter$BrandBottomViewHolder$$ViewInjector<T extends BrandDescriptionAdapter.BrandBottomViewHolder>
        implements ButterKnife.Injector<T>
{
    public BrandDescriptionAdapter$BrandBottomViewHolder$$ViewInjector() { }

    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        // The lookup is required: if the layout lacks brand_shop_view, injection stops with an
        // error quoting the field description.
        target.brandShopView = finder.<BrandShopView>castView(
                (View) finder.findRequiredView(source, R.id.brand_shop_view, "field 'mBrandShop'"),
                R.id.brand_shop_view, "field 'mBrandShop'");
    }

    public void reset(T target)
    {
        target.brandShopView = null;
    }
}
