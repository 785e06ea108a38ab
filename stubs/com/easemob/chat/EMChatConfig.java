// Stand-in for the Easemob IM SDK settings.
package com.easemob.chat;

public class EMChatConfig {
    private static final EMChatConfig INSTANCE = new EMChatConfig();
    public String APPKEY = "";

    public static EMChatConfig getInstance() {
        return INSTANCE;
    }
}
