/*
 * Customises the chat SDK helper for this app: notification text, where a tapped notification
 * leads, which model to build, and cleanup on logout. The notify listener picks its text from the
 * sender and the "type" attribute. A recent type "5" message from the app account also opens the
 * coupon screen and removes that message and its stored conversation. The click listener sends
 * app-account messages to the message center and all others to the chat screen. Logout wraps the
 * caller's callback so local state is cleared first.
 */
package com.ixvonor.rongyiguang.im.app;

import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.OnMessageNotifyListener;
import com.easemob.chat.OnNotificationClickListener;
import com.easemob.chat.TextMessageBody;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CouponPopMessage;
import com.ixvonor.rongyiguang.im.controller.HXSDKHelper;
import com.ixvonor.rongyiguang.im.db.DbConversationOpenHelper;
import com.ixvonor.rongyiguang.im.domain.User;
import com.ixvonor.rongyiguang.im.model.HXSDKModel;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.im.ui.MessagesCenterActivity;
import com.ixvonor.rongyiguang.im.utils.CommonUtils;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.ui.CouponPopCollectionActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.Map;

public class AppHXSDKHelper extends HXSDKHelper {

    /**
     * Held only as a reference to the caller's map; logout sets it back to null.
     */
    private Map<String, User> contacts;


    @Override
    protected void initHelper() {
        super.initHelper();
    }

    @Override
    protected OnMessageNotifyListener createMessageNotifyListener() {
        return new OnMessageNotifyListener() {
            public String onNewMessageNotify(EMMessage message) {
                // A message with no "type" attribute reads as "1", so it takes the non-coupon
                // branch.
                String stringAttribute = message.getStringAttribute("type", "1");
                String string;
                if ("rongyiwang-app".equals(message.getFrom()) && !stringAttribute.equals("5")) {
                    string = "有新的交易信息";
                } else if ("rongyiwang-app".equals(message.getFrom()) && stringAttribute.equals("5")) {
                    long time = message.getMsgTime();
                    LogUtils.d("AppHXSDKHelper messagetime=", time + "");

                    long nowTime = System.currentTimeMillis();
                    LogUtils.d("AppHXSDKHelper nowtime=", nowTime + "");

                    // The popup opens only if the message is at most five minutes (300,000 ms)
                    // old. With now at 1,000,000 ms, a time of 700,000 qualifies but 699,999 does
                    // not.
                    if (nowTime - 5 * 60 * 1000 <= time) {
                        Intent mIntent = new Intent(appContext, CouponPopCollectionActivity.class);
                        // The activity is started from the application context rather than from an
                        // activity, which requires FLAG_ACTIVITY_NEW_TASK.
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The message body is read as text and turned into a CouponPopMessage,
                        // passed under the key "data".
                        mIntent.putExtra("data", CouponPopMessage.toCouponPopMessage(((TextMessageBody) message.getBody()).getMessage()));
                        appContext.startActivity(mIntent);

                        // The message is removed from the sender's SDK conversation, and the
                        // stored conversation for that sender is deleted as well.
                        EMConversation emConversation = EMChatManager.getInstance().getConversation(message.getFrom());
                        emConversation.removeMessage(message.getMsgId());

                        DbConversationOpenHelper db = new DbConversationOpenHelper(appContext);
                        db.deleteConversation(message.getFrom());
                    }
                    // This text is returned whether or not the popup was shown.
                    string = "券码验证成功消息";
                } else {

                    String content = CommonUtils.getMessageDigest(message, appContext);

                    if (message.getType() == EMMessage.Type.TXT) {
                        // Any bracketed run of two or three characters counts as an emoticon. "hi
                        // [ab]" becomes "hi [表情]", while "[a]" and "[abcd]" stay as they are.
                        content = content.replaceAll("\\[.{2,3}\\]", "[表情]");
                    }

                    boolean isface = message.getBooleanAttribute("RYFACE", false);
                    boolean isCommodity = message.getBooleanAttribute("commodityInfo", false);
                    // If both flags are set, the expression text wins over the commodity text.
                    if (isface)
                        content = appContext.getString(R.string.an_expression);
                    else if (isCommodity)
                        content = appContext.getString(R.string.send_commodity_message);

                    String nickName = message.getStringAttribute("nickName", "");


                    // Falls back to the sender id when nickName is empty. For example, a nickName
                    // "nick" with content "hello" gives "nick: hello".
                    string = (!StringHelper.isNotEmpty(nickName) ? message.getFrom() : nickName) + ": " + content;
                }
                return string;
            }

            public String onLatestMessageNotify(EMMessage message, int fromUsersNum, int messageNum) {
                return null;
            }

            public String onSetNotificationTitle(EMMessage message) {
                //修改标题,这里使用默认
                return null;
            }

            public int onSetSmallIcon(EMMessage message) {
                //设置小图标，这里为默认
                return 0;
            }
        };
    }

    @Override
    protected OnNotificationClickListener createNotificationClickListener() {
        return new OnNotificationClickListener() {

            @Override
            public Intent onNotificationClick(EMMessage message) {
                Intent intent;
                // Only single-chat messages carry the "id" extra, so other chat types open the
                // chat screen without it.
                if ("rongyiwang-app".equals(message.getFrom())) {
                    intent = new Intent(appContext, MessagesCenterActivity.class);
                } else {
                    intent = new Intent(appContext, ChatMessageActivity.class);
                    if (message.getChatType() == ChatType.Chat) {//单聊信息
                        intent.putExtra("id", message.getFrom());
                    }
                }
                return intent;
            }
        };
    }

    @Override
    protected void onSdkConnected() {

    }

    @Override
    protected void onSdkDisconnected() {

    }

    @Override
    protected void onSdkReset() {
        super.onSdkReset();
    }

    @Override
    protected HXSDKModel createHXSDKModel() {
        return new AppHXSDKModel(appContext);
    }


    /**
     * The cast relies on hxModel being the AppHXSDKModel that createHXSDKModel builds.
     */
    public AppHXSDKModel getAppModel() {
        return (AppHXSDKModel) hxModel;
    }

    public void setContacts(Map<String, User> pContactMap) {
        contacts = pContactMap;
    }


    @Override
    public void logout(final EMCallBack callback) {
        // Contacts are cleared and the database closed before the caller's onSuccess runs. Only
        // success, errors and progress are passed on to the caller.
        super.logout(new EMCallBack() {
            @Override
            public void onSuccess() {
                setContacts(null);
                getAppModel().closeDB();

                // A null callback is allowed; the cleanup above still runs.
                if (callback != null) {
                    callback.onSuccess();
                }

            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }
        });

    }


}
