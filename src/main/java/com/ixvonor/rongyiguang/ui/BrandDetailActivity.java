/*
 * Shows a brand's detail screen: a header with a blurred banner picture, logo, name and collection
 * count, above a tab strip, a two-page pager and a right-hand category drawer. onCreate binds the
 * views, reads the intent extras, builds the fragments, pager and drawer, and then asks
 * BrandDetailController to load. The result arrives through onDataLoaded, which fills the header
 * and posts the BrandDetail on EventBus. A TouchInterceptionFrameLayout takes over vertical drags,
 * sliding the pager container up over the banner until only the action-bar height is left. The
 * heart toggles through BrandCollectionController, whose callback flips the shared isCollected
 * flag only when the request succeeds.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.nineoldandroids.view.ViewHelper;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.pager.MallDetailPagerAdapter;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.BrandDetail;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.event.DrawerOpenOrCloseEvent;
import com.ixvonor.rongyiguang.fragment.brand.BrandCategoryFragment;
import com.ixvonor.rongyiguang.fragment.brand.BrandDescriptionFragment;
import com.ixvonor.rongyiguang.fragment.commodity.BrandDetailCommoditiesFragment;
import com.ixvonor.rongyiguang.model.BrandDetailModel;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.brand.BrandCollectionController;
import com.ixvonor.rongyiguang.network.controller.brand.BrandDetailController;
import com.ixvonor.rongyiguang.utils.FastBlurHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.CollectionView;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BrandDetailActivity extends BaseActionBarActivity implements ObservableScrollViewCallbacks,UiDisplayListener {

    ImageView pictureImage;
    CircleImageView logoImage;
    TextView nameText;
    TextView collectionCountText;
    TextView collectionText;
    PagerSlidingTabStrip tabs;
    CustomViewPager viewPager;
    RelativeLayout headerLayout;
    TouchInterceptionFrameLayout interceptionLayout;
    DrawerLayout mDrawerLayout;
    CollectionView collectionView;
    /**
     * Banner height plus the 48dp actionBarSize, set by adjustHeaderSize. It drives the tab
     * margin, the pager's top padding and the drag range.
     */
    int headerHeight;
    /**
     * Measured height of the interception layout after its first layout. onMoveMotionEvent grows
     * the layout from this base by the distance it has been dragged up.
     */
    int interceptionHeight;
    /**
     * True while a vertical header drag is being intercepted. While it is set, moves that are
     * mostly horizontal still go through the interception checks. It is cleared on up/cancel or
     * when an intercept is refused.
     */
    boolean dragging;
    /**
     * Used for the detail load, the description page, drawer categories, collection and search.
     * brandIdExtra, when non-empty, replaces it only for the commodities page.
     */
    private String brandId;
    private String brandIdExtra;
    private BrandDetailController detailController;
    private BrandCollectionController collectionController;

    /**
     * Page order matters: index 0 is the commodities page and index 1 is the description page. The
     * intercept listener casts the fragments by these indexes.
     */
    ArrayList<BaseViewPagerFragment> mFragments = new ArrayList<>();
    /**
     * Owned by the activity. It is recycled before it is replaced and again in onDestroy.
     */
    Bitmap blurredBitmap;
    /**
     * A fixed 48dp converted to px in readIntent. This is separate from the theme value that
     * getActionBarSize returns.
     */
    int actionBarSize=0;
    /**
     * 是否收藏
     */
    boolean isCollected;
    /**
     * When this is present, loadDetail hands it to the controller instead of calling reload.
     */
    private ClickLog clickLog;
    /**
     * Touch slop in px. When no drag is in progress, a move that is mostly horizontal and wider
     * than this is left to the pager.
     */
    int mSlop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_detail);
        // Views must be bound before readIntent and initViews touch them. readIntent runs before
        // initViews because the fragments and drawer need brandId. loadDetail runs last because it
        // needs the controller created in readIntent.
        ButterKnife.inject(this);
        readIntent();
        initViews();
        loadDetail();
    }

    /**
     * Reads the "title", "id", "brand_id" and "logs" extras. The detail controller is created only
     * when "id" is non-empty; without it, loadDetail does nothing.
     */
    private void readIntent() {
        String title = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        }
        brandId = getIntent().getStringExtra("id");

        brandIdExtra = getIntent().getStringExtra("brand_id");
        if (StringHelper.isNotEmpty(brandId)) {
            detailController = new BrandDetailController(brandId, this);
        }
        actionBarSize = Utils.dip2px(this, 48);
        clickLog = getIntent().getParcelableExtra("logs");
    }

    /**
     * setupFragments must run before setupViewPager so the adapter gets the filled list.
     * adjustHeaderSize must also run first, because the tab margin and pager padding read
     * headerHeight.
     */
    private void initViews() {
        collectionView.setProgressBackground(R.drawable.little_red_heart_normal);
        collectionView.setProgressScr(R.drawable.little_red_heart_transformation);
        setupFragments();
        adjustHeaderSize();
        setupDrawer();
        setupViewPager();
        mSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        interceptionLayout.setScrollInterceptionListener(interceptionListener);
        // The layout's height is only known after layout, so it is read in a global-layout
        // callback, which then reapplies the current translation.
        ScrollUtils.addOnGlobalLayoutListener(interceptionLayout, new Runnable() {
            @Override
            public void run() {
                interceptionHeight = findViewById(R.id.mInterceptionLayout).getHeight();
                syncHeaderPosition();
            }
        });
    }

    /**
     * The drawer starts locked closed so an edge swipe cannot open it. It is unlocked while open
     * so the user can swipe it shut, and relocked once closed. Opening it goes through onEvent.
     */
    private void setupDrawer() {
        mDrawerLayout.setDrawerShadow(R.color.drawer_shadow_reverse, Gravity.END);
        mDrawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.app_status_bar));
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
        showCategoryFragment();

    }

    private void showCategoryFragment() {
        // The categories are filtered only by brandId; the other arguments are passed empty.
        BrandCategoryFragment brandCategoryFragment = BrandCategoryFragment.newInstance(false, "", "", "", "", brandId, "");
        getSupportFragmentManager().beginTransaction().replace(R.id.mLeftDrawer, brandCategoryFragment).commit();
    }


    private void setupViewPager() {
        String[] titles = getResources().getStringArray(R.array.brand_detail_category);
        MallDetailPagerAdapter adapter = new MallDetailPagerAdapter(getSupportFragmentManager(), titles, mFragments);
        viewPager.setAdapter(adapter);
        // A limit of 1 keeps both pages alive, because mFragments holds exactly two.
        viewPager.setOffscreenPageLimit(1);

        tabs.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tabs.setTextColorStateListResource(R.color.pager_sliding_tab_selector_text);
        tabs.setShouldExpand(true);
        viewPager.setScrollable(true);
        tabs.setViewPager(viewPager);
        // The tabs sit at the bottom edge of the banner. For example, with a 1080px screen and
        // actionBarSize 144, headerHeight is 405+144=549 and the top margin is 405.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tabs.getLayoutParams();
        lp.topMargin = headerHeight - actionBarSize;
        // Padding the pager by the full header height starts page content below the header and tab
        // area.
        viewPager.setPadding(0, headerHeight, 0, 0);

        // The listener goes on the tab strip, which is bound to the pager above. On a change of
        // page, only the newly selected fragment is lazy-loaded. currentPage starts at 0, so
        // selecting page 0 first triggers nothing here.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (currentPage != i) {
                    currentPage = i;
                    mFragments.get(currentPage).lazyLoad();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 根据屏幕宽度设置banner的高度
     */
    private void adjustHeaderSize() {
        // The banner keeps a 3:8 height-to-width ratio. For example, a width of 1080 gives a
        // height of (int)(1080*3/8)=405.
        int screenWidth = Utils.getScreenWidth(this);
        ViewGroup.LayoutParams header_lp = headerLayout.getLayoutParams();
        header_lp.width = screenWidth;
        header_lp.height = (int) (screenWidth * 3.0 / 8.0);
        headerLayout.setLayoutParams(header_lp);
        headerHeight = header_lp.height + actionBarSize;
    }

    private void setupFragments() {
        // Clearing first means a repeat call does not add duplicate pages.
        mFragments.clear();
        if (StringHelper.isNotEmpty(brandIdExtra)) {
            mFragments.add(BrandDetailCommoditiesFragment.newInstance(brandIdExtra));
        } else {
            mFragments.add(BrandDetailCommoditiesFragment.newInstance(brandId));
        }

        mFragments.add(BrandDescriptionFragment.newInstance(brandId));
    }

    /**
     * With a click log, the controller receives it through setClickLog; otherwise reload is
     * called. Nothing happens when no controller was created.
     */
    public void loadDetail() {
        if (detailController != null) {
            if (null != clickLog) {
                detailController.setClickLog(clickLog);
            } else {
                detailController.reload();
            }
        }
    }

    @Override
    public void onDataLoaded(Object data) {
        // The cast assumes the detail controller delivers a BrandDetailModel.
        handleDetailModel((BrandDetailModel) data);
    }

    /**
     * A null model or a failed model shows a toast, using the server message when it has one. A
     * successful model with null info changes nothing.
     */
    public void handleDetailModel(BrandDetailModel model) {
        if (model != null) {
            if (model.success) {
                if (model.info != null) {
                    bindDetail(model.info);
                }
            } else {
                if (StringHelper.isNotEmpty(model.message)) {
                    ToastHelper.show(this, model.message);
                } else {
                    ToastHelper.show(this, R.string.error_for_load);
                }
            }

        } else {
            ToastHelper.show(this, R.string.error_for_load);
        }
    }

    /**
     * Each header field falls back to a placeholder resource when its data is empty. The
     * collection state is taken from the loaded detail, and the detail is then posted for any
     * EventBus subscribers.
     */
    private void bindDetail(BrandDetail detail) {
        if (StringHelper.isNotEmpty(detail.brandName)) {
            nameText.setText(detail.brandName);
        }
        if (StringHelper.isNotEmpty(detail.logo)) {
            Picasso.with(this).load(detail.logo).placeholder(R.drawable.ic_brand).error(R.drawable.ic_brand).into(logoImage);
        } else {
            logoImage.setImageResource(R.drawable.ic_brand);
        }

        if (detail.pictureList != null && detail.pictureList.length > 0) {
            // The image loads into pictureTarget instead of the ImageView so it can be blurred
            // first. setTag keeps a strong reference to the Target, which Picasso holds only
            // weakly.
            Picasso.with(this).load(detail.pictureList[0]).placeholder(R.drawable.loadmall).error(R.drawable.loadmall).into(pictureTarget);
            pictureImage.setTag(pictureTarget);
        } else {
            pictureImage.setImageResource(R.drawable.loadmall);
        }
        collectionCountText.setText(String.format(getString(R.string.collection_count), String.valueOf(detail.collectionCount)));
        collectionView.showIcon(detail.isCollection() ? R.drawable.little_red_heart_selected : R.drawable.little_red_heart_normal);
        collectionText.setText(detail.isCollection() ? getString(R.string.collection_cancel) : getString(R.string.collection));
        isCollected = detail.isCollection();
        EventBus.getDefault().post(detail);
    }

    @Override
    public void onLoadFailed() {
        ToastHelper.show(this, R.string.error_for_load);
    }

    /**
     * The toggle runs only when Utils.requireLogin returns true.
     */
    void onCollectionClicked() {
        if (Utils.requireLogin(this)) {
            toggleCollection();
        }
    }

    /**
     * The controller is created once and then reused. It asks for the opposite of isCollected, but
     * does not change the flag here; that happens only in the success callback.
     */
    private void toggleCollection() {
        if (StringHelper.isNotEmpty(brandId)) {
            if (collectionController == null) {
                collectionController = new BrandCollectionController(brandId, collectionListener);
            }
            collectionController.setCollected(!isCollected);
        }
    }

    private UiDisplayListener<InfoBaseModel> collectionListener = new UiDisplayListener() {
        @Override
        public void onDataLoaded(Object data) {
            handleCollectionResult((InfoBaseModel) data);
        }

        @Override
        public void onLoadFailed() {
            // On failure isCollected is still unchanged, so the message matches the action that
            // was attempted.
            ToastHelper.show(BrandDetailActivity.this, isCollected ? R.string.error_for_collection_yes : R.string.error_for_collection_no);
        }

        public void handleCollectionResult(InfoBaseModel model) {
            if (model != null) {
                if (model.success) {
                    // This is the only place the flag flips after a request. The string
                    // "collection" is posted on EventBus afterwards.
                    isCollected = !isCollected;
                    collectionView.setCollection(isCollected);
                    collectionText.setText(isCollected ? getString(R.string.collection_cancel) : getString(R.string.collection));
                    ToastHelper.show(BrandDetailActivity.this, isCollected ? R.string.collected : R.string.collect_canceled);
                    EventBus.getDefault().post("collection");
                } else {
                    if (StringHelper.isNotEmpty(model.message)) {
                        ToastHelper.show(BrandDetailActivity.this, model.message);
                    } else {
                        ToastHelper.show(BrandDetailActivity.this, isCollected ? R.string.error_for_collection_yes : R.string.error_for_collection_no);
                    }
                }
            } else {
                ToastHelper.show(BrandDetailActivity.this, isCollected ? R.string.error_for_collection_yes : R.string.error_for_collection_no);
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing the menu before inflating keeps items from being added twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.brand_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_search:
                // Opens a commodity search limited to this brand, passing the id inside the
                // "bundleCommodity" bundle. Nothing happens when brandId is empty.
                if (StringHelper.isNotEmpty(brandId)) {
                    Intent intent = new Intent(this, CommoditySearchActivity.class);
                    intent.putExtra("title", getString(R.string.search_commodity));
                    intent.putExtra("type", 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("brand_id", brandId);
                    intent.putExtra("bundleCommodity", bundle);
                    startActivity(intent);
                }
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * These scroll callbacks are empty; header movement is driven by interceptionListener instead.
     */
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
     * 加载图片结束
     */
    private Target pictureTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // The previous blurred bitmap is recycled before it is replaced, so repeated loads do
            // not pile up bitmaps. If blurring returns null, the placeholder is shown instead.
            if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
                blurredBitmap.recycle();
            }
            blurredBitmap = FastBlurHelper.fastBlur(BrandDetailActivity.this, bitmap, 3, false);
            if (blurredBitmap != null) {
                pictureImage.setImageBitmap(blurredBitmap);
            } else {
                pictureImage.setImageResource(R.drawable.loadmall);
            }
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            pictureImage.setImageResource(R.drawable.loadmall);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            pictureImage.setImageResource(R.drawable.loadmall);
        }
    };
    /**
     * Last page index seen by onPageSelected. The intercept listener uses it to pick which
     * fragment's scroll position to check.
     */
    int currentPage;
    /**
     * Returns the mRecycleView inside the current page's view, or null when the fragment's view
     * does not exist yet.
     */
    final Scrollable getCurrentScrollable() {
        Fragment fragment = getCurrentFragment();
        if (fragment == null) {
            return null;
        }
        View view = fragment.getView();
        if (view == null) {
            return null;
        }
        return (Scrollable) view.findViewById(R.id.mRecycleView);
    }

    private TouchInterceptionFrameLayout.TouchInterceptionListener interceptionListener = new TouchInterceptionFrameLayout.TouchInterceptionListener() {
        @Override
        public boolean shouldInterceptTouchEvent(MotionEvent ev, boolean moving, float diffX, float diffY) {
            // Outside a drag, a horizontal-dominant move past the slop is left to the pager for
            // page swiping.
            if (!dragging && mSlop < Math.abs(diffX) && Math.abs(diffY) < Math.abs(diffX)) {
                return false;
            }
            Scrollable scrollable = getCurrentScrollable();
            if (scrollable == null) {
                dragging = false;
                return false;
            }
            // If interceptionLayout can move, it should intercept.
            // And once it begins to move, horizontal scroll shouldn't work any longer.
            int duration = headerHeight - actionBarSize;
            // The layout's translation runs from 0 (fully expanded) down to -duration (collapsed
            // to the action-bar height).
            int translationY = (int) ViewHelper.getTranslationY(interceptionLayout);
            // A positive diffY moves the layout down, because onMoveMotionEvent adds diffY to the
            // translation.
            boolean scrollingUp = 0 < diffY;
            boolean scrollingDown = diffY < 0;
            if (scrollingUp) {
                //向上滑动
                int scrollYT = (currentPage == 0 ? ((BrandDetailCommoditiesFragment) mFragments.get(0)).getRecycleView().getCurrentScrollY() : ((BrandDescriptionFragment) mFragments.get(1)).getRecycleView().getCurrentScrollY());
                if (translationY <= 0 && scrollYT <= 0) {
                    dragging = true;
                    return true;
                }
            } else if (scrollingDown) {
                //向下滑动，拦截事件，用户拖拽头部区域
                if (-duration < translationY) {
                    dragging = true;
                    return true;
                }
            }
            dragging = false;
            return false;
        }

        @Override
        public void onDownMotionEvent(MotionEvent e) {
        }

        @Override
        public void onMoveMotionEvent(MotionEvent ev, float diffX, float diffY) {
            // The new translation is clamped into [-duration, 0]. For example, with duration 405,
            // a translation of -300 and diffY -200, the result is -500, clamped to -405.
            int duration = headerHeight - actionBarSize;
            float translationY = ScrollUtils.getFloat(ViewHelper.getTranslationY(interceptionLayout) + diffY, -duration, 0);
            setHeaderTranslation(translationY);
            if (translationY < 0) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) interceptionLayout.getLayoutParams();
                // The height grows by the distance moved up, so the layout's bottom edge stays in
                // place while its top slides under the action bar.
                lp.height = (int) (-translationY + getInterceptionHeight());
                interceptionLayout.requestLayout();
            }
        }

        @Override
        public void onUpOrCancelMotionEvent(MotionEvent ev) {
            // Ending the gesture clears dragging, so the next gesture starts with the horizontal
            // check again.
            dragging = false;
        }
    };

    final void syncHeaderPosition() {
        // Reapplies the current translation after layout so the header matches the layout's
        // position.
        setHeaderTranslation(ViewHelper.getTranslationY(interceptionLayout));
    }

    /**
     * Moves the layout and sets the header's translation to half the negated value, clamped into
     * [getActionBarSize() - headerHeight, 0]. This uses the theme action-bar size, not the 48dp
     * field.
     */
    final void setHeaderTranslation(float translationY) {
        ViewHelper.setTranslationY(interceptionLayout, translationY);
        int minOverlayTransitionY = getActionBarSize() - headerHeight;
        ViewHelper.setTranslationY(headerLayout, ScrollUtils.getFloat(-translationY / 2, minOverlayTransitionY, 0));
    }

    private Fragment getCurrentFragment() {
        // Assumes the pager's current index is within mFragments.
        return mFragments.get(viewPager.getCurrentItem());
    }

    protected int getInterceptionHeight() {
        return this.interceptionHeight;
    }

    /**
     * Reads the theme's actionBarSize attribute in pixels, returning -1 when it is not set.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page resume and pause to Umeng analytics for session tracking.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Handles drawer open and close events. Because the drawer is locked closed otherwise, this is
     * how it gets opened. A close request is ignored when the drawer is not open.
     */
    public void onEvent(DrawerOpenOrCloseEvent event) {
        if (event != null && mDrawerLayout != null) {
            if (event.isClose) {
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                }
            } else if (event.isOpen) {
                mDrawerLayout.openDrawer(Gravity.END);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back press closes an open drawer first, and leaves the screen only when the drawer
        // is already shut.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener on each controller that exists, then recycles the blurred banner
        // bitmap.
        if (detailController != null) {
            detailController.setListener(null);
        }
        if (collectionController != null) {
            collectionController.setListener(null);
        }
        if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
            blurredBitmap.recycle();
        }
    }
}
