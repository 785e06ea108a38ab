/*
 * Routes each new-message broadcast after loading the message by its "msgid" extra. The open chat
 * screen, the running message center, or IMMsgReceiver.notifyNewMessage then handles it, checked
 * in that order. The listener on IMMsgReceiver is called in the chat and message-center paths, and
 * in the last path only when notifyNewMessage returns true. The broadcast is aborted only when
 * neither screen takes the message.
 */
package com.ixvonor.rongyiguang.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.im.ui.MessagesCenterActivity;

import de.greenrobot.event.EventBus;

/**
 * 新消息广播接收者
 */
class IMMsgReceiver$NewMessageReceiver extends BroadcastReceiver {

  final IMMsgReceiver imMsgReceiver;

  IMMsgReceiver$NewMessageReceiver(IMMsgReceiver imreceiver) {
    super();
    imMsgReceiver = imreceiver;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null)
      return;
    String from = intent.getStringExtra("from");
    // 消息id
    String msgId = intent.getStringExtra("msgid");
    EMMessage message = EMChatManager.getInstance().getMessage(msgId);

    // Group messages match the open chat by recipient and single-chat messages match by sender. A
    // group match returns without notifying anyone, and a non-matching message falls through to
    // the checks below.
    if (ChatMessageActivity.instance != null) {
      if (message.getChatType() == ChatType.GroupChat) {
        if (message.getTo().equalsIgnoreCase(ChatMessageActivity.instance.getChatUserId())) {
          return;
        }
      } else {
        if (from.equalsIgnoreCase(ChatMessageActivity.instance.getChatUserId())) {
          if (imMsgReceiver.notifyMessageListener != null) {
            imMsgReceiver.notifyMessageListener.onNewMessage(message);
          }
          return;
        }
      }
    }
    if(MessagesCenterActivity.running){
      if(imMsgReceiver.notifyMessageListener != null){
        imMsgReceiver.notifyMessageListener.onNewMessage(message);
      }
    }else{
      // Aborting here keeps lower-priority receivers from also handling the message. The listener
      // call and the EventBus post both need notifyNewMessage to return true and a listener to be
      // set.
      abortBroadcast();
      if (imMsgReceiver.notifyNewMessage(message)) {
        if (imMsgReceiver.notifyMessageListener != null) {
          imMsgReceiver.notifyMessageListener.onNewMessage(message);
          EventBus.getDefault().post(message);
        }
      }
    }
  }
}
