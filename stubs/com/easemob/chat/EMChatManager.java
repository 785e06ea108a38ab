// Stand-in for the Easemob IM chat manager: logins, conversations and messages live in memory;
// a sent message lands in the conversation with its receiver at once; the callback comes on another thread.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class EMChatManager {
    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Hashtable<String, EMConversation> conversations = new Hashtable<>();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private final EMChatOptions chatOptions = new EMChatOptions();
    String currentUser = "";
    String currentUserNick = "";

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    /**
     * The password is never checked and the callback runs before login returns, while the Easemob
     * SDK checks the account with its server and reports later.
     */
    public void login(String userName, String password, EMCallBack callback) {
        currentUser = userName;
        saveConversation(null);
        for (EMConnectionListener listener : new ArrayList<>(connectionListeners)) listener.onConnected();
        if (callback != null) callback.onSuccess();
    }

    public void logout(EMCallBack callback) {
        currentUser = "";
        for (EMConnectionListener listener : new ArrayList<>(connectionListeners)) listener.onDisconnected(-1023);
        if (callback != null) callback.onSuccess();
    }

    public boolean updateCurrentUserNick(String nick) {
        currentUserNick = nick;
        return true;
    }

    /**
     * Nothing leaves the device: the message is only stored in the receiver's conversation and
     * marked sent, where the SDK delivers it through its server.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        message.from = currentUser;
        message.direct = EMMessage.Direct.SEND;
        message.status = EMMessage.Status.SUCCESS;
        message.progress = 100;
        EMConversation conversation = getConversation(message.getTo());
        if (conversation.getMessage(message.getMsgId()) == null) conversation.addMessage(message);
        // The SDK reports on its own thread, never inside the caller's call.
        if (callback != null) new Thread(callback::onSuccess).start();
    }

    public EMConversation getConversation(String userName) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(userName);
            if (conversation == null) {
                conversation = new EMConversation(userName);
                conversations.put(userName, conversation);
            }
            return conversation;
        }
    }

    /** Lists the conversation in the SDK's per-account database, as the SDK does, for the app's own reads of it
     * (with none, at login, it only makes the database's tables). */
    void saveConversation(String userName) {
        android.content.Context context = EMChat.getInstance().appContext;
        if (context == null || currentUser.isEmpty()) return;
        android.database.sqlite.SQLiteDatabase db = context.openOrCreateDatabase(currentUser + "_emmsg.db", android.content.Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS conversation_list (username TEXT PRIMARY KEY, groupname TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS unreadcount (username TEXT PRIMARY KEY, count INTEGER)");
        if (userName != null) db.execSQL("INSERT OR IGNORE INTO conversation_list (username) VALUES (?)", new Object[]{userName});
        db.close();
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /**
     * Loads nothing in this stub, so conversations last only while the process runs; the SDK reads
     * stored conversations from its database.
     */
    public void loadAllConversations() {
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : new ArrayList<>(conversations.values())) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation conversation : new ArrayList<>(conversations.values())) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) return message;
        }
        return null;
    }

    public void ackMessageRead(String from, String msgId) {
    }

    public void setMessageListened(EMMessage message) {
        message.listened = true;
    }

    public void asyncFetchMessage(EMMessage message) {
    }

    public void activityResumed() {
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public String getNewMessageBroadcastAction() {
        return "easemob.newmsg";
    }

    public String getOfflineMessageBroadcastAction() {
        return "easemob.offlinemsg";
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }
}
