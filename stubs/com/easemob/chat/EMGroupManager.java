// Stand-in for the Easemob IM groups (the app has none).
package com.easemob.chat;

public class EMGroupManager {
    private static final EMGroupManager INSTANCE = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return INSTANCE;
    }

    public void loadAllGroups() {
    }

    public void getGroupsFromServer() {
    }
}
