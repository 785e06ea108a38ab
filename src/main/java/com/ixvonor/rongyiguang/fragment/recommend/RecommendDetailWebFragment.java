/*
 * Shows one recommended article in a WebView. The base URL comes from the parcelled Recommend or,
 * failing that, a plain "url" argument, and the stored user id is appended to it as a jid
 * parameter. Pull-to-refresh, the error view's reload button and a local login broadcast all
 * rebuild and reload that URL, while an EventBus Comment event just reloads the current page.
 * WebView callbacks drive the refresh spinner and swap between the page and the network error
 * layout. Listeners registered in onCreate are released in onDestroy, which also stops and
 * destroys the WebView.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.Comment;
import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.network.AppNetworkInfo;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.web.WebAppInterface;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class RecommendDetailWebFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.layout_error)
    LinearLayout mLayoutError;
    @InjectView(R.id.tv_list_error)
    TextView mTvListError;
    @InjectView(R.id.wb_detail)
    WebView mWbDetail;
    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeContainer;
    private Recommend recommend;
    /**
     * Base URL without the jid suffix, chosen in onActivityCreated and kept so refresh and login
     * reloads rebuild the same page.
     */
    String articleUrl;
    private WebAppInterface appInterface;
    /**
     * Cleared in onCreate and set first thing in onDestroy; showErrorView checks it so callbacks
     * arriving during teardown leave the views alone.
     */
    private boolean destroyed;
    /**
     * Only used when recommend has no articleUrl; newInstance never writes this key, so it must
     * come from arguments built elsewhere.
     */
    private String url;

    public static RecommendDetailWebFragment newInstance(Recommend recommend) {
        RecommendDetailWebFragment fragment = new RecommendDetailWebFragment();
        Bundle args = new Bundle();
        // The class loader is set so that unparcelling the Recommend under "data" can resolve its
        // class.
        args.setClassLoader(Recommend.class.getClassLoader());
        args.putParcelable("data", recommend);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().setClassLoader(Recommend.class.getClassLoader());
            recommend = getArguments().getParcelable("data");
            url = getArguments().getString("url");
        }
        destroyed = false;
        // This registration is matched in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.login");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, intentFilter);
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus routes every posted Comment here by the method name; reload repeats the URL as last
     * loaded, jid included. The null check matters because ButterKnife.reset clears the view in
     * onDestroyView while this subscription lives until onDestroy.
     */
    public void onEvent(Comment result) {
        if (mWbDetail != null) {
            mWbDetail.reload();
        }
    }

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "com.rongyiguang.login".equals(intent.getAction())
                    && mWbDetail != null) {
                // Calls loadDetailUrl rather than reload so jid is rebuilt from the userId stored
                // after login.
                loadDetailUrl(articleUrl);
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onViewCreated, so the WebView is already configured here.
        // recommend.articleUrl wins over url; if both are empty nothing loads and articleUrl stays
        // null.
        if (recommend != null && StringHelper.isNotEmpty(recommend.articleUrl)) {
            articleUrl = recommend.articleUrl;
            loadDetailUrl(articleUrl);
        } else if (StringHelper.isNotEmpty(url)) {
            articleUrl = url;
            loadDetailUrl(url);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_detail_web;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Must finish before the first loadUrl; onViewCreated calls it, and that precedes
     * onActivityCreated.
     */
    private void initWebView() {
        WebSettings settings = mWbDetail.getSettings();
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("GBK");
        settings.setSupportMultipleWindows(true);
        settings.setLoadsImagesAutomatically(true);
        // Created before initWebViewClients because that method exposes this object to page
        // scripts.
        appInterface = new WebAppInterface(getActivity());
        initWebViewClients();
        // Starts with the page visible and the error layout hidden.
        showErrorView(false);
        initSwipeRefresh();

    }

    private void initSwipeRefresh() {
        mSwipeContainer.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryLight5,
                R.color.colorSecondary, R.color.darkgray);
        mSwipeContainer.setOnRefreshListener(this);
    }

    @OnClick(R.id.btn_reload)
    void reLoadUrl() {
        // Goes through onRefresh so the reload rebuilds the URL with the current user id.
        onRefresh();
    }

    private void initWebViewClients() {
        // Page JavaScript reaches appInterface through the global name AndroidWebAppInterface.
        mWbDetail.addJavascriptInterface(appInterface, "AndroidWebAppInterface");
        mWbDetail.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                LogUtils.d(TAG, "onReceivedError -- ");
                // Any load error hides the page behind the error layout; onPageFinished may flip
                // it back.
                showErrorView(true);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL means tapped links never navigate inside this
                // WebView. Only mailto links do anything: a send chooser with a fixed recipient
                // and empty subject and body, ignoring the address in the link.
                if (url.startsWith("mailto:")) {
                    Intent email = new Intent(Intent.ACTION_SEND);
                    String[] emails = new String[1];
                    emails[0] = "contact@company.example";
                    email.putExtra(Intent.EXTRA_EMAIL, emails);
                    email.putExtra(Intent.EXTRA_SUBJECT, "");
                    email.putExtra(Intent.EXTRA_TEXT, "");
                    email.setType("message/rfc822");
                    startActivity(Intent.createChooser(email, "Choose an Email client :"));
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mSwipeContainer != null) {
                    mSwipeContainer.setRefreshing(false);
                }
                // Visibility after each page is decided by connectivity alone, so this can
                // override an error that onReceivedError just showed.
                if (AppNetworkInfo.isNetworkAvailable(getActivity())) {
                    showErrorView(false);
                } else {
                    showErrorView(true);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mSwipeContainer != null) {
                    mSwipeContainer.setRefreshing(true);
                }
            }
        });

        mWbDetail.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                                          Message resultMsg) {

                // Multiple windows are enabled in the settings, but the default implementation
                // here creates no new window.
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }
        });
        // Consuming every long click suppresses the WebView's default long-press handling.
        mWbDetail.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

    }

    /**
     * Does nothing after onDestroy or once injected views are reset; the message is always
     * network_error.
     */
    final void showErrorView(boolean isShow) {


        if (!destroyed && mTvListError != null) {
            mTvListError.setText(getString(R.string.network_error));
            if (isShow) {
                mLayoutError.setVisibility(View.VISIBLE);
                mWbDetail.setVisibility(View.GONE);


            } else {
                mLayoutError.setVisibility(View.GONE);
                mWbDetail.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * The parameter shadows the field. The userId is read fresh on each call and joined with "&",
     * so the URL is expected to carry a query already: "…?id=5" with userId "42" becomes
     * "…?id=5&jid=42".
     */
    final void loadDetailUrl(String articleUrl) {
        String dataUrl = articleUrl + "&" + "jid" + "=" + mSharedPreferencesHelper.getString("userId");
        LogUtils.e(TAG, "dataUrl = " + dataUrl);

        mWbDetail.loadUrl(dataUrl);

    }

    @Override
    public void onRefresh() {
        loadDetailUrl(articleUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("RecommendDetailWebFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("RecommendDetailWebFragment");
    }

    /**
     * destroyed is set before the WebView is stopped so any showErrorView call made during
     * teardown is ignored.
     */
    @Override
    public void onDestroy() {
        destroyed = true;
        if (mWbDetail != null) {
            mWbDetail.stopLoading();
            mWbDetail.destroy();
        }
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
        LogUtils.i(TAG, "onDestroy --");
        EventBus.getDefault().unregister(this);
    }
}
