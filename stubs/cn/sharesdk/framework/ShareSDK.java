// Stand-in for ShareSDK (Weibo/WeChat share and sign-in; no such service here). A sign-in completes
// only for a platform a test has given one with setSignIn.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static void initSDK(Context context) {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }

    /** Lets the next showUser on this platform sign in as the given user; a null userId clears it. */
    public static void setSignIn(String name, String userId, String userName, String userIcon) {
        getPlatform(name).signIn = userId == null ? null : new String[]{userId, userName, userIcon};
    }
}
