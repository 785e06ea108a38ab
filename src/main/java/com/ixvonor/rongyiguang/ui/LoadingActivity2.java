/*
 * Shows the launch advert passed in as the "data" extra, then moves on to HomeScreenActivity.
 * onCreate attaches the pager listeners and then picks a mode. One picture gets a visible skip
 * view and a per-second countdown run by handler. Several pictures auto-scroll and leave from the
 * last page, and none goes home at once. Tapping a picture goes through navigateByType to a screen
 * started for result with requestCode, and onActivityResult then goes home. hasLaunchedDetail and
 * the pending requestCode message are the state the handler and the listeners share.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.model.ScreenDataModel$ScreenData;
import com.ixvonor.rongyiguang.model.ScreenDataModel$ScreenDataPic;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.recommend.GetArticleInfoController;
import com.ixvonor.rongyiguang.ui.shop.ShopDetailActivity;
import com.ixvonor.rongyiguang.ui.shop.ShopMallActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.CircleIndicator;
import com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 启动广告页：展示广告图片，结束或跳过后进入首页
 */
public class LoadingActivity2 extends FragmentActivity {

    // 以下视图由 LoadingActivity2$$ViewInjector 注入
    AutoScrollViewPager viewPager;

    CircleIndicator indicator;

    TextView timeText;

    /**
     * Made visible only in single-picture mode; its clicks reach skipToHome.
     */
    View skipView;

    /**
     * Created in initPager, so showImages must not run before initPager.
     */
    private ImageViewPagerAdapter pagerAdapter;
    /**
     * Read from the intent in onCreate; the listeners and showImages read picList and continueTime
     * from it.
     */
    ScreenDataModel$ScreenData screenData;
    /**
     * Set whenever a screen is started for result; while it is true the countdown handler does not
     * call goHome, leaving that to onActivityResult.
     */
    boolean hasLaunchedDetail = false;
    /**
     * countdownSeconds is the value the handler shows and decrements; intervalMillis is how long
     * each page stays up, and also the delay before leaving from the last page.
     */
    int countdownSeconds = 0, intervalMillis;

    /**
     * Serves both as the handler's message what and as the request code of every screen started
     * from here, so removeMessages and onActivityResult both key on it.
     */
    static int requestCode = 0x1111;
    /**
     * Created lazily on the first article lookup and detached in onDestroy.
     */
    private GetArticleInfoController articleController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.loadingactivity2);
        // Fills viewPager, indicator, timeText and skipView, which initPager and showImages use
        // right after.
        ButterKnife.inject(this);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        screenData = getIntent().getParcelableExtra("data");
        // Listeners are attached before any images are set.
        initPager();

        if (screenData.picList != null) {
            // Single picture: its URL is shown even if empty, and the countdown decides when to
            // leave.
            if (screenData.picList.size() == 1) {
                skipView.setVisibility(View.VISIBLE);
                ArrayList<String> images = new ArrayList<String>();
                images.add(screenData.picList.get(0).picUrl);
                showImages(images);
                startCountdown(screenData.continueTime);

            } else if (screenData.picList.size() > 1) {
                // index counts the pictures taken, so at most three non-empty URLs are shown; URLs
                // [a, "", b, c, d] give [a, b, c]. No countdown starts in this mode, so home is
                // reached from the last page or a tap on it.
                int index = 0;
                ArrayList<String> images = new ArrayList<String>();
                for (ScreenDataModel$ScreenDataPic sc : screenData.picList) {
                    if (StringHelper.isNotEmpty(sc.picUrl) && index < 3) {
                        index++;
                        images.add(sc.picUrl);
                    }
                }
                showImages(images);
            } else {
                // An empty list shows nothing and goes home straight away.
                goHome();
            }

        } else {
            goHome();
        }
    }

    private void startCountdown(int countTime) {
        // A time of zero or less falls back to 60 seconds, and sendEmptyMessage posts the first
        // tick at once, so the first value appears with no delay.
        countdownSeconds = countTime <= 0 ? 60 : countTime;
        handler.sendEmptyMessage(requestCode);
    }

    private void showImages(ArrayList<String> urls) {
        // Stops any running auto-scroll before the adapter's images are replaced, then returns to
        // the first page and sets the indicator to urls.size() dots starting at 0.
        viewPager.stopAutoScroll();
        pagerAdapter.setImages(urls);
        viewPager.setCurrentItem(0, false);
        viewPager.setAdapter(pagerAdapter);
        indicator.initIndicator(urls.size(), 0);
        // The default of 5 applies only when screenData is null; continueTime 3 gives 3000 ms,
        // while 0 or less gives 5000 ms.
        int displaySeconds = 5;
        if (screenData != null) {
            displaySeconds = screenData.continueTime;
        }
        intervalMillis = displaySeconds > 0 ? (displaySeconds * 1000) : 5000;
        viewPager.setInterval(intervalMillis);
        // With more than one URL the pager auto-scrolls without wrapping, so it stops at the last
        // page, where LoadingActivity2$4 takes over. A single image disables swiping and hides the
        // indicator.
        if (urls.size() > 1) {
            viewPager.startAutoScroll();
            viewPager.setCycle(false);
            viewPager.setPagingEnabled(true);
            indicator.setVisibility(View.VISIBLE);
        } else {
            viewPager.setPagingEnabled(false);
            indicator.setVisibility(View.GONE);
        }
    }

    public void initPager() {
        // Builds the adapter and registers the three listeners; it uses viewPager, so it must run
        // after view injection.
        pagerAdapter = new ImageViewPagerAdapter(this);
        pagerAdapter.setFitCenter(false);
        viewPager.setPagingEnabled(true);
        viewPager.setOnItemListener(new LoadingActivity2$2(this));
        pagerAdapter.setOnImageClickListener(new LoadingActivity2$3(this));
        viewPager.setOnPageChangeListener(new LoadingActivity2$4(this));
    }

    public void navigateByType(String type, String url, ClickLog logs) {
        // Maps the picture's type code to a screen. url goes in as the "id" or "url" extra, and
        // the click log always goes in as "logs". Most codes do nothing when url is empty, while
        // 12 and 14 to 18 ignore url and 19 and 20 pass it on unchecked. Codes 6 and 7 open
        // nothing here but fetch the article first. An unknown code does nothing and leaves any
        // countdown running.
        Intent intent = new Intent();

        intent.putExtra("logs", logs);
        switch (type) {
            case "1":
                if (StringHelper.isNotEmpty(url)) {
                    intent.setClass(LoadingActivity2.this, MallDetailActivity.class);
                    intent.putExtra("id", url);
                    startActivityForResult(intent, requestCode);
                    hasLaunchedDetail = true;
                }

                break;
            case "2":
                if (StringHelper.isNotEmpty(url)) {
                    intent.setClass(LoadingActivity2.this, ShopDetailActivity.class);
                    intent.putExtra("id", url);
                    startActivityForResult(intent, requestCode);
                    hasLaunchedDetail = true;
                }

                break;
            case "3":
                if (StringHelper.isNotEmpty(url)) {
                    intent.setClass(LoadingActivity2.this, BrandDetailActivity.class);
                    intent.putExtra("id", url);
                    startActivityForResult(intent, requestCode);
                    hasLaunchedDetail = true;
                }

                break;
            case "4":
                if (StringHelper.isNotEmpty(url)) {
                    intent.setClass(LoadingActivity2.this, CommodityDetailActivity.class);
                    intent.putExtra("id", url);
                    startActivityForResult(intent, requestCode);
                    hasLaunchedDetail = true;
                }

                break;
            case "5":
                if (StringHelper.isNotEmpty(url)) {
                    intent.setClass(LoadingActivity2.this, GroupCouponDetailActivity.class);
                    intent.putExtra("id", url);
                    startActivityForResult(intent, requestCode);
                    hasLaunchedDetail = true;
                }
                break;
            case "6":
                if (StringHelper.isNotEmpty(url)) {
                    loadArticleInfo(url, logs);
                }
                break;
            case "7":
                if (StringHelper.isNotEmpty(url)) {
                    loadArticleInfo(url, logs);
                }
                break;
            case "8":
                if (StringHelper.isNotEmpty(url)) {
                    intent.setClass(LoadingActivity2.this, CouponDetailActivity.class);
                    intent.putExtra("id", url);
                    startActivityForResult(intent, requestCode);
                    hasLaunchedDetail = true;
                }

                break;
            case "9":
                if (StringHelper.isNotEmpty(url)) {
                    intent.setClass(LoadingActivity2.this, WebDetailActivity.class);
                    intent.putExtra("url", url);
                    startActivityForResult(intent, requestCode);
                    hasLaunchedDetail = true;
                }

                break;
            case "10":
                if (StringHelper.isNotEmpty(url)) {
                    intent.setClass(LoadingActivity2.this, DeductibleCouponDetailActivity.class);
                    intent.putExtra("id", url);
                    startActivityForResult(intent, requestCode);
                    hasLaunchedDetail = true;
                }
                break;
            case "11":
            case "13":
                if (StringHelper.isNotEmpty(url)) {
                    intent.setClass(LoadingActivity2.this, CommodityAdvertListActivity.class);
                    intent.putExtra("id", url);
                    startActivityForResult(intent, requestCode);
                    hasLaunchedDetail = true;
                }
                break;
            case "12":
                intent.setClass(LoadingActivity2.this, LiveListActivity.class);
                startActivityForResult(intent, requestCode);
                hasLaunchedDetail = true;
                break;
            case "14":
                // 商城页面
                intent.setClass(LoadingActivity2.this, ShopMallActivity.class);
                intent.putExtra("classifyId", "mall");
                // The title is looked up with the same "mall" key that is sent as classifyId.
                intent.putExtra("title", Utils.getFilterNameById("mall"));
                startActivityForResult(intent, requestCode);
                hasLaunchedDetail = true;
                break;
            case "15":
                // 门店页面
                intent.setClass(LoadingActivity2.this, ShopMallActivity.class);
                startActivityForResult(intent, requestCode);
                hasLaunchedDetail = true;
                break;
            case "16":
                // 首页推荐内容列表页面
                intent.setClass(LoadingActivity2.this, HomeRecommendsActivity.class);
                startActivityForResult(intent, requestCode);
                hasLaunchedDetail = true;
                break;
            case "17":
                // 商品列表
                intent.setClass(LoadingActivity2.this, ShoppingCommodityActivity.class);
                startActivityForResult(intent, requestCode);
                hasLaunchedDetail = true;
                break;
            case "18":
                // 优惠券列表
                intent.setClass(LoadingActivity2.this, CouponActivity.class);
                intent.putExtra("isCouponSearch", true);
                startActivityForResult(intent, requestCode);
                hasLaunchedDetail = true;
                break;
            case "19":
                intent.setClass(LoadingActivity2.this, FlashPurchaseDetailWebActivity.class);
                intent.putExtra("url", url);
                startActivityForResult(intent, requestCode);
                hasLaunchedDetail = true;
                break;
            case "20":
                intent.setClass(LoadingActivity2.this, FlashPurchaseDetailWebActivity.class);
                intent.putExtra("url", url);
                startActivityForResult(intent, requestCode);
                hasLaunchedDetail = true;
                break;
            case "21":
                if (StringHelper.isNotEmpty(url)) {
                    intent.setClass(LoadingActivity2.this, FlashPurchaseWebActivity.class);
                    // Codes 21 and 22 open the same screen and differ only in this type extra, 4
                    // or 5.
                    intent.putExtra("type", 4);
                    intent.putExtra("url", url);
                    startActivityForResult(intent, requestCode);
                    hasLaunchedDetail = true;
                }
                break;
            case "22":
                if (StringHelper.isNotEmpty(url)) {
                    intent.setClass(LoadingActivity2.this, FlashPurchaseWebActivity.class);
                    intent.putExtra("type", 5);
                    intent.putExtra("url", url);
                    startActivityForResult(intent, requestCode);
                    hasLaunchedDetail = true;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter hides the static field, so this.requestCode reads the field. Any result
        // code, including a cancel, then sends the user home after the opened screen closes.
        if (requestCode == this.requestCode) {
            goHome();
        }
    }

    // 加载文章内容
    public void loadArticleInfo(String code, ClickLog logs) {
        // One controller is reused across taps. It gets the item id, the progress dialog that
        // LoadingActivity2$5 dismisses is shown, and the request starts with the click log.
        if (articleController == null) {
            articleController = new GetArticleInfoController(articleListener);
        }
        articleController.itemId = code;
        ProgressDialogHelper.showDefault(this);
        articleController.loadWithClickLog(logs);
    }

    /**
     * Field initialisers run before onCreate, so this listener and handler already exist before
     * any tap or countdown tick.
     */
    private UiDisplayListener<RecommendModel> articleListener = new LoadingActivity2$5(this);

    void skipToHome() {
        goHome();
    }

    void goHome() {
        // Pending ticks are removed first so the handler cannot call goHome a second time; then
        // the home screen starts and this one finishes.
        handler.removeMessages(requestCode);
        startActivity(new Intent(this, HomeScreenActivity.class));
        finish();
    }

    /**
     * Every message it handles is sent with requestCode as its what.
     */
    Handler handler = new LoadingActivity2$1(this);

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent is called in both onResume and onPause, so each period this screen is in
        // front is reported.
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
        // Cancels any pending tick so it cannot reach a finished activity, closes a progress
        // dialog still showing, and clears the controller's listener, which holds this activity.
        handler.removeMessages(requestCode);
        ProgressDialogHelper.dismissCurrent();
        if (articleController != null) {
            articleController.setListener(null);
        }
    }
}
