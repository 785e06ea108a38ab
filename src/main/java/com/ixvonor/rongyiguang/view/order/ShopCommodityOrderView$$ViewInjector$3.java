/*
 * Click listener the view injector sets on the deductible-choice view; each click that
 * DebouncingOnClickListener lets through calls target.notifyChooseDeductible, which reports the
 * view's position to its listener.
 */
package com.ixvonor.rongyiguang.view.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopCommodityOrderView$$ViewInjector$3 extends DebouncingOnClickListener{
 final ShopCommodityOrderView$$ViewInjector injector;
 final ShopCommodityOrderView target;
 ShopCommodityOrderView$$ViewInjector$3(final ShopCommodityOrderView$$ViewInjector injector,final ShopCommodityOrderView target)
 {
  super();
  this.injector = injector;
  this.target = target;
 }
 @Override
 public void doClick(View view)
 {
  this.target.notifyChooseDeductible();
 }
}
