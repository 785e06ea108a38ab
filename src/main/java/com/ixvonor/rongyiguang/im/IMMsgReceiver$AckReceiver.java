/*
 * Handles message read-receipt broadcasts. It finds the acknowledged message by the "msgid" and
 * "from" extras in that sender's conversation and marks it acked, unless a single chat with that
 * same sender is open on screen.
 */
package com.ixvonor.rongyiguang.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;

/**
 * 消息回执BroadcastReceiver
 */
class IMMsgReceiver$AckReceiver extends BroadcastReceiver {

  final IMMsgReceiver imMsgReceiver;

  IMMsgReceiver$AckReceiver(IMMsgReceiver imreceiver) {
    super();
    imMsgReceiver = imreceiver;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Aborting first stops lower-priority receivers of this ordered broadcast, including on the
    // early return below.
    abortBroadcast();

    String msgid = intent.getStringExtra("msgid");
    String from = intent.getStringExtra("from");

    EMConversation conversation = EMChatManager.getInstance().getConversation(from);
    if (conversation != null) {
      // 把message设为已读
      EMMessage msg = conversation.getMessage(msgid);

      if (msg != null) {

        // When the chat screen shows a single chat with this sender, the message is left unacked
        // here.
        if (ChatMessageActivity.instance == null) {} else {
          if (msg.getChatType() == ChatType.Chat
              && from.equalsIgnoreCase(ChatMessageActivity.instance.getChatUserId()))
            return;
        }
        msg.isAcked = true;
      }
    }

  }
}
