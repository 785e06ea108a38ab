/*
 * Hosts the coupon list fragment and keeps a message badge on the action bar in step with chat and
 * system messages. Every change to the counts goes through updateBadgeCount, which invalidates the
 * menu so that onCreateOptionsMenu redraws the badge. An IMMsgReceiver created in onCreate reports
 * new chat messages and is unregistered in onDestroy. A disconnect with the one handled error code
 * wipes the stored login and announces a logout.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;

import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.event.SystemMessageEvent;
import com.ixvonor.rongyiguang.fragment.home.HomeCouponFragment;
import com.ixvonor.rongyiguang.im.IMMsgReceiver;
import com.ixvonor.rongyiguang.im.IMMsgReceiver$IMNotifyMessageUIListener;
import com.ixvonor.rongyiguang.im.ui.MessagesCenterActivity;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class CouponActivity extends BaseAbstractActionBarActivity implements EMConnectionListener, IMMsgReceiver$IMNotifyMessageUIListener {

    private IMMsgReceiver imReceiver;

    /**
     * Holds the combined chat and system message count, capped at 99. A value of 0 or below shows
     * no count.
     */
    int unreadBadgeCount = -1;

    /**
     * Each SystemMessageEvent replaces this value rather than adding to it.
     */
    int systemMsgCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        }
        imReceiver = new IMMsgReceiver(this, null, this, this);
    }

    @Override
    public Fragment createFragment() {
        // The "cat_id" extra and the "isCouponSearch" flag, which defaults to false, go straight
        // to the fragment.
        return HomeCouponFragment.newInstance(getIntent().getStringExtra("cat_id"), getIntent().getBooleanExtra("isCouponSearch", false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i(TAG, "onResume -- ");
        MobclickAgent.onResume(this);
        // Recomputes the count from the chat manager every time the activity comes back to the
        // foreground.
        updateBadgeCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        LogUtils.i(TAG, "onPause -- ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy -- ");
        if (imReceiver != null) imReceiver.unregister();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_message, menu);
        // Counts of 0 or below are passed to the badge as -1.
        ActionItemBadge.update(this, menu.findItem(R.id.action_msg), getResources().getDrawable(R.drawable.ic_msg), ActionItemBadge.BadgeStyle.CIRCLE, unreadBadgeCount > 0 ? unreadBadgeCount : -1);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_msg:
                // When requireLogin returns false, nothing else happens here, but the item is
                // still reported as handled.
                if (Utils.requireLogin(this)) {
                    if (Utils.isImLoggedIn()) {
                        Intent intent = new Intent(CouponActivity.this, MessagesCenterActivity.class);
                        startActivity(intent);
                    } else {
                        // Without a chat session, the user sees a toast, and a pending login is
                        // flagged and attempted at once when the push service exists.
                        ToastHelper.show(this, getString(R.string.im_login_in));
                        if (AppApplication.getInstance().getPushService() != null) {
                            AppApplication.getInstance().getPushService().setImLoginPending(true);
                            AppApplication.getInstance().getPushService().loginImIfPending();
                        }
                    }
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected(final int error) {
        // The body is posted to the UI thread because it redraws the options menu.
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
                        // Badge counts are reset only when the push service exists. An
                        // unreadBadgeCount of -1 makes the redrawn menu show no count.
                        unreadBadgeCount = -1;
                        systemMsgCount = -1;
                        invalidateOptionsMenu();
                    }
                    // Logout is announced twice, as a local broadcast and as an EventBus string
                    // event, so receivers of either kind hear it.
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
        // For example, 120 unread chats plus 5 system messages gives 125, which is stored as 99.
        unreadBadgeCount = EMChatManager.getInstance().getUnreadMsgsCount() + systemMsgCount;
        unreadBadgeCount = unreadBadgeCount <= 99 ? unreadBadgeCount : 99;
        LogUtils.d(TAG, "mMsgBadgeCount = " + unreadBadgeCount);
        invalidateOptionsMenu();
    }

    /**
     * Called with a posted SystemMessageEvent. A null event leaves the counts unchanged.
     */
    public void onEvent(SystemMessageEvent event) {
        if (event != null) {
            systemMsgCount = event.msgCount;
            updateBadgeCount();
        }
    }
}
