/*
 * Shows one live sale: a header with title, status, countdown, address, brands and seller, over a
 * two-column commodity grid with sort tabs, a category drawer and a drag gesture that slides the
 * grid over the header. onCreate binds views, reads the live and seller ids and requests the
 * detail. handleLiveDetail fills the header and then always requests the commodity list, whose
 * listener replaces or appends items. Sort taps and EventBus category events update sortBy,
 * mCategoryId and brandId before the list request is rebuilt. Follow toggles use attentionPending
 * to block overlapping requests and reload the detail after success.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout.TouchInterceptionListener;
import com.nineoldandroids.view.ViewHelper;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CommodityAdapter;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.bean.CategoryEvent;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.MallLiveDetail;
import com.ixvonor.rongyiguang.event.DrawerOpenOrCloseEvent;
import com.ixvonor.rongyiguang.fragment.brand.BrandCategoryFragment;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.im.ui.MessagesCenterActivity;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.model.CommodityLiveListModel;
import com.ixvonor.rongyiguang.model.LiveDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.buyer.AddAttentionBuyerController;
import com.ixvonor.rongyiguang.network.controller.buyer.CancelAttentionBuyerController;
import com.ixvonor.rongyiguang.network.controller.live.CommodityLiveListController;
import com.ixvonor.rongyiguang.network.controller.live.LiveDetailController;
import com.ixvonor.rongyiguang.param.BrandCategoryParam;
import com.ixvonor.rongyiguang.param.CommodityListParam;
import com.ixvonor.rongyiguang.param.LiveDetailParam;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.FixedRecyclerView;
import com.ixvonor.rongyiguang.view.IconPopupMenu;
import com.ixvonor.rongyiguang.view.PictureGridLayoutManager;
import com.ixvonor.rongyiguang.view.ShareDialogView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

public class LiveDetailActivity extends BaseActionBarActivity implements ObservableScrollViewCallbacks, UiDisplayListener<LiveDetailModel> {

    /**
     * Identifies this screen in DrawerOpenOrCloseEvent and CategoryEvent, and events carrying
     * another tag are ignored. The same value is handed to BrandCategoryFragment.
     */
    private final String tag = "LiveDetailActivity";

    FixedRecyclerView commodityRecycler;

    LinearLayout  headerLayout;
    ImageView     underlineView;
    TextView      titleView;
    LinearLayout  statusLayout;
    TextView      statusView;
    TextView      endTimeView;
    TextView      addressView;
    TextView      brandNameView;
    TextView      gotoDestinationView;
    CircleImageView buyerHeadView;
    TextView      buyerNameView;
    RatingBar     ratingBar;
    TextView      fansCountView;

    TextView liveCountView;
    TextView commodityCountView;
    TextView newestView;

    DrawerLayout    mDrawerLayout;

    ImageView       attentionIcon;

    LinearLayout    filterLayout;
    TextView        saleNumView;
    TextView        priceView;
    TouchInterceptionFrameLayout interceptionLayout;
    FrameLayout     recyclerContainer;

    /**
     * Only one countdown runs at a time: bindLiveDetail cancels the previous timer before creating
     * a new one, and onDestroy cancels the last.
     */
    CountDownTimer         countDownTimer;
    private Drawable       selectedTabIcon,unselectedTabIcon,priceArrowUp,priceArrowDown,priceTabIcon;
    private ShareParam     shareParam;
    private ShareDialogView shareDialog;

    protected CommodityLiveListController commodityLiveListController;
    protected CommodityAdapter            commodityAdapter;
    private   LiveDetailController        liveDetailController;

    protected String  mCategoryId;
    /**
     * Sort code sent with each commodity request: 0 for the newest tab, 1 for the sales tab, and 2
     * or 3 from the price tab depending on priceAscending.
     */
    protected String  sortBy          = "0";
    /**
     * Empty means no brand filter; buildCommodityListParam copies it into the request only when it
     * is non-empty.
     */
    private   String  brandId         = "";
    /**
     * Flipped on every price tap before sortBy is chosen, so starting from false the first tap
     * yields 2 and the next 3.
     */
    protected boolean priceAscending  = false;

    /**
     * True while an add or cancel follow request is in flight. toggleAttention refuses to start
     * another request until a listener clears the flag on success or failure.
     */
    boolean attentionPending = false;
    /**
     * Follow state last confirmed by a follow response or by the detail response. It decides
     * whether the next toggle adds or cancels.
     */
    boolean isAttention      = false;
    /**
     * Stays true when toggleAttention stops for login, so the refreshHomeData event can resume the
     * toggle.
     */
    private boolean pendingRefresh = false;



    /**
     * Measured header height plus toolbarHeight, set after the first layout. headerHeight -
     * toolbarHeight is how far the interception layout may slide up.
     */
    int headerHeight;
    /**
     * Height of the interception layout at first layout. onMoveMotionEvent uses it as the base
     * when it stretches the layout.
     */
    int interceptionLayoutHeight;
    /**
     * True once the touch listener has claimed the current gesture, so later mostly horizontal
     * moves in that gesture are not handed back to children. It is cleared on up or cancel.
     */
    boolean interceptionActive;
    int toolbarHeight = 0;

    /**
     * Last detail that was successfully bound. It stays null until then, which makes gotoMap,
     * shareLive and the chat menu item do nothing.
     */
    MallLiveDetail liveDetail;

    /**
     * Seller id from the intent, replaced by the server value in bindLiveDetail. The follow,
     * buyer-detail and share paths all require it.
     */
    private String bullId;
    private String liveId;
    private AddAttentionBuyerController       addAttentionController;
    private CancelAttentionBuyerController    cancelAttentionController;

    private UiDisplayListener<CommodityLiveListModel> commodityListListener;
    private UiDisplayListener<BaseMetaModel> cancelAttentionListener;
    private UiDisplayListener<BaseMetaModel> addAttentionListener;

    {
        commodityListListener = new UiDisplayListener<CommodityLiveListModel>() {
            @Override
            public void onDataLoaded(CommodityLiveListModel commodityLiveListModel) {
                handleCommodityList(commodityLiveListModel);
            }

            private void handleCommodityList(CommodityLiveListModel model) {
                commodityRecycler.setLoading(false);
                // A response without meta or with a non-zero errno counts as failure whichever
                // page was requested: the grid is emptied and a generic retry toast is shown.
                if (model == null || model.meta == null || model.meta.errno != 0) {
                    commodityAdapter.clearItems();
                    if(commodityRecycler != null) {
                        commodityRecycler.setAdapter(commodityAdapter);
                    }
                    ToastHelper.show(LiveDetailActivity.this, R.string.error_try_again);
                    return;
                }
                // A success with no data list also empties the grid; the toast uses the server's
                // message when there is one, otherwise the generic text.
                if (model.result == null || model.result.data == null) {
                    String message = getString(R.string.error_try_again);
                    if (model.meta.msg != null) {
                        message = model.meta.msg;
                    }
                    commodityAdapter.clearItems();
                    if(commodityRecycler != null) {
                        commodityRecycler.setAdapter(commodityAdapter);
                    }
                    ToastHelper.show(LiveDetailActivity.this, message);
                    return;
                }
                // Page 1 replaces what the grid shows; later pages fetched through loadNextPage
                // are appended to the existing items.
                if (commodityLiveListController.getCurrentPage() == 1) {
                    commodityAdapter.clearItems();
                    if(commodityRecycler != null) {
                        commodityRecycler.setAdapter(commodityAdapter);
                    }
                }
                // An empty page turns off load-next so reaching the end stops requesting pages; a
                // non-empty page turns it back on.
                if (model.result.data.size() > 0) {
                    commodityAdapter.addItems(model.result.data);
                    commodityRecycler.setLoadingEnable(true);
                } else {
                    commodityRecycler.setLoadingEnable(false);
                }
            }

            // A transport failure is handled like an error response: loading stops, the grid is
            // emptied and a retry toast is shown.
            @Override
            public void onLoadFailed() {
                commodityRecycler.setLoading(false);
                commodityAdapter.clearItems();
                if(commodityRecycler != null) {
                    commodityRecycler.setAdapter(commodityAdapter);
                }
                ToastHelper.show(LiveDetailActivity.this, R.string.error_try_again);
            }
        };
        cancelAttentionListener = new UiDisplayListener<BaseMetaModel>() {
            @Override
            public void onDataLoaded(BaseMetaModel baseMetaModel) {
                handleCancelAttentionResult(baseMetaModel);
            }

            // Runs for every delivered cancel response. The pending flag and progress dialog are
            // cleared first, so the user can toggle again even when the response is unusable.
            private void handleCancelAttentionResult(BaseMetaModel model) {
                attentionPending = false;
                ProgressDialogHelper.dismissCurrent();
                if(model ==null || model.meta == null) return;
                // On success the local state and icon flip at once. The detail is then reloaded so
                // figures such as the fan count reflect the change, and that reload also requests
                // the commodity list again through handleLiveDetail.
                if(model.meta.errno == 0) {
                    isAttention = false;
                    attentionIcon.setImageResource(R.drawable.rydetail_dian_img);
                    ToastHelper.show(LiveDetailActivity.this, getString(R.string.cancel_attention_buyer_success));
                    loadLiveDetail();
                } else {
                    if (StringHelper.isNotEmpty(model.meta.msg)) {
                        ToastHelper.show(LiveDetailActivity.this, model.meta.msg);
                    } else {
                        ToastHelper.show(LiveDetailActivity.this, R.string.error_try_again);
                    }
                }
            }

            @Override
            public void onLoadFailed() {
                attentionPending = false;
                ProgressDialogHelper.dismissCurrent();
                ToastHelper.show(LiveDetailActivity.this, R.string.error_try_again);
            }
        };
        addAttentionListener = new UiDisplayListener<BaseMetaModel>() {
            @Override
            public void onDataLoaded(BaseMetaModel baseMetaModel) {
                handleAddAttentionResult(baseMetaModel);
            }

            // Mirrors the cancel handler: success marks the seller as followed, swaps to the
            // followed icon and reloads the detail.
            private void handleAddAttentionResult(BaseMetaModel model) {
                attentionPending = false;
                ProgressDialogHelper.dismissCurrent();
                if(model ==null || model.meta == null) return;
                if (model.meta.errno == 0) {
                    isAttention = true;
                    attentionIcon.setImageResource(R.drawable.rydetail_dian_noimg);
                    ToastHelper.show(LiveDetailActivity.this, getString(R.string.add_attention_buyer_success));
                    loadLiveDetail();
                } else {
                    if (StringHelper.isNotEmpty(model.meta.msg)) {
                        ToastHelper.show(LiveDetailActivity.this, model.meta.msg);
                    } else {
                        ToastHelper.show(LiveDetailActivity.this, R.string.error_try_again);
                    }
                }
            }

            @Override
            public void onLoadFailed() {
                attentionPending = false;
                ProgressDialogHelper.dismissCurrent();
                ToastHelper.show(LiveDetailActivity.this, R.string.error_try_again);
            }
        };
    }

    /**
     * Required by ObservableScrollViewCallbacks. Header movement is driven by touchListener
     * instead, so scroll callbacks are ignored.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

    }

    /**
     * Receives the result of the request started by loadLiveDetail, because LiveDetailController
     * is built with this activity as its listener.
     */
    @Override
    public void onDataLoaded(LiveDetailModel model) {
        handleLiveDetail(model);
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }
    /**
     * A failed detail request still loads the commodity list, so the grid appears even without
     * header data.
     */
    @Override
    public void onLoadFailed() {
        loadCommodityList();
    }
    /**
     * Views are injected before initViews uses them. The intent ids are read before initViews
     * builds the category fragment and before loadLiveDetail builds its param, since both need
     * liveId and bullId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ry_activity_live_detail);
        ButterKnife.inject(this);

        readIntentExtras();


        initViews();
        loadLiveDetail();
    }

    private void readIntentExtras() {
        // getStringExtra returns null for an absent extra, so a missing id leaves the field null
        // and the detail request carries a null liveId.
        bullId = getIntent().getStringExtra("bullId");
        liveId = getIntent().getStringExtra("id");
    }

    /**
     * The controller is created once and reused, and each call hands it a fresh param. This is
     * called again after each follow change succeeds.
     */
    final void loadLiveDetail() {
        if(liveDetailController == null) {
            liveDetailController = new LiveDetailController(this);
        }
        liveDetailController.setParam(buildLiveDetailParam());
    }

    private LiveDetailParam buildLiveDetailParam() {
        LiveDetailParam param = new LiveDetailParam();
        param.liveId = liveId;
        return param;
    }


    /**
     * Gives the touch listener the recycler so it can check whether the grid is at its top before
     * pulling the layout back down.
     */
    final Scrollable getScrollable() {
        return commodityRecycler;
    }

    private void initViews() {
        // Toolbar height in pixels for 48 dp. It is added to the header height and subtracted
        // again when the slide limits are computed.
        toolbarHeight = Utils.dip2px(this, 48.0f);
        initRecyclerView();

        initDrawer();

        loadDrawables();
        commodityRecycler.setScrollViewCallbacks(this);

        // Touch slop is the distance a finger must move before the motion counts as a scroll;
        // shouldInterceptTouchEvent compares horizontal movement against it.
        mSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        interceptionLayout.setScrollInterceptionListener(touchListener);

        // Sizes are only known after layout, so this runs on the next global layout. Example: a
        // 300 px header and a toolbarHeight of 144 give headerHeight 444, a filter bar top margin
        // of 300 and 444 px of top padding on the grid container, so the grid starts below both
        // the header and the filter bar.
        ScrollUtils.addOnGlobalLayoutListener(interceptionLayout, new Runnable() {
            @Override
            public void run() {
                View mInterceptionLayout = LiveDetailActivity.this.findViewById(R.id.interception_layout);
                interceptionLayoutHeight = mInterceptionLayout.getHeight();

                int headerHeight = LiveDetailActivity.this.headerLayout.getHeight();
                LiveDetailActivity.this.headerHeight = headerHeight + toolbarHeight;
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) LiveDetailActivity.this.filterLayout.getLayoutParams();
                lp.topMargin = LiveDetailActivity.this.headerHeight - toolbarHeight;
                LiveDetailActivity.this.recyclerContainer.setPadding(0, LiveDetailActivity.this.headerHeight, 0, 0);
                // Re-applies the interception layout's current offset so the header matches it
                // with the new sizes.
                syncHeaderPosition();


            }
        });
        // sortBy starts at 0, which reaches setSortTab's default branch and highlights the newest
        // tab without loading, because loadLiveDetail will request the list anyway.
        setSortTab(Integer.valueOf(sortBy), false);
    }

    private void loadDrawables() {
        priceArrowUp = getResources().getDrawable(R.drawable.arrow_gary_top);
        priceArrowDown = getResources().getDrawable(R.drawable.arrow_gary_bottom);
        priceTabIcon = getResources().getDrawable(R.drawable.rysearch_knob_img);
        selectedTabIcon = getResources().getDrawable(R.drawable.rysearch_booton_disser);
        unselectedTabIcon = getResources().getDrawable(R.drawable.rysearch_booton_btn);
    }

    private void initRecyclerView() {
        commodityAdapter = new CommodityAdapter(this);
        commodityAdapter.setFooterCount(1);
        // Reaching the end of the grid asks for the next page of the current query instead of
        // rebuilding the param.
        commodityRecycler.setLoadNextListener(new FixedRecyclerView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                loadMoreCommodities();
            }
        });
        PictureGridLayoutManager layoutManager = new PictureGridLayoutManager(this, 2);
        commodityRecycler.setLayoutManager(layoutManager);
    }

    /**
     * Header fields are bound only when meta reports errno 0 with data. Every outcome then falls
     * through to loadCommodityList, so the grid always loads after a detail response.
     */
    public void handleLiveDetail(LiveDetailModel model) {
        if (model != null && model.meta != null && model.meta.errno == 0) {
            if (model.result == null || model.result.data == null) {
                String message = getString(R.string.error_try_again);
                ToastHelper.show(this, model.meta.msg != null ? model.meta.msg :message);
            }  else {
                bindLiveDetail(model.result.data);
                liveDetail = model.result.data;
            }
        }
        loadCommodityList();
    }

    /**
     * Used for every fresh query: first load, sort tab and category change. loadMoreCommodities is
     * the only path that asks for further pages.
     */
    private void loadCommodityList() {
        if(commodityLiveListController == null) {
            commodityLiveListController = new CommodityLiveListController(commodityListListener);
        }
        commodityLiveListController.setParam(buildCommodityListParam());
    }

    final void loadMoreCommodities() {
        if(commodityLiveListController != null) {
            commodityLiveListController.loadNextPage();
        }
    }

    /**
     * Combines the current sort code, category, optional brand and both ids. mCategoryId stays
     * null until a category event arrives.
     */
    protected CommodityListParam buildCommodityListParam() {
        CommodityListParam param = new CommodityListParam();
        param.sortBy = String.valueOf(sortBy);
        param.commodityCategory = mCategoryId;
        if(StringHelper.isNotEmpty(brandId))param.brandId = brandId;
        param.bullId = bullId;
        param.liveId = liveId;
        return param;
    }

    /**
     * The end drawer holds the category filter and is locked closed, so it cannot be swiped open.
     * It opens only through a DrawerOpenOrCloseEvent; the listener unlocks it while open so it can
     * be swiped shut, then locks it again on close.
     */
    private void initDrawer() {
        mDrawerLayout.setDrawerShadow(R.color.drawerShadowColor, Gravity.END);
        mDrawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.blackTextAlpha));
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerOpened(View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // add category filter
        showBrandCategoryFragment();
    }

    /**
     * The fragment receives this screen's tag, so events that carry the tag back are accepted by
     * the onEvent handlers below.
     */
    private void showBrandCategoryFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.top_fragment_container,
                BrandCategoryFragment.newInstance(true, liveId, bullId, "", "", "", tag)).commit();
    }
    /************左右各种点击事件****************/
    @SuppressWarnings("unused")
    public void onEvent(DrawerOpenOrCloseEvent event) {
        // Events for other screens share the bus, so the tag check keeps this drawer from reacting
        // to them. A close request does nothing if the drawer is already shut.
        if (event == null || mDrawerLayout == null) return;
        if (!tag.equals(event.tag)) return;
        if (event.isClose) {
            if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                mDrawerLayout.closeDrawer(Gravity.END);
            }
        } else if (event.isOpen) {
            mDrawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Records the chosen category without reloading; the list uses it on the next request.
     */
    @SuppressWarnings("unused")
    public void onEvent(BrandCategoryParam brandCategoryParam) {
        if (null != brandCategoryParam) {
            this.mCategoryId = brandCategoryParam.mCategoryId;
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(CategoryEvent event) {
        // A blank child category resets to empty, meaning no category filter, and brandId is taken
        // as sent. The list is then reloaded with the new filters.
        if (event != null&& tag.equals(event.tag)) {
            if(StringHelper.isNotEmpty(event.childCategoryId)){
                this.mCategoryId = event.childCategoryId;
            }else {
                this.mCategoryId = "";
            }
            this.brandId = event.brandId;
            loadCommodityList();
        }
    }
    /**
     * The newest and sales taps set sortBy here. The price tap leaves sortBy to setSortTab, which
     * flips the price direction and picks 2 or 3.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_newest:
                this.sortBy = "0";
                setSortTab(Integer.valueOf(sortBy), true);
                break;
            case R.id.tv_sale_num:
                this.sortBy = "1";
                setSortTab(Integer.valueOf(sortBy), true);
                break;
            case R.id.tv_price:
                setSortTab(2, true);
                break;
            case R.id.tv_filter:
                // The drawer is opened through the default EventBus with this screen's tag, so
                // onEvent(DrawerOpenOrCloseEvent) opens it when this activity is registered there.
                DrawerOpenOrCloseEvent drawerOpenOrCloseEvent = new DrawerOpenOrCloseEvent();
                drawerOpenOrCloseEvent.isOpen = true;
                drawerOpenOrCloseEvent.tag = tag;
                EventBus.getDefault().post(drawerOpenOrCloseEvent);
                break;
        }
    }

    void gotoMap(){
        // location holds latitude then longitude as strings, and both must parse above 0.01 before
        // the map opens; otherwise a toast asks the user to check the location. Without a loaded
        // two-element location nothing happens.
        if(liveDetail != null && liveDetail.location != null
                &&liveDetail.location.length == 2) {
            if(Float.valueOf(liveDetail.location[0]) > 0.01 && Float.valueOf(liveDetail.location[1]) > 0.01){
                Intent intent = new Intent(this, MapActivity.class);
                intent.putExtra("title",liveDetail.liveAddress);
                intent.putExtra("latitude",Float.valueOf(liveDetail.location[0]));
                intent.putExtra("longitude",Float.valueOf(liveDetail.location[1]));
                intent.putExtra("logo",liveDetail.shopLogo);
                startActivity(intent);
            }else {
                Toast.makeText(this,getString(R.string.check_location_validate),Toast.LENGTH_SHORT).show();
            }
        }

    }
    void gotoBuyerDetail() {
        // Without a seller id the tap is ignored.
        if (!StringHelper.isNotEmpty(bullId)) {
            return;
        }
        Intent intent = new Intent(this, BuyerDetailActivity.class);
        intent.putExtra("id", bullId);
        startActivity(intent);
    }
    @SuppressWarnings("unused")
    public void onEvent(String str) {
        // Reacts only while a toggle on this screen waits for the user to log in.
        if (StringHelper.isNotEmpty(str) && "refreshHomeData".equals(str) && pendingRefresh) {
            toggleAttention();
        }
    }
    /************ 关注 ****************/
    void toggleAttention() {
        // pendingRefresh is raised before the login check. If Utils.requireLogin returns false,
        // the method exits with the flag still set, and the refreshHomeData event later calls back
        // in to finish the toggle. Past the check the flag is cleared so that event cannot trigger
        // a second toggle.
        pendingRefresh = true;
        if (!Utils.requireLogin(this)) {
            return;
        }
        pendingRefresh = false;
        if (!StringHelper.isNotEmpty(bullId)) {
            return;
        }

        // The current follow state picks which request to send, and attentionPending drops taps
        // made while either request is still running.
        if (isAttention) {
            if (!attentionPending) {
                attentionPending = true;
                cancelAttention();
            }
        } else {
            if (!attentionPending) {
                attentionPending = true;
                addAttention();
            }
        }
    }

    /**
     * The progress dialog shown here is dismissed by cancelAttentionListener on every delivered
     * outcome; addAttention pairs with addAttentionListener the same way.
     */
    private void cancelAttention() {
        if (cancelAttentionController == null) {
            cancelAttentionController = new CancelAttentionBuyerController(cancelAttentionListener);
        }
        ProgressDialogHelper.showDefault(this);
        cancelAttentionController.requestCancelAttention(bullId);
    }

    private void addAttention() {
        if (addAttentionController == null) {
            addAttentionController = new AddAttentionBuyerController(addAttentionListener);
        }
        ProgressDialogHelper.showDefault(this);
        addAttentionController.requestAddAttention(bullId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.rybase_home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success = true;
        // The toolbar view for the more item is looked up on every selection and used as the
        // anchor for the popup.
        View menuItemView = findViewById(R.id.home_menu_more);
        switch (item.getItemId()) {
            case R.id.home_menu_more:
                showPopup(menuItemView);
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.home_menu_share:
                shareLive();
                break;
            default:
                success = super.onOptionsItemSelected(item);
                break;
        }
        return success;
    }

    /**
     * Home starts HomeScreenActivity, posts gotoHome on the bus and finishes this screen. Messages
     * needs a login and an IM session; without IM it shows a relogin toast and asks the push
     * service, if there is one, to log in to IM. Chat opens only when the loaded detail carries
     * the seller's IM id.
     */
    public void showPopup(View v) {
        IconPopupMenu popup = new IconPopupMenu(this, v, R.menu.ry_home_screen);
        popup.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_home:
                        Intent intent = new Intent(LiveDetailActivity.this,HomeScreenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        EventBus.getDefault().post("gotoHome");
                        finish();
                        break;
                    case R.id.action_msg:
                        if (Utils.requireLogin(LiveDetailActivity.this)) {
                            if (!Utils.isImLoggedIn()) {
                                ToastHelper.show(LiveDetailActivity.this ,getString(R.string.please_relogin));
                                if (AppApplication.getInstance().getPushService() != null) {
                                    AppApplication.getInstance().getPushService().setImLoginPending(true);
                                    AppApplication.getInstance().getPushService().loginImIfPending();
                                }
                                break;
                            }
                            Intent msgIntent = new Intent(LiveDetailActivity.this, MessagesCenterActivity.class);
                            startActivity(msgIntent);
                        }
                        break;
                    case R.id.action_im:
                        // 跳转到im聊天界面
                       if(liveDetail != null && StringHelper.isNotEmpty(liveDetail.bullImId)) {
                           Intent chatIntent = new Intent(LiveDetailActivity.this, ChatMessageActivity.class);
                           chatIntent.putExtra("id",liveDetail.bullImId);
                           startActivity(chatIntent);
                        }
                        break;

                    default:
                        return false;
                }
                return true;
            }
        });
        popup.show();
    }
    /**
     * Needs a loaded detail. The param and dialog are created once and reused, so each share
     * overwrites the previous fields. The URL fills AppApiContact.broadcastUrl with liveId then
     * bullId, and the click log records page liveInfo with the title followed by the URL.
     */
    private void shareLive() {
        if (liveDetail == null) return;
        if (shareParam == null) {
            shareParam = new ShareParam();
        }
        shareParam.id = liveDetail.liveId;
        shareParam.title = liveDetail.liveAddress;
        shareParam.description = liveDetail.liveName;
        shareParam.shareUrl = String.format(AppApiContact.broadcastUrl,liveId,bullId);
        LogUtils.d(tag, "mShareParam------------->>>"+shareParam.toJson());
        if (shareDialog == null) {
            shareDialog = new ShareDialogView(this);
        }
        ClickLog clickLog = new ClickLog();
        clickLog.page = "liveInfo";
        clickLog.content = shareParam.title + shareParam.shareUrl;
        shareDialog.show(shareParam, clickLog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking expects onResume and onPause to be paired for each activity.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    
    /**
     * Fills the header from one detail, writing each field only when its value is present, so a
     * missing value keeps what the layout or an earlier bind showed. bullId is replaced by the
     * server's value, which the later follow and share calls use.
     */
    private void bindLiveDetail(MallLiveDetail liveDetail) {
        if(liveDetail != null) {
            bullId = liveDetail.bullId;
            if(StringHelper.isNotEmpty(liveDetail.liveName)) {
                titleView.setText(liveDetail.liveName);
            }
            if(StringHelper.isNotEmpty(liveDetail.status)) {
                // Status 0 and 1 show the status row and hide the underline, and 2 does the
                // reverse. An unrecognised non-empty status leaves visibility unchanged.
                switch (liveDetail.status){
                    case "0":
                        statusLayout.setVisibility(View.VISIBLE);
                        underlineView.setVisibility(View.GONE);
                        statusView.setText(R.string.start_on);
                        break;
                    case "1":
                        statusLayout.setVisibility(View.VISIBLE);
                        underlineView.setVisibility(View.GONE);
                        statusView.setText(R.string.living);
                        break;
                    case "2":
                        statusLayout.setVisibility(View.GONE);
                        underlineView.setVisibility(View.VISIBLE);
                        statusView.setText(R.string.finished);
                        break;
                }
            }else {
                statusLayout.setVisibility(View.GONE);
                underlineView.setVisibility(View.GONE);
            }
            // The times are used as milliseconds because CountDownTimer takes its duration in
            // milliseconds. A live sale (status 1) counts down to endTime and an upcoming one
            // (status 0) to beginTime, each measured from the server's systemTime. Ticks arrive
            // every minute.
            if("1".equals(liveDetail.status) && StringHelper.isNotEmpty(liveDetail.endTime) && StringHelper.isNotEmpty(liveDetail.systemTime) && Long.valueOf(liveDetail.endTime) - Long.valueOf(liveDetail.systemTime) > 0) {
                if(countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(Long.valueOf(liveDetail.endTime) - Long.valueOf(liveDetail.systemTime),60*1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Converts to whole seconds for updateCountdown. Example: 90,061,000 ms
                        // left gives 90061 s.
                        millisUntilFinished /= 1000;
                        updateCountdown(millisUntilFinished,"1");
                    }

                    @Override
                    public void onFinish() {
                        countDownTimer.cancel();
                    }
                };
                countDownTimer.start();
            }else  if("0".equals(liveDetail.status) && StringHelper.isNotEmpty(liveDetail.beginTime) && StringHelper.isNotEmpty(liveDetail.systemTime) && Long.valueOf(liveDetail.beginTime) - Long.valueOf(liveDetail.systemTime) > 0) {
                if(countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(Long.valueOf(liveDetail.beginTime) - Long.valueOf(liveDetail.systemTime),60*1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        millisUntilFinished /= 1000;
                        updateCountdown(millisUntilFinished,"0");
                    }

                    @Override
                    public void onFinish() {
                        countDownTimer.cancel();
                    }
                };
                countDownTimer.start();
            }
            if(StringHelper.isNotEmpty(liveDetail.liveAddress)) {
                addressView.setText(liveDetail.liveAddress);
            }

            // Names are joined with a comma after each one, and the trailing comma is then cut.
            // Example: names A and B build "A,B," and end as "A,B".
            if(liveDetail.brandNames != null && liveDetail.brandNames.length > 0) {
                String brandData = "";
                for(String name : liveDetail.brandNames) {
                    brandData += name + ",";
                }
                if(brandData.contains(",")) {
                    brandData = brandData.substring(0,brandData.length() - 1);
                }
                brandNameView.setText(brandData);
            }

            // Picasso shows the default avatar while loading and on failure; without a logo URL
            // the default is set directly.
            if(StringHelper.isNotEmpty(liveDetail.bullLogo)) {
                Picasso.with(this).load(liveDetail.bullLogo).error(R.drawable.default_star).placeholder(R.drawable.default_star).into(buyerHeadView);
            }else {
                buyerHeadView.setImageResource(R.drawable.default_star);
            }
            if(StringHelper.isNotEmpty(liveDetail.bullNickName)) {
                buyerNameView.setText(liveDetail.bullNickName);
            }
            // Grades at or near zero give progress 0. Otherwise grades map in steps of 20, so 1–20
            // gives 1, 21–40 gives 2 and 100 gives 5. Example: for 50, 49 / 20 = 2.45 truncates to
            // 2, plus 1 gives 3.
            if(liveDetail.bullGrade <= 0.00001) {
                ratingBar.setProgress(0);
            }else {
                ratingBar.setProgress((int) ((liveDetail.bullGrade - 1) / 20.0f) + 1);
            }
            // Only 0 or 1 change the follow state; any other value keeps the current isAttention
            // and icon.
            if(StringHelper.isNotEmpty(liveDetail.ifAttention)) {
                if(liveDetail.ifAttention.equals("0")) {
                    isAttention = false;
                    attentionIcon.setImageResource(R.drawable.rydetail_dian_img);
                }else if(liveDetail.ifAttention.equals("1")) {
                    isAttention = true;
                    attentionIcon.setImageResource(R.drawable.rydetail_dian_noimg);
                }
            }
            // The destination button is shown only for a two-element location, matching the first
            // check in gotoMap; gotoMap still validates the values.
            if(liveDetail.location != null && liveDetail.location.length == 2) {
                gotoDestinationView.setVisibility(View.VISIBLE);
            }else {
                gotoDestinationView.setVisibility(View.GONE);
            }
            if(StringHelper.isNotEmpty(liveDetail.bullFansNum)){
                fansCountView.setText(String.format(getResources().getString(R.string.attention_buyer_count),liveDetail.bullFansNum));
            }
            if(StringHelper.isNotEmpty(liveDetail.liveCount)){
                liveCountView.setText(String.format(getResources().getString(R.string.live_count),liveDetail.liveCount));
            }
            if(StringHelper.isNotEmpty(liveDetail.commodityCount)){
                commodityCountView.setText(String.format(getResources().getString(R.string.commodity_count),liveDetail.commodityCount));
            }
        }
    }

    /**
     * Splits seconds into days, hours and minutes and drops the leftover seconds. Example: 90061 s
     * gives 1 day, 1 hour, 1 minute. Status 0 picks the start format and anything else the end
     * format, each taking the three numbers in that order.
     */
    final void updateCountdown(long secondsLeft, String status) {
        long days = secondsLeft / 86400;
        long hours = (secondsLeft - 86400 * days) / 3600;
        long minutes = (secondsLeft - 86400 * days - 3600 * hours) / 60;
        endTimeView.setText(String.format("0".equals(status)?getString(R.string.countdown_start):getString(R.string.countdown_end),days,hours,minutes));

    }

    /**
     * Listeners are detached so late network callbacks stop reaching this activity. The timer is
     * cancelled so onTick stops writing to endTimeView, and the share dialog is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(liveDetailController != null) {
            liveDetailController.setListener(null);
        }
        if(commodityLiveListController != null) {
            commodityLiveListController.setListener((UiDisplayListener<CommodityLiveListModel>)null);
        }
        if(addAttentionController != null) {
            addAttentionController.setListener(null);
        }
        if(cancelAttentionController != null) {
            cancelAttentionController.setListener(null);
        }
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        if(shareDialog != null) {
            shareDialog.onDestroy();
        }
    }



    //scrollView start
    int mSlop;

    protected int getInterceptionLayoutHeight() {
        return interceptionLayoutHeight;
    }

    @Override
    public void onDownMotionEvent() {
    }

    /**
     * Decides which drags move the whole interception layout instead of scrolling the grid. Upward
     * drags are taken until the layout has slid up by the header height; downward drags are taken
     * only while the grid is at its top.
     */
    private TouchInterceptionListener touchListener = new TouchInterceptionListener() {
        @Override
        public boolean shouldInterceptTouchEvent(MotionEvent ev, boolean moving, float diffX, float diffY) {
            // a fresh, mostly horizontal swipe is left to the children
            if (!interceptionActive && mSlop < Math.abs(diffX) && Math.abs(diffY) < Math.abs(diffX)) {
                return false;
            }

            Scrollable scrollable = getScrollable();

            if (scrollable == null) {
                interceptionActive = false;
                return false;
            }

            // baseHeight is the measured header height, the furthest the layout may slide up.
            // Example: with a 300 px header, translations run from -300 to 0; an upward drag at
            // -120 is intercepted, while one at -300 passes to the grid.
            int baseHeight = headerHeight - toolbarHeight;
            int translationY = (int) ViewHelper.getTranslationY(interceptionLayout);
            boolean scrollingUp = false;
            boolean scrollingDown = false;
            if (diffY < 0) {
                scrollingUp = true;
            } else if (0 < diffY) {
                scrollingDown = true;
            }

            if (scrollingUp) {
                if (-baseHeight < translationY) {
                    interceptionActive = true;
                    return true;
                }
            } else if (scrollingDown) {
                int recyclerScrollY = commodityRecycler.getCurrentScrollY();
                // Translation never rises above 0, so the deciding test is whether the grid is
                // scrolled to its first row. In that case a downward drag pulls the layout back
                // down instead of scrolling the grid.
                if (translationY <= 0 && recyclerScrollY <= 0) {
                    interceptionActive = true;
                    return true;
                }
            }
            interceptionActive = false;
            return false;
        }

        @Override
        public void onUpOrCancelMotionEvent(MotionEvent ev) {
            interceptionActive = false;
        }

        @Override
        public void onMoveMotionEvent(MotionEvent ev, float diffX, float diffY) {
            int baseHeight = headerHeight - toolbarHeight;
            // The new offset is the current offset plus this move's diffY, clamped to the range
            // from -baseHeight to 0.
            float translationY = ScrollUtils.getFloat(ViewHelper.getTranslationY(interceptionLayout) + diffY, -baseHeight, 0);
            applyHeaderTranslation(translationY);
            // While the layout is slid up, it is made taller by the slide distance so its bottom
            // edge stays where it was. Example: at -120 with a 1000 px base height it becomes 1120
            // px.
            if (translationY < 0) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) interceptionLayout.getLayoutParams();
                lp.height = (int) (-translationY + getInterceptionLayoutHeight());
                interceptionLayout.requestLayout();
            }
        }

        @Override
        public void onDownMotionEvent(MotionEvent ev) {

        }
    };
    /**
     * Resolves actionBarSize as a pixel size through obtainStyledAttributes and returns -1 when it
     * has no value. The TypedArray is recycled after the read.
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

    /**
     * Called after layout so the header offset is recomputed with the new headerHeight.
     */
    final void syncHeaderPosition() {
        applyHeaderTranslation(ViewHelper.getTranslationY(interceptionLayout));
    }

    /**
     * The header offset is the layout's offset negated and halved, then clamped between
     * actionBarSize - headerHeight and 0. Example: a layout offset of -200 gives 100, which the
     * clamp brings down to 0.
     */
    final void applyHeaderTranslation(float translationY) {
        ViewHelper.setTranslationY(interceptionLayout, translationY);
        int baseHeight = getActionBarSize() - headerHeight;
        float translation = ScrollUtils.getFloat(-translationY / 2, baseHeight, 0);
        ViewHelper.setTranslationY(headerLayout, translation);
    }

    /**
     * type 1 selects sales, 2 toggles the price direction and writes sortBy, and anything else
     * selects newest. The selected newest or sales tab is disabled so repeat taps do nothing,
     * while price is never disabled here, so each tap flips its direction. Loading is skipped when
     * this is called during setup.
     */
    private void setSortTab(int type,boolean isLoadData) {
        switch (type) {
            case 1: {
                saleNumView.setEnabled(false);
                newestView.setEnabled(true);
                newestView.setTextColor(getResources().getColor(R.color.grayTextColor));
                saleNumView.setTextColor(getResources().getColor(R.color.orangeTextColor));
                priceView.setTextColor(getResources().getColor(R.color.grayTextColor));

                saleNumView.setCompoundDrawablesWithIntrinsicBounds(null,null,selectedTabIcon,null);
                newestView.setCompoundDrawablesWithIntrinsicBounds(null,null,unselectedTabIcon,null);
                priceView.setCompoundDrawablesWithIntrinsicBounds(null,null,priceTabIcon,null);

            }
            break;
            case 2: {
                newestView.setEnabled(true);
                saleNumView.setEnabled(true);
                priceAscending = !priceAscending;
                this.sortBy = priceAscending ? "2" : "3";
                priceView.setCompoundDrawablesWithIntrinsicBounds(null,null,priceAscending?priceArrowUp:priceArrowDown,null);
                saleNumView.setCompoundDrawablesWithIntrinsicBounds(null,null,unselectedTabIcon,null);
                newestView.setCompoundDrawablesWithIntrinsicBounds(null,null,unselectedTabIcon,null);
                newestView.setTextColor(getResources().getColor(R.color.grayTextColor));
                saleNumView.setTextColor(getResources().getColor(R.color.grayTextColor));
                priceView.setTextColor(getResources().getColor(R.color.orangeTextColor));
            }
            break;
            default:
                newestView.setEnabled(false);
                saleNumView.setEnabled(true);
                newestView.setTextColor(getResources().getColor(R.color.orangeTextColor));
                saleNumView.setTextColor(getResources().getColor(R.color.grayTextColor));
                priceView.setTextColor(getResources().getColor(R.color.grayTextColor));

                newestView.setCompoundDrawablesWithIntrinsicBounds(null,null,selectedTabIcon,null);
                saleNumView.setCompoundDrawablesWithIntrinsicBounds(null,null,unselectedTabIcon,null);
                priceView.setCompoundDrawablesWithIntrinsicBounds(null,null,priceTabIcon,null);
        }
        if (isLoadData) {
            loadCommodityList();
        }
    }

    //scrollView end
}
