/*
 * Click listener the view injector sets on the score-input text; each click that
 * DebouncingOnClickListener lets through calls target.onInputScoreClick, whichever view was passed
 * in.
 */
package com.ixvonor.rongyiguang.view.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopCommodityOrderView$$ViewInjector$2 extends DebouncingOnClickListener{
 final ShopCommodityOrderView$$ViewInjector injector;
 final ShopCommodityOrderView target;
 ShopCommodityOrderView$$ViewInjector$2(final ShopCommodityOrderView$$ViewInjector injector,final ShopCommodityOrderView target)
 {
  super();
  this.injector = injector;
  this.target = target;
 }
 @Override
 public void doClick(View view)
 {
  this.target.onInputScoreClick();
 }
}
