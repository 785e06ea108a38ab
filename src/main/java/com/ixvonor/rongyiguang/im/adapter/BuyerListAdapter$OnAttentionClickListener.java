/*
 * Receives a row's user id, its isFans flag and its position when its attention icon is clicked.
 */
package com.ixvonor.rongyiguang.im.adapter;

public interface BuyerListAdapter$OnAttentionClickListener {
  void onAttentionClick(String userId, boolean isFollow, int pos);
}
