/*
 * Click handler for the whole card: a debounced tap calls toggleChecked, just as the check-box
 * handler does, so tapping the card itself, not only the box, flips the row's selection.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShoppingCardCommodityView$$ViewInjector$3 extends DebouncingOnClickListener
{
	final ShoppingCardCommodityView$$ViewInjector injector;
	final ShoppingCardCommodityView view;

	ShoppingCardCommodityView$$ViewInjector$3(ShoppingCardCommodityView$$ViewInjector injector, ShoppingCardCommodityView view)
	{
		super();
		this.injector = injector;
		this.view = view;
	}

	@Override
	public void doClick(View clicked)
	{
		this.view.toggleChecked();
	}
}
