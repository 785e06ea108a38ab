/*
 * Prints one line to standard output for each user id and group id in the "fromuser" and
 * "fromgroup" string-array extras of an offline-message broadcast.
 */
package com.ixvonor.rongyiguang.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 离线消息BroadcastReceiver，打印发来离线消息的用户和群组
 */
class IMMsgReceiver$OfflineMessageReceiver extends BroadcastReceiver {
  final IMMsgReceiver imMsgReceiver;

  IMMsgReceiver$OfflineMessageReceiver(IMMsgReceiver imreceiver) {
    super();
    imMsgReceiver = imreceiver;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent != null) {
      String[] users = intent.getStringArrayExtra("fromuser");
      String[] groups = intent.getStringArrayExtra("fromgroup");
      // Either extra may be absent; a null array is skipped, so an intent carrying neither extra
      // prints nothing.
      if (users != null) {
        for (String user : users) {
          System.out.println("收到user离线消息：" + user);
        }
      }
      if (groups != null) {
        for (String group : groups) {
          System.out.println("收到group离线消息：" + group);
        }
      }
    }
  }
}
