/*
 * Two static helpers for the chat code: a message digest delegated to IMHelper, and a network
 * check.
 */
package com.ixvonor.rongyiguang.im.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.easemob.chat.EMMessage;
import com.ixvonor.rongyiguang.im.IMHelper;

public class CommonUtils {

    /**
     * Short text for a message: its text, or a tag such as [图片] for other kinds.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        return IMHelper.getMessageDigest(message, context);
    }

    public static boolean isNetworkConnected(Activity activity) {
        // Returns true only when an active network exists and is connected. A missing active
        // network gives false instead of an exception.
        NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
