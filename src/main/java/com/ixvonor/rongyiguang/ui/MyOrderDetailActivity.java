/*
 * Hosts the order-detail fragment for the id in the intent and keeps a chat badge in the action
 * bar that counts unread chat messages plus system messages. updateUnreadCount recomputes the
 * count on new IM messages and on EventBus events. Each recount invalidates the options menu so
 * that onCreateOptionsMenu redraws the badge. The activity also reacts to an IM disconnect with
 * error -1014 by clearing the stored login and announcing logout, and it swallows the hardware
 * menu key.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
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
import com.ixvonor.rongyiguang.fragment.order.MyOrderDetailFragment;
import com.ixvonor.rongyiguang.im.IMMsgReceiver;
import com.ixvonor.rongyiguang.im.IMMsgReceiver$IMNotifyMessageUIListener;
import com.ixvonor.rongyiguang.im.ui.MessagesCenterActivity;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class MyOrderDetailActivity extends BaseAbstractActionBarActivity implements EMConnectionListener, IMMsgReceiver$IMNotifyMessageUIListener {
    /**
     * Created in onCreate with this activity as listener, and unregistered in onDestroy.
     */
    private  IMMsgReceiver imReceiver;
    @Override
    public Fragment createFragment() {
        return MyOrderDetailFragment.newInstance(getIntent().getStringExtra("id"));
    }

    int unreadCount = -1;//默认为-1，大于0时才显示badge
    /**
     * System-message count added to the chat count; it is seeded from the push service at startup
     * and replaced by each SystemMessageEvent.
     */
    int systemMessageCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The startup count is read only when IM is logged in and the push service exists;
        // otherwise unreadCount stays -1 until a message or event arrives.
        if (Utils.isImLoggedIn() && AppApplication.getInstance().getPushService() != null){
            systemMessageCount = AppApplication.getInstance().getPushService().getMsgCount();
            updateUnreadCount();
        }
        imReceiver = new IMMsgReceiver(this, null, this,this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imReceiver != null){
           imReceiver.unregister();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_my_order_detail, menu);

        // The badge is rebuilt from unreadCount each time the menu is invalidated.
        ActionItemBadge.update(this, menu.findItem(R.id.action_chat),getResources().getDrawable(R.drawable.ic_action_chat), ActionItemBadge.BadgeStyle.CIRCLE, unreadCount > 0 ? unreadCount : -1);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = true;
        switch (item.getItemId()) {
            case R.id.action_chat:
                //跳转到消息中心

                if (Utils.isImLoggedIn()) {
                    startActivity(new Intent(this, MessagesCenterActivity.class));
                } else {
                    ToastHelper.show(this, getString(R.string.im_not_login));
                    if (AppApplication.getInstance().getPushService() != null){
                        AppApplication.getInstance().getPushService().setImLoginPending(true);
                        AppApplication.getInstance().getPushService().loginImIfPending();
                    }
                }
                break;
            case R.id.action_feedback:
                startActivity(new Intent(this, ContactCustomerServiceActivity.class));
                break;

            default:
                // Other items go to the base class and its result is returned; the chat and
                // feedback items always report handled.
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected(final int error) {
        LogUtils.d(TAG, "onDisconnected --> error = " + error);
        // Posted to the UI thread because invalidateOptionsMenu is a UI call.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Only error -1014 triggers a logout; any other error is just logged above.
                if (error == -1014) {
                    // 清除本地登录信息并通知退出登录
                    SharedPreferencesHelper.getInstance().putString("jsessionid","");
                    SharedPreferencesHelper.getInstance().putString("userId","");
                    SharedPreferencesHelper.getInstance().putString("openId","");
                    SharedPreferencesHelper.getInstance().putString("userImId","");
                    SharedPreferencesHelper.getInstance().putString("userImPwd","");
                    SharedPreferencesHelper.getInstance().putString("userHead","");
                    SharedPreferencesHelper.getInstance().putBoolean("isImLogin", false);
                    SharedPreferencesHelper.getInstance().putBoolean("isThirdPartyLogin", false);
                    // The counts are reset and the badge redrawn only when the push service
                    // exists.
                    if (AppApplication.getInstance().getPushService() != null){
                        AppApplication.getInstance().getPushService().setImLoginPending(false);
                        unreadCount = -1;
                        systemMessageCount = -1;
                        invalidateOptionsMenu();
                    }
                    // Logout is announced twice under the same action string, as a local broadcast
                    // and as an EventBus string event, so listeners of either kind receive it.
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("com.rongyiguang.logout"));
                    EventBus.getDefault().post("com.rongyiguang.logout");
                }
            }

        });
    }

    @Override
    public void onNewMessage(EMMessage message) {
        updateUnreadCount();
    }
    public void updateUnreadCount() {
        // Chat unread messages plus system messages, capped at 99; for example, 80 chat and 30
        // system give 110, shown as 99.
        unreadCount = EMChatManager.getInstance().getUnreadMsgsCount() + systemMessageCount;
        unreadCount = unreadCount <= 99 ? unreadCount : 99;
        invalidateOptionsMenu();
    }
    /**
     * EventBus handler found by method name; a null event is ignored, otherwise its count replaces
     * the stored system count before the recount.
     */
    public void onEvent(SystemMessageEvent event) {
        if (event != null){
            systemMessageCount = event.msgCount;
            updateUnreadCount();
        }
    }

    //公共方法接受往上传递的事件
    public void onEvent(EMMessage message) {
        // Routes EMMessage events posted on the bus into the same recount as a receiver callback.
        onNewMessage(message);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both key-down and key-up for the menu key return true, so neither reaches the base class
        // and that key never opens the options menu.
        boolean b;
        switch (keyCode) {
            //禁用menu
            case KeyEvent.KEYCODE_MENU:
                b = true;
                break;
            default:
                b = super.onKeyDown(keyCode, event);
                break;
        }
        return b;
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean b;
        switch (keyCode) {
            //禁用menu
            case KeyEvent.KEYCODE_MENU:
                b = true;
                break;
            default:
                b = super.onKeyUp(keyCode, event);
                break;
        }
        return b;
    }
    @Override
    public void onResume() {
        // Umeng analytics session call, paired with the one in onPause.
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
