/*
 * Shows a web page from the intent in a WebView, appending the stored session id as a query
 * parameter, and submits the optional click log once. A local broadcast for the login action calls
 * reloadUrl so the page picks up the new session id. A remaining-times count arrives through
 * onEvent; back first walks WebView history unless coupon mode is set, then either finishes or, in
 * the flop flow with a count above zero, shows a dialog whose buttons finish or dismiss. onDestroy
 * tears down the WebView, detaches the click-log listener and unregisters the receiver, matching
 * the registration in onCreate.
 */
package com.ixvonor.rongyiguang.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.event.SurplusTimes;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.network.controller.clicklog.ClickLogPushController;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.web.WebAppInterface;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class WebDetailActivity extends BaseActionBarActivity {

    /**
     * Created only when a click log was passed; onDestroy clears its listener.
     */
    private ClickLogPushController clickLogPusher;
    WebView mWebView;
    MaterialDialog surplusDialog;
    /**
     * Remaining times as text, set by onEvent; null until an event with a non-empty value arrives.
     */
    private String times;
    private String pageUrl;
    /**
     * When true, leaving the page may first ask the user through the remaining-times dialog.
     */
    private boolean gotoFlopOnBack = false;
    /**
     * When true, back skips WebView history.
     */
    private boolean couponMode = false;
    private WebAppInterface webAppInterface;

    private BroadcastReceiver loginReceiver = new WebDetailActivity$1(this);
    private ClickLog clickLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_web_detail);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        // type 0 loads pageUrl as an address; any other value passes the built string to loadData
        // as page markup.
        int type = intent.getIntExtra("type", 0);
        pageUrl = intent.getStringExtra("url");
        gotoFlopOnBack = intent.getBooleanExtra("buyGotoFlop", false);
        couponMode = intent.getBooleanExtra("isCoupon", false);
        String title = intent.getStringExtra("title");
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        }
        // 可能包含需要推送的点击日志数据
        clickLog = intent.getParcelableExtra("logs");
        // Must run before any load so JavaScript, the script interface and both clients are in
        // place for the first page.
        setupWebSettings();

        if (StringHelper.isNotEmpty(pageUrl)) {
            if (type == 0) {
                // 获得sessionId
                mWebView.clearCache(true);
                String sessionId = mSharedPreferencesHelper
                        .getString("jsessionid");
                String url = pageUrl;
                if (StringHelper.isNotEmpty(sessionId)) {
                    // Example: a/b?x=1 with session s gives a/b?x=1&sessionId=s, and a/b gives
                    // a/b?sessionId=s; with no stored session the URL is unchanged.
                    url = pageUrl + (pageUrl.contains("?") ? "&" : "?")
                            + "sessionId=" + sessionId;
                }
                // Logs pageUrl without the session suffix.
                LogUtils.d(TAG, "url = " + pageUrl);
                mWebView.loadUrl(url);
            } else {
                mWebView.clearCache(true);
                String sessionId = mSharedPreferencesHelper
                        .getString("jsessionid");
                String url = pageUrl;
                if (StringHelper.isNotEmpty(sessionId)) {
                    url = pageUrl + (pageUrl.contains("?") ? "&" : "?")
                            + "sessionId=" + sessionId;
                }
                LogUtils.d(TAG, "url = " + pageUrl);
                // Markup is decoded as GBK, matching the default encoding set in setupWebSettings.
                mWebView.loadData(url, "text/html", "GBK");
            }
        }

        // 注册广播，监听用户登录
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, new IntentFilter("com.rongyiguang.login"));

        // 推送点击日志
        pushClickLog();
    }

    /**
     * Sends the single click log from the intent as a one-item list; does nothing when there is
     * none.
     */
    private void pushClickLog() {
        if (clickLog != null) {
            // 推送点击日志信息
            clickLogPusher = new ClickLogPushController(null);
            ArrayList<ClickLog> logs = new ArrayList<>();
            logs.add(clickLog);
            clickLogPusher.submitClickLogs(logs);
        }
    }

    /**
     * Called from the login receiver on the main thread; it re-reads the session id so a new login
     * is reflected, and always uses loadUrl whatever the original type was.
     */
    final void reloadUrl() {
        // 获得sessionId
        mWebView.clearCache(true);
        String sessionId = mSharedPreferencesHelper
                .getString("jsessionid");
        String url = pageUrl;
        if (StringHelper.isNotEmpty(sessionId)) {
            // Same suffix rule as in onCreate: & if pageUrl already has a query, otherwise ?.
            url = pageUrl + (pageUrl.contains("?") ? "&" : "?") + "sessionId=" + sessionId;
        }
        LogUtils.d(TAG, "url = " + pageUrl);
        mWebView.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void setupWebSettings() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Needed for the page's scripts and for the interface registered in bindWebView.
        webSettings.setJavaScriptEnabled(true);
        // GBK applies to pages that declare no encoding of their own.
        webSettings.setDefaultTextEncodingName("GBK");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // App cache files go under the app's private cache directory.
        webSettings.setAppCachePath(getApplicationContext().getCacheDir()
                .getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(false);
        // Lets scripts open windows; the chrome client then routes them back into this WebView.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Created before bindWebView, which registers it with the WebView.
        webAppInterface = new WebAppInterface(this);
        bindWebView();
    }

    private void bindWebView() {
        // Page scripts reach this object under the name AndroidWebAppInterface.
        mWebView.addJavascriptInterface(webAppInterface,
                "AndroidWebAppInterface");
        WebDetailActivity$CustWebViewClient client = new WebDetailActivity$CustWebViewClient(this);
        mWebView.setWebViewClient(client);

        mWebView.setWebChromeClient(new WebDetailActivity$2(this));
        // 长按无效果
        mWebView.setOnLongClickListener(new WebDetailActivity$3(this));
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

    /**
     * 获得剩余次数
     *
     * @param event 包含剩余次数的对象
     */
    public void onEvent(SurplusTimes event) {
        if (event != null) {
            // Empty values are ignored, so the last non-empty count is kept.
            if (StringHelper.isNotEmpty(event.times)) {
                this.times = event.times;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Coupon mode skips history and goes straight to the exit logic.
        if (mWebView != null && mWebView.canGoBack() && !couponMode) {
            mWebView.goBack();
        } else {
            if (gotoFlopOnBack) {
                // 检查剩余次数
                if (StringHelper.isNotEmpty(times)) {
                    // Integer.valueOf throws NumberFormatException if times is not numeric; for
                    // example, 3 shows the dialog and 0 finishes at once.
                    int dred = Integer.valueOf(times);
                    if (dred > 0) {
                        LayoutInflater inflater = getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.layout_has_surplus_times, null, false);
                        TextView exitButton = (TextView) dialogView.findViewById(R.id.tv_cancel);
                        TextView continueButton = (TextView) dialogView.findViewById(R.id.tv_sure);
                        exitButton.setOnClickListener(new WebDetailActivity$4(this));
                        continueButton.setOnClickListener(new WebDetailActivity$5(this));
                        // The button listeners read this field, so it is assigned before the user
                        // can click either button.
                        surplusDialog = new MaterialDialog.Builder(this)
                                .customView(dialogView, false)
                                .widgetColor(getResources().getColor(R.color.ixvonor_color))
                                .show();
                    } else {
                        // 如果没有剩余次数，直接返回
                        finish();
                    }
                } else {
                    // 还没有收到剩余次数，直接返回
                    finish();
                }
            } else {
                // 如果不需要提示，直接返回
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops loading and removes child views before destroy, after super.onDestroy has run.
        if (mWebView != null) {
            // 停止加载并销毁WebView
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        if (clickLogPusher != null) {
            // Leaves the controller without a listener after the activity is gone.
            clickLogPusher.setListener(null);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                loginReceiver);
    }
}
