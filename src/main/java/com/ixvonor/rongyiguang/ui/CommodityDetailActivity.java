package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.event.SystemMessageEvent;
import com.ixvonor.rongyiguang.fragment.commodity.CommodityDetailFragment;
import com.ixvonor.rongyiguang.im.IMMsgReceiver;
import com.ixvonor.rongyiguang.im.IMMsgReceiver$IMNotifyMessageUIListener;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class CommodityDetailActivity extends BaseAbstractActionBarActivity implements EMConnectionListener, IMMsgReceiver$IMNotifyMessageUIListener{

    CommodityDetailFragment detailFragment;
    public IMMsgReceiver imReceiver;

    int unreadBadgeCount = -1;
    int systemMsgCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        }
        setTitle(getString(R.string.commodity_detail));
        imReceiver = new IMMsgReceiver(this, null, this , this);
        // 初始化系统消息通知
        if(AppApplication.getInstance().getPushService() != null) {
            systemMsgCount = AppApplication.getInstance().getPushService().getMsgCount();
        }
        updateBadgeCount();
    }

    @Override
    public Fragment createFragment() {
        ClickLog clickLog = getIntent().getParcelableExtra("logs");
        detailFragment = CommodityDetailFragment.newInstance(getIntent().getStringExtra("id"), getIntent().getStringExtra("shoppingGuideId"), getIntent().getBooleanExtra("isCanBuy", false),clickLog);
        return detailFragment;
    }

    @Override
    public void onBackPressed() {
        if(detailFragment != null){
            detailFragment.handleBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateBadgeCount();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected(final int error) {
        LogUtils.d(TAG, "onDisconnected --> error = " + error);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // 被迫下线时清除本地登录状态
                if (error == -1014) {
                    SharedPreferencesHelper.getInstance().putString("jsessionid", "");
                    SharedPreferencesHelper.getInstance().putString("userId", "");
                    SharedPreferencesHelper.getInstance().putString("openId", "");
                    SharedPreferencesHelper.getInstance().putString("userImId", "");
                    SharedPreferencesHelper.getInstance().putString("userImPwd", "");
                    SharedPreferencesHelper.getInstance().putString("userHead", "");
                    SharedPreferencesHelper.getInstance().putBoolean("isImLogin", false);
                    SharedPreferencesHelper.getInstance().putBoolean("isThirdPartyLogin", false);

                    if (AppApplication.getInstance().getPushService() != null) {
                        AppApplication.getInstance().getPushService().setImLoginPending(false);
                        unreadBadgeCount = -1;
                        systemMsgCount = -1;
                        invalidateOptionsMenu();
                    }
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("com.rongyiguang.logout"));
                    EventBus.getDefault().post("com.rongyiguang.logout");
                }
            }
        });
    }

    @Override
    public void onNewMessage(EMMessage message) {
        updateBadgeCount();
    }

    public void updateBadgeCount() {
        unreadBadgeCount = EMChatManager.getInstance().getUnreadMsgsCount() + systemMsgCount;
        unreadBadgeCount = unreadBadgeCount <= 99 ? unreadBadgeCount: 99;
        invalidateOptionsMenu();
    }

    public void onEvent(SystemMessageEvent event) {
        if(event != null) {
            systemMsgCount = event.msgCount;
            updateBadgeCount();
        }
    }

    public void onEvent(EMMessage eventMessage) {
        onNewMessage(eventMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        if(imReceiver != null) imReceiver.unregister();
    }
}
