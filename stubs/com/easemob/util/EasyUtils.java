// Stand-in for the Easemob IM SDK's foreground check.
package com.easemob.util;

import android.app.ActivityManager;
import android.content.Context;

public class EasyUtils {
    public static boolean isAppRunningForeground(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }
}
