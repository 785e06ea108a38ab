/*
 * Wires the header holder's single button to a listener that opens the capture screen. The header
 * holds no view fields, so reset has nothing to clear.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ExclusiveShoppingGuideAdapter$ShoppingGuideHeaderViewHolder$$ViewInjector<T extends ExclusiveShoppingGuideAdapter$ShoppingGuideHeaderViewHolder>
        implements Injector<T>
{
    @Override
    public void inject(Finder finder, T holder, Object source)
    {
        ((View)finder.findRequiredView(source, 2131362926, "method 'addGuideInfo'")).setOnClickListener(new ExclusiveShoppingGuideAdapter$ShoppingGuideHeaderViewHolder$$ViewInjector$1(this, holder));
    }

    @Override
    public void reset(T holder) {}
}
