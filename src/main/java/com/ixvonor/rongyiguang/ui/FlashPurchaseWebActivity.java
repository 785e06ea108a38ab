package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.event.SystemMessageEvent;
import com.ixvonor.rongyiguang.im.IMMsgReceiver;
import com.ixvonor.rongyiguang.im.IMMsgReceiver$IMNotifyMessageUIListener;
import com.ixvonor.rongyiguang.im.ui.MessagesCenterActivity;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.network.controller.clicklog.ClickLogPushController;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.web.WebAppInterface;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * @Title: 抢购web显示界面及入口
 */

public class FlashPurchaseWebActivity extends AppCompatActivity implements EMConnectionListener,  IMMsgReceiver$IMNotifyMessageUIListener {
    protected final String TAG = getClass().getSimpleName();
    Toolbar toolbar;
    WebView mWebView;
    EditText searchInput;

    private String url;
    private int type;

    private WebAppInterface webAppInterface;
    private ClickLog clickLog;
    private ClickLogPushController clickLogPushController;
    private IMMsgReceiver imMsgReceiver;

    int unreadCount = -1;
    int msgCountOffset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_search);
        ButterKnife.inject(this);
        initToolbar();
        url = getIntent().getStringExtra("url");
        LogUtils.d("FlashPurchaseWebActivity", "FlashWebUrl-------->"+url);
        type = getIntent().getIntExtra("type",5);
        clickLog = getIntent().getParcelableExtra("logs");
        initWebSettings();
        loadPage();
        pushClickLogs();
    }

    private void pushClickLogs(){
        if(clickLog!=null){
            clickLogPushController = new ClickLogPushController(null);
            ArrayList<ClickLog> clickLogs = new ArrayList<>();
            clickLogs.add(clickLog);
            clickLogPushController.submitClickLogs(clickLogs);
        }
    }

    private void loadPage(){
        if (StringHelper.isNotEmpty(url)) {
            mWebView.clearCache(true);
            mWebView.loadUrl(url);
        }
    }

    private void initToolbar() {
        setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.title_btn_return);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initWebSettings(){
        ViewHelper.setVisible(searchInput, type == 5);// type 为 5 时才显示搜索栏
        searchInput.setHint(R.string.product_search_hint);
        searchInput.setFocusable(false);
        imMsgReceiver = new IMMsgReceiver(this, null, this,this);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("GBK");
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir()
                .getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(false); // 去掉自带的缩放按钮

        webAppInterface = new WebAppInterface(this);
        initWebViewClients();
    }


    private class CustWebViewClient extends WebViewClient {
        private CustWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.d(TAG, "url --" + url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        public void onLoadResource(WebView view, String url) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if(StringHelper.isNotEmpty(view.getTitle()))
                setTitle(view.getTitle());
        }
    }

    private void initWebViewClients() {

        mWebView.addJavascriptInterface(webAppInterface, "AndroidWebAppInterface");

        mWebView.setWebViewClient(new CustWebViewClient());

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url,
                                     String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                return super.onCreateWindow(view, isDialog, isUserGesture,
                        resultMsg);
            }
        });

        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 消费长按事件
                return true;
            }
        });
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
                if (error == -1014) {
                    // 清除本地登录信息并通知登出
                    SharedPreferencesHelper.getInstance().putString("jsessionid", "");
                    SharedPreferencesHelper.getInstance().putString("userId", "");
                    SharedPreferencesHelper.getInstance().putString("openId", "");
                    SharedPreferencesHelper.getInstance().putString("userImId", "");
                    SharedPreferencesHelper.getInstance().putString("userImPwd", "");
                    SharedPreferencesHelper.getInstance().putString("userHead", "");
                    SharedPreferencesHelper.getInstance().putBoolean("isImLogin",false);
                    SharedPreferencesHelper.getInstance().putBoolean("isThirdPartyLogin",false);

                    if (AppApplication.getInstance().getPushService() != null) {
                        AppApplication.getInstance().getPushService().setImLoginPending(false);

                        unreadCount = -1;
                        msgCountOffset = -1;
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
        refreshUnreadCount();
    }

    public void refreshUnreadCount() {
        unreadCount = EMChatManager.getInstance().getUnreadMsgsCount() + msgCountOffset;
        unreadCount = unreadCount <= 99 ? unreadCount : 99;
        invalidateOptionsMenu();
    }

    public void onEvent(SystemMessageEvent event) {
        if (event != null) {
            msgCountOffset = event.msgCount;
            refreshUnreadCount();
        }
    }

    public void onEvent(EMMessage event) {
        onNewMessage(event);
    }

    void openCommoditySearch(){
        Intent commoditySearchIntent = new Intent(FlashPurchaseWebActivity.this, CommoditySearchActivity.class);
        commoditySearchIntent.putExtra("type", type);
        Bundle bundle = new Bundle();
        bundle.putString("commodityType", "2");
        commoditySearchIntent.putExtra("bundleCommodity", bundle);
        startActivity(commoditySearchIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_search_webview, menu);

        MenuItem item = menu.findItem(R.id.msg_center_item);

        Drawable drawable = getResources().getDrawable(R.drawable.ic_menu_msg);

        ActionItemBadge.update(this, item, drawable, ActionItemBadge.BadgeStyle.CIRCLE, unreadCount > 0 ? unreadCount : -1);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.msg_center_item:

                if (Utils.requireLogin(this)) {
                    if (Utils.isImLoggedIn()) {
                        startActivity(new Intent(this, MessagesCenterActivity.class));
                    } else {
                        ToastHelper.show(FlashPurchaseWebActivity.this, getString(R.string.im_logged_in_tip));

                        if (AppApplication.getInstance().getPushService() != null) {
                            AppApplication.getInstance().getPushService().setImLoginPending(true);
                            AppApplication.getInstance().getPushService().loginImIfPending();
                        }
                    }
                }
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        refreshUnreadCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        if (imMsgReceiver != null)
            imMsgReceiver.unregister();
        if(clickLogPushController!=null)
            clickLogPushController.setListener(null);
    }
}
