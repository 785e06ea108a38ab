/*
 * Shows a flash-purchase item page in an embedded web view and lets the user share it or jump to
 * the home screen or the message center. onCreate sets the layout and has ButterKnife fill
 * mWebView. It then reads url, picture and title from the launching intent, configures the web
 * view, and only then loads the page. The intent values stay in fields, and share() later reuses
 * them to build its share parameters. onDestroy stops and destroys the web view and releases the
 * share dialog if one was made.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.im.ui.MessagesCenterActivity;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.IconPopupMenu;
import com.ixvonor.rongyiguang.view.ShareDialogView;
import com.ixvonor.rongyiguang.web.WebAppInterface;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * @Title: 抢购商品详情
 */

public class FlashPurchaseDetailWebActivity extends BaseActionBarActivity {
    /**
     * Built from the runtime class name, so a subclass logs under its own name rather than this
     * one.
     */
    protected final String TAG = getClass().getSimpleName();
    WebView mWebView;
    private String url;
    private String pictureUrl;
    private String title;


    private ShareParam shareParam;
    private ShareDialogView shareDialogView;
    private WebAppInterface webAppInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_purchase_detail_web);
        // Must run after setContentView and before initWebSettings, because mWebView stays null
        // until injection fills it.
        ButterKnife.inject(this);
        loadIntentExtras();
        initWebSettings();
        loadPage();
    }

    private void loadIntentExtras(){
        url = getIntent().getStringExtra("url");
        pictureUrl = getIntent().getStringExtra("picture");
        title = getIntent().getStringExtra("title");
        // The bar text changes only for a non-empty title; url and pictureUrl may stay null, and
        // loadPage and share check them before use.
        if(StringHelper.isNotEmpty(title))
            setTitle(title);
    }

    private void loadPage(){
        // With a null or empty url nothing is loaded and the web view stays blank.
        if (StringHelper.isNotEmpty(url)) {
            // Passing true also clears the disk cache, so each opening of this screen fetches the
            // page fresh.
            mWebView.clearCache(true);
            mWebView.loadUrl(url);
        }
    }

    private void initWebSettings(){
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        // Used only for pages that declare no encoding of their own.
        webSettings.setDefaultTextEncodingName("GBK");
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The application cache lives in the app's private cache directory.
        webSettings.setAppCachePath(getApplicationContext().getCacheDir()
                .getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(false); // 去掉自带的缩放按钮

        // The interface is created here and then handed to initWebViewClients, which exposes it to
        // page scripts.
        webAppInterface = new WebAppInterface(this);
        initWebViewClients();
    }

    /**
     * Keeps link navigation inside this web view; the other callbacks are left empty.
     */
    private class CustWebViewClient extends WebViewClient {
        private CustWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.d(TAG, "url --" + url);
            // Loading the URL here and returning true tells WebView the app has handled the
            // navigation, so no outside app is asked to open the link.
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
        }
    }

    private void initWebViewClients() {

        // Page JavaScript reaches webAppInterface under the global name AndroidWebAppInterface.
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

        // Returning true stops the web view from running its default long-press behaviour, such as
        // text selection.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 消费长按事件
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking; each onResume call is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps repeated calls from adding the share items twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        // The toolbar view for menu_more serves as the anchor for the popup menu.
        final View v = findViewById(R.id.menu_more);
        switch (item.getItemId()) {
            case R.id.menu_share:
                share();
                break;
            case R.id.menu_more:
                showPopup(v);
                break;
            default:
                // Items this screen does not handle, such as the up button, are passed to the base
                // class.
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    /**
     * 显示自定义的popmenu
     *
     * @param v
     */
    public void showPopup(View v) {
        // The popup is anchored at v and inflated from menu_header.
        IconPopupMenu popup = new IconPopupMenu(this, v, R.menu.menu_header);
        popup.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_home:
                        Intent mainIntent = new Intent(FlashPurchaseDetailWebActivity.this, HomeScreenActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mainIntent);
                        // Posts "gotoHome" on the default EventBus so any subscribers can react,
                        // then finishes so this screen leaves the back stack.
                        EventBus.getDefault().post("gotoHome");
                        finish();
                        return true;
                    case R.id.menu_msg_center:
                        // The message center opens only when requireLoginForClass returns true and
                        // IM is logged in. Otherwise a tip is shown and, if a push service exists,
                        // an IM login is marked pending and attempted.
                        if (Utils.requireLoginForClass(MessagesCenterActivity.class, FlashPurchaseDetailWebActivity.this)) {
                            if (Utils.isImLoggedIn()) {
                                startActivity(new Intent(FlashPurchaseDetailWebActivity.this, MessagesCenterActivity.class));
                            } else {
                                ToastHelper.show(FlashPurchaseDetailWebActivity.this, getString(R.string.im_logged_in_tip));

                                if (AppApplication.getInstance().getPushService() != null) {
                                    AppApplication.getInstance().getPushService().setImLoginPending(true);
                                    AppApplication.getInstance().getPushService().loginImIfPending();
                                }
                            }
                        }
                        // menu_msg_center counts as handled whatever the login outcome; any other
                        // id returns false.
                        return true;

                }
                return false;
            }
        });
        popup.show();
    }

    private void share() {

        // One ShareParam is reused across taps, and every field below is rewritten each time, so
        // no value from an earlier share carries over.
        if (shareParam == null) {
            shareParam = new ShareParam();
        }
        // Without a picture extra the default picture string resource is used; likewise, the title
        // doubles as the description or falls back to the default title resource.
        if (StringHelper.isNotEmpty(pictureUrl)) {
            shareParam.pictureUrl = pictureUrl;
        } else {
            shareParam.pictureUrl = getResources().getString(R.string.share_default_pictureUrl);
        }
        if (StringHelper.isNotEmpty(title)) {
            shareParam.title = title;
            shareParam.description = title;
        } else {
            shareParam.title = getResources().getString(R.string.share_default_title);
            shareParam.description = getResources().getString(R.string.share_default_title);
        }

        // This may be null when the intent carried no url.
        shareParam.shareUrl = url;
        LogUtils.d(TAG, "mShareParam------------->>>" + shareParam.toJson());

        // The dialog is made lazily once and reused; onDestroy releases it.
        if (shareDialogView == null)
            shareDialogView = new ShareDialogView(FlashPurchaseDetailWebActivity.this);

        ClickLog clickLog = new ClickLog();
        clickLog.page = "saleList";
        // Title and URL are joined with no separator, so title "A" and url "u" give "Au".
        clickLog.content = shareParam.title + shareParam.shareUrl;
        shareDialogView.show(shareParam, clickLog);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers the case where injection never set the field; the view is stopped and
        // emptied before destroy is called.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        if (shareDialogView != null)
            shareDialogView.onDestroy();
    }
}
