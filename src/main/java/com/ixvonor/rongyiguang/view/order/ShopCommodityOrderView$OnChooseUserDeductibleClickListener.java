/*
 * Callbacks for picking a platform deductible for a view, or a rebate for one commodity in it.
 */
package com.ixvonor.rongyiguang.view.order;

public interface ShopCommodityOrderView$OnChooseUserDeductibleClickListener{
 public abstract void onDeductibleChosen(int viewPosition);

 public abstract void onRebateChosen(int viewPosition,int commodityIndex);

}
