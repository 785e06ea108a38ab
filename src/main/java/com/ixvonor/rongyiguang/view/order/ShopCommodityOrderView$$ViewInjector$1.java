/*
 * Listener the view injector attaches to the face-score check box; each check change goes straight
 * to target.onFaceScoreToggled with the same button and new state, so the check box keeps target
 * reachable while the listener stays set.
 */
package com.ixvonor.rongyiguang.view.order;

import android.widget.CompoundButton;

class ShopCommodityOrderView$$ViewInjector$1 implements CompoundButton.OnCheckedChangeListener{
 final ShopCommodityOrderView$$ViewInjector injector;
 final ShopCommodityOrderView target;
 ShopCommodityOrderView$$ViewInjector$1(final ShopCommodityOrderView$$ViewInjector injector,final ShopCommodityOrderView target)
 {
  super();
  this.injector = injector;
  this.target = target;
 }
 @Override
 public void onCheckedChanged(CompoundButton button,boolean checked)
 {
  this.target.onFaceScoreToggled(button,checked);
 }
}
