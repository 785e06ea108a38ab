/*
 * Fired by the bottom holder on a face-score click or checkbox toggle.
 */
package com.ixvonor.rongyiguang.adapter;

public interface ConfirmCommodityOrderListAdapter$OnUseFaceScoreChangeClickListener {
   void onUseFaceScoreClick();

   void onUseFaceScoreChanged(boolean useFaceScore);
}
