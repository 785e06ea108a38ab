// Stand-in for the Baidu push notification layout settings.
package com.baidu.android.pushservice;

import android.content.Context;

/**
 * Every setter here ignores its value, whereas Baidu's builder keeps these settings for the
 * notifications it builds.
 */
public class CustomPushNotificationBuilder {
    public CustomPushNotificationBuilder(Context context, int layoutId, int iconId, int titleId, int textId) {
    }

    public void setNotificationFlags(int flags) {
    }

    public void setNotificationDefaults(int defaults) {
    }

    public void setStatusbarIcon(int icon) {
    }

    public void setLayoutDrawable(int drawable) {
    }
}
