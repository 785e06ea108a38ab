/*
 * Callbacks for face-score toggles and score-input clicks, tagged with the view's position.
 */
package com.ixvonor.rongyiguang.view.order;

public interface ShopCommodityOrderView$OnChangeRYScoreClickListener{
 public abstract void onFaceScoreChanged(int viewPosition,boolean checked);

 public abstract void onScoreInputClick(int viewPosition);

}
