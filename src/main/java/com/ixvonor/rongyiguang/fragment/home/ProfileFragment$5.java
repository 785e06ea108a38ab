/*
 * Listens on LocalBroadcastManager for the five actions that registerLoginReceiver filters. Login,
 * avatar upload and nickname update switch to the logged-in look at once and reload user info a
 * second later. A nickname change copies the cached name into the view and rebroadcasts an update.
 * Logout switches to the logged-out look and hides all three order badges.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

class ProfileFragment$5 extends BroadcastReceiver {
    final ProfileFragment fragment;
    
    ProfileFragment$5(ProfileFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        LogUtils.i(this.fragment.TAG, "broadcastReceiver---");
        // Any action outside the three handled groups, or a null intent, does nothing.
        if (intent != null) {
            if ((!"com.rongyiguang.login".equals(intent.getAction())) && (!"com.rongyiguang.uploadheadimg".equals(intent.getAction())) && (!"com.rongyiguang.updateUserNickname".equals(intent.getAction()))) {
                // The name comes from preferences rather than the intent, so the sender must store
                // "userNikeName" before broadcasting.
                if ("com.rongyiguang.changenikename".equals(intent.getAction())) {
                    String nikeName = SharedPreferencesHelper.getInstance().getString("userNikeName");
                    LogUtils.d(this.fragment.TAG, "userNikeName---" + nikeName);
                    this.fragment.userNameText.setText(nikeName);
                    LocalBroadcastManager.getInstance(this.fragment.getActivity()).sendBroadcast(new Intent("com.rongyiguang.updateuserinfo"));
                } else if ("com.rongyiguang.logout".equals(intent.getAction())) {
                    this.fragment.updateUserInfoView(false);
                    this.fragment.payingText.setVisibility(View.GONE);
                    this.fragment.receivingText.setVisibility(View.GONE);
                    this.fragment.commentingText.setVisibility(View.GONE);
                }
            } else {
                LogUtils.i(this.fragment.TAG, "USER_LOGIN_ACTION_STRING---UPLOAD_HEAD_IMG__ACTION");
                this.fragment.updateUserInfoView(true);
                // The default Handler uses the looper of the thread running onReceive, which for
                // LocalBroadcastManager is the main thread. The 1000 ms delay keeps the reload
                // from running inside this callback.
                Handler handler = new Handler();
                handler.postDelayed(new ProfileFragment$5$1(this), 1000L);
            }
        }
    }
}
