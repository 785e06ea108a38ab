/*
 * Click handler for the row's product picture: a debounced tap calls openCommodityDetail, which
 * starts the detail screen only when the bound commodity has a non-empty id.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShoppingCardCommodityView$$ViewInjector$2 extends DebouncingOnClickListener
{
	final ShoppingCardCommodityView$$ViewInjector injector;
	final ShoppingCardCommodityView view;

	ShoppingCardCommodityView$$ViewInjector$2(ShoppingCardCommodityView$$ViewInjector injector, ShoppingCardCommodityView view)
	{
		super();
		this.injector = injector;
		this.view = view;
	}

	@Override
	public void doClick(View clicked)
	{
		this.view.openCommodityDetail();
	}
}
