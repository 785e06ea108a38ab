/*
 * Callback that the new-message receiver calls with messages it passes on to the UI.
 */
package com.ixvonor.rongyiguang.im;

import com.easemob.chat.EMMessage;

public interface IMMsgReceiver$IMNotifyMessageUIListener {

  /**
   * 收到新消息时回调，主要用来UI更新
   */
  public abstract void onNewMessage(EMMessage paramEMMessage);
}
