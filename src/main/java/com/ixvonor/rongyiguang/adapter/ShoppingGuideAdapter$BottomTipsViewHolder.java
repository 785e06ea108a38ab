/*
 * Holder for the guide list's footer row; it only wraps the inflated view and runs ButterKnife
 * injection on it.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class ShoppingGuideAdapter$BottomTipsViewHolder
  extends RecyclerView.ViewHolder
{
  ShoppingGuideAdapter$BottomTipsViewHolder(View itemView)
  {
    super(itemView);
    ButterKnife.inject(this, itemView);
  }
}
