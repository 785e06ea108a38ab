/*
 * Hosts the find-shop fragment and keeps a message badge on the action bar's notification item.
 * The badge value is the chat library's unread count plus a system message count. That count comes
 * from the push service at creation and later from SystemMessageEvent. updateBadge sums and caps
 * the value and invalidates the menu so onCreateOptionsMenu redraws it. The activity also listens
 * for chat connection changes, and on one disconnect code it wipes the stored login and broadcasts
 * a logout.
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
import com.ixvonor.rongyiguang.fragment.home.FindShopFragment;
import com.ixvonor.rongyiguang.im.IMMsgReceiver;
import com.ixvonor.rongyiguang.im.IMMsgReceiver$IMNotifyMessageUIListener;
import com.ixvonor.rongyiguang.im.ui.MessagesCenterActivity;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class FindShopActivity extends BaseAbstractActionBarActivity implements EMConnectionListener, IMMsgReceiver$IMNotifyMessageUIListener {
    /**
     * Created in onCreate with this activity as both message and connection listener; unregistered
     * in onDestroy.
     */
    private IMMsgReceiver messageReceiver;
    /**
     * Starts at -1; onCreateOptionsMenu hides the badge for any value of zero or below.
     */
    int unreadCount = -1;
    /**
     * System messages, added to the chat unread count in updateBadge.
     */
    int systemMsgCount = 0;

    @Override
    public Fragment createFragment() {
        return FindShopFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The initial system count is read only when the chat login is active and the push service
        // exists. Otherwise the badge stays hidden until an event or a new message arrives.
        if (Utils.isImLoggedIn()) {
            if (AppApplication.getInstance().getPushService() != null) {
                systemMsgCount = AppApplication.getInstance().getPushService().getMsgCount();
                updateBadge();
            }
        }
        messageReceiver = new IMMsgReceiver(this, null, this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messageReceiver != null) {
            messageReceiver.unregister();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Cleared first so that the repeated calls caused by invalidateOptionsMenu don't add the
        // items again.
        menu.clear();
        getMenuInflater().inflate(R.menu.activity_find_menu, menu);
        ActionItemBadge.update(this, menu.findItem(R.id.action_notification), getResources().getDrawable(R.drawable.bg_message_notification_selector), ActionItemBadge.BadgeStyle.CIRCLE, unreadCount > 0 ? unreadCount : -1);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean r = true;
        switch (item.getItemId()) {
            case R.id.action_notification:
                // The tap continues only when Utils.requireLogin returns true. If the chat login
                // is not active, a toast is shown and the push service is marked to retry that
                // login at once.
                if (Utils.requireLogin(this)) {
                    if (Utils.isImLoggedIn()) {
                        startActivity(new Intent(this, MessagesCenterActivity.class));
                    } else {
                        ToastHelper.show(this, getString(R.string.login_failed));
                        if (AppApplication.getInstance().getPushService() != null) {
                            AppApplication.getInstance().getPushService().setImLoginPending(true);
                            AppApplication.getInstance().getPushService().loginImIfPending();
                        }
                    }
                }
                break;
            default:
                r = super.onOptionsItemSelected(item);
                break;
        }
        return r;
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected(final int error) {
        LogUtils.d(TAG, "onDisconnected --> error = " + error);
        // Only error -1014 clears the session; other codes are just logged. The work runs on the
        // UI thread because it ends by invalidating the menu and sending broadcasts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clear the stored session and announce the logout
                if (error == -1014) {
                    // Session, user and chat credentials are overwritten with empty strings, and
                    // both login flags are set to false.
                    SharedPreferencesHelper.getInstance().putString("jsessionid", "");
                    SharedPreferencesHelper.getInstance().putString("userId", "");
                    SharedPreferencesHelper.getInstance().putString("openId", "");
                    SharedPreferencesHelper.getInstance().putString("userImId", "");
                    SharedPreferencesHelper.getInstance().putString("userImPwd", "");
                    SharedPreferencesHelper.getInstance().putString("userHead", "");
                    SharedPreferencesHelper.getInstance().putBoolean("isImLogin", false);
                    SharedPreferencesHelper.getInstance().putBoolean("isThirdPartyLogin", false);

                    // Badge counts are reset only when the push service exists. The logout is
                    // announced both by local broadcast and on the EventBus, with the same action
                    // string.
                    if (AppApplication.getInstance().getPushService() != null) {
                        AppApplication.getInstance().getPushService().setImLoginPending(false);
                        unreadCount = -1;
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
        updateBadge();
    }

    public void updateBadge() {
        // Example: 95 unread chat messages plus 10 system messages gives 105, which the next line
        // caps to 99.
        unreadCount = EMChatManager.getInstance().getUnreadMsgsCount() + systemMsgCount;
        unreadCount = unreadCount <= 99 ? unreadCount : 99;
        invalidateOptionsMenu();
    }

    /**
     * Receives SystemMessageEvent posts through greenrobot EventBus's onEvent naming. It replaces
     * the system count rather than adding to it, and ignores a null event.
     */
    public void onEvent(SystemMessageEvent event) {
        if (event != null) {
            systemMsgCount = event.msgCount;
            updateBadge();
        }
    }
}
