// Stand-in for the Baidu push service client (no push service here; nothing binds).
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
    public static void startWork(Context context, int loginType, String apiKey) {
    }

    public static void enableLbs(Context context) {
    }

    public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
    }
}
