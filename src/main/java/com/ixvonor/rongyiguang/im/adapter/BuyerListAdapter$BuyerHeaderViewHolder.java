/*
 * Header row holder of the buyer list. The constructor binds its click view through ButterKnife.
 * openCaptureActivity starts CaptureActivity from the adapter's context with the clear-task and
 * clear-top flags.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.ui.CaptureActivity;

public class BuyerListAdapter$BuyerHeaderViewHolder extends RecyclerView.ViewHolder  {

  BuyerListAdapter adapter;

  public BuyerListAdapter$BuyerHeaderViewHolder(View itemView, BuyerListAdapter adapter) {
    super(itemView);
    ButterKnife.inject(this, itemView);
    this.adapter = adapter;
  }


  void openCaptureActivity() {
    Intent intent = new Intent(adapter.mContext, CaptureActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    adapter.mContext.startActivity(intent);
  }
}
