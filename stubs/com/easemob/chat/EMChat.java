// Stand-in for the Easemob IM SDK entry point.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat INSTANCE = new EMChat();
    boolean appInited;
    Context appContext;

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Ignored here; Easemob's call switches its debug logging.
     */
    public void setDebugMode(boolean debugMode) {
    }

    public void setAppInited() {
        appInited = true;
    }
}
