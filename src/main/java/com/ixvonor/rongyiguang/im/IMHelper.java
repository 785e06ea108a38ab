/*
 * Static helpers for the chat conversation list, with no state besides the log tag.
 * loadRecentConversations takes every conversation from EMChatManager and keeps those that have
 * messages and whose user name is stored in the local conversation database. It then hands the
 * list to sortConversations, which orders it newest first by last message time. getMessageDigest
 * turns one message into a short preview string built from string resources according to the
 * message type.
 */
package com.ixvonor.rongyiguang.im;

import android.content.Context;
import android.content.res.Resources;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.im.db.DbConversationOpenHelper;
import com.ixvonor.rongyiguang.log.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;

public class IMHelper {
    private static String TAG="IMHelper";
    /**
     * 根据最后一条消息的时间排序
     */
    public static ArrayList<EMConversation> loadRecentConversations() {
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        ArrayList<EMConversation> conversationList = new ArrayList<EMConversation>();
        // These are the user names stored in the local conversation database; a conversation is
        // listed only if its user name is among them.
        ArrayList<String> usernames=new DbConversationOpenHelper(AppApplication.getContext()).getConversationUsernames();
        // 过滤掉messages size为0的conversation
        for (EMConversation c : conversations.values()) {
            // Conversations with this user name are always skipped, compared ignoring case.
            if("rongyiwang-app".equalsIgnoreCase(c.getUserName())){
                continue;
            }
            // Both conditions must hold: the conversation has at least one message, and its user
            // name is in usernames.
            if (c.getAllMessages().size() != 0&&usernames.contains(c.getUserName())) {
                conversationList.add(c);
            }
        }
        // 排序
        sortConversations(conversationList);
        LogUtils.d(TAG, "loadConversationsWithRecentChat --> size = " + conversationList.size());
        return conversationList;
    }

    /**
     * 根据最后一条消息的时间排序
     */
    public static void sortConversations(ArrayList<EMConversation> conversationList) {
        // Sorts in place, descending by last message time: a conversation last active at 2000 ms
        // comes before one at 1000 ms, because compare returns 1 when c2 is later. Each
        // conversation needs a last message, and loadRecentConversations passes only conversations
        // that have messages.
        Collections.sort(conversationList, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation c1, EMConversation c2) {
                return compareByLastMessageTime(c1, c2);
            }

            /**
             * 根据消息时间来排序
             */
            public int compareByLastMessageTime(EMConversation c1, EMConversation c2) {
                // 按最后一条消息的时间排序
                EMMessage lastMessage2 = c2.getLastMessage();
                EMMessage lastMessage1 = c1.getLastMessage();

                if (lastMessage2.getMsgTime() == lastMessage1.getMsgTime()) {
                    return 0;
                } else if (lastMessage2.getMsgTime() > lastMessage1.getMsgTime()) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    public static String getMessageDigest(EMMessage message, Context context) {
        String digest = "";
        Resources resources = context.getResources();
        switch (message.getType()) {
            case LOCATION: // 位置消息
                // A received location returns at once, with the sender formatted into
                // location_recv and the debug log skipped; a sent location uses the plain
                // location_prefix text.
                if (message.direct == EMMessage.Direct.RECEIVE) {
                    digest = String.format(resources.getString(R.string.location_recv), message.getFrom());
                    return digest;
                } else {
                    digest = resources.getString(R.string.location_prefix);
                }
                break;
            case IMAGE: // 图片消息
                ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
                // An image preview appends the file name to the picture label.
                digest = resources.getString(R.string.picture) + imageBody.getFileName();
                break;
            case VOICE:// 语音消息
                digest = resources.getString(R.string.voice);
                break;
            case VIDEO: // 视频消息
                digest = resources.getString(R.string.video);
                break;
            case TXT: // 文本消息
                // A text message with the is_voice_call attribute gets the voice_call label before
                // its text; otherwise the text is used as it is.
                if (!message.getBooleanAttribute("is_voice_call", false)) {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                } else {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = resources.getString(R.string.voice_call) + txtBody.getMessage();
                }
                break;
            case FILE: // 普通文件消息
                digest = resources.getString(R.string.file);
                break;
            default:
                // An unknown type prints to standard error and returns an empty string instead of
                // throwing.
                System.err.println("error, unknow type");
                return "";
        }
        LogUtils.d(TAG, "getMessageDigest --> digest = " + digest);
        return digest;
    }
}
