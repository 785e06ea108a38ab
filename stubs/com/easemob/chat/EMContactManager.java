// Stand-in for the Easemob IM contacts: the peers of this device's conversations.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    private static final EMContactManager INSTANCE = new EMContactManager();

    public static EMContactManager getInstance() {
        return INSTANCE;
    }

    /**
     * The Easemob SDK asks its server for the contact list instead.
     */
    public List<String> getContactUserNames() {
        return new ArrayList<>(EMChatManager.getInstance().getAllConversations().keySet());
    }
}
