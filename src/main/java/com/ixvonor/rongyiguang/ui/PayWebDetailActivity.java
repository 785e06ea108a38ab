/*
 * Shows a payment page in a WebView and closes itself when a local payment-result broadcast
 * arrives. onCreate reads the type, url and orderId extras, configures the WebView, starts the
 * first load through onRefresh, and registers couponPayReceiver, which onDestroy unregisters. With
 * type 0 the url is fetched on a worker thread and the returned HTML is loaded; with any other
 * type the url extra is itself loaded as HTML markup. The swipe spinner is turned on by onRefresh
 * and onPageStarted and off by onPageFinished or a failed fetch, and the destroyed flag keeps late
 * worker results from touching views after teardown.
 */
package com.ixvonor.rongyiguang.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.network.http.HttpClientSslHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.web.WebAppInterface;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class PayWebDetailActivity extends Activity  implements SwipeRefreshLayout.OnRefreshListener{
    @InjectView(R.id.wv)
    WebView mWebView;
    @InjectView(R.id.web_refresh)
    SwipeRefreshLayout swipeContainer;
    protected final String TAG = getClass().getSimpleName();
    String url;
    private int type;
    String orderId;
    /**
     * Set in onDestroy and read only inside runOnUiThread callbacks, so the writes and the reads
     * all happen on the main thread.
     */
    boolean destroyed = false;
    private WebAppInterface webAppInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_detail);
        ButterKnife.inject(this);
        destroyed = false;
        type = getIntent().getIntExtra("type",0);
        url = getIntent().getStringExtra("url");
        orderId = getIntent().getStringExtra("orderId");
        getIntent().getStringExtra("title");
        initWebSettings();
        onRefresh();
        LocalBroadcastManager.getInstance(this).registerReceiver(couponPayReceiver, new IntentFilter("com.rongyiguang.couponPayAliWebSuccess"));
    }

    /**
     * Must run after ButterKnife.inject, since it dereferences mWebView and swipeContainer; it
     * also wires the refresh listener and the JavaScript bridge before any page is loaded.
     */
    private void initWebSettings() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDisplayZoomControls(false);
        swipeContainer.setOnRefreshListener(this);
        webAppInterface = new WebAppInterface(this);
        setWebListeners();
    }

    private void setWebListeners() {
        // Exposes webAppInterface to page scripts under the name AndroidWebAppInterface; this
        // relies on JavaScript being enabled, which initWebSettings does before calling here.
        mWebView.addJavascriptInterface(webAppInterface, "AndroidWebAppInterface");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }

        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d(TAG,"url --"+url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                swipeContainer.setRefreshing(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                swipeContainer.setRefreshing(false);

            }
        });
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // return true 禁止长按事件
                return true;
            }
        });
    }
    @Override
    public void onRefresh() {
        // An empty or missing url starts no load at all.
        if(StringHelper.isNotEmpty(url)){
            swipeContainer.setRefreshing(true);
            // Type 0 fetches the page over HTTP; any other value, e.g. 1, passes the url string
            // straight to loadData as HTML text, not as an address.
            if(type == 0){
                loadHtmlFromUrl();
            }else{
                mWebView.loadData(url, "text/html", "utf-8");
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets runnables already queued by loadHtmlFromUrl skip their view updates once the
        // activity is gone.
        destroyed =true;
        if(mWebView!=null){
            mWebView.stopLoading();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(couponPayReceiver);
    }
    // 监听支付结果广播
    private BroadcastReceiver couponPayReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "com.rongyiguang.couponPayAliWebSuccess".equals(intent.getAction())) {
                LogUtils.d(TAG, "intent --" + intent.getAction());
                boolean isPaySuccess = intent.getBooleanExtra("isPaySuccess", false);
                String msg = intent.getStringExtra("payFailMsg");
                LogUtils.d(TAG, "isSuccess = " + isPaySuccess);
                LogUtils.d(TAG, "msg = " + msg);
                // Without an orderId no result screen is opened, but the activity still finishes
                // below.
                if(StringHelper.isNotEmpty(orderId)){
                    if(!isPaySuccess){
                        // The incoming broadcast intent is reused, so its isPaySuccess and
                        // payFailMsg extras travel along; setClass turns it into an explicit
                        // intent for the fail screen.
                        intent.putExtra("errorMessage", msg);
                        intent.setClass(PayWebDetailActivity.this,CommodityPaymentFailActivity.class);
                        startActivity(intent);
                    }else{
                        intent.putExtra("data", orderId);
                        intent.setClass(PayWebDetailActivity.this, CommodityPaymentSuccessActivity.class);
                        startActivity(intent);
                    }
                }
                // Runs for every matching broadcast, success or failure, so the payment page
                // always closes.
                finish();
            }
        }
    };


    /**
     * 从网址加载HTML代码
     */
    private void loadHtmlFromUrl() {
        // A new thread is started on each call, so repeated refreshes can have several fetches in
        // flight, each posting its own result.
        new Thread(){
            @Override
            public void run() {
                OkHttpClient okHttpClient = null;
                okHttpClient = HttpClientSslHelper.createHttpClient(getApplicationContext(),AppApiContact.isEnabled);
                okHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
                Request request = new Request.Builder().url(url).build();
                try {
                    Response response = okHttpClient.newCall(request).execute();
                      // The body is read fully into a string on this worker thread before
                      // switching back to the main thread.
                      final String data = response.body().string();
                    LogUtils.d(TAG, "data = " + data);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Skips loading when the body is empty or the activity was destroyed;
                            // the HTML is loaded with a null base URL.
                            if(StringHelper.isNotEmpty(data)&&!destroyed){
                                mWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                            }
                        }
                    });
                } catch (IOException e) {
                    // On a network failure only the spinner is cleared; the WebView keeps whatever
                    // it showed before.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(!destroyed){
                                swipeContainer.setRefreshing(false);
                            }
                        }
                    });
                }
            }
        }.start();
    }
}
