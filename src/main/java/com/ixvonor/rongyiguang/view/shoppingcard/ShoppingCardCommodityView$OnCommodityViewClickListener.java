/*
 * Callbacks a cart row sends to its owner: selection toggles (state only, no position), quantity
 * changes and confirmed deletes.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

public interface ShoppingCardCommodityView$OnCommodityViewClickListener
{
	void onCheckedChanged(boolean isChecked);

	void onCountChanged(int position, int count);

	void onDeleteClicked(int position);
}
