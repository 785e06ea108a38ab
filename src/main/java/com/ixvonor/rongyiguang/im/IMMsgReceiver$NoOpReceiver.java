/*
 * Broadcast receiver whose onReceive does nothing with any intent; it only keeps the IMMsgReceiver
 * given at construction.
 */
package com.ixvonor.rongyiguang.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 空实现的BroadcastReceiver，未注册
 */
class IMMsgReceiver$NoOpReceiver extends BroadcastReceiver {

  final IMMsgReceiver imMsgReceiver;

  IMMsgReceiver$NoOpReceiver(IMMsgReceiver imreceiver) {
    super();
    imMsgReceiver = imreceiver;
  }

  @Override
  public void onReceive(Context context, Intent intent) {}
}
