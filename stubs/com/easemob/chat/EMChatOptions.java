// Stand-in for the Easemob IM SDK chat options.
package com.easemob.chat;

public class EMChatOptions {
    /**
     * Every option setter here ignores its argument, unlike the SDK, which applies it.
     */
    public void setUseRoster(boolean useRoster) {
    }

    public void setNotifyText(OnMessageNotifyListener listener) {
    }

    public void setOnNotificationClickListener(OnNotificationClickListener listener) {
    }

    public boolean getUseSpeaker() {
        return true;
    }
}
