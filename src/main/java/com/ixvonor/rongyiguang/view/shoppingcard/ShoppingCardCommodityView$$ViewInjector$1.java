/*
 * Click handler for the row's check-box image: each tap that passes the butterknife debounce calls
 * toggleChecked on the bound ShoppingCardCommodityView, which flips the selection and reports it.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShoppingCardCommodityView$$ViewInjector$1 extends DebouncingOnClickListener
{
	final ShoppingCardCommodityView$$ViewInjector injector;
	final ShoppingCardCommodityView view;

	ShoppingCardCommodityView$$ViewInjector$1(ShoppingCardCommodityView$$ViewInjector injector, ShoppingCardCommodityView view)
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
