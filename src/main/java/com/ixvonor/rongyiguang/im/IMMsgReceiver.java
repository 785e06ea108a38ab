/*
 * Connects chat SDK events to the app. The constructor stores the listeners and makes sure an app
 * key is set, then registers the new-message receiver, the offline-message receiver and the
 * optional connection listener. The nested receivers read notifyMessageListener and call
 * notifyNewMessage. That method can open the coupon pop-up page for a recent type-5 system
 * message, or post a status-bar notification for other messages. unregister removes the two
 * receivers and the connection listener from the same context and SDK.
 */
package com.ixvonor.rongyiguang.im;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.NotificationCompat;

import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatConfig;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.EasyUtils;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CouponPopMessage;
import com.ixvonor.rongyiguang.im.db.DbConversationOpenHelper;
import com.ixvonor.rongyiguang.im.db.InviteMessgeDao;
import com.ixvonor.rongyiguang.im.ui.MessagesCenterActivity;
import com.ixvonor.rongyiguang.im.utils.CommonUtils;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.ui.CouponPopCollectionActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;

/**
 * IM 消息接收处理类
 */
public class IMMsgReceiver {

  /**
   * Any exception is printed rather than thrown. One thrown by an earlier step, such as
   * unregistering a receiver that is not registered, skips the steps after it.
   */
  public void unregister() {
    try {
      mContext.unregisterReceiver(newMessageReceiver);
      mContext.unregisterReceiver(offlineMessageReceiver);
      if (connectionListener != null)
        EMChatManager.getInstance().removeConnectionListener(connectionListener);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private static final String TAG = IMMsgReceiver.class.getSimpleName();

  private IMMsgReceiver$IMGroupChangeUIListener groupChangeListener;

  /**
   * Package-private so the nested receivers can reach it; it may be null, and each use checks that
   * first.
   */
  IMMsgReceiver$IMNotifyMessageUIListener notifyMessageListener;

  private NotificationManager mNotificationManager;

  private final Context mContext;

  private final InviteMessgeDao inviteMessageDao;

  private EMConnectionListener connectionListener;

  /**
   * Field initializers run before this body, so all four receiver fields are already set when
   * registerReceivers is called at the end.
   */
  public IMMsgReceiver(final Context context, IMMsgReceiver$IMGroupChangeUIListener groupChangeListener,
      IMMsgReceiver$IMNotifyMessageUIListener notifyMessageListener, EMConnectionListener connectionListener) {
    mContext = context;
    inviteMessageDao = new InviteMessgeDao(mContext);

    mNotificationManager =
        (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    this.groupChangeListener = groupChangeListener;
    this.notifyMessageListener = notifyMessageListener;
    this.connectionListener = connectionListener;

    // An empty configured app key is replaced with a fixed value before any receiver is
    // registered.
    if (StringHelper.isEmpty(EMChatConfig.getInstance().APPKEY)) {
      EMChatConfig.getInstance().APPKEY = "your-org#your-app";
    }

    registerReceivers();
  }

  /**
   * These receivers are created with the object, before the constructor body runs;
   * registerReceivers registers the new-message and offline receivers.
   */
  private BroadcastReceiver newMessageReceiver = new IMMsgReceiver$NewMessageReceiver(this);
  private BroadcastReceiver ackReceiver = new IMMsgReceiver$AckReceiver(this);
  private BroadcastReceiver noOpReceiver = new IMMsgReceiver$NoOpReceiver(this);
  private BroadcastReceiver offlineMessageReceiver = new IMMsgReceiver$OfflineMessageReceiver(this);


  /**
   * Order of steps: the new-message receiver, then the offline receiver, then the optional
   * connection listener, and last the SDK's app-inited call.
   */
  private void registerReceivers() {
    IntentFilter intentFilter =
        new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
    // Receivers of the same ordered broadcast run from high to low priority, so abortBroadcast in
    // this receiver hides the message from receivers below 3.
    intentFilter.setPriority(3);
    mContext.registerReceiver(newMessageReceiver, intentFilter);

    intentFilter =
        new IntentFilter(EMChatManager.getInstance().getOfflineMessageBroadcastAction());
    mContext.registerReceiver(offlineMessageReceiver, intentFilter);

    if (connectionListener != null) {
      EMChatManager.getInstance().addConnectionListener(connectionListener);
    }

    EMChat.getInstance().setAppInited();
  }

  /**
   * 处理新消息：系统账号的弹出消息打开领取页面，其他消息发出通知
   *
   * @return 为 true 时继续通知UI监听者
   */
  protected boolean notifyNewMessage(EMMessage message) {
    // A null message, or an app not in the foreground, returns true with no notification, so the
    // caller still tells its UI listener.
    if (message == null) {
      return true;
    }
    if (!EasyUtils.isAppRunningForeground(mContext)) {
      return true;
    }

    // A missing "type" attribute defaults to "1", so only messages that carry type "5" can reach
    // the pop-up branch.
    final String type = message.getStringAttribute("type", "1");
    // 系统账号发来的非弹出类消息不发通知
    if ("rongyiwang-app".equalsIgnoreCase((message.getFrom()))
        && !type.equals("5")) {
      return true;
    }
    // A recent type-5 system message opens the coupon page and is deleted; an older one is
    // dropped. Both cases return false, so the caller skips its listener.
    if ("rongyiwang-app".equalsIgnoreCase((message.getFrom()))
        && type.equals("5")) {
      long messagetime = message.getMsgTime();

      LogUtils.d("IMMsgReceiver messagetime=", messagetime + "");
      long nowtime = System.currentTimeMillis();
      LogUtils.d("IMMsgReceiver nowtime=", nowtime + "");


      // 300000 ms is five minutes. With msgTime 1,000,000 and now 1,250,000, 950,000 <= 1,000,000,
      // so the page opens. With now 1,400,000, 1,100,000 > 1,000,000, so nothing happens.
      if (nowtime - 300000 <= messagetime) {
        Intent intent = new Intent(mContext, CouponPopCollectionActivity.class);
        // The body is cast to a text body, and its string is parsed into the CouponPopMessage
        // passed as the "data" extra.
        TextMessageBody textMessageBody = (TextMessageBody) message.getBody();
        String messges = textMessageBody.getMessage();
        CouponPopMessage couponPopMessage = CouponPopMessage.toCouponPopMessage(messges);

        intent.putExtra("data", couponPopMessage);
        mContext.startActivity(intent);
        // After the page starts, the message is removed from the sender's conversation and the
        // sender's stored conversation is deleted through DbConversationOpenHelper.
        EMConversation conversation =
            EMChatManager.getInstance().getConversation(message.getFrom());
        conversation.removeMessage(message.getMsgId());

        DbConversationOpenHelper mDbOpenHelper = new DbConversationOpenHelper(mContext);
        mDbOpenHelper.deleteConversation(message.getFrom());
        return false;
      } else {
        return false;
      }
    }
    // All other messages get a notification with the app icon and the current time; it clears
    // itself when tapped.
    NotificationCompat.Builder mBuilder =
        new NotificationCompat.Builder(mContext).setSmallIcon(mContext.getApplicationInfo().icon)
            .setWhen(System.currentTimeMillis()).setAutoCancel(true);

    // 设置收到消息时的notification
    String contentText = CommonUtils.getMessageDigest(message, mContext);
    if (message.getType() == EMMessage.Type.TXT) {
      // Bracketed tokens of two or three characters become "[表情]"; for example, "hi[ab]" becomes
      // "hi[表情]".
      contentText = contentText.replaceAll("\\[.{2,3}\\]", "[表情]");
    }
    // The sticker and commodity flags replace the digest with a fixed string; the sticker flag
    // wins when both are set.
    boolean isRyface = message.getBooleanAttribute("RYFACE", false);
    boolean isCommodity = message.getBooleanAttribute("commodityInfo", false);
    if (isRyface) {
      contentText = mContext.getString(R.string.im_sticker);
    } else if (isCommodity) {

      contentText = mContext.getString(R.string.im_upload_commodity);
    }
    // The ticker title is the "nickName" attribute when it is non-empty, otherwise the sender id.
    String extString = message.getStringAttribute("nickName", "");
    String contentTitle = "";
    if (StringHelper.isNotEmpty(extString)) {
      contentTitle = extString;
    } else {
      contentTitle = message.getFrom();
    }
    mBuilder.setTicker(contentTitle + ": " + contentText);
    Intent intent = new Intent(mContext, MessagesCenterActivity.class);

    intent.putExtra("id", message.getFrom());

    /**
     * Intent.FLAG_ACTIVITY_NEW_TASK 如果设置了本标志，会在新的或已有的task中启动该activity
     */
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // The request code and the notification id are both 11, so each new notification replaces the
    // previous one. Its one-shot intent opens the message center for this sender.
    PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 11, intent,
        PendingIntent.FLAG_ONE_SHOT);
    mBuilder.setContentIntent(pendingIntent);
    Notification notification = mBuilder.build();
    mNotificationManager.notify(11, notification);

    return true;
  }



}
