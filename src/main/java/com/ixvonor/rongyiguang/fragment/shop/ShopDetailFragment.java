/*
 * Shows one shop's detail page, driven by the shop id passed in the fragment arguments. onRefresh
 * starts a chain of network loads in which each callback starts the next. After the shop detail
 * come the guessed preferences, then commodities, coupons, comments and finally the newest notice.
 * A failed shop load jumps straight to commodities. Callbacks fill the views that the view
 * injector binds and keep shared state: shopDetail, isCollected, the trimmed comment and coupon
 * lists, and currentNotice. Click handlers read this state and do nothing until the detail has
 * loaded. EventBus events reload comments or the notice list, and onDestroy detaches every
 * controller listener.
 */
package com.ixvonor.rongyiguang.fragment.shop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.gson.Gson;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter$OnImageClickListener;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.Comment;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.bean.PictureDetail;
import com.ixvonor.rongyiguang.bean.ShopDetail;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.im.ui.MessagesCenterActivity;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.CommentModel;
import com.ixvonor.rongyiguang.model.CommodityListModel;
import com.ixvonor.rongyiguang.model.CouponModel;
import com.ixvonor.rongyiguang.model.CouponSearchModel;
import com.ixvonor.rongyiguang.model.DefaultInfoModel;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.NoticeModel;
import com.ixvonor.rongyiguang.model.ShopDetailModel;
import com.ixvonor.rongyiguang.model.ShopNoticeListModel;
import com.ixvonor.rongyiguang.model.ShopPreferenceBrandModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.collection.FavMallController;
import com.ixvonor.rongyiguang.network.controller.comment.CommentController;
import com.ixvonor.rongyiguang.network.controller.commodity.CommodityController;
import com.ixvonor.rongyiguang.network.controller.coupon.CouponController;
import com.ixvonor.rongyiguang.network.controller.shop.GetShopNoticeListController;
import com.ixvonor.rongyiguang.network.controller.shop.GuessPreferenceController;
import com.ixvonor.rongyiguang.network.controller.shop.NoticeController;
import com.ixvonor.rongyiguang.network.controller.shop.PraiseOrCancelShopNoticeController;
import com.ixvonor.rongyiguang.network.controller.shop.ShopDetailInfoController;
import com.ixvonor.rongyiguang.param.CommodityListParam;
import com.ixvonor.rongyiguang.param.CouponSearchParam;
import com.ixvonor.rongyiguang.param.GetShopNoticeListParam;
import com.ixvonor.rongyiguang.param.PraiseOrCancelShopNoticeParam;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.ui.CommentsActivity;
import com.ixvonor.rongyiguang.ui.CommodityListActivity;
import com.ixvonor.rongyiguang.ui.EditCommentActivity;
import com.ixvonor.rongyiguang.ui.HomeScreenActivity;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.MapActivity;
import com.ixvonor.rongyiguang.ui.PictureDetail2Activity;
import com.ixvonor.rongyiguang.ui.PictureDetailActivity;
import com.ixvonor.rongyiguang.ui.ShopNoticeListActivity;
import com.ixvonor.rongyiguang.ui.ShoppingGuideChooseActivity;
import com.ixvonor.rongyiguang.ui.shop.BrandCityShopsActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.CollectionView;
import com.ixvonor.rongyiguang.view.CommentsView;
import com.ixvonor.rongyiguang.view.IconPopupMenu;
import com.ixvonor.rongyiguang.view.RecommendShopMallView;
import com.ixvonor.rongyiguang.view.ShareDialogView;
import com.ixvonor.rongyiguang.view.ShopInfoView;
import com.ixvonor.rongyiguang.view.ShopMallBaseInfoView;
import com.ixvonor.rongyiguang.view.ShopMallCouponView;
import com.ixvonor.rongyiguang.view.ShopProductInfoView;
import com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from the "id" argument. When the fragment has no arguments it stays null, no
     * controllers are built, and every load method becomes a no-op.
     */
    String shopId;
    /**
     * Replaced only when a loaded detail has a non-empty shopImg list. Otherwise the images from
     * an earlier load remain.
     */
    ArrayList<String> shopImages;
    ShopDetail shopDetail;
    /**
     * Holds at most three comments. It is refilled only after a successful comment response and
     * re-shown unchanged after a failure.
     */
    ArrayList<Comment> commentList = new ArrayList<Comment>();
    /**
     * Keeps every loaded coupon. The coupon view first shows two of them and shows the rest when
     * "more" is tapped.
     */
    ArrayList<Coupon> couponList = new ArrayList<Coupon>();

    private ImageViewPagerAdapter imagePagerAdapter;
    private ShopDetailInfoController shopDetailController;
    private CommentController commentController;
    private GuessPreferenceController guessPreferenceController;
    private CommodityController commodityController;
    private FavMallController favMallController;
    private CouponController couponController;
    private NoticeController noticeController;
    private GetShopNoticeListController noticeListController;
    private PraiseOrCancelShopNoticeController praiseController;
    /**
     * Local copy of the favorite state. It is set from the detail's isAttention and flipped only
     * when the server accepts a toggle. toggleCollect sends it as the current state.
     */
    boolean isCollected;
    private MenuItem favMenuItem;
    private Drawable drawableCollected;
    private Drawable drawableUncollectedIcon;
    private Drawable drawableCollectedIcon;
    private Drawable drawableProgress;
    private ShareDialogView shareDialog;
    private ClickLog clickLog;
    CommentsView commentsView;//评论
    RecommendShopMallView recommendMallView;//最受关注的商城推荐
    ShopInfoView shopInfoView;//店铺信息
    ShopMallBaseInfoView mallBaseInfoView;//商圈信息
    AutoScrollViewPager viewPager;
    SwipeRefreshLayout swipeRefresh;
    FrameLayout headerLayout;
    TextView mallText;
    TextView brandText;
    ShopProductInfoView productInfoView;
    ShopMallCouponView couponView;

    CircleImageView logoImage;
    TextView nameText;
    TextView collectionCountText;

    TextView collectionText;

    /**
     * Bound to both the collection text and the collection icon, so either one toggles the
     * favorite.
     */
    void collect() {
        toggleCollect();
    }

    TextView announcementText;
    CardView noticeCard;
    CollectionView collectionView;

    RatingBar ratingBar;
    TextView noticeContentText;
    TextView noticeDateText;
    LinearLayout noticePicLayout;
    TextView noticeTimeText;
    TextView praiseText;
    View noticeListMoreView;

    /**
     * The clicked view is ignored. The chat flow depends only on login state and the loaded shop.
     */
    void onAsk(View v) {
        startChat();
    }

    private ShareParam shareParam;

    /**
     * Only the id is put into the arguments. The "logs" ClickLog that onCreate reads therefore
     * stays null unless the arguments are extended after creation.
     */
    public static ShopDetailFragment newInstance(String id) {
        ShopDetailFragment f = new ShopDetailFragment();
        Bundle b = new Bundle();
        b.putString("id", id);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shop_info;
    }

    /**
     * All controllers are created here and only when arguments exist, bound to this fragment's
     * listener fields. The drawables are loaded on every call, whether or not arguments exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shopId = getArguments().getString("id");
            clickLog = getArguments().getParcelable("logs");
            LogUtils.d(TAG, "mId--------->>>=" + shopId);
            shopDetailController = new ShopDetailInfoController(shopId, shopDetailListener);
            commentController = new CommentController(shopId, AppApiContact.shopsKey, commentListener);
            // Three matches the cap applied in commentListener, so the page never asks for more
            // comments than it shows.
            commentController.setPageSize(3);
            commodityController = new CommodityController(commodityListener);
            favMallController = new FavMallController(shopId, collectListener);
            couponController = new CouponController(couponListener);
            noticeController = new NoticeController(noticeListener);
            GetShopNoticeListParam param = new GetShopNoticeListParam();
            param.shopId = shopId;
            // With pageSize 1 the notice list returns only the newest notice, which showNotice
            // displays as currentNotice.
            param.pageSize = 1;
            noticeListController = new GetShopNoticeListController(noticeListListener);
            noticeListController.setParam(param);
        }
        drawableProgress = getResources().getDrawable(R.drawable.selector_collection_tint);
        drawableCollected = getResources().getDrawable(R.drawable.selector_collection_tint_collected);
        drawableUncollectedIcon = getResources().getDrawable(R.drawable.selector_collection_tint_normal);
        drawableCollectedIcon = getResources().getDrawable(R.drawable.collection_collected_icon);
        setHasOptionsMenu(true);
        // Must be paired with the unregister in onDestroy. Posted Comment objects reach
        // onEvent(Comment), and posted strings reach onEvent(String).
        EventBus.getDefault().register(this);
        setHasOptionsMenu(true);
        // Reads the host activity's intent, not the fragment arguments, so the "shop" flag must be
        // set on the activity that hosts this fragment.
        Intent intent = getActivity().getIntent();
        //为true时店铺信息加载完成后自动进入收藏流程
        collectOnStart = intent.getBooleanExtra("shop", false);
    }

    /**
     * Any posted Comment reloads the comments. Because commentListener also calls loadNoticeList,
     * the notice reloads with them.
     */
    public void onEvent(Comment comment) {
        loadComments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViews dereferences the injected view fields, so those fields must already be set
        // when this runs.
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Loading starts here, after onViewCreated has run initViews. onRefresh touches swipeRefresh,
     * so it needs the bound views.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }

    /**
     * Wires listeners only. The map, product "more" and image handlers check shopDetail at tap
     * time, so taps before the first load are ignored.
     */
    private void initViews() {
        collectionView.setProgressBackground(R.drawable.selector_collection_tint);
        collectionView.setProgressScr(R.drawable.progress_anim);
        initSwipeRefresh();
        initViewPager();
        // The address row starts hidden. updateShopImages turns it on after a successful detail
        // load.
        shopInfoView.setAddressViewVisible(false);
        mallBaseInfoView.setOnMapTapListener(new ShopMallBaseInfoView.OnMapTapListener() {
            @Override
            public void onMapTap() {
                if (shopDetail != null) {
                    Intent intent = new Intent(getActivity(), MapActivity.class);
                    intent.putExtra("title", shopDetail.name);
                    intent.putExtra("latitude", shopDetail.latitude);
                    intent.putExtra("longitude", shopDetail.longitude);
                    intent.putExtra("logo", shopDetail.icon);
                    startActivity(intent);
                }
            }
        });
        commentsView.setOnCommentViewListener(new CommentsView.OnCommentViewListener() {
            @Override
            public void onEmptyClick() {
                openEditComment();
            }

            @Override
            public void onMoreClick() {
                openComments();
            }
        });
        productInfoView.getMoreTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopDetail != null) {
                    Intent intent = new Intent(getActivity(), CommodityListActivity.class);
                    intent.putExtra("id", shopDetail.id);
                    intent.putExtra("title", shopDetail.name);
                    intent.putExtra("type", 1);//店铺
                    startActivity(intent);
                }
            }
        });
        couponView.getTvShowMore().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands only when there are more than two coupons, which is when showCoupons
                // truncated the list. For example, with five coupons two are shown, and this tap
                // hides "more" and shows all five.
                if (couponList != null && couponList.size() > 2) {
                    couponView.setMoreVisible(false);
                    couponView.showCoupons(couponList);
                }
            }
        });
        shopInfoView.setOnMapTapListener(new ShopInfoView.OnMapTapListener() {
            @Override
            public void onMapTap() {
                if (shopDetail != null) {
                    Intent intent = new Intent(getActivity(), MapActivity.class);
                    intent.putExtra("title", shopDetail.name);
                    intent.putExtra("latitude", shopDetail.latitude);
                    intent.putExtra("longitude", shopDetail.longitude);
                    intent.putExtra("logo", shopDetail.icon);
                    startActivity(intent);
                }
            }
        });
    }

    private void initSwipeRefresh() {
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.brown,
                R.color.orange,
                R.color.list_refresh_3,
                R.color.yellow);
    }

    private void initViewPager() {
        imagePagerAdapter = new ImageViewPagerAdapter(getActivity());
        imagePagerAdapter.setFitCenter(false);
        viewPager.setAdapter(imagePagerAdapter);
        // Auto-scroll advances every 5000 ms. The scrolling itself starts in onResume and in
        // updateShopImages.
        viewPager.setInterval(5000);
        viewPager.setPagingEnabled(true);
        imagePagerAdapter.setOnImageClickListener(new ImageViewPagerAdapter$OnImageClickListener() {
            @Override
            public void onImageClick() {
                int pos = viewPager.getCurrentItem();
                if (shopImages != null && shopImages.size() > 0) {
                    if (shopDetail != null) {
                        LogUtils.d(TAG, "mRecommend = " + shopDetail.toJson());
                        PictureDetail pictureDetail = new PictureDetail();
                        pictureDetail.id = String.valueOf(shopDetail.id);
                        pictureDetail.title = shopDetail.name;
                        pictureDetail.address = shopDetail.address;
                        pictureDetail.description = shopDetail.description;
                        // This URL is formatted with shopDetail.id, whereas share() formats the
                        // same pattern with shopId.
                        pictureDetail.shareUrl = String.format(AppApiContact.shopDetailUrl, shopDetail.id);
                        pictureDetail.pictureUrl = shopDetail.icon;
                        pictureDetail.pictureUrls = shopImages;
                        // The modulo keeps the index inside the image list whatever item number
                        // the pager reports. For example, item 7 with three images opens image 1.
                        pictureDetail.index = pos % shopImages.size();
                        pictureDetail.type = "shop";
                        Intent intent = new Intent(getActivity(), PictureDetailActivity.class);
                        // Lets the receiving side unmarshal the PictureDetail parcelable with the
                        // right class loader.
                        intent.setExtrasClassLoader(PictureDetail.class.getClassLoader());
                        intent.putExtra("data", pictureDetail);
                        startActivity(intent);
                    }
                }
            }
        });

        // The header and the pager both get full screen width and three-eighths of it as height.
        // For example, 1080 px wide gives (int)(1080 × 3.0 / 8.0) = 405 px high.
        int width = Utils.getScreenWidth(getActivity());
        ViewGroup.LayoutParams headerLayoutParams = headerLayout.getLayoutParams();
        headerLayoutParams.width = width;
        headerLayoutParams.height = (int) (width * 3.0 / 8.0);
        headerLayout.setLayoutParams(headerLayoutParams);
        ViewGroup.LayoutParams viewPagerLayoutParams = viewPager.getLayoutParams();
        viewPagerLayoutParams.width = width;
        viewPagerLayoutParams.height = (int) (width * 3.0 / 8.0);
        viewPager.setLayoutParams(viewPagerLayoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "-->onResume");
        // Umeng page timing: onPageStart here pairs with onPageEnd in onPause under the same page
        // name.
        MobclickAgent.onPageStart("ShopDetailFragment");
        // The null check covers the case where view fields were cleared by ButterKnife.reset after
        // onDestroyView.
        if (viewPager != null) {
            viewPager.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("ShopDetailFragment");

        if (viewPager != null) {
            viewPager.stopAutoScroll();
        }
    }

    /**
     * The listener returns true for handled items. The chat item and unknown items return false.
     */
    public void showPopup(View anchor) {
        IconPopupMenu popupMenu = new IconPopupMenu(getActivity(), anchor, R.menu.shop_detail_pop);
        popupMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean ret = true;
                switch (item.getItemId()) {
                    case R.id.share:
                        share();
                        break;
                    case R.id.chat:
                        startChat();
                        ret = false;
                        break;
                    case R.id.comment:
                        openEditComment();
                        break;
                    case R.id.tab: {
                        Intent intent = new Intent(getActivity(), HomeScreenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // The "gotoHome" string goes to every EventBus subscriber. This fragment's
                        // own onEvent(String) ignores it.
                        EventBus.getDefault().post("gotoHome");
                        getActivity().finish();
                    }
                    break;
                    case R.id.msg_center: {
                        // Continues only when requireLogin returns true. The message center opens
                        // only if IM is logged in; otherwise the IM login is marked pending and
                        // retried.
                        if (Utils.requireLogin(getActivity())) {
                            //登录IM
                            if (Utils.isImLoggedIn()) {
                                startActivity(new Intent(getActivity(), MessagesCenterActivity.class));
                            } else {
                                ToastHelper.show(getActivity(), getString(R.string.msg_need_login_im));
                                // With no push service only the toast appears and no IM login is
                                // attempted.
                                if (AppApplication.getInstance().getPushService() != null) {
                                    AppApplication.getInstance().getPushService().setImLoginPending(true);
                                    AppApplication.getInstance().getPushService().loginImIfPending();
                                }
                            }
                        }
                    }
                    break;
                    default:
                        ret = false;
                        break;
                }
                return ret;

            }
        });
        popupMenu.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.shop_detail, menu);
        // The fav item is hidden here and again in updateShopImages. updateFavIcon still changes
        // its icon while it is hidden.
        favMenuItem = menu.findItem(R.id.fav);
        favMenuItem.setVisible(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The anchor for the popup is found in the activity's view tree, not in this fragment's
        // views.
        View view = getActivity().findViewById(R.id.action_menu);
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_menu://弹出popMenu
                showPopup(view);
                break;
            case R.id.fav:
                // Sets the icon from the current state before the request. The icon changes to the
                // new state only after collectListener gets a successful response.
                updateFavIcon(isCollected);
                toggleCollect();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Does nothing without login or before the detail loads. When IM ids exist it chats with the
     * first one; otherwise it opens the shopping guide chooser with isNeedChat. When IM is not
     * logged in, it shows the same pending-login path as the message center menu item.
     */
    final void startChat() {
        if (Utils.requireLogin(getActivity())) {
            //登录IM
            if (Utils.isImLoggedIn()) {
                if (shopDetail != null) {
                    if (shopDetail.imIds != null && shopDetail.imIds.length > 0) {
                        //直接聊天
                        Intent intent = new Intent(getActivity(), ChatMessageActivity.class);
                        intent.putExtra("id", shopDetail.imIds[0]);
                        intent.putExtra("title", shopDetail.name);
                        intent.putExtra("shop", shopDetail.id);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), ShoppingGuideChooseActivity.class);
                        intent.putExtra("id", shopDetail.id);//店铺id
                        intent.putExtra("title", shopDetail.name);
                        intent.putExtra("isNeedChat", true);
                        startActivity(intent);
                    }
                }
            } else {
                ToastHelper.show(getActivity(), getString(R.string.msg_need_login_im));
                if (AppApplication.getInstance().getPushService() != null) {
                    AppApplication.getInstance().getPushService().setImLoginPending(true);
                    AppApplication.getInstance().getPushService().loginImIfPending();
                }
            }
        }
    }

    /**
     * Passes the current isCollected. The flip happens in collectListener, so a failed request
     * leaves the state unchanged.
     */
    final void toggleCollect() {
        if (Utils.requireLogin(getActivity()) && shopDetail != null) {
            if (favMallController != null) {
                favMallController.toggleShopFav(isCollected, null);
            }
        }
    }

    /**
     * Guards on collectionText because view fields are null after reset. The text resource used
     * for each state is kept as written.
     */
    private void updateCollectionState(boolean isFav) {
        if (collectionText != null) {
            if (isFav) {
                collectionView.showIcon(R.drawable.selector_collection_tint_collected);
                collectionText.setText(R.string.collect_shop);
            } else {
                collectionView.showIcon(R.drawable.selector_collection_tint);
                collectionText.setText(R.string.uncollect_shop);
            }
        }
    }

    final void updateFavIcon(boolean isFav) {
        if (favMenuItem != null) {
            if (isFav) {
                favMenuItem.setIcon(drawableCollectedIcon);
            } else {
                favMenuItem.setIcon(drawableUncollectedIcon);
            }
        }
    }

    /**
     * Needs login and a loaded detail. The editor receives the shop id, the shops type key and the
     * shop name.
     */
    final void openEditComment() {
        if (Utils.requireLogin(getActivity())) {
            if (shopDetail != null) {
                Intent intent = new Intent(getActivity(), EditCommentActivity.class);
                intent.putExtra("id", shopDetail.id);
                intent.putExtra("type", AppApiContact.shopsKey);
                intent.putExtra("title", shopDetail.name);
                startActivity(intent);
            }
        }
    }

    /**
     * Opens the full comment list only after at least one comment has loaded. The title falls back
     * to "" when the detail is missing.
     */
    final void openComments() {
        if (commentList.size() > 0 && StringHelper.isNotEmpty(shopId)) {
            Intent intent = new Intent(getActivity(), CommentsActivity.class);
            intent.putExtra("id", shopId);
            intent.putExtra("type", AppApiContact.shopsKey);
            intent.putExtra("title", shopDetail != null ? shopDetail.name : "");
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        if (shopDetailController != null) {
            swipeRefresh.setRefreshing(true);
            if (clickLog != null) {
                shopDetailController.setClickLog(clickLog);
            } else {
                shopDetailController.refresh();
            }
        } else {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Also runs after each comment load and on the "refreshShopNoticeList" event.
     */
    final void loadNoticeList() {
        if (noticeListController != null) {
            noticeListController.refresh();
        }
    }

    /**
     * Taken from the activity intent in onCreate. It is cleared after the first successful detail
     * load, so the automatic collect runs at most once.
     */
    boolean collectOnStart = false;

    /**
     * Only "refreshShopNoticeList" has an effect. Every other string, including "collection"
     * posted by this fragment, is ignored.
     */
    public void onEvent(String e) {
        if ("refreshShopNoticeList".equals(e)) {
            loadNoticeList();
        }
    }

    void onPraiseClick() {
        if (Utils.requireLogin(getActivity())) {
            praiseNotice();
        }
    }

    /**
     * Depends on currentNotice from a successful notice load. type is 1 when the notice is already
     * praised and 0 otherwise. The controller is created on first use and reused.
     */
    private void praiseNotice() {
        if (praiseController == null) {
            praiseController = new PraiseOrCancelShopNoticeController(praiseListener);
        }
        PraiseOrCancelShopNoticeParam param = new PraiseOrCancelShopNoticeParam();
        param.noticeId = currentNotice.id;
        param.type = currentNotice.isParise ? 1 : 0;
        praiseController.submit(param);
    }

    /**
     * The notice shown on screen. praiseListener changes its praise flag and count in place after
     * each successful toggle.
     */
    ShopNoticeListModel.ShopNoticeData currentNotice;

    void openNoticeList() {
        if (shopDetail != null) {
            Intent intent = new Intent(getActivity(), ShopNoticeListActivity.class);
            intent.putExtra("title", shopDetail.name);
            intent.putExtra("id", shopId);
            intent.putExtra("data", shopDetail);
            startActivity(intent);
        }
    }

    /**
     * The stored flag defaults to true and is written as false right after the overlay appears. It
     * shows once per stored preferences and is called after each successful detail load.
     */
    final void showGuideOnce() {
        boolean firstShopDetail = SharedPreferencesHelper.getInstance().getBoolean("firstShopDetail", true);
        if (firstShopDetail) {
            ShowcaseView showcaseView = new ShowcaseView.Builder(getActivity())
                    .hideOnTouchOutside()
                    .build();
            showcaseView.hideButton();
            showcaseView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.shop_detail_guide));
            SharedPreferencesHelper.getInstance().putBoolean("firstShopDetail", false);
        }
    }

    /**
     * Picasso loads the logo when a URL is present, with a placeholder. An empty name keeps the
     * previous text, and an empty count is shown as "0". progress goes straight to the rating bar.
     */
    final void updateHeader(String logoUrl, String name, String collectionCount, int progress) {
        if (StringHelper.isNotEmpty(logoUrl)) {
            Picasso.with(getActivity()).load(logoUrl).placeholder(R.drawable.default_circle_shop).into(logoImage);
        } else {
            logoImage.setImageResource(R.drawable.default_circle_shop);
        }
        if (StringHelper.isNotEmpty(name)) {
            nameText.setText(name);
        }
        if (StringHelper.isNotEmpty(collectionCount)) {
            collectionCountText.setText(String.format(getString(R.string.collections), collectionCount));
        } else {
            collectionCountText.setText(String.format(getString(R.string.collections), "0"));
        }
        ratingBar.setProgress(progress);
    }

    /**
     * The ShareParam and the dialog are created once and reused, with fields overwritten on each
     * call. The ClickLog content joins the title and the URL with no separator.
     */
    final void share() {
        if (shopDetail != null) {
            if (shareParam == null) {
                shareParam = new ShareParam();
            }
            shareParam.id = shopDetail.id;
            shareParam.title = shopDetail.name;
            shareParam.address = shopDetail.address;
            shareParam.pictureUrl = shopDetail.icon;
            shareParam.shareUrl = String.format(AppApiContact.shopDetailUrl, shopId);
            shareParam.type = "shop";
            if (shareDialog == null) {
                shareDialog = new ShareDialogView(getActivity());
            }
            ClickLog clickLog = new ClickLog();
            clickLog.page = "shopInfo";
            clickLog.content = shareParam.title + shareParam.shareUrl;
            shareDialog.show(shareParam, clickLog);
        }
    }

    /**
     * Needs a non-empty mallId. The screen title is shopOwn, the same text shown in mallText.
     */
    void openMall() {
        if (shopDetail != null && StringHelper.isNotEmpty(shopDetail.mallId)) {
            Intent intent = new Intent(getActivity(), MallDetailActivity.class);
            intent.putExtra("id", shopDetail.mallId);
            intent.putExtra("title", shopDetail.shopOwn);
            startActivity(intent);
        }
    }

    /**
     * Uses only the first brand and only when its id is non-empty.
     */
    void openBrandShops() {
        if (shopDetail != null) {
            if (shopDetail.brand != null && shopDetail.brand.size() > 0) {
                if (StringHelper.isNotEmpty(shopDetail.brand.get(0).id)) {
                    Intent intent = new Intent(getActivity(), BrandCityShopsActivity.class);
                    intent.putExtra("brand_id", shopDetail.brand.get(0).id);
                    startActivity(intent);
                }
            }
        }
    }

    final void loadCommodities() {
        if (commodityController != null) {
            commodityController.loadCommodities(buildCommodityParam());
        }
    }

    /**
     * Four commodities are requested for the product preview.
     */
    private CommodityListParam buildCommodityParam() {
        CommodityListParam param = new CommodityListParam();
        param.shopId = shopId;
        param.pageSize = 4;
        return param;
    }

    /**
     * The controller is built once with the JSON from the first call, so later refreshes reuse
     * that first JSON. Gson always produces at least "{}", so the emptiness check passes even when
     * the map is empty.
     */
    final void loadGuessPreference() {
        if (shopDetail != null) {
            String pJson = buildPreferenceJson(shopDetail);
            if (StringHelper.isNotEmpty(pJson)) {
                if (guessPreferenceController == null) {
                    guessPreferenceController = new GuessPreferenceController(preferenceListener, pJson);
                }
                guessPreferenceController.loadData();
            }
        }
    }

    /**
     * Keys are added only when present. A shop with neither mall id nor categories serializes to
     * "{}".
     */
    private String buildPreferenceJson(ShopDetail shopDetail) {
        HashMap<String, Object> params = new HashMap<>();
        if (StringHelper.isNotEmpty(shopDetail.mallId)) {
            params.put("mall_id", shopDetail.mallId);
        }
        if (shopDetail.categoryIds != null && shopDetail.categoryIds.size() > 0) {
            params.put("categoryIds", shopDetail.categoryIds);
        }
        Gson gson = new Gson();
        return gson.toJson(params);
    }

    final void loadCoupons() {
        if (couponController != null) {
            couponController.searchCoupons(buildCouponParam());
        }
    }


    /**
     * holderId is left unset when shopId is empty. The size is sent as the string "1000".
     */
    private CouponSearchParam buildCouponParam() {
        CouponSearchParam param = new CouponSearchParam();
        if (StringHelper.isNotEmpty(shopId)) {
            param.holderId = shopId;
        }
        param.size = "1000";  //获取全部数据
        return param;
    }

    /**
     * On status 0, flips isCollected and updates the icon view, the label, the menu icon and the
     * toast, then posts "collection". Any other status shows the server's msg when present, or a
     * generic failure message.
     */
    private UiDisplayListener<DefaultModel> collectListener = new UiDisplayListener<DefaultModel>() {
        @Override
        public void onDataLoaded(DefaultModel defaultModel) {
            onCollectResult(defaultModel);
        }

        private void onCollectResult(DefaultModel defaultModel) {
            if (defaultModel != null && defaultModel.meta != null) {
                if (defaultModel.meta.status == 0) {
                    isCollected = !isCollected;
                    if (isCollected) {
                        ToastHelper.show(getActivity(), getString(R.string.fav_shop_success));
                    } else {
                        ToastHelper.show(getActivity(), getString(R.string.cancel_collect_success));
                    }
                    collectionView.setCollection(isCollected);
                    collectionText.setText(isCollected ? R.string.collect_shop : R.string.uncollect_shop);
                    updateFavIcon(isCollected);
                    EventBus.getDefault().post("collection");
                } else {
                    String message = getString(R.string.favorite_thing_fail);
                    if (StringHelper.isNotEmpty(defaultModel.meta.msg)) {
                        message = defaultModel.meta.msg;
                    }
                    ToastHelper.show(getActivity(), message);
                }
            } else {
                ToastHelper.show(getActivity(), R.string.favorite_thing_fail);
            }
        }

        @Override
        public void onLoadFailed() {
            ToastHelper.show(getActivity(), R.string.favorite_thing_fail);
        }
    };

    private UiDisplayListener<NoticeModel> noticeListener = new UiDisplayListener<NoticeModel>() {
        @Override
        public void onDataLoaded(NoticeModel model) {
            onNoticeResult(model);
        }

        private void onNoticeResult(NoticeModel model) {
            // A success with a null notice leaves the card as it was. Only a missing or
            // unsuccessful model hides it.
            if (model != null && model.success) {
                if (model.info.notice != null) {
                    noticeCard.setVisibility(View.VISIBLE);
                    announcementText.setText(model.info.notice);
                }
            } else {
                noticeCard.setVisibility(View.GONE);
            }
        }

        @Override
        public void onLoadFailed() {
            ToastHelper.show(getActivity(), R.string.unknow_error);
        }
    };

    private UiDisplayListener<ShopNoticeListModel> noticeListListener = new UiDisplayListener<ShopNoticeListModel>() {
        @Override
        public void onDataLoaded(ShopNoticeListModel model) {
            showNotice(model);
        }

        // Shows only the first notice and stores it as currentNotice for praise. An unsuccessful
        // model hides the "more" view, while a successful but empty list leaves its visibility
        // unchanged.
        private void showNotice(ShopNoticeListModel model) {
            if (model != null && model.success) {
                if (model.info != null && model.info.appShopNoticeList != null && model.info.appShopNoticeList.size() > 0) {
                    ShopNoticeListModel.ShopNoticeData data = model.info.appShopNoticeList.get(0);
                    currentNotice = data;
                    if (StringHelper.isNotEmpty(data.content)) {
                        noticeContentText.setText(data.content);
                    }
                    // Shows a range only when both times exist, keeping the first ten characters
                    // of each. Each time must be at least that long.
                    if (StringHelper.isNotEmpty(data.beginTime) && StringHelper.isNotEmpty(data.endTime)) {
                        String startTime = data.beginTime.substring(0, 10);
                        String endTime = data.endTime.substring(0, 10);
                        noticeDateText.setText(String.format(getString(R.string.notice_date), startTime, endTime));
                    }

                    if (StringHelper.isNotEmpty(data.createTime)) {
                        String time = Utils.formatRelativeTime(data.createTime);
                        noticeTimeText.setText(time);
                    }

                    if (data.isParise) {
                        praiseText.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.praise_down), null, null, null);
                    } else {
                        praiseText.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.praise_normal), null, null, null);
                    }
                    praiseText.setText(String.valueOf(data.praiseCount));
                    // Clears earlier thumbnails so a reload does not append duplicates.
                    noticePicLayout.removeAllViews();
                    if (data.picList != null && data.picList.size() > 0) {
                        // Three thumbnails fit across the screen minus 52 dp. For example, 1080 px
                        // at 3× density gives (1080 − 156) / 3 = 308 px squares. Side margins are
                        // 5 dp, and the top and bottom margins are 5 raw pixels.
                        int screenWidth = Utils.getScreenWidth(getActivity());
                        int params = Utils.dip2px(getActivity(), 52);
                        int wh = (screenWidth - params) / 3;
                        int margin = Utils.dip2px(getActivity(), 5);
                        for (int i = 0; i < data.picList.size(); i++) {
                            ImageView image = new ImageView(getActivity());
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(wh, wh);
                            params1.setMargins(margin, 5, margin, 5);
                            image.setLayoutParams(params1);
                            image.setBackgroundColor(getActivity().getResources().getColor(R.color.default_image_bg));
                            String url = data.picList.get(i);
                            // The URL is stored in the tag so one shared click pattern can open
                            // the right picture.
                            image.setTag(url);
                            image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String url = v.getTag().toString();
                                    Intent intent = new Intent(getActivity(), PictureDetail2Activity.class);
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                }
                            });
                            //小图
                            Picasso.with(getActivity()).load(url).error(R.drawable.default_image).placeholder(R.drawable.default_image).into(image);
                            noticePicLayout.addView(image);
                        }
                        noticePicLayout.setVisibility(View.VISIBLE);
                    } else {
                        noticePicLayout.setVisibility(View.GONE);
                    }
                    noticeListMoreView.setVisibility(View.VISIBLE);
                }
            } else {
                noticeListMoreView.setVisibility(View.GONE);
            }
        }


        @Override
        public void onLoadFailed() {
            noticeListMoreView.setVisibility(View.GONE);
            ToastHelper.show(getActivity(), R.string.unknow_error);
        }
    };

    private UiDisplayListener<DefaultInfoModel> praiseListener = new UiDisplayListener<DefaultInfoModel>() {
        @Override
        public void onDataLoaded(DefaultInfoModel model) {
            onPraiseResult(model);
        }

        // Updates state locally instead of reloading: it flips isParise and moves the count by
        // one. For example, 4 unpraised becomes 5 praised. A failure shows the server message only
        // when one is present.
        private void onPraiseResult(DefaultInfoModel model) {
            if (model != null && model.success) {
                boolean isLike = !currentNotice.isParise;
                currentNotice.isParise = isLike;
                if (currentNotice.isParise) {
                    currentNotice.praiseCount = currentNotice.praiseCount + 1;
                } else {
                    currentNotice.praiseCount = currentNotice.praiseCount - 1;
                }
                praiseText.setText(String.valueOf(currentNotice.praiseCount));
                if (currentNotice.isParise) {
                    praiseText.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.praise_down), null, null, null);
                } else {
                    praiseText.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.praise_normal), null, null, null);
                }
            } else {
                if (model != null && StringHelper.isNotEmpty(model.message)) {
                    ToastHelper.show(getActivity(), model.message);
                }
            }
        }

        @Override
        public void onLoadFailed() {
            ToastHelper.show(getActivity(), R.string.unknow_error);
        }
    };

    /**
     * 加载店铺信息回调
     */
    private UiDisplayListener<ShopDetailModel> shopDetailListener = new UiDisplayListener<ShopDetailModel>() {
        @Override
        public void onDataLoaded(ShopDetailModel shopDetailModel) {
            onShopDetailResult(shopDetailModel);

        }

        // Clears the spinner first. On success it stores the detail and starts the preference
        // load, which leads to commodities. When result is null, status is non-zero or the load
        // fails, it goes straight to loadCommodities.
        private void onShopDetailResult(ShopDetailModel shopDetailModel) {
            swipeRefresh.setRefreshing(false);
            if (shopDetailModel != null && shopDetailModel.meta != null && shopDetailModel.meta.status == 0) {
                if (shopDetailModel.result != null) {
                    shopDetail = shopDetailModel.result;
                    //加载最受瞩目的信息
                    loadGuessPreference();
                    //是否已收藏
                    isCollected = shopDetail.isAttention;
                    updateFavIcon(isCollected);
                    updateHeader(shopDetail.icon,
                            shopDetail.name,
                            shopDetail.collectionNum, shopDetail.getRankAvg());
                    mallBaseInfoView.setInfo(shopDetail.icon, shopDetail.name, shopDetail.collectionNum, shopDetail.address, shopDetail.shopNature, shopDetail.getRankAvg());
                    shopInfoView.setInfo(shopDetail.address, shopDetail.transportInformation, StringHelper.formatParking(shopDetail.parking), shopDetail.businessHours, StringHelper.formatTelephone(shopDetail.telephone));
                    // When the detail has no images, shopImages keeps its previous value.
                    if (shopDetail.shopImg != null && shopDetail.shopImg.size() > 0) {
                        shopImages = shopDetail.shopImg;
                    }
                    //是否有商圈
                    if (StringHelper.isNotEmpty(shopDetail.shopOwn)) {
                        mallText.setVisibility(View.VISIBLE);
                        String text = String.format(getString(R.string.shop_own_partner), shopDetail.shopOwn);
                        SpannableStringBuilder builder = new SpannableStringBuilder(text);
                        // The span's fixed start and end offsets depend on the exact text of the
                        // shop_own_partner resource. Changing that string requires changing them.
                        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orage2)), 7, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mallText.setText(builder);
                    } else {
                        mallText.setVisibility(View.GONE);
                    }
                    if (shopDetail.cityBranchNum > 0) {
                        String text = String.format(getString(R.string.shop_brand_partner), shopDetail.cityBranchNum);
                        SpannableStringBuilder builder = new SpannableStringBuilder(text);
                        // The same applies here: the offsets are tied to the text of the
                        // shop_brand_partner resource.
                        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orage2)), 8, text.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        brandText.setText(builder);
                        ViewHelper.setGone(brandText, false);
                    } else {
                        ViewHelper.setGone(brandText, true);
                    }

                    // collectOnStart is cleared after the first successful load, so a later
                    // refresh does not collect the shop again.
                    if (collectOnStart && !isCollected) {
                        toggleCollect();
                    }
                    collectOnStart = false;
                    //更新Header里的内容
                    updateShopImages();
                    showGuideOnce();
                } else {
                    loadCommodities();
                }
            } else {
                loadCommodities();
            }
        }

        @Override
        public void onLoadFailed() {
            swipeRefresh.setRefreshing(false);
            loadCommodities();
        }
    };

    private UiDisplayListener<CommodityListModel> commodityListener = new UiDisplayListener<CommodityListModel>() {
        @Override
        public void onDataLoaded(CommodityListModel commodityListModel) {
            onCommodityResult(commodityListModel);
        }

        // Coupons are requested before this result is handled, so the chain continues whether or
        // not commodities arrived.
        private void onCommodityResult(CommodityListModel commodityListModel) {
            if (StringHelper.isNotEmpty(shopId)) {
                loadCoupons();
            }
            if (commodityListModel != null && commodityListModel.success && commodityListModel.info != null) {
                if (commodityListModel.info.commodityList != null && commodityListModel.info.commodityList.size() > 0) {
                    ViewHelper.setGone(productInfoView, false);
                    productInfoView.setCommodities(commodityListModel.info.commodityList);
                } else {
                    ViewHelper.setGone(productInfoView, true);
                }
            } else {
                ViewHelper.setGone(productInfoView, true);
            }
        }

        @Override
        public void onLoadFailed() {
            if (StringHelper.isNotEmpty(shopId)) {
                loadCoupons();
            }
            ViewHelper.setGone(productInfoView, true);
        }
    };

    private UiDisplayListener<ShopPreferenceBrandModel> preferenceListener = new UiDisplayListener<ShopPreferenceBrandModel>() {
        @Override
        public void onDataLoaded(ShopPreferenceBrandModel shopPreferenceBrandModel) {
            onPreferenceResult(shopPreferenceBrandModel);
        }

        // A non-zero status leaves the recommendation view as it was. Commodities are loaded after
        // every result and after a failure.
        private void onPreferenceResult(ShopPreferenceBrandModel shopPreferenceBrandModel) {
            if (shopPreferenceBrandModel != null && shopPreferenceBrandModel.meta != null && shopPreferenceBrandModel.meta.status == 0) {
                if (shopPreferenceBrandModel.result.size() > 0) {
                    ViewHelper.setGone(recommendMallView, false);
                    recommendMallView.showShops(shopPreferenceBrandModel.result);
                } else {
                    ViewHelper.setGone(recommendMallView, true);
                }
            }
            //加载商品
            loadCommodities();
        }

        @Override
        public void onLoadFailed() {
            ViewHelper.setGone(recommendMallView, true);
            loadCommodities();
        }
    };

    private UiDisplayListener<CouponSearchModel> couponListener = new UiDisplayListener<CouponSearchModel>() {
        @Override
        public void onDataLoaded(CouponSearchModel couponSearchModel) {
            onCouponResult(couponSearchModel);
        }

        // Comments are loaded first, so the chain continues even when the coupon model is
        // unusable.
        private void onCouponResult(CouponSearchModel couponSearchModel) {
            //加载商场/店铺的评论信息
            loadComments();

            if (couponSearchModel != null && couponSearchModel.success && couponSearchModel.info != null) {
                showCoupons(couponSearchModel.info);
            }
        }

        @Override
        public void onLoadFailed() {
            //加载商场/店铺的评论信息
            loadComments();
        }
    };

    private UiDisplayListener<CommentModel> commentListener = new UiDisplayListener<CommentModel>() {
        @Override
        public void onDataLoaded(CommentModel commentBeanList) {
            onCommentResult(commentBeanList);
        }

        // The notice list loads first. Comments are cut to the first three, so seven results show
        // three. The isAdded check keeps getString from running on a detached fragment.
        private void onCommentResult(CommentModel commentBeanList) {
            //加载公告列表
            loadNoticeList();

            if (commentBeanList != null && commentBeanList.meta != null && commentBeanList.meta.status == 0) {
                if (commentBeanList.result != null && commentBeanList.result.size() > 0) {
                    if (commentBeanList.meta.totalCount > 0) {
                        if(isAdded()) {
                            String tips = String.format(getString(R.string.comment_count), commentBeanList.meta.totalCount);
                            commentsView.setTips(tips);
                        }
                    }
                    commentList.clear();
                    if (commentBeanList.result.size() > 3) {
                        commentList.addAll(commentBeanList.result.subList(0, 3));
                    } else {
                        commentList.addAll(commentBeanList.result);
                    }
                }
            }
            commentsView.setComments(commentList);
        }

        @Override
        public void onLoadFailed() {
            //加载公告列表
            loadNoticeList();
            commentsView.setComments(commentList);
        }
    };

    //加载店铺相关评论
    final void loadComments() {
        if (commentController != null) {
            commentController.refresh();
        }
    }

    /**
     * Distances are computed before copying. More than two coupons shows the first two and the
     * "more" control.
     */
    private void showCoupons(CouponModel model) {
        if (model.result != null && model.result.size() > 0) {
            ViewHelper.setGone(couponView, false);
            Utils.calculateCouponDistances(model.result);
            couponList.clear();
            couponList.addAll(model.result);
            if (couponList.size() > 2) {
                couponView.setMoreVisible(true);
                couponView.showCoupons(couponList.subList(0, 2));
            } else {
                couponView.setMoreVisible(false);
                couponView.showCoupons(couponList);
            }
        } else {
            ViewHelper.setGone(couponView, true);
        }
    }

    //设置Header
    final void updateShopImages() {
        if (shopImages != null && shopImages.size() > 0) {
            viewPager.stopAutoScroll();
            imagePagerAdapter.setImages(shopImages);
            if (shopImages.size() > 1) {
                viewPager.startAutoScroll();
            }
            updateCollectionState(isCollected);
            ViewHelper.setGone(headerLayout, false);
            shopInfoView.setAddressViewVisible(true);
            ViewHelper.setGone(mallBaseInfoView, true);//有了轮播图就不需要这个地址显示了
            if (favMenuItem != null) {
                favMenuItem.setVisible(false);
            }
        } else {
            ArrayList<String> images = new ArrayList<>();
            images.add("");
            imagePagerAdapter.setImages(images);
            updateCollectionState(isCollected);
            ViewHelper.setGone(headerLayout, false);
            shopInfoView.setAddressViewVisible(true);
            ViewHelper.setGone(mallBaseInfoView, true);
            if (favMenuItem != null) {
                favMenuItem.setVisible(false);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shopDetailController != null) {
            shopDetailController.setListener(null);
        }
        if (commentController != null) {
            commentController.setListener(null);
        }
        if (guessPreferenceController != null) {
            guessPreferenceController.setListener(null);
        }
        if (favMallController != null) {
            favMallController.setListener(null);
        }
        if (commodityController != null) {
            commodityController.setListener(null);
        }
        if (couponController != null) {
            couponController.setListener((UiDisplayListener) null);
        }
        if (noticeController != null) {
            noticeController.setListener(null);
        }
        if (noticeListController != null) {
            noticeListController.setListener(null);
        }
        if (praiseController != null) {
            praiseController.setListener(null);
        }
        if (shareDialog != null) {
            shareDialog.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
