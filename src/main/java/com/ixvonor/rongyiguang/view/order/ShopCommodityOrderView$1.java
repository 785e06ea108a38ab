/*
 * Relays a rebate choice from one ShopCommodityOrderInfoView to the outer view's
 * chooseDeductibleListener as onRebateChosen, with both indexes unchanged.
 */
package com.ixvonor.rongyiguang.view.order;

import com.ixvonor.rongyiguang.view.shoppingcard.ShopCommodityOrderInfoView$OnChooseUserRebateClickListener;
import com.ixvonor.rongyiguang.view.shoppingcard.ShopCommodityOrderInfoView;

class ShopCommodityOrderView$1 implements ShopCommodityOrderInfoView$OnChooseUserRebateClickListener{
 final ShopCommodityOrderView orderView;
 ShopCommodityOrderView$1(final ShopCommodityOrderView orderView)
 {
  super();
  this.orderView = orderView;
 }
 @Override
 public void onUserRebateChosen(int viewPosition,int commodityIndex)
 {
  // The field is read at each call, so a listener set after binding still receives choices; with
  // none set the choice is dropped.
  if(this.orderView.chooseDeductibleListener != null)
  {
   this.orderView.chooseDeductibleListener.onRebateChosen(viewPosition,commodityIndex);
  }
 }
}
