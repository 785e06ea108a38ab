/*
 * Shows one mall's detail screen: a blurred header picture, logo, name, favourite count and
 * rating, above three tabbed fragments. onCreate reads the title and id extras, builds the views
 * and fragments, then asks a detail controller to load the mall. That controller's callback fills
 * the header, while a MallDetail delivered to onEvent sets the favourite state and the header
 * picture. Favouriting goes through a second controller, whose callback flips the shared watched
 * flag and collectionCount. The share, comment, picture and favourite actions all read mallDetail,
 * and each does nothing until it is set.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.pager.MallDetailPagerAdapter;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.MallDetail;
import com.ixvonor.rongyiguang.bean.PictureDetail;
import com.ixvonor.rongyiguang.fragment.mall.MallDetailFragment;
import com.ixvonor.rongyiguang.fragment.mall.MallDynamicFragment;
import com.ixvonor.rongyiguang.fragment.mall.MallFloorShopsFragment;
import com.ixvonor.rongyiguang.im.ui.MessagesCenterActivity;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.MallDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.collection.FavMallController;
import com.ixvonor.rongyiguang.network.controller.mall.MallDetailInfoController;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.utils.FastBlurHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.CollectionView;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.ixvonor.rongyiguang.view.IconPopupMenu;
import com.ixvonor.rongyiguang.view.ShareDialogView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MallDetailActivity extends BaseActionBarActivity {
    /**
     * The fields from headerImage to collectionView are assigned by the view injector during
     * ButterKnife.inject and must not be touched before that call.
     */
    ImageView headerImage;
    PagerSlidingTabStrip tabStrip;
    FrameLayout headerLayout;
    CustomViewPager viewPager;
    TextView collectionText;
    CircleImageView logoImage;
    TextView nameText;
    TextView collectionCountText;
    RatingBar ratingBar;
    CollectionView collectionView;
    MallDetail mallDetail;
    private String mallId;
    /**
     * Sent to toggleMallFav on each toggle. It is set from every MallDetail received in onEvent
     * and inverted only after a toggle succeeds.
     */
    boolean watched;//收藏状态
    private String mTitle;
    /**
     * Owned by this activity: it is recycled before it is replaced and again in onDestroy.
     */
    Bitmap blurredBitmap;
    private FavMallController favMallController;
    private MallDetailInfoController mallDetailInfoController;
    private ShareDialogView shareDialog;
    private ShareParam shareParam;
    /**
     * Holds the fragments in tab order. Positions must line up with the titles from
     * R.array.mall_tabs and with the pager positions used in onPageSelected.
     */
    ArrayList<BaseViewPagerFragment> mFragments = new ArrayList<BaseViewPagerFragment>();
    /**
     * Starts at 0, so only a move to a different tab triggers lazyLoad.
     */
    int currentPage = 0;
    /**
     * Parsed from the loaded detail, then moved by one on each successful toggle.
     */
    long collectionCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_tabs);
        ButterKnife.inject(this);
        // The title and id must be read before initViews, because setupFragments passes both into
        // the fragments it creates.
        mTitle = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(mTitle)) {
            setTitle(mTitle);
        }
        mallId = getIntent().getStringExtra("id");
        ClickLog logs = getIntent().getParcelableExtra("logs");
        initViews();
        // Controllers exist only for a non-empty id. Without one, nothing loads and the favourite
        // toggle stays inert.
        if (StringHelper.isNotEmpty(mallId)) {
            favMallController = new FavMallController(mallId, favCallback);
            mallDetailInfoController = new MallDetailInfoController(mallId, detailCallback);
        }
        if (mallDetailInfoController != null) {
            // When the caller supplied a click log, it goes along with the load request.
            if (logs != null) {
                mallDetailInfoController.loadWithClickLog(logs);
            } else {
                mallDetailInfoController.load();
            }
        }
    }

    private void initViews() {
        collectionView.setProgressBackground(R.drawable.image_collect);
        collectionView.setProgressScr(R.drawable.bg_collect_progress);
        // The header is sized first. The fragment list must be filled before setupViewPager hands
        // mFragments to the adapter.
        setupHeader();
        setupFragments();
        setupViewPager();
    }

    private void setupViewPager() {
        String[] titles = getResources().getStringArray(R.array.mall_tabs);
        // With three tabs, a limit of 2 keeps every tab's fragment alive while paging, since no
        // page is more than two away.
        viewPager.setOffscreenPageLimit(2);
        MallDetailPagerAdapter adapter = new MallDetailPagerAdapter(getSupportFragmentManager(), titles, mFragments);
        viewPager.setAdapter(adapter);
        tabStrip.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tabStrip.setShouldExpand(true);
        tabStrip.setViewPager(viewPager);
        tabStrip.setTextColorStateListResource(R.color.tab_color);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Calls lazyLoad only when the index actually changes; moving from tab 0 to tab 2,
                // for example, calls it on fragment 2. Because currentPage already starts at 0,
                // the first tab is never lazily loaded from here.
                if (currentPage != position) {
                    currentPage = position;
                    BaseViewPagerFragment viewPagerFragment = mFragments.get(position);
                    viewPagerFragment.lazyLoad();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setScrollable(true);
    }

    private void setupHeader() {
        int width = Utils.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
        // Keeps a 32:9 aspect ratio at full screen width. For example, a 1080-pixel width gives
        // 1080 * 9 / 32 = 303.75, which is truncated to 303.
        float height = width * 9.0f / 32;
        layoutParams.width = width;
        layoutParams.height = (int) height;
        headerLayout.setLayoutParams(layoutParams);
    }

    private void setupFragments() {
        // Clearing first keeps the list at three entries if this runs again.
        mFragments.clear();
        mFragments.add(MallDetailFragment.newInstance(mallId));
        mFragments.add(MallFloorShopsFragment.newInstance(mallId, mTitle));
        mFragments.add(MallDynamicFragment.newInstance(mallId, mTitle));
    }

    /**
     * Follows the EventBus onEvent naming convention, so it runs for MallDetail objects posted to
     * a bus this activity is registered on. A null event is logged and ignored.
     */
    public void onEvent(MallDetail details) {
        LogUtils.d(TAG, "success-->," + ((details != null) ? details.toJson() : "error"));
        if (details == null) return;
        mallDetail = details;
        // Only this path sets watched from a loaded detail. detailCallback stores mallDetail but
        // leaves watched alone.
        watched = mallDetail.isWatched;
        updateCollectionState(watched);

        if (StringHelper.isNotEmpty(mallDetail.appearancePic)) {
            // The picture goes through blurTarget rather than straight into the view so that it
            // can be blurred first. The view is also tagged with the target.
            Picasso.with(this).load(mallDetail.appearancePic).placeholder(R.drawable.image_sign_bg).into(blurTarget);
            headerImage.setTag(blurTarget);
        } else {
            headerImage.setImageResource(R.drawable.image_sign_bg);
        }
    }

    /**
     * Picasso delivers the header picture here. It is kept in a field because Picasso holds
     * targets only weakly, and a target that is garbage-collected would never receive the result.
     */
    private Target blurTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Recycles the previous blur before replacing it, so repeated loads do not keep
            // several full bitmaps alive.
            if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
                blurredBitmap.recycle();
            }
            blurredBitmap = FastBlurHelper.fastBlur(MallDetailActivity.this, bitmap, 3, false);
            // A null result from FastBlurHelper falls back to the placeholder image.
            if (blurredBitmap != null) {
                headerImage.setImageBitmap(blurredBitmap);
            } else {
                headerImage.setImageResource(R.drawable.image_sign_bg);
            }
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            headerImage.setImageResource(R.drawable.image_sign_bg);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            // The placeholder also shows while the load is pending, so the header displays it
            // until the picture arrives.
            headerImage.setImageResource(R.drawable.image_sign_bg);
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first avoids duplicate items if the menu is rebuilt.
        menu.clear();
        getMenuInflater().inflate(R.menu.mall_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        // The action_more view is looked up on every selection because the popup needs it as its
        // anchor.
        View menuItemView = findViewById(R.id.action_more);
        int id = item.getItemId();
        if (id == R.id.action_search) {
            Intent intent = new Intent(this, CommoditySearchActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("id", 2);
            Bundle bundle = new Bundle();
            bundle.putString("mall_id", mallId);
            intent.putExtra("bundleShopMall", bundle);
            Bundle commodityBundle = new Bundle();
            commodityBundle.putString("mall_id", mallId);
            intent.putExtra("bundleCommodity", commodityBundle);
            startActivity(intent);
        } else if (id == R.id.action_more) {
            showPopup(menuItemView);
            // After the popup is shown, the item is still passed to the superclass, and its return
            // value becomes the result.
            flag = super.onOptionsItemSelected(item);
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    /**
     * 弹出对话菜单
     *
     * @param view ：锚定view
     */
    public void showPopup(View view) {
        IconPopupMenu menu = new IconPopupMenu(this, view, R.menu.mall_popup_menu);
        menu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returns false only for items this listener does not handle.
                boolean flag = true;
                int id = item.getItemId();
                if (id == R.id.menu_item_home) {
                    Intent intent = new Intent(MallDetailActivity.this, HomeScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    EventBus.getDefault().post("gotoHome");
                    finish();
                } else if (id == R.id.menu_item_share) {
                    shareMall();
                } else if (id == R.id.menu_item_customer) {
                    // Customer service needs an app login first. If IM is not logged in yet, the
                    // user is told so, and a pending IM login is flagged and started through the
                    // push service when one exists.
                    if (Utils.requireLogin(MallDetailActivity.this)) {
                        if (Utils.isImLoggedIn()) {
                            Intent intent = new Intent(MallDetailActivity.this, MessagesCenterActivity.class);
                            startActivity(intent);
                        } else {
                            ToastHelper.show(MallDetailActivity.this, getString(R.string.restaurant_not_can_customer));
                            if (AppApplication.getInstance().getPushService() != null) {
                                AppApplication.getInstance().getPushService().setImLoginPending(true);
                                AppApplication.getInstance().getPushService().loginImIfPending();
                            }
                        }
                    }
                } else if (id == R.id.menu_item_comment) {
                    openComment();
                } else {
                    flag = false;
                }
                return flag;
            }
        });//注册菜单选择事件
        menu.show();
    }

    void onCollectionClick() {
        toggleCollection();
    }

    private void toggleCollection() {
        if (Utils.requireLogin(this)) {
            boolean dd = mallDetail != null;
            // Needs both a loaded mallDetail and a controller. The current watched value is passed
            // in, and watched itself changes only when favCallback reports success.
            if (dd && favMallController != null) {
                favMallController.toggleMallFav(watched);
            }
        }
    }

    private void updateCollectionState(boolean isWatched) {
        // Does nothing when the views are not bound. Otherwise the icon and label follow the given
        // state.
        if (collectionText != null) {
            if (isWatched) {
                collectionView.showIcon(R.drawable.ic_collect);
                collectionText.setText(R.string.shop_has_collection);
            } else {
                collectionView.showIcon(R.drawable.image_collect);
                collectionText.setText(R.string.shop_collection);
            }
        }
    }

    private UiDisplayListener<DefaultModel> favCallback = new UiDisplayListener<DefaultModel>() {
        @Override
        public void onDataLoaded(DefaultModel o) {
            handleFavResult(o);
        }

        public void handleFavResult(DefaultModel model) {
            if (model != null && model.meta != null) {
                // Status 0 means the toggle took effect. watched is inverted and the count moves
                // by one; for example, 12 becomes 13 when favouriting or 11 when unfavouriting. A
                // "collection" event is then posted on the default EventBus.
                if (model.meta.status == 0) {
                    watched = !watched;
                    collectionView.setCollection(watched);
                    collectionText.setText(watched ? R.string.shop_has_collection : R.string.shop_add_collection);
                    if (watched) {
                        collectionCount++;
                    } else {
                        collectionCount--;
                    }
                    collectionCountText.setText(String.format(getString(R.string.plural_collection), "" + collectionCount));
                    EventBus.getDefault().post("collection");
                } else {
                    // Any other status shows the server's message when it has one, and a generic
                    // failure text otherwise.
                    String msg = getString(R.string.cannot_get_collection_status);
                    if (StringHelper.isNotEmpty(model.meta.msg)) {
                        msg = model.meta.msg;
                    }
                    ToastHelper.show(MallDetailActivity.this, msg);
                }
            } else {
                // A missing model or meta gets the same message as a failed load.
                ToastHelper.show(MallDetailActivity.this, R.string.cannot_get_collection_status);
            }
        }

        @Override
        public void onLoadFailed() {
            ToastHelper.show(MallDetailActivity.this, R.string.cannot_get_collection_status);
        }
    };

    /**
     * Fills the header from loaded detail data. A missing logo URL shows the placeholder, and a
     * missing name leaves the current text.
     */
    final void bindHeader(String logoUrl, String name, String collectionNum, int rank) {
        if (StringHelper.isNotEmpty(logoUrl)) {
            Picasso.with(this).load(logoUrl).placeholder(R.drawable.add_image_combo).into(logoImage);
        } else {
            logoImage.setImageResource(R.drawable.add_image_combo);
        }
        if (StringHelper.isNotEmpty(name)) {
            nameText.setText(name);
        }
        if (StringHelper.isNotEmpty(collectionNum)) {
            // collectionNum must be a plain decimal integer, or Long.parseLong throws
            // NumberFormatException. It also seeds the counter that handleFavResult adjusts.
            collectionCount = Long.parseLong(collectionNum);
            collectionCountText.setText(String.format(getString(R.string.plural_collection), collectionNum));
        } else {
            collectionCountText.setText(String.format(getString(R.string.plural_collection), "0"));
        }
        // rank is applied as raw progress, so its scale must match the RatingBar's configured
        // maximum.
        ratingBar.setProgress(rank);
    }

    final void shareMall() {
        if (mallDetail != null) {
            // shareParam and shareDialog are created on first use and reused on later shares.
            if (shareParam == null) {
                shareParam = new ShareParam();
            }
            shareParam.id = mallDetail.id;
            shareParam.title = mallDetail.name;
            shareParam.address = mallDetail.address;
            shareParam.pictureUrl = mallDetail.icon;
            // The share link is built by formatting the mall id into marketDetailUrl.
            shareParam.shareUrl = String.format(AppApiContact.marketDetailUrl, mallDetail.id);
            shareParam.type = "mall";
            if (shareDialog == null) {
                shareDialog = new ShareDialogView(this);
            }
            // Each share records a click log on page mallInfo, whose content is the title followed
            // directly by the share URL.
            ClickLog log = new ClickLog();
            log.page = "mallInfo";
            log.content = shareParam.title + shareParam.shareUrl;
            shareDialog.show(shareParam, log);
        }
    }

    final void openComment() {
        if (Utils.requireLogin(this) && mallDetail != null) {
            Intent commentIntent = new Intent(this, EditCommentActivity.class);
            commentIntent.putExtra("id", mallDetail.id);
            commentIntent.putExtra("type", AppApiContact.mallsKey);
            commentIntent.putExtra("title", mallDetail.name);
            startActivity(commentIntent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Replaces each controller's listener with null, unhooking these callbacks, which touch
        // this activity's views.
        if (favMallController != null) {
            favMallController.setListener(null);
        }
        if (mallDetailInfoController != null) {
            mallDetailInfoController.setListener(null);
        }
        // The blurred bitmap is owned here, so it is recycled on destroy unless it was already
        // recycled.
        if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
            blurredBitmap.recycle();
        }
        if (shareDialog != null) {
            shareDialog.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d(TAG, "-->onResume");
        // Paired with onPause, this reports this screen's sessions to the Umeng analytics agent.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.d(TAG, "-->onPause");
        MobclickAgent.onPause(this);
    }

    void showPictureDetail() {
        if (mallDetail != null && StringHelper.isNotEmpty(mallDetail.appearancePic)) {
            // The picture screen gets a one-item list holding the appearance picture, opened at
            // index 0.
            ArrayList<String> urls = new ArrayList<String>();
            urls.add(mallDetail.appearancePic);
            PictureDetail pictureDetail = new PictureDetail();
            pictureDetail.title = mallDetail.name;
            pictureDetail.address = mallDetail.address;
            pictureDetail.pictureUrl = mallDetail.appearancePic;
            pictureDetail.shareUrl = String.format(AppApiContact.marketDetailUrl, mallDetail.id);
            pictureDetail.index = 0;
            pictureDetail.pictureUrls = urls;
            pictureDetail.type = "mall";
            Intent intent = new Intent(this, PictureDetailActivity.class);
            // Setting the class loader lets the PictureDetail extra be unparcelled with the app's
            // classes.
            intent.setExtrasClassLoader(PictureDetail.class.getClassLoader());
            intent.putExtra("data", pictureDetail);
            startActivity(intent);
        }
    }

    private UiDisplayListener<MallDetailModel> detailCallback = new UiDisplayListener<MallDetailModel>() {
        @Override
        public void onDataLoaded(MallDetailModel o) {
            handleDetailResult(o);
        }

        public void handleDetailResult(MallDetailModel model) {
            // Only a status 0 reply that carries a result replaces mallDetail and refreshes the
            // header. Any other reply is dropped without notice, while a failed load shows a
            // toast.
            if (model != null && model.meta != null && model.meta.status == 0 && model.result != null) {
                mallDetail = model.result;
                bindHeader(mallDetail.icon, mallDetail.name, mallDetail.collectionNum, mallDetail.getRankAvg());
            }
        }

        @Override
        public void onLoadFailed() {
            ToastHelper.show(MallDetailActivity.this, R.string.failed_to_load_shop_detail);
        }
    };
}
