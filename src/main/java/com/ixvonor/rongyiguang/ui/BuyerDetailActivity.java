/*
 * Shows one buyer's profile: a header with avatar, name, rating, counts and introduction; a
 * two-tab pager with the buyer's live list and commodity list; a right-hand category drawer; and
 * follow, chat and share actions. onCreate binds views, reads the buyer id from the intent, builds
 * the fragments and sizes the header, then BuyerDetailController fetches the detail and calls back
 * onDataLoaded or onLoadFailed. A touch-interception listener slides the tabs-and-pager layout up
 * over the header during vertical drags. Follow state is kept in isAttention, attentionBusy stops
 * overlapping requests, and pendingAttention and pendingRefresh defer a follow until data or login
 * arrives.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStrip;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.nineoldandroids.view.ViewHelper;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.pager.MallDetailPagerAdapter;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.MallLiveDetail;
import com.ixvonor.rongyiguang.event.BuyerAttentionEvent;
import com.ixvonor.rongyiguang.event.DrawerOpenOrCloseEvent;
import com.ixvonor.rongyiguang.fragment.brand.BrandCategoryFragment;
import com.ixvonor.rongyiguang.fragment.live.BuyerLiveListFragment;
import com.ixvonor.rongyiguang.fragment.live.CommodityLiveFragment;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.im.ui.MessagesCenterActivity;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.model.LiveDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.buyer.AddAttentionBuyerController;
import com.ixvonor.rongyiguang.network.controller.buyer.BuyerDetailController;
import com.ixvonor.rongyiguang.network.controller.buyer.CancelAttentionBuyerController;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.ixvonor.rongyiguang.view.IconPopupMenu;
import com.ixvonor.rongyiguang.view.ShareDialogView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BuyerDetailActivity extends BaseActionBarActivity implements ObservableScrollViewCallbacks,
        UiDisplayListener<LiveDetailModel> {

    @InjectView(R.id.lazy_view_pager)
    CustomViewPager viewPager;

    @InjectView(R.id.iv_avatar)
    CircleImageView avatarView;
    @InjectView(R.id.tv_user_name)
    TextView userNameView;
    @InjectView(R.id.rb_star)
    RatingBar ratingBar;
    @InjectView(R.id.tv_collection_count)
    TextView collectionCountView;
    @InjectView(R.id.tv_live_count)
    TextView liveCountView;
    @InjectView(R.id.tv_commodity_count)
    TextView commodityCountView;
    @InjectView(R.id.tv_commodity_description)
    TextView descriptionView;

    @InjectView(R.id.rl_brand_header)
    RelativeLayout brandHeader;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @InjectView(R.id.interception_layout)
    TouchInterceptionFrameLayout interceptionLayout;

    private BuyerDetailController buyerDetailController;
    @InjectView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    private ShareDialogView shareDialog;

    private CancelAttentionBuyerController cancelAttentionController;
    private AddAttentionBuyerController addAttentionController;

    /**
     * Index 0 holds BuyerLiveListFragment and index 1 holds CommodityLiveFragment. touchListener
     * casts by these indices and getCurrentFragment indexes by pager position, so the order must
     * stay the same.
     */
    ArrayList<BaseViewPagerFragment> mFragments = new ArrayList<>();
    /**
     * Header image height plus toolbarHeight, set in setHeaderSize. Used as the pager's top
     * padding and, minus toolbarHeight, as how far the layout can slide up.
     */
    int headerHeight;
    /**
     * True while the interception layout owns the current vertical drag. It stays set until up or
     * cancel, so the rest of that gesture keeps going to the layout.
     */
    boolean interceptionActive;
    int mSlop;
    /**
     * Measured height of the interception layout after its first layout pass. onMoveMotionEvent
     * adds the upward slide to this value so the layout's bottom edge stays put.
     */
    int interceptionLayoutHeight;
    int toolbarHeight = 0;

    private String bid;

    /**
     * IM id of the buyer, filled from the detail response. chatToBuyer does nothing while it is
     * still empty.
     */
    private String buyerImId = "";

    boolean isAttention = false;
    /**
     * Comes from the "isNeedAttention" intent extra. When the detail request finishes, with either
     * result, a logged-in user who is not yet following gets one automatic follow request.
     */
    boolean pendingAttention;

    @InjectView(R.id.iv_add_attention)
    ImageView attentionButton;

    /**
     * Starts at 0, matching the pager's first page, so onPageSelected lazy-loads a page only when
     * the user actually moves to a different tab.
     */
    int currentIndex;

    private ShareParam shareParam;

    /**
     * Set just before a follow or unfollow request and cleared in every callback of that request.
     * While it is set, further taps on the follow button send nothing.
     */
    boolean attentionBusy = false;

    /**
     * Last successfully loaded detail. shareLive does nothing while it is null.
     */
    private MallLiveDetail buyerDetail;
    /**
     * Set by a tap on the follow button while logged out. The next "refreshHomeData" event then
     * repeats the toggle once.
     */
    private boolean pendingRefresh = false;

    private final String tag = "BuyerDetailActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buyer_detail_layout);
        // Must come after setContentView and before initViews, because initViews and its helpers
        // use the injected view fields right away.
        ButterKnife.inject(this);
        initViews();
        // Runs after initViews because the request needs bid, which initViews reads from the
        // intent.
        loadDetail();
    }

    private void initViews() {
        // 48dp converted to pixels, e.g. 144px at density 3. It must be set before setHeaderSize
        // and initViewPager, which both use it.
        toolbarHeight = Utils.dip2px(this, 48);
        // Read before initFragments and initDrawer, because both pass bid into the fragments they
        // create.
        bid = getIntent().getStringExtra("id");
        pendingAttention = getIntent().getBooleanExtra("isNeedAttention", false);
        initFragments();
        // Must precede initViewPager, which uses headerHeight for the tab margin and the pager
        // padding.
        setHeaderSize();
        initDrawer();
        initViewPager();
        ViewConfiguration vc = ViewConfiguration.get(this);
        mSlop = vc.getScaledTouchSlop();
        interceptionLayout.setScrollInterceptionListener(touchListener);
        // The layout's real height is known only after it has been measured. The callback stores
        // that height and reapplies the current translation to both layouts.
        ScrollUtils.addOnGlobalLayoutListener(interceptionLayout, new Runnable() {
            @Override
            public void run() {
                interceptionLayoutHeight = findViewById(R.id.interception_layout).getHeight();
                syncHeaderPosition();
            }
        });
    }

    private void initFragments() {
        // Clearing first keeps the list at exactly two entries even if this runs again.
        mFragments.clear();
        mFragments.add(BuyerLiveListFragment.newInstance(bid));
        mFragments.add(CommodityLiveFragment.newInstance(bid, "", "BuyerDetailActivity", "0"));
    }

    private void initDrawer() {
        mDrawerLayout.setDrawerShadow(R.color.shadow_drawer_right, Gravity.END);
        mDrawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        // Locked closed so an edge swipe cannot open the drawer; only a DrawerOpenOrCloseEvent
        // opens it. The listener unlocks it while open so it can be swiped shut, and locks it
        // again once closed.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {


            }

            @Override
            public void onDrawerOpened(View drawerView) {

                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {


            }
        });
        showBrandCategoryFragment();
    }

    private void showBrandCategoryFragment() {
        // The "BuyerDetailActivity" tag passed here is the same tag that
        // onEvent(DrawerOpenOrCloseEvent) matches, so the drawer fragment's open and close events
        // reach this screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.drawer_content, BrandCategoryFragment.newInstance(true,
                "", bid, "", "", "", "BuyerDetailActivity")).commit();
    }

    private void initViewPager() {
        MallDetailPagerAdapter mallDetailPagerAdapter = new MallDetailPagerAdapter(getSupportFragmentManager(),
                getResources().getStringArray(R.array.mall_live_title), mFragments);
        viewPager.setAdapter(mallDetailPagerAdapter);
        // With two pages, an offscreen limit of 1 keeps both fragments alive, so getScrollable and
        // the index casts in touchListener find their views after a tab switch.
        viewPager.setOffscreenPageLimit(1);
        tabs.setTypeface(Typeface.DEFAULT, 0);
        tabs.setTextColorStateListResource(R.color.text_color_selector);
        tabs.setShouldExpand(true);

        ((FrameLayout.LayoutParams) tabs.getLayoutParams()).topMargin = headerHeight - toolbarHeight;

        viewPager.setScrollable(true);
        tabs.setViewPager(viewPager);
        viewPager.setPadding(0, headerHeight, 0, 0);

        // 切换页面时通知当前页加载数据
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Reselecting the current page does nothing. On a real change, the newly shown
                // fragment's lazyLoad is triggered.
                if (currentIndex != position) {
                    currentIndex = position;
                    mFragments.get(currentIndex).lazyLoad();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Creates the controller on first use and reuses it after that. With an empty bid no request
     * is sent, so neither onDataLoaded nor onLoadFailed runs.
     */
    public void loadDetail() {
        if (StringHelper.isNotEmpty(bid)) {
            if (buyerDetailController == null) {
                buyerDetailController = new BuyerDetailController(this);
            }
            buyerDetailController.requestBuyerDetail(bid);
        }
    }


    private void setHeaderSize() {
        int width = Utils.getScreenWidth(this);
        ViewGroup.LayoutParams params = brandHeader.getLayoutParams();
        params.width = width;
        // Header is two thirds as tall as it is wide, e.g. 1080px wide gives 720px.
        params.height = (int) (width * 2.0 / 3.0);
        brandHeader.setLayoutParams(params);
        headerHeight = params.height + toolbarHeight;
    }

    @Override
    public void onDataLoaded(LiveDetailModel result) {
        handleDetailResult(result);
    }

    /**
     * On errno 0 with data, stores the IM id and the detail and fills the header. On a server
     * error it shows the server message or a generic error. A null result or null meta shows the
     * generic error. The pending-follow check runs after every outcome.
     */
    public void handleDetailResult(LiveDetailModel result) {
        if (result != null && result.meta != null) {
            if (result.meta.errno == 0) {
                if (result.result != null && result.result.data != null) {
                    buyerImId = result.result.data.bullImId;
                    buyerDetail = result.result.data;
                    bindLiveDetail(result.result.data);
                }
            } else {
                if (StringHelper.isNotEmpty(result.meta.msg)) {
                    ToastHelper.show(this, result.meta.msg);
                } else {
                    ToastHelper.show(this, R.string.request_server_error);
                }
            }
        } else {
            ToastHelper.show(this, R.string.request_server_error);
        }
        // Runs after bindLiveDetail so that isAttention already reflects the server's ifAttention
        // value. Clearing the flag makes the automatic follow happen at most once.
        if (pendingAttention && !isAttention && Utils.isLoggedIn()) {
            addAttention();
            pendingAttention = false;
        }
    }

    private void bindLiveDetail(MallLiveDetail result) {

        if (result != null) {
            if (StringHelper.isNotEmpty(result.bullLogo)) {
                Picasso.with(this).load(result.bullLogo).error(R.drawable.ic_logo)
                        .placeholder(R.drawable.ic_logo).into(avatarView);
            } else {
                avatarView.setImageResource(R.drawable.ic_logo);
            }
            if (StringHelper.isNotEmpty(result.bullNickName)) {
                userNameView.setText(result.bullNickName);
                setTitle(result.bullNickName);
            }
            // A grade at or below 0.00001 gives progress 0. Otherwise progress is 1 plus (grade -
            // 1) / 20, truncated: grade 100 gives 1 + 4 = 5, grade 21 gives 2, grade 1 gives 1.
            if (result.bullGrade <= 0.00001) {
                ratingBar.setProgress(0);
            } else {
                ratingBar.setProgress(1 + (int) ((result.bullGrade - 1) / 20));
            }

            if (StringHelper.isNotEmpty(result.bullFansNum)) {
                collectionCountView.setText(String.format(getResources().getString(R.string.mall_collection_count),
                        result.bullFansNum));
            }
            if (StringHelper.isNotEmpty(result.liveCount)) {
                liveCountView.setText(String.format(getResources().getString(R.string.buyer_attention_live_format),
                        result.liveCount));
            }
            if (StringHelper.isNotEmpty(result.commodityCount)) {
                commodityCountView.setText(String.format(getResources().getString(R.string.buyer_attention_commodity_format),
                        result.commodityCount));
            }

            // "0" means not following and "1" means following. Any other non-empty value leaves
            // isAttention and the icon unchanged. An empty value counts as not following.
            if (StringHelper.isNotEmpty(result.ifAttention)) {
                if ("0".equals(result.ifAttention)) {
                    isAttention = false;
                    attentionButton.setImageResource(R.drawable.ic_brand_add_attention);
                } else if ("1".equals(result.ifAttention)) {
                    isAttention = true;
                    attentionButton.setImageResource(R.drawable.ic_brand_has_attention);
                }
            } else {
                attentionButton.setImageResource(R.drawable.ic_brand_add_attention);
                isAttention = false;
            }
            if (StringHelper.isNotEmpty(result.bullIntroduction)) {
                descriptionView.setText(result.bullIntroduction);
            }

        }
    }


    @Override
    public void onLoadFailed() {
        ToastHelper.show(this, R.string.request_server_error);
        // Even when the detail request fails, a pending follow for a logged-in user is still sent
        // once. Here the flag is cleared before the request instead of after it.
        if (pendingAttention && !isAttention && Utils.isLoggedIn()) {
            pendingAttention = false;
            addAttention();
        }
    }

    /**
     * "userAddBuyerAction" is also posted by this class after a successful follow or unfollow, so
     * its own change is followed by a detail reload.
     */
    public void onEvent(String event) {
        // Repeats the toggle only if the user tapped the follow button while logged out.
        if (StringHelper.isNotEmpty(event) && "refreshHomeData".equals(event)) {
            if (pendingRefresh) {
                pendingRefresh = false;
                toggleAttention();
            }
        }
        if (StringHelper.isNotEmpty(event) && "userAddBuyerAction".equals(event)) {
            loadDetail();
        }
    }

    @OnClick(R.id.iv_add_attention)
    void toggleAttention() {
        // Computed before the login check. A logged-out tap leaves pendingRefresh true, so the
        // next "refreshHomeData" event calls this method again. When that replay runs logged in,
        // the flag becomes false, so it is not repeated.
        pendingRefresh = !Utils.isLoggedIn();
        // Without a bid nothing is sent. attentionBusy then makes sure only one add or cancel
        // request is in flight at a time.
        if (Utils.requireLogin(this) && StringHelper.isNotEmpty(bid)) {
            if (isAttention) {//已经关注了
                if (!attentionBusy) {
                    attentionBusy = true;
                    cancelAttention();
                }
            } else {//还没有关注
                if (!attentionBusy) {
                    attentionBusy = true;
                    addAttention();
                }
            }
        }
    }

    private TouchInterceptionFrameLayout.TouchInterceptionListener touchListener = new TouchInterceptionFrameLayout.TouchInterceptionListener() {
        @Override
        public boolean shouldInterceptTouchEvent(MotionEvent ev, boolean down, float diffX, float diffY) {

            // Horizontal swipes beyond the slop are left to the pager
            if (interceptionActive || Math.abs(diffX) <= mSlop || Math.abs(diffX) <= Math.abs(diffY)) {

                // Get the scrollable view
                Scrollable s = getScrollable();
                if (s == null) {
                    interceptionActive = false;
                    return false;
                }
                // Maximum upward slide of the layout, e.g. 864 - 144 = 720px, which uncovers the
                // tabs at the toolbar's bottom.
                int i = headerHeight - toolbarHeight;
                int translationY = (int) ViewHelper.getTranslationY(interceptionLayout);

                boolean scrollingUp = diffY < 0;
                boolean scrollingDown = 0 < diffY;

                if (scrollingDown) {
                    int scrollPos;
                    // The casts depend on the mFragments order: page 0 must be
                    // BuyerLiveListFragment and page 1 CommodityLiveFragment.
                    if (currentIndex == 0) {
                        scrollPos = ((BuyerLiveListFragment) mFragments.get(0)).getRecyclerView().getCurrentScrollY();
                    } else {
                        scrollPos = ((CommodityLiveFragment) mFragments.get(1)).getRecyclerView().getCurrentScrollY();
                    }

                    // Scrolling down with the list at its top: the layout takes the touch.
                    if (translationY <= 0 && scrollPos <= 0) {
                        interceptionActive = true;
                        return true;
                    }
                } else {
                    // Scrolling up while the header can still collapse: the layout takes the touch.
                    if (scrollingUp) {
                        // While the header is not fully collapsed the layout takes the upward
                        // drag. With i = 720, a translation of -300 is intercepted, but at -720
                        // the list scrolls itself.
                        if (-i < translationY) {
                            interceptionActive = true;
                            return true;
                        }
                    }
                }

                // Reached with diffY 0, or when neither direction qualifies. The list or pager
                // then handles the touch.
                interceptionActive = false;
            }

            return false;
        }

        @Override
        public void onDownMotionEvent(MotionEvent ev) {
        }

        @Override
        public void onMoveMotionEvent(MotionEvent ev, float diffX, float diffY) {

            // Apply a translationY to the interceptionLayout until it gets at the top of the activity
            int i = headerHeight - toolbarHeight;
            // Clamps the new translation into [-i, 0]. For example, at -700 with diffY -50 the raw
            // value -750 becomes -720.
            float translationY = ScrollUtils.getFloat(
                    ViewHelper.getTranslationY(interceptionLayout) + diffY,
                    -i, 0);
            applyHeaderTranslation(translationY);
            if (translationY < 0) {
                // 上移时同步增加布局高度
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) interceptionLayout.getLayoutParams();
                // Makes the layout taller by however far it has moved up, e.g. a measured height
                // of 1600 at translation -720 becomes 2320, so its bottom still reaches the same
                // edge.
                lp.height = (int) (-translationY + getInterceptionLayoutHeight());
                interceptionLayout.requestLayout();
            }
        }

        @Override
        public void onUpOrCancelMotionEvent(MotionEvent ev) {
            // Ends interception so the next gesture is judged afresh in shouldInterceptTouchEvent.
            interceptionActive = false;
        }
    };

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    /**
     * Returns null while the current fragment, or its view, does not exist yet; touchListener then
     * declines the touch. Otherwise it finds R.id.recycler_common in that page's view and casts it
     * to Scrollable.
     */
    final Scrollable getScrollable() {
        Fragment fragment = getCurrentFragment();
        if (fragment == null) {
            return null;
        }
        View view = fragment.getView();
        if (view == null) {
            return null;
        }
        return (Scrollable) view.findViewById(R.id.recycler_common);
    }

    /**
     * Reapplies the interception layout's current translation so the header matches it, used once
     * the layout has been measured.
     */
    final void syncHeaderPosition() {
        float interceptionTranslationY = ViewHelper.getTranslationY(interceptionLayout);
        applyHeaderTranslation(interceptionTranslationY);
    }

    /**
     * Moves the interception layout by translationY. The header gets half the negated translation,
     * clamped between actionBarSize - headerHeight and 0.
     */
    final void applyHeaderTranslation(float translationY) {
        ViewHelper.setTranslationY(interceptionLayout, translationY);
        int scale = getActionBarSize() - headerHeight;
        float fal = -translationY / 2.0f;

        ViewHelper.setTranslationY(brandHeader, ScrollUtils.getFloat(fal, scale, 0));
    }

    /**
     * 取消关注买手
     */
    private void cancelAttention() {
        // The controller is created once and reused. The progress dialog shown here is dismissed
        // only by cancelAttentionListener's callbacks.
        if (cancelAttentionController == null) {
            cancelAttentionController = new CancelAttentionBuyerController(cancelAttentionListener);
        }
        ProgressDialogHelper.showDefault(this);
        cancelAttentionController.requestCancelAttention(bid);
    }

    private UiDisplayListener<BaseMetaModel> cancelAttentionListener = new UiDisplayListener<BaseMetaModel>() {

        @Override
        public void onDataLoaded(BaseMetaModel result) {
            handleCancelResult(result);
        }

        public void handleCancelResult(BaseMetaModel result) {
            // Busy flag and dialog are cleared before the result is checked, so every outcome
            // frees the button, including a null result, which shows no message.
            attentionBusy = false;
            ProgressDialogHelper.dismissCurrent();
            if (result != null && result.meta != null) {
                if (result.meta.errno == 0) {
                    isAttention = false;
                    attentionButton.setImageResource(R.drawable.ic_brand_add_attention);
                    ToastHelper.show(BuyerDetailActivity.this, getString(R.string.brand_live_cancel_attention_success));
                    // The string event and the BuyerAttentionEvent each lead to loadDetail through
                    // this class's onEvent handlers.
                    EventBus.getDefault().post("userAddBuyerAction");
                    EventBus.getDefault().post(new BuyerAttentionEvent());
                } else {
                    if (StringHelper.isNotEmpty(result.meta.msg)) {
                        ToastHelper.show(BuyerDetailActivity.this, result.meta.msg);
                    } else {
                        ToastHelper.show(BuyerDetailActivity.this, R.string.request_server_error);
                    }
                }
            }
        }

        @Override
        public void onLoadFailed() {
            attentionBusy = false;
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(BuyerDetailActivity.this, R.string.request_server_error);
        }
    };

    /**
     * 关注买手
     */
    private void addAttention() {
        // Like cancelAttention, the controller is created lazily and the dialog stays up until one
        // of addAttentionListener's callbacks dismisses it.
        if (addAttentionController == null) {
            addAttentionController = new AddAttentionBuyerController(addAttentionListener);
        }
        ProgressDialogHelper.showDefault(this);
        addAttentionController.requestAddAttention(bid);
    }

    private UiDisplayListener<BaseMetaModel> addAttentionListener = new UiDisplayListener<BaseMetaModel>() {

        @Override
        public void onDataLoaded(BaseMetaModel result) {
            handleAddResult(result);
        }

        public void handleAddResult(BaseMetaModel result) {
            attentionBusy = false;
            ProgressDialogHelper.dismissCurrent();
            // Clearing pendingAttention on every outcome stops the automatic follow from being
            // retried after the user has seen a result.
            pendingAttention = false;
            if (result != null && result.meta != null) {
                if (result.meta.errno == 0) {
                    isAttention = true;
                    attentionButton.setImageResource(R.drawable.ic_brand_has_attention);
                    ToastHelper.show(BuyerDetailActivity.this, getString(R.string.brand_live_add_attention_success));
                    EventBus.getDefault().post("userAddBuyerAction");
                    EventBus.getDefault().post(new BuyerAttentionEvent());
                } else {
                    if (StringHelper.isNotEmpty(result.meta.msg)) {
                        ToastHelper.show(BuyerDetailActivity.this, result.meta.msg);
                    } else {
                        ToastHelper.show(BuyerDetailActivity.this, R.string.request_server_error);
                    }
                }
            }
        }

        @Override
        public void onLoadFailed() {
            attentionBusy = false;
            pendingAttention = false;
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(BuyerDetailActivity.this, R.string.request_server_error);

        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first stops a repeated inflation from adding the menu items twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.buyer_detail_menu, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Looked up before the switch because the popup for the settings item is anchored to that
        // item's view.
        View view = findViewById(R.id.action_setting);
        switch (item.getItemId()) {
            case R.id.action_setting:
                showPopup(view);
                break;
            case R.id.action_share:
                shareLive();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    //分享逻辑
    private void shareLive() {
        // Sharing does nothing until the detail has loaded, because the title and description come
        // from buyerDetail. The ShareParam and the dialog are created once and reused.
        if (buyerDetail != null) {
            if (shareParam == null) {
                shareParam = new ShareParam();
            }
            shareParam.id = bid;
            //自定义分享标题
            shareParam.title = String.format(getString(R.string.share_world_title),
                    buyerDetail.bullNickName);

            if (StringHelper.isNotEmpty(buyerDetail.bullIntroduction)) {
                shareParam.description = buyerDetail.bullIntroduction;
            } else {
                shareParam.description = getString(R.string.share_live_description);
            }
            // The share link is AppApiContact.buyerUrl with bid formatted into it.
            shareParam.shareUrl = String.format(AppApiContact.buyerUrl,
                    bid);
            LogUtils.d("LiveDetailActivity", "mShareParam------------->>>" + shareParam.toJson());
            if (shareDialog == null) {
                shareDialog = new ShareDialogView(this);
            }
            ClickLog clickLog = new ClickLog();
            clickLog.page = "BuyerDetail";
            // The click log records this page plus the share title followed by the URL.
            clickLog.content = shareParam.title + shareParam.shareUrl;
            shareDialog.show(shareParam, clickLog);
        }
    }


    public void showPopup(View v) {
        IconPopupMenu popup = new IconPopupMenu(this, v, R.menu.buyer_detail_popup_menu);
        popup.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean ret = true;
                switch (item.getItemId()) {
                    case R.id.home_screen:
                        Intent homeIntent = new Intent(BuyerDetailActivity.this, HomeScreenActivity.class);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(homeIntent);
                        // Besides starting the home screen, posts "gotoHome" and finishes this
                        // screen so it does not stay under home.
                        EventBus.getDefault().post("gotoHome");
                        finish();
                        break;

                    case R.id.im_chat:
                        if (Utils.requireLogin(BuyerDetailActivity.this)) {
                            // If IM is not logged in yet, the user sees a toast and the push
                            // service, when present, is asked to log in to IM now. The message
                            // center is not opened, so the user has to tap again.
                            if (Utils.isImLoggedIn()) {
                                Intent intent = new Intent(BuyerDetailActivity.this, MessagesCenterActivity.class);
                                startActivity(intent);
                            } else {
                                ToastHelper.show(BuyerDetailActivity.this, getString(R.string.loging_in));
                                if (AppApplication.getInstance().getPushService() != null) {
                                    AppApplication.getInstance().getPushService().setImLoginPending(true);
                                    AppApplication.getInstance().getPushService().loginImIfPending();
                                }
                            }
                        }
                        break;

                    default:
                        ret = false;
                }
                return ret;
            }
        });
        popup.show();
    }

    @OnClick(R.id.iv_chat)
    void chatToBuyer() {
        if (Utils.requireLogin(this)) {
            if (Utils.isImLoggedIn()) {
                // With no IM id yet, for example before the detail has loaded, the tap does
                // nothing.
                if (StringHelper.isNotEmpty(buyerImId)) {
                    Intent intent = new Intent(this, ChatMessageActivity.class);
                    intent.putExtra("id", buyerImId);
                    startActivity(intent);
                }
            } else {
                ToastHelper.show(this, getString(R.string.loging_in));
                if (AppApplication.getInstance().getPushService() != null) {
                    AppApplication.getInstance().getPushService().setImLoginPending(true);
                    AppApplication.getInstance().getPushService().loginImIfPending();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The onResume and onPause calls are paired so the analytics agent can track time spent on
        // this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Resolves the theme's actionBarSize attribute to pixels, returning -1 if it does not resolve,
     * and recycles the TypedArray before returning.
     */
    protected int getActionBarSize() {
        TypedValue typedValue = new TypedValue();
        int[] textSizeAttr = new int[]{R.attr.actionBarSize};
        int indexOfAttrTextSize = 0;
        TypedArray a = obtainStyledAttributes(typedValue.data, textSizeAttr);
        int actionBarSize = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
        a.recycle();
        return actionBarSize;
    }

    protected int getInterceptionLayoutHeight() {
        return interceptionLayoutHeight;
    }

    /**
     * Indexes mFragments by the pager's current item, so the list must hold the pages in the same
     * order as the adapter.
     */
    final private Fragment getCurrentFragment() {
        return mFragments.get(viewPager.getCurrentItem());
    }

    public void onEvent(DrawerOpenOrCloseEvent event) {
        // Only events tagged "BuyerDetailActivity" are handled. A close request closes the end
        // drawer only if it is open. An open request is checked only when the event is not a
        // close.
        if (event != null && mDrawerLayout != null && "BuyerDetailActivity".equals(event.tag)) {
            if (event.isClose) {
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                }
            } else {
                if (event.isOpen) {
                    mDrawerLayout.openDrawer(Gravity.END);
                }
            }
        }
    }

    public void onEvent(BuyerAttentionEvent event) {
        if (event != null) {
            loadDetail();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the end drawer first. Only when the drawer is already closed does it leave
        // the screen.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears each controller's listener so a response that arrives later does not call back
        // into this destroyed activity. Controllers that were never created are skipped.
        if (buyerDetailController != null) {
            buyerDetailController.setListener(null);
        }
        if (cancelAttentionController != null) {
            cancelAttentionController.setListener(null);
        }
        if (addAttentionController != null) {
            addAttentionController.setListener(null);
        }
        if (shareDialog != null) {
            shareDialog.onDestroy();
        }
    }

}
