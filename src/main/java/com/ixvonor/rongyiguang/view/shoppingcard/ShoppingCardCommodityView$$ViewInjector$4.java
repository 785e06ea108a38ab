/*
 * Click handler for the row's delete control: a debounced tap only opens the confirmation dialog
 * through showDeleteConfirm, and the listener hears of the delete only after the user confirms.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShoppingCardCommodityView$$ViewInjector$4 extends DebouncingOnClickListener
{
	final ShoppingCardCommodityView$$ViewInjector injector;
	final ShoppingCardCommodityView view;

	ShoppingCardCommodityView$$ViewInjector$4(ShoppingCardCommodityView$$ViewInjector injector, ShoppingCardCommodityView view)
	{
		super();
		this.injector = injector;
		this.view = view;
	}

	@Override
	public void doClick(View clicked)
	{
		this.view.showDeleteConfirm();
	}
}
