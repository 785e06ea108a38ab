/*
 * Delayed callback that reruns loopDeductibleAnimation, which posts a new instance, keeping the
 * shake looping.
 */
package com.ixvonor.rongyiguang.view.order;

class ShopCommodityOrderView$2 implements Runnable{
 final ShopCommodityOrderView orderView;
 ShopCommodityOrderView$2(final ShopCommodityOrderView orderView)
 {
  super();
  this.orderView = orderView;
 }
 @Override
 public void run()
 {
  this.orderView.loopDeductibleAnimation();
 }
}
