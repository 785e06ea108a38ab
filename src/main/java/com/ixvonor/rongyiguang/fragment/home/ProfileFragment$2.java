/*
 * Handles the user info reply, the first step of the refresh chain that onRefresh starts. Whatever
 * the outcome, it stops the spinner and calls refreshOrderCount, so order badges and then the
 * cached counts are refreshed behind it. On status 0 it updates the name, bound phone and avatar,
 * both on screen and in shared preferences. On status 21 it clears the session and broadcasts a
 * logout. A null model or null meta only does the first two steps.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.UserInfoModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

class ProfileFragment$2 implements UiDisplayListener<UserInfoModel> {
    final ProfileFragment fragment;
    
    ProfileFragment$2(ProfileFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onDataLoaded(UserInfoModel data)
    {
        this.handleUserInfo(data);
    }
    
    /**
     * Failure still refreshes order counts, so the badges update even when user info cannot be
     * loaded.
     */
    @Override
    public void onLoadFailed()
    {
        this.fragment.refreshOrderCount();
        if (this.fragment.swipeRefreshLayout != null) {
            this.fragment.swipeRefreshLayout.setRefreshing(false);
        }
        ToastHelper.show(this.fragment.getActivity(), this.fragment.getString(R.string.refresh_failed));
    }
    
    public void handleUserInfo(UserInfoModel model)
    {
        // swipeRefreshLayout is null before inject and after reset, so a reply arriving outside
        // that window must not touch it.
        if (this.fragment.swipeRefreshLayout != null) {
            this.fragment.swipeRefreshLayout.setRefreshing(false);
        }
        this.fragment.refreshOrderCount();
        if ((model != null) && (model.meta != null)) {
            // Status 0 counts as success only when result is present; status 0 with a null result
            // falls through to the message toast below.
            if ((model.meta.status == 0) && (model.result != null)) {
                // An empty nickname keeps the cached one, which updateUserInfoView(true) reads
                // back from preferences a few lines below.
                if (StringHelper.isNotEmpty(model.result.nickName)) {
                    String name = model.result.nickName;
                    this.fragment.userNameText.setText(name);
                    this.fragment.mSharedPreferencesHelper.putString("userNikeName", name);
                }
                if (StringHelper.isNotEmpty(model.result.userPhone)) {
                    // "bindPhoneNumber" is written only when it differs. ProfileFragment$4
                    // compares its sign-time cache against this value, so a new phone invalidates
                    // the cached sign state.
                    if (!model.result.userPhone.equals(SharedPreferencesHelper.getInstance().getString("bindPhoneNumber"))) {
                        this.fragment.mSharedPreferencesHelper.putString("bindPhoneNumber", model.result.userPhone);
                    }
                }
                if (StringHelper.isNotEmpty(model.result.headImg)) {
                    // Picasso shows the placeholder until the image loads, and the URL is cached
                    // under "userHead".
                    Picasso.with(this.fragment.getActivity()).load(model.result.headImg).placeholder(R.drawable.app_logo_placeholder).into(this.fragment.userHeadImage);
                    this.fragment.mSharedPreferencesHelper.putString("userHead", model.result.headImg);
                } else {
                    this.fragment.userHeadImage.setImageResource(R.drawable.app_logo_placeholder);
                }
                // This action is not in loginReceiver's filter, so this fragment itself does not
                // react to the broadcast.
                LocalBroadcastManager.getInstance(this.fragment.getActivity()).sendBroadcast(new Intent("com.rongyiguang.updateuserinfo"));
                this.fragment.updateUserInfoView(true);
            } else if (model.meta.status == 21) {
                SharedPreferencesHelper.getInstance().putString("jsessionid", "");
                LocalBroadcastManager.getInstance(this.fragment.getActivity()).sendBroadcast(new Intent("com.rongyiguang.logout"));
                EventBus.getDefault().post("com.rongyiguang.logout");
                if (StringHelper.isNotEmpty(model.meta.msg)) {
                    ToastHelper.show(this.fragment.getActivity(), model.meta.msg);
                } else {
                    ToastHelper.show(this.fragment.getActivity(), "网络正在打瞌睡，请稍后再试");
                }
            } else if (StringHelper.isNotEmpty(model.meta.msg)) {
                ToastHelper.show(this.fragment.getActivity(), model.meta.msg);
            } else {
                ToastHelper.show(this.fragment.getActivity(), "网络正在打瞌睡，请稍后再试");
            }
        }
    }
}
