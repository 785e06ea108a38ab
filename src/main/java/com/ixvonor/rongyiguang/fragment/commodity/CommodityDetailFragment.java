/*
 * Shows one commodity's detail page inside a drawer layout and drives the buy, cart, chat, share
 * and favorite actions around it. onActivityCreated calls onRefresh, which reloads the commodity
 * and its specs; each detail response or failure then triggers the three-comment preview load, and
 * a successful detail fills the text, prices, pictures and service flags. Separate anonymous
 * UiDisplayListener fields receive the spec, buyer, shop, favorite, attention, click-log and order
 * callbacks, and each one updates the shared state fields. Cross-screen signals travel on the
 * default EventBus through plain strings and typed events, with registration in onCreate and
 * unregistration in onDestroy. The right-hand drawer holds a CommodityCategoryFragment that
 * reports the chosen spec back as a CommodityCategoryParam.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter$OnImageClickListener;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.Account;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.bean.CommodityShopInfo;
import com.ixvonor.rongyiguang.bean.CommoditySpecList;
import com.ixvonor.rongyiguang.bean.MallLiveDetail;
import com.ixvonor.rongyiguang.event.AddShoppingCartEvent;
import com.ixvonor.rongyiguang.event.SendCommodityMessageEvent;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.model.CommodityDetailModel;
import com.ixvonor.rongyiguang.model.CommodityEvaluateListModel;
import com.ixvonor.rongyiguang.model.CommodityShopInfoModel;
import com.ixvonor.rongyiguang.model.CommoditySpecModel;
import com.ixvonor.rongyiguang.model.ConfirmOrderModel;
import com.ixvonor.rongyiguang.model.DefaultInfoModel;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.model.LiveDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.buyer.AddAttentionBuyerController;
import com.ixvonor.rongyiguang.network.controller.buyer.BuyerDetailController;
import com.ixvonor.rongyiguang.network.controller.buyer.CancelAttentionBuyerController;
import com.ixvonor.rongyiguang.network.controller.clicklog.ClickLogPushController;
import com.ixvonor.rongyiguang.network.controller.collection.FavMallController;
import com.ixvonor.rongyiguang.network.controller.comment.CommodityEvaluateController;
import com.ixvonor.rongyiguang.network.controller.commodity.CollectCommodityController;
import com.ixvonor.rongyiguang.network.controller.commodity.CommodityDetailController;
import com.ixvonor.rongyiguang.network.controller.commodity.CommodityShopInfoController;
import com.ixvonor.rongyiguang.network.controller.commodity.CommoditySpecController;
import com.ixvonor.rongyiguang.network.controller.myorder.SubmitOrderModelController;
import com.ixvonor.rongyiguang.param.CommodityCategoryParam;
import com.ixvonor.rongyiguang.param.CommodityEvaluateListParam;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.param.ShopIdParam;
import com.ixvonor.rongyiguang.ui.BuyerDetailActivity;
import com.ixvonor.rongyiguang.ui.CommodityByNowActivity;
import com.ixvonor.rongyiguang.ui.CommodityListSPUActivity;
import com.ixvonor.rongyiguang.ui.CommodityEvaluateActivity;
import com.ixvonor.rongyiguang.ui.ImagePagersActivity;
import com.ixvonor.rongyiguang.ui.ShoppingCartActivity;
import com.ixvonor.rongyiguang.ui.ShoppingGuideChooseActivity;
import com.ixvonor.rongyiguang.ui.shop.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.CircleIndicator;
import com.ixvonor.rongyiguang.view.CollectionView;
import com.ixvonor.rongyiguang.view.CommodityCommentsView;
import com.ixvonor.rongyiguang.view.IconPopupMenu;
import com.ixvonor.rongyiguang.view.ShareDialogView;
import com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import butterknife.InjectView;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 商品详情
 */
public class CommodityDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UiDisplayListener<CommodityDetailModel> {
    /**
     * Read from the "id" argument; when it is empty, onCreate builds no detail, evaluate or spec
     * controllers and onRefresh only stops the spinner.
     */
    String commodityId;
    private String shoppingGuideId;
    /**
     * Optional click log passed in through newInstance; when present, onRefresh hands it to the
     * detail controller instead of calling reload.
     */
    private ClickLog clickLog;
    private CommodityDetailController detailController;
    /**
     * Set only by a successful detail response, and read later by chat, share, buy-now and the SPU
     * list.
     */
    CommodityDetail commodityDetail;
    private CommodityEvaluateController evaluateController;
    private CollectCommodityController collectController;
    private SubmitOrderModelController submitOrderController;
    private CommodityShopInfoController shopInfoController;
    /**
     * Set by shopInfoListener; startChat and openShopDetail do nothing for guide commodities until
     * it is non-null.
     */
    CommodityShopInfo shopInfo;
    private FavMallController favMallController;
    private ImageViewPagerAdapter imagePagerAdapter;
    private CommoditySpecController specController;
    private BuyerDetailController buyerDetailController;
    private AddAttentionBuyerController addAttentionController;
    private CancelAttentionBuyerController cancelAttentionController;
    private ClickLogPushController clickLogPushController;
    /**
     * Written from the category drawer's count, truncated to int.
     */
    private long collectionCount;
    private String specId;
    private String commodityName;
    /**
     * Last spec selection for this commodity from the drawer; it is attached to image-preview
     * intents only when set.
     */
    private CommodityCategoryParam categoryParam;
    /**
     * Shared tag: it arrives both as a plain string event and as AddShoppingCartEvent.tag, and in
     * both cases it closes the right drawer.
     */
    public static String closeDrawerEvent = "closeDrawerLayout";
    /**
     * Taken from the host activity's intent, not the fragment arguments, and picks the label of
     * the buy button.
     */
    boolean exchangeButtonName;
    /**
     * Controls layout and behavior: true shows the bottom bar, hides the spec list, enables the
     * category drawer and makes buy-now open the drawer; false makes buy-now start a chat instead.
     */
    private boolean canBuy = false;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @InjectView(R.id.commodity_name)
    TextView commodityNameText;
    @InjectView(R.id.commodity_current_price)
    TextView currentPriceText;
    @InjectView(R.id.commodity_original_price)
    TextView originalPriceText;
    @InjectView(R.id.shop_floor)
    TextView shopFloorText;
    @InjectView(R.id.postage)
    TextView postageText;
    @InjectView(R.id.shopping_guide_name)
    TextView shopNameText;
    @InjectView(R.id.collection_count)
    TextView shopCollectionCountText;
    @InjectView(R.id.tv_collect)
    TextView collectText;
    @InjectView(R.id.status)
    TextView statusText;
    @InjectView(R.id.pager)
    AutoScrollViewPager imagePager;
    @InjectView(R.id.indicator)
    CircleIndicator imageIndicator;
    @InjectView(R.id.collection)
    CollectionView collectionView;
    @InjectView(R.id.image_box)
    FrameLayout imageFrame;
    @InjectView(R.id.commodity_code)
    TextView codeText;
    @InjectView(R.id.commodity_description)
    TextView descriptionText;
    @InjectView(R.id.container_images)
    LinearLayout imageContainer;
    @InjectView(R.id.comments)
    CommodityCommentsView commentsView;
    @InjectView(R.id.comments_title)
    TextView commentTitleText;
    @InjectView(R.id.collection_shop)
    CollectionView shopCollectionView;
    @InjectView(R.id.commodity_specs)
    LinearLayout specContainer;
    @InjectView(R.id.offline_pay)
    TextView offlinePayText;
    @InjectView(R.id.online_pay)
    TextView onlinePayText;
    @InjectView(R.id.self_pickup)
    TextView selfPickupText;
    @InjectView(R.id.courier_deliver)
    TextView courierDeliverText;
    @InjectView(R.id.offline_refund)
    TextView offlineRefundText;
    @InjectView(R.id.online_refund)
    TextView onlineRefundText;
    @InjectView(R.id.service_items)
    LinearLayout serviceContainer;
    @InjectView(R.id.tv_buyer_commodity_count)
    TextView bullCommodityCountText;
    @InjectView(R.id.ratingBar)
    RatingBar bullRatingBar;
    @InjectView(R.id.iv_avatar)
    CircleImageView bullAvatar;
    @InjectView(R.id.tv_name)
    TextView bullNameText;
    @InjectView(R.id.tv_buyer_fans)
    TextView bullFansText;
    @InjectView(R.id.tv_buyer_buyer_live_count)
    TextView bullLiveCountText;
    @InjectView(R.id.tv_attention)
    ImageView attentionIcon;
    @InjectView(R.id.sale_shop)
    View saleShopView;
    @InjectView(R.id.shop_favorite)
    TextView shopCollectButtonText;
    @InjectView(R.id.button_buy)
    TextView buyButtonText;
    @InjectView(R.id.button_addtocart)
    TextView cartButtonText;
    @InjectView(R.id.guide_card)
    CardView guideCard;
    @InjectView(R.id.mCardView)
    CardView guideCardView;
    @InjectView(R.id.buyer_info_card)
    CardView buyerCard;
    @InjectView(R.id.button_chat)
    TextView chatButtonText;
    @InjectView(R.id.button_share)
    TextView shareButtonText;
    @InjectView(R.id.bottomBarView)
    TextView bottomBarView;
    @InjectView(R.id.badge)
    TextView cartBadgeText;
    @InjectView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @InjectView(R.id.shopAvatar)
    CircleImageView shopAvatar;
    String shopId;
    /**
     * Both drawables are created once in onCreate and reused as the left icon on all six payment,
     * refund and delivery rows.
     */
    private Drawable checkedIcon;
    private Drawable uncheckedIcon;
    /**
     * Taken from the detail response; it addresses the buyer for the attention calls,
     * BuyerDetailActivity and the non-guide chat path.
     */
    String bullId;
    /**
     * Set only in bindBullDetail; while it is empty, the non-guide chat path shows a toast instead
     * of opening a chat.
     */
    String bullImId;
    /**
     * Copied from the detail response; only values 0 and 2 take the drawer/chat branch in
     * onBuyNow.
     */
    private int activityType;
    /**
     * Decided in bindCommodityDetail and kept at its previous value when a detail arrives with an
     * empty commodityType; it chooses the guide or buyer branch in startChat.
     */
    public boolean isGuideCommodity;
    boolean isCollected = false;
    boolean isShopCollected = false;
    /**
     * One list shared by the auto-scrolling pager, the thumbnail column and both image-preview
     * intents; bindCommodityDetail clears and refills it on each detail.
     */
    ArrayList<String> picUrls = new ArrayList<String>();
    /**
     * isAttentionPending blocks a second attention request while one is in flight.
     * attentionRequested records that the user asked for a toggle, so a "refreshHomeData" event
     * can retry it. Both attention listeners clear both flags in every outcome.
     */
    boolean isAttention = false;
    boolean isAttentionPending = false;
    boolean attentionRequested = false;
    /**
     * Set on each shop favorite tap and cleared by either favMallListener callback; if a request
     * never completes, a later "refreshHomeData" event submits it again.
     */
    boolean shopFavoriteRequested = false;
    /**
     * Running counter that the shop favorite callback increments or decrements. bindShopInfo
     * resets it only when the server count is positive.
     */
    long shopCollectionCount = 0L;
    private ShareDialogView shareDialog;
    private ShareParam shareParam;
    /**
     * 已选规格回调
     */
    private UiDisplayListener<CommoditySpecModel> specListener = new UiDisplayListener<CommoditySpecModel>() {

        @Override
        public void onDataLoaded(CommoditySpecModel result) {
            if (result != null && result.success && result.info != null) {
                bindSpecs(result.info.commoditySpecList);
            }
        }

        @Override
        public void onLoadFailed() {

        }
    };
    /**
     * 买手详情回调
     */
    private UiDisplayListener<LiveDetailModel> bullListener = new UiDisplayListener<LiveDetailModel>() {

        @Override
        public void onDataLoaded(LiveDetailModel result) {
            if (result != null && result.success) {
                bindBullDetail(result.info);
            }
        }

        @Override
        public void onLoadFailed() {
        }
    };
    /**
     * Both flags are cleared before checking the result, so a failed cancel leaves isAttention and
     * the icon unchanged but allows a new toggle.
     */
    private UiDisplayListener<BaseMetaModel> cancelAttentionListener = new UiDisplayListener<BaseMetaModel>() {

        @Override
        public void onDataLoaded(BaseMetaModel result) {
            isAttentionPending = false;
            attentionRequested = false;
            if (result != null && result.isSuccess()) {
                attentionIcon.setImageResource(R.drawable.ic_add_white_24dp);
                isAttention = false;
            }
        }

        @Override
        public void onLoadFailed() {
            attentionRequested = false;
            isAttentionPending = false;
        }
    };
    /**
     * Mirror of the cancel listener: only a successful result switches the icon to the remove icon
     * and marks the buyer as followed.
     */
    private UiDisplayListener<BaseMetaModel> addAttentionListener = new UiDisplayListener<BaseMetaModel>() {

        @Override
        public void onDataLoaded(BaseMetaModel result) {
            isAttentionPending = false;
            attentionRequested = false;
            if (result != null && result.isSuccess()) {
                attentionIcon.setImageResource(R.drawable.ic_remove_white_24dp);
                isAttention = true;
            }
        }

        @Override
        public void onLoadFailed() {
            isAttentionPending = false;
            attentionRequested = false;
        }
    };

    /**
     * 店铺信息回调
     */
    private UiDisplayListener<CommodityShopInfoModel> shopInfoListener = new UiDisplayListener<CommodityShopInfoModel>() {

        @Override
        public void onDataLoaded(CommodityShopInfoModel result) {
            if (result != null && result.success) {
                shopInfo = result.info;
                if (shopInfo != null) {
                    bindShopInfo();
                }
            }

        }

        @Override
        public void onLoadFailed() {

        }
    };

    /**
     * The fragment itself is the detail controller's listener, and it forwards straight to
     * onDetailResult.
     */
    @Override
    public void onDataLoaded(CommodityDetailModel result) {
        onDetailResult(result);
    }
    /**
     * 收藏回调
     */
    private UiDisplayListener<InfoBaseModel> collectListener = new UiDisplayListener<InfoBaseModel>() {

        @Override
        public void onDataLoaded(InfoBaseModel result) {
            ProgressDialogHelper.dismissCurrent();
            if (result != null && result.success) {
                if (isCollected) {
                    collectText.setText(R.string.add_collect);
                    collectionView.showIcon(R.drawable.ic_favorite_border_white_24dp);
                } else {
                    collectText.setText(R.string.cancel_collect);
                    collectionView.showIcon(R.drawable.ic_favorite_white_24dp);
                }
                isCollected = !isCollected;
            } else {
                ToastHelper.show(getActivity(), getString(R.string.toggle_collect_fail));
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), getString(R.string.toggle_collect_fail));
        }
    };
    /**
     * 店铺收藏回调
     */
    private UiDisplayListener<DefaultModel> favMallListener = new UiDisplayListener<DefaultModel>() {

        @Override
        public void onDataLoaded(DefaultModel result) {
            ProgressDialogHelper.dismissCurrent();
            shopFavoriteRequested = false;
            if (result != null && result.meta != null && result.meta.status == 0) {
                if (isShopCollected) {
                    bindShopFavoriteState(false);
                    shopCollectionCountText.setText(String.valueOf(--shopCollectionCount));
                } else {
                    bindShopFavoriteState(true);
                    shopCollectionCountText.setText(String.valueOf(++shopCollectionCount));
                }
                isShopCollected = !isShopCollected;
            } else {
                ToastHelper.show(getActivity(), getString(R.string.collect_mall_fail));
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            shopFavoriteRequested = false;
            ToastHelper.show(getActivity(), getString(R.string.collect_mall_fail));
        }
    };
    /**
     * 点击埋点
     */
    private UiDisplayListener<DefaultInfoModel> clickLogPushListener = new UiDisplayListener<DefaultInfoModel>() {

        @Override
        public void onDataLoaded(DefaultInfoModel result) {
        }

        @Override
        public void onLoadFailed() {

        }
    };

    /**
     * 创建订单回调
     */
    private UiDisplayListener<ConfirmOrderModel> orderListener = new UiDisplayListener<ConfirmOrderModel>() {

        @Override
        public void onDataLoaded(ConfirmOrderModel result) {
            if (result != null) {
                if (!result.success || result.info == null) {
                    ToastHelper.show(getActivity(), getString(R.string.submit_order_fail));
                }
            } else {
                ToastHelper.show(getActivity(), getString(R.string.network_fail));
            }
        }

        @Override
        public void onLoadFailed() {
            ToastHelper.show(getActivity(), getString(R.string.network_fail));
        }
    };

    /**
     * 商品评论回调
     */
    private UiDisplayListener<CommodityEvaluateListModel> evaluateListener = new UiDisplayListener<CommodityEvaluateListModel>() {

        @Override
        public void onDataLoaded(CommodityEvaluateListModel result) {
            ProgressDialogHelper.dismissCurrent();
            if (result != null && result.success && result.info != null) {
                // setComments resets count and rate when empty, so they are set after it.
                commentsView.setComments(result.info.comments);
                if (result.info.comments != null && result.info.comments.size() > 0) {
                    commentsView.setCommentCount(result.info.commentCount);
                    commentsView.setFavorableRate(result.info.commentCount > 0
                            ? (int) (result.info.praiseCount * 100.0d / result.info.commentCount) + "%" : "0%");
                }
            }

        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
        }
    };

    /**
     * Posts the plain string "gotoCommodityDetail" on the bus that the caller passes in.
     */
    public static void postGotoDetailEvent(EventBus bus) {
        bus.post("gotoCommodityDetail");
    }

    /**
     * Packs the commodity id, shopping guide id, purchase flag and click log under the keys that
     * onCreate reads back.
     */
    public static CommodityDetailFragment newInstance(String id, String shopGuideId, boolean isCanBuy, ClickLog logs) {
        CommodityDetailFragment fragment = new CommodityDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("shoppingGuideId", shopGuideId);
        bundle.putBoolean("isCanBuy", isCanBuy);
        bundle.putParcelable("logs",logs);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registers with the default EventBus first, so the onEvent methods receive events for the
     * whole life of the fragment until onDestroy unregisters it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            commodityId = getArguments().getString("id");
            shoppingGuideId = getArguments().getString("shoppingGuideId");
            canBuy = getArguments().getBoolean("isCanBuy", false);
            clickLog= getArguments().getParcelable("logs");
            // All three controllers need a non-empty id; onRefresh and loadEvaluates check for
            // that same condition, or for a null controller, before using them.
            if (StringHelper.isNotEmpty(commodityId)) {
                detailController = new CommodityDetailController(commodityId, this);
                evaluateController = new CommodityEvaluateController(new EvaluateListCallback(this));
                specController = new CommoditySpecController(commodityId, specListener);
            }
        }
        setHasOptionsMenu(true);
        // The drawables and the button label flag come from the host activity, so getActivity must
        // be non-null by onCreate.
        checkedIcon = getActivity().getResources().getDrawable(R.drawable.ic_check_circle_blue);
        uncheckedIcon = getActivity().getResources().getDrawable(R.drawable.ic_radio_button_unchecked_blue_800_36dp);
        exchangeButtonName = getActivity().getIntent().getBooleanExtra("exchangeButtonName", false);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commodity_detail;
    }


    /**
     * The label is chosen before initViews. It uses the exchangeButtonName flag read in onCreate.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (exchangeButtonName) {
            buyButtonText.setText(R.string.button_i_want);
        } else {
            buyButtonText.setText(R.string.button_buy);
        }
        initViews();
    }

    /**
     * Starts the first load here, after the views have been set up in onViewCreated.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }

    /**
     * Sets up the drawer, the child category fragment and the image pager before the refresh
     * listener. Then the comment preview's "more" action opens the full evaluate list with this
     * commodity's id and name.
     */
    private void initViews() {
        setupDrawer();
        setupCategoryFragment();
        setupImagePager();
        refreshLayout.setOnRefreshListener(this);
        // pull color style
        refreshLayout.setColorSchemeResources(R.color.pull_one_color, R.color.pull_two_color, R.color.pull_three_color, R.color.app_action_bar_background_color);
        commentsView.setOnCommentViewListener(new CommodityCommentsView.OnCommentViewListener() {
            @Override
            public void onEmptyClick() {
            }

            @Override
            public void onMoreClick() {
                // jump to CommodityEvaluateActivity
                Intent intent = new Intent(getActivity(), CommodityEvaluateActivity.class);
                intent.putExtra("id", commodityId);
                intent.putExtra("title", commodityName);
                startActivity(intent);
            }
        });
        commentTitleText.setText(getString(R.string.comments));
        // canBuy switches between two layouts: the purchase bar with specs chosen in the drawer,
        // or no bar with the spec summary shown inline.
        if (canBuy) {
            bottomBarView.setVisibility(View.VISIBLE);
            specContainer.setVisibility(View.GONE);
        } else {
            bottomBarView.setVisibility(View.GONE);
            specContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The drawer is locked closed, so swipe gestures cannot open it, and the code opens it with
     * openDrawer(Gravity.END). The listener only logs state changes.
     */
    private void setupDrawer() {
        mDrawerLayout.setDrawerShadow(R.color.drawer_shadow_color, Gravity.END);
        mDrawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.app_status_bar_color));
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                LogUtils.d(TAG, "-->newState:" + newState);
                switch (newState) {
                    case DrawerLayout.STATE_DRAGGING:
                        LogUtils.d(TAG, "-->STATE_DRAGGING");
                        break;
                    case DrawerLayout.STATE_IDLE:
                        LogUtils.d(TAG, "-->STATE_IDLE");
                        break;
                    case DrawerLayout.STATE_SETTLING:
                        LogUtils.d(TAG, "-->STATE_SETTLING");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                LogUtils.d(TAG, "-->onDrawerOpened");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                LogUtils.d(TAG, "-->onDrawerClosed");
            }
        });
    }

    /**
     * Places the category fragment in the right drawer, built from the same commodity and guide
     * ids as this fragment.
     */
    private void setupCategoryFragment() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.right_category_drawer, CommodityCategoryFragment.newInstance(commodityId, shoppingGuideId)).commit();
    }

    /**
     * Sets up the adapter, the auto-scroll interval of 3000 and the paging before any pictures
     * arrive; updateImagePager later fills the images.
     */
    private void setupImagePager() {
        imagePagerAdapter = new ImageViewPagerAdapter(getActivity());
        imagePagerAdapter.setSmallPlaceholder(true);
        imagePager.setAdapter(imagePagerAdapter);
        imagePager.setInterval(3000 * 1);
        imagePager.setPagingEnabled(true);
        imagePagerAdapter.setOnImageClickListener(new ImageViewPagerAdapter$OnImageClickListener() {

            @Override
            public void onImageClick() {
                // The pager's current item is reduced modulo the picture count, for example item 7
                // with 3 pictures opens picture 1; an empty list falls back to 0 and avoids
                // dividing by zero.
                int position = picUrls.isEmpty() ? 0 : imagePager.getCurrentItem() % picUrls.size();
                Intent intent = new Intent(getActivity(), ImagePagersActivity.class);
                intent.putExtra("id", commodityId);
                intent.putExtra("title", commodityName);
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("data", picUrls);
                if (categoryParam != null) {
                    intent.putExtra("categoryParam", categoryParam);
                }
                startActivity(intent);
                // The transition is applied only while the fragment is still attached, because
                // getActivity is needed for it.
                if (isAdded()) {
                    getActivity().overridePendingTransition(R.anim.image_preview_enter, 0);
                }
            }
        });
        imagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                imageIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //set Width and Height
        int screenWidth = Utils.getScreenWidth(getActivity());//获取屏幕宽
        // Makes the image frame a square the width of the screen.
        ViewGroup.LayoutParams layoutParams = imageFrame.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth;//高度和宽度一样
        imageFrame.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing unless canBuy is true. The "onCategory" string is posted whether the drawer
     * opens or closes.
     */
    void toggleCategoryDrawer() {
        if (mDrawerLayout != null && canBuy) {
            if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                mDrawerLayout.closeDrawers();
            } else {
                mDrawerLayout.openDrawer(Gravity.END);
            }
            EventBus.getDefault().post("onCategory");
        }
    }

    @OnClick(R.id.category)
    void onCategoryClick() {
        toggleCategoryDrawer();
    }

    /**
     * The spinner starts only when there is an id. When a click log was passed in, setClickLog is
     * called in place of reload. Specs are reloaded in both cases.
     */
    @Override
    public void onRefresh() {
        if (StringHelper.isNotEmpty(commodityId)) {
            refreshLayout.setRefreshing(true);
            if(clickLog!=null){
                detailController.setClickLog(clickLog);
            } else {
                detailController.reload();
            }
            refreshSpecs();
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Every outcome ends in loadEvaluates, so the comment preview is requested after every detail
     * response, including failed ones.
     */
    public void onDetailResult(CommodityDetailModel result) {
        refreshLayout.setRefreshing(false);
        if (result != null && result.success) {
            if (result.info != null) {
                // The detail is posted on the bus before binding, so subscribers get the raw
                // CommodityDetail object.
                commodityDetail = result.info;
                EventBus.getDefault().post(commodityDetail);
                shopId = result.info.shopMid;
                bullId = result.info.bullId;
                activityType = result.info.activityType;
                bindCommodityDetail(result.info);
                // Status 0, 3 and 4 show the status label, hide buy and share, and make cart and
                // chat INVISIBLE so they keep their space. Only 3 and 4 set the label text; 0
                // keeps whatever text it already had. Any other value restores all four buttons.
                if (commodityDetail.commodityAppStatus == 0) {
                    statusText.setVisibility(View.VISIBLE);
                    buyButtonText.setVisibility(View.GONE);
                    cartButtonText.setVisibility(View.INVISIBLE);
                    chatButtonText.setVisibility(View.INVISIBLE);
                    shareButtonText.setVisibility(View.GONE);
                } else if (commodityDetail.commodityAppStatus == 3) {
                    statusText.setVisibility(View.VISIBLE);
                    buyButtonText.setVisibility(View.GONE);
                    cartButtonText.setVisibility(View.INVISIBLE);
                    chatButtonText.setVisibility(View.INVISIBLE);
                    statusText.setText(R.string.commodity_status_other);
                    shareButtonText.setVisibility(View.GONE);
                } else if (commodityDetail.commodityAppStatus == 4) {
                    statusText.setVisibility(View.VISIBLE);
                    buyButtonText.setVisibility(View.GONE);
                    cartButtonText.setVisibility(View.INVISIBLE);
                    chatButtonText.setVisibility(View.INVISIBLE);
                    statusText.setText(R.string.commodity_status_sale_out);
                    shareButtonText.setVisibility(View.GONE);
                } else {
                    statusText.setVisibility(View.GONE);
                    cartButtonText.setVisibility(View.VISIBLE);
                    chatButtonText.setVisibility(View.VISIBLE);
                    buyButtonText.setVisibility(View.VISIBLE);
                    shareButtonText.setVisibility(View.VISIBLE);
                }
                // The sale-shop entry appears only when more than one shop sells the commodity.
                if (result.info.saleShopCount > 1) {
                    saleShopView.setVisibility(View.VISIBLE);
                } else {
                    saleShopView.setVisibility(View.GONE);
                }
            } else {
                // A successful response with null info shows the server message when it has one,
                // otherwise the generic load failure text.
                String defaultMessage = getString(R.string.load_fail);
                String message = StringHelper.isNotEmpty(result.message) ? result.message : defaultMessage;
                ToastHelper.show(getActivity(), message);
            }
        } else {
            ToastHelper.show(getActivity(), R.string.load_fail);
        }
        loadEvaluates();
    }

    /**
     * Clears the spinner and still loads the comment preview, so the comments section is filled
     * even when the detail fails.
     */
    @Override
    public void onLoadFailed() {
        refreshLayout.setRefreshing(false);
        ToastHelper.show(getActivity(), R.string.load_fail);
        loadEvaluates();
    }

    /**
     * Does nothing when onCreate built no spec controller because the commodity id was empty.
     */
    final void refreshSpecs() {
        if (specController != null) {
            specController.reload();
        }
    }

    /**
     * Creates the buyer controller on first use and then reuses it; the request uses the bullId
     * taken from the last detail response.
     */
    final void loadBuyerDetail() {
        if (buyerDetailController == null) {
            buyerDetailController = new BuyerDetailController(bullListener);
        }
        buyerDetailController.requestBuyerDetail(bullId);
    }   // 请求买手详情

    /**
     * Each field is written only when present, so missing values leave earlier text in place; only
     * the avatar falls back to a fixed icon.
     */
    void bindBullDetail(MallLiveDetail detail) {
        if (detail != null) {
            if (StringHelper.isNotEmpty(detail.bullLogo)) {
                Picasso.with(getActivity()).load(detail.bullLogo).error(R.drawable.ic_close_circle_white_24dp).placeholder(R.drawable.ic_close_circle_white_24dp).into(bullAvatar);
            } else {
                bullAvatar.setImageResource(R.drawable.ic_close_circle_white_24dp);
            }
            if (StringHelper.isNotEmpty(detail.bullNickName)) {
                bullNameText.setText(detail.bullNickName);
            }
            // A grade at or near zero gives 0 progress. Otherwise progress is (grade - 1) / 20,
            // truncated, plus 1. For example, grade 50 gives 49 / 20 = 2.45, then 2 + 1 = 3, and
            // grade 1 gives 1.
            if (detail.bullGrade <= 0.00001) {
                bullRatingBar.setProgress(0);
            } else {
                bullRatingBar.setProgress((int) ((detail.bullGrade - 1.0F) / 20.0F) + 1);
            }
            if (StringHelper.isNotEmpty(detail.bullFansNum)) {
                bullFansText.setText(String.format(getActivity().getResources().getString(R.string.buyer_fans), detail.bullFansNum));
            }
            if (StringHelper.isNotEmpty(detail.liveCount)) {
                bullLiveCountText.setText(String.format(getActivity().getResources().getString(R.string.buyer_live_count), detail.liveCount));
            }
            if (StringHelper.isNotEmpty(detail.commodityCount)) {
                bullCommodityCountText.setText(String.format(getActivity().getResources().getString(R.string.buyer_commodity_count), detail.commodityCount));
            }
            // Only "0" and "1" change the follow state; any other value leaves isAttention and the
            // icon as they were.
            if (StringHelper.isNotEmpty(detail.ifAttention)) {
                if ("0".equals(detail.ifAttention)) {
                    isAttention = false;
                    attentionIcon.setImageResource(R.drawable.ic_add_white_24dp);
                } else if ("1".equals(detail.ifAttention)) {
                    isAttention = true;
                    attentionIcon.setImageResource(R.drawable.ic_remove_white_24dp);
                }
            }
            bullImId = detail.bullImId;
        }
    }   //设置买手信息

    /**
     * attentionRequested is set even when a request is already pending, so the intent stays
     * recorded for the "refreshHomeData" retry.
     */
    void toggleAttention() {
        attentionRequested = true;
        if (isAttention) {
            if (!isAttentionPending)
                cancelAttention();
        } else {
            if (!isAttentionPending)
                addAttention();
        }
    }

    @OnClick(R.id.attention)
    void openBuyerDetail() {
        if (StringHelper.isNotEmpty(bullId)) {
            Intent intent = new Intent(getActivity(), BuyerDetailActivity.class);
            intent.putExtra("id", bullId);
            startActivity(intent);
        }
    }

    /**
     * Opens the SPU list with the commodity id and systemNumber, and needs a loaded detail.
     */
    @OnClick(R.id.commodity_series_text)
    void openSpuList() {
        if (commodityDetail != null) {
            String systemNumber = commodityDetail.systemNumber;
            Intent intent = new Intent(getActivity(), CommodityListSPUActivity.class);
            intent.putExtra("id", commodityId);
            intent.putExtra("number", systemNumber);
            startActivity(intent);
        }
    }

    /**
     * The pending flag is set only after the request has been issued, and only when login passes
     * and a bullId exists.
     */
    private void cancelAttention() {
        if (Utils.requireLogin(getActivity()) && StringHelper.isNotEmpty(bullId)) {
            if (cancelAttentionController == null) {
                cancelAttentionController = new CancelAttentionBuyerController(cancelAttentionListener);
            }
            cancelAttentionController.requestCancelAttention(bullId);
            isAttentionPending = true;
        }
    }

    /**
     * Unlike cancelAttention, the pending flag is set before the request is issued. Both require
     * login and a non-empty bullId.
     */
    private void addAttention() {
        if (Utils.requireLogin(getActivity()) && StringHelper.isNotEmpty(bullId)) {
            if (addAttentionController == null) {
                addAttentionController = new AddAttentionBuyerController(addAttentionListener);
            }
            isAttentionPending = true;
            addAttentionController.requestAddAttention(bullId);
        }
    }

    /**
     * 规格匹配
     */
    final void bindSpecs(ArrayList<CommoditySpecList> specLists) {
        if (specLists != null && specLists.size() > 0) {
            ArrayList<ArrayList<String>> datas = new ArrayList<ArrayList<String>>();
            ArrayList<String> names = new ArrayList<String>();
            for (CommoditySpecList list : specLists) {
                for (int i = 0; i < list.specColumnValues.size(); i++) {
                    // A new column opens only the first time an index is reached. The column name
                    // comes from that same SKU.
                    if (i >= datas.size()) {
                        datas.add(new ArrayList<String>());
                        names.add(list.specColumnValues.get(i).columnName);
                    }
                    // The first branch fills an empty column. The second appends only unseen
                    // values. Empty values are skipped in both, so a column can stay empty and
                    // still get a row.
                    if (datas.get(i) != null && datas.get(i).size() == 0) {
                        if (StringHelper.isNotEmpty(list.specColumnValues.get(i).columnValue)) {
                            datas.get(i).add(list.specColumnValues.get(i).columnValue);
                        }
                    } else if (datas.get(i) != null
                            && StringHelper
                            .isNotEmpty(list.specColumnValues.get(i).columnValue)
                            && !datas.get(i).contains(
                            list.specColumnValues.get(i).columnValue)) {
                        datas.get(i).add(list.specColumnValues.get(i).columnValue);// 去除相同的项
                    }
                }
            }

            // Existing rows are removed before rebuilding, so a refresh replaces the list instead
            // of appending to it.
            specContainer.removeAllViews();
            for (int i = 0; i < datas.size(); i++) {
                // Columns whose first SKU gave an empty name get no row.
                if (i < names.size() && StringHelper.isNotEmpty(names.get(i))) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.spec_info_container, null, false);
                    TextView titleText = (TextView) view.findViewById(R.id.spec_name);
                    TextView contentText = (TextView) view.findViewById(R.id.spec_value);
                    titleText.setText(names.get(i));
                    contentText.setText(joinValues(datas.get(i)));
                    specContainer.addView(view);
                }
            }
        }
    }

    /**
     * Joins the values with "/" and drops the trailing separator; an empty list gives "", and
     * ["Red","Blue"] gives "Red/Blue".
     */
    private String joinValues(ArrayList<String> values) {
        String results = "";
        for (String value : values) {
            results += value + "/";
        }
        if (!results.isEmpty()) {
            results = results.substring(0, results.length() - 1);
        }

        return results;
    }

    /**
     * The name, the collect state, the pictures, the code, the prices, the postage and the six
     * service rows are all rewritten here on each successful detail.
     */
    private void bindCommodityDetail(CommodityDetail result) {
        //商品名称
        if (StringHelper.isNotEmpty(result.commodityType)) {
            isGuideCommodity = result.isGuideCommodity();
            if (isGuideCommodity) {
                if (StringHelper.isNotEmpty(result.commodityName)) {
                    commodityNameText.setText(result.commodityName);
                    commodityName = result.commodityName;
                }
                guideCard.setVisibility(View.VISIBLE);
                buyerCard.setVisibility(View.GONE);
            } else {
                if (StringHelper.isNotEmpty(result.commodityName)) {
                    commodityNameText.setText(result.commodityName);
                    commodityName = result.commodityName;
                }
                guideCard.setVisibility(View.GONE);
                buyerCard.setVisibility(View.VISIBLE);
            }
        } else {
            guideCard.setVisibility(View.VISIBLE);
            buyerCard.setVisibility(View.GONE);
            if (StringHelper.isNotEmpty(result.commodityName)) {
                commodityNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                commodityNameText.setText(result.commodityName);
                commodityName = result.commodityName;
            }
        }

        //收藏状态
        collectionView.showIcon(result.isCollected ? R.drawable.ic_favorite_white_24dp : R.drawable.ic_favorite_border_white_24dp);
        isCollected = result.isCollected;
        collectText.setText(isCollected ? R.string.cancel_collect : R.string.add_collect);
        //图片列表
        picUrls.clear();
        // The pager and the thumbnails both read picUrls, so the list is rebuilt before either is
        // updated.
        if (result.commodityPicList != null && result.commodityPicList.length > 0) {
            Collections.addAll(picUrls, result.commodityPicList);
        }
        updateImagePager();
        //条码
        if (StringHelper.isNotEmpty(result.commodityCode)) {
            codeText.setText(String.format(getString(R.string.code_format), result.commodityCode));
        } else {
            codeText.setText(String.format(getString(R.string.code_format), getString(R.string.not_available)));
        }
        // 详情图片
        bindImageThumbnails();
        // 描述
        if (StringHelper.isNotEmpty(result.commodityDescription)) {
            // The description is made visible only when present; this method never hides it again.
            descriptionText.setText(result.commodityDescription);
            descriptionText.setVisibility(View.VISIBLE);
        }
        // 现价
        if (result.commodityCPriceMax > result.commodityCPriceMin) {
            currentPriceText.setText(String.format(getString(R.string.price_range_format), String.valueOf(result.commodityCPriceMin), String.valueOf(result.commodityCPriceMax)));
        } else {
            currentPriceText.setText(String.format(getString(R.string.price_format), String.valueOf(result.commodityCPriceMin)));
        }
        // 原价
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        if (result.commodityOPriceMax > result.commodityOPriceMin) {
            originalPriceText.setText(String.format(getString(R.string.o_price_range_format), String.valueOf(result.commodityOPriceMin), String.valueOf(result.commodityOPriceMax)));
        } else {
            originalPriceText.setText(String.format(getString(R.string.o_price_format), String.valueOf(result.commodityOPriceMin)));
        }
        // 邮费
        if (result.commodityPostage > 0.0001) {
            postageText.setText(String.format(getString(R.string.price_format), String.valueOf(result.commodityPostage)));
        } else {
            postageText.setText(R.string.free_shipping);
        }
        // 楼层描述
        if (StringHelper.isNotEmpty(result.shopFloorInfo)) {
            shopFloorText.setText(result.shopFloorInfo);
        }
        // 支付方式
        if (result.onlinePayment) {
            onlinePayText.setTextColor(getActivity().getResources().getColor(R.color.black));
            onlinePayText.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, null, null);
        } else {
            onlinePayText.setTextColor(getActivity().getResources().getColor(R.color.grey_500));
            onlinePayText.setCompoundDrawablesWithIntrinsicBounds(uncheckedIcon, null, null, null);
        }
        if (result.offlinePayment) {
            offlinePayText.setTextColor(getActivity().getResources().getColor(R.color.black));
            offlinePayText.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, null, null);
        } else {
            offlinePayText.setTextColor(getActivity().getResources().getColor(R.color.grey_500));
            offlinePayText.setCompoundDrawablesWithIntrinsicBounds(uncheckedIcon, null, null, null);
        }
        // 退款方式
        if (result.onlineRefund) {
            onlineRefundText.setTextColor(getActivity().getResources().getColor(R.color.black));
            onlineRefundText.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, null, null);
        } else {
            onlineRefundText.setTextColor(getActivity().getResources().getColor(R.color.grey_500));
            onlineRefundText.setCompoundDrawablesWithIntrinsicBounds(uncheckedIcon, null, null, null);
        }
        if (result.offlineRefund) {
            offlineRefundText.setTextColor(getActivity().getResources().getColor(R.color.black));
            offlineRefundText.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, null, null);
        } else {
            offlineRefundText.setTextColor(getActivity().getResources().getColor(R.color.grey_500));
            offlineRefundText.setCompoundDrawablesWithIntrinsicBounds(uncheckedIcon, null, null, null);
        }
        // 配送方式
        if (result.supportCourierDeliver) {
            courierDeliverText.setTextColor(getActivity().getResources().getColor(R.color.black));
            courierDeliverText.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, null, null);
        } else {
            courierDeliverText.setTextColor(getActivity().getResources().getColor(R.color.grey_500));
            courierDeliverText.setCompoundDrawablesWithIntrinsicBounds(uncheckedIcon, null, null, null);
        }
        if (result.supportSelfPickup) {
            selfPickupText.setTextColor(getActivity().getResources().getColor(R.color.black));
            selfPickupText.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, null, null);
        } else {
            selfPickupText.setTextColor(getActivity().getResources().getColor(R.color.grey_500));
            selfPickupText.setCompoundDrawablesWithIntrinsicBounds(uncheckedIcon, null, null, null);
        }
    }

    /**
     * Renders every non-empty picture URL as a full-width square preview below the description.
     * Each image opens the preview activity at that picture's position.
     */
    private void bindImageThumbnails() {
        imageContainer.removeAllViews();
        if (picUrls.size() > 0) {
            // Each side is the screen width minus 20dp converted to pixels; one LayoutParams
            // object, with 8px top and bottom margins, is shared by every image.
            int imageHeight = Utils.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 2 * 10f);
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageHeight, imageHeight);
            layoutParams.setMargins(0, 8, 0, 8);
            for (String url : picUrls) {
                if (StringHelper.isNotEmpty(url)) {
                    ImageView imageView = (ImageView) layoutInflater.inflate(R.layout.image_view, null);
                    Picasso.with(getActivity()).load(url).into(imageView);
                    imageView.setLayoutParams(layoutParams);
                    imageContainer.addView(imageView);
                    // The URL is stored as the view's tag so the click can find its index.
                    // Duplicate URLs resolve to the first match, and a miss falls back to 0.
                    imageView.setTag(url);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String tag = (String) v.getTag();
                            int position = picUrls.indexOf(tag);
                            if (position < 0)
                                position = 0;
                            Intent intent = new Intent(getActivity(), ImagePagersActivity.class);
                            intent.putExtra("id", commodityId);
                            intent.putExtra("title", commodityName);
                            intent.putExtra("position", position);
                            intent.putStringArrayListExtra("data", picUrls);
                            if (categoryParam != null) {
                                intent.putExtra("categoryParam", categoryParam);
                            }
                            startActivity(intent);
                            if (isAdded()) {
                                getActivity().overridePendingTransition(R.anim.image_preview_enter, 0);
                            }
                        }
                    });
                }
            }
            imageContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the controller on first use and sends the given shop id. In the shown code, shop
     * info is requested only from the Account event and the "setDefaultGuideRefresh" string event.
     */
    final void loadShopInfo(String shopId) {
        if (shopInfoController == null) {
            shopInfoController = new CommodityShopInfoController(shopInfoListener);
        }
        ShopIdParam param = new ShopIdParam();
        param.shopId = shopId;
        shopInfoController.loadShopInfo(param);
    }

    /**
     * Joins name, mall and berth number with two spaces, skipping empty parts, for example "ShopA
     * MallB  12". If only the mall is present, the text starts with the two spaces.
     */
    final void bindShopInfo() {
        if (StringHelper.isNotEmpty(shopInfo.shopLogo)) {
            Picasso.with(getActivity()).load(shopInfo.shopLogo).placeholder(R.drawable.mark_header).into(shopAvatar);
        } else {
            shopAvatar.setImageResource(R.drawable.mark_header);
        }

        String shopName = "";
        if (StringHelper.isNotEmpty(shopInfo.shopName)) {
            shopName += shopInfo.shopName;
        }
        if (StringHelper.isNotEmpty(shopInfo.mallName)) {
            shopName += "  ";
            shopName += shopInfo.mallName;
        }
        if (StringHelper.isNotEmpty(shopInfo.berthNum)) {
            shopName += "  ";
            shopName += shopInfo.berthNum;
        }
        shopNameText.setText(shopName);

        // A zero or negative count clears the label and keeps the previous running counter.
        if (shopInfo.collectionCount > 0) {
            shopCollectionCount = shopInfo.collectionCount;
            shopCollectionCountText.setText(String.valueOf(shopCollectionCount));
        } else {
            shopCollectionCountText.setText("");
        }

        // The favorite controller is created once, with the first shop's shopMid;
        // submitShopFavorite does nothing until this has run.
        if (favMallController == null) {
            favMallController = new FavMallController(shopInfo.shopMid, favMallListener);
        }
    }

    /**
     * Auto-scroll is stopped before the images and adapter are reset. The indicator and
     * auto-scroll start again only with more than one picture, so a single image stays still.
     */
    private void updateImagePager() {
        if (picUrls != null && picUrls.size() > 0) {
            imagePager.stopAutoScroll();
            imagePagerAdapter.setImages(picUrls);
            imagePager.setAdapter(imagePagerAdapter);
            imagePager.setInterval(3000 * 1);
            if (picUrls.size() > 1) {
                imageIndicator.initIndicator(picUrls.size(), 0);
                imagePager.setCurrentItem(0, true);
                imagePager.startAutoScroll();
            }
            ViewHelper.setGone(imagePager, false);
        } else {
            ViewHelper.setGone(imagePager, true);
        }
    }

    /**
     * A non-null Account reloads the shop info once a shop id is known from the detail.
     */
    public void onEvent(Account account) {
        if (account != null && StringHelper.isNotEmpty(shopId)) {
            loadShopInfo(shopId);
        }
    }

    public void onEvent(CommodityCategoryParam param) {
        // Only selections for this commodity are applied, with the ids compared without regard to
        // case; the spec prices replace the displayed range only when they are present.
        if (param != null && StringHelper.isNotEmpty(param.commodityId) && param.commodityId.equalsIgnoreCase(commodityId)) {
            categoryParam = param;
            specId = param.commoditySpecId;
            collectionCount = (int) param.count;
            if (StringHelper.isNotEmpty(param.specCurrentPrice)) {
                currentPriceText.setText(String.format(getString(R.string.price_format), param.specCurrentPrice));
            }
            if (StringHelper.isNotEmpty(param.specOriginalPrice)) {
                originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                originalPriceText.setText(String.format(getString(R.string.o_price_format), param.specOriginalPrice));
            }
        }
    }

    /**
     * String events from the bus: one finishes the host activity, one closes the drawer, one
     * reloads the shop info, and "refreshHomeData" retries a pending attention toggle or else a
     * pending shop favorite.
     */
    public void onEvent(String event) {
        if (event.equals("finishCommodityDetailFragment")) {
            getActivity().finish();
        } else if (closeDrawerEvent.equals(event)) {
            if (mDrawerLayout != null) {
                mDrawerLayout.closeDrawer(Gravity.END);
            }
        } else if ("setDefaultGuideRefresh".equals(event)) {
            if (StringHelper.isNotEmpty(shopId)) {
                loadShopInfo(shopId);
            }

        } else if ("refreshHomeData".equals(event)) {
            if (attentionRequested) {
                toggleAttention();
            } else if (shopFavoriteRequested)
                submitShopFavorite();
        }
    }

    /**
     * Null events are ignored.
     */
    public void onEvent(AddShoppingCartEvent event) {
        if (event != null) {
            // The drawer closes only when tag carries closeDrawerEvent. The badge is shown for
            // every cart event.
            if (closeDrawerEvent.equals(event.tag)) {
                if (mDrawerLayout != null) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                }
            }
            showCartBadge(event);
        }
    }

    /**
     * Shows the new cart count, plays the scale animation, and hides the badge again when the
     * animation ends.
     */
    private void showCartBadge(AddShoppingCartEvent event) {
        cartBadgeText.setVisibility(View.VISIBLE);
        cartBadgeText.setText(String.valueOf(event.commodityNum));
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_35_to_0_linear_500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cartBadgeText.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cartBadgeText.startAnimation(animation);
    }

    /**
     * The shop detail opens only after shop info with a non-empty shopMid has loaded.
     */
    @OnClick(value = {R.id.shopAvatar, R.id.shopping_guide_name})
    void openShopDetail() {
        if (shopInfo != null && StringHelper.isNotEmpty(shopInfo.shopMid)) {
            Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
            intent.putExtra("id", shopInfo.shopMid);
            intent.putExtra("title", shopInfo.shopName);
            startActivity(intent);
        }
    }

    /**
     * Requires login and an id. The progress dialog is shown before the request, and the collect
     * callbacks always dismiss it.
     */
    @OnClick(R.id.collection_view)
    void toggleCollect() {
        if (Utils.requireLogin(getActivity()) && StringHelper.isNotEmpty(commodityId)) {
            if (collectController == null) {
                collectController = new CollectCommodityController(commodityId, collectListener);
            }
            ProgressDialogHelper.showDefault(getActivity());
            collectController.toggleCollect(!isCollected);  // toggle status
        }
    }

    /**
     * The request flag is set before submitting, so a request blocked by the login check can be
     * replayed by "refreshHomeData".
     */
    @OnClick(R.id.shop_favorite)
    void onShopFavoriteClick() {
        shopFavoriteRequested = true;
        submitShopFavorite();
    }

    final void bindShopFavoriteState(boolean fav) {
        if (fav) {
            shopCollectButtonText.setText(R.string.cancel_collect);
            shopCollectionView.showIcon(R.drawable.ic_favorite_white_24dp);
        } else {
            shopCollectButtonText.setText(R.string.add_collect);
            shopCollectionView.showIcon(R.drawable.ic_favorite_border_white_24dp);
        }
    }

    /**
     * Sends the current isShopCollected with a click log tagged for the shop-collection action;
     * favMallListener flips the state on success.
     */
    private void submitShopFavorite() {
        ClickLog clickLog = new ClickLog();
        clickLog.page = "CommodityActivity";
        clickLog.forum = "CollectionShop";
        clickLog.content = commodityId;
        if (Utils.requireLogin(getActivity()) && favMallController != null) {
            favMallController.toggleShopFav(isShopCollected, clickLog);
        }
    }

    /**
     * Despite the button's id, this opens the shopping cart screen after the login check, with the
     * clear-task and clear-top flags.
     */
    @OnClick(R.id.button_addtocart)
    void openShoppingCart() {
        if (Utils.requireLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), ShoppingCartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * The click log is pushed before any check, so every tap is logged. activityType 0 or 2 either
     * opens the drawer with "onPayNow" (when canBuy and logged in) or starts a chat. Any other
     * type opens CommodityByNowActivity with the loaded detail.
     */
    @OnClick(R.id.button_buy)
    void onBuyNow() {
        pushClickLog();
        if (activityType == 0 || activityType==2) {
            if (canBuy) {
                if (Utils.requireLogin(getActivity())) {
                    if (mDrawerLayout != null) {
                        mDrawerLayout.openDrawer(Gravity.END);
                        EventBus.getDefault().post("onPayNow");
                    }
                }
            } else {
                startChat();
            }
        } else {
            if (commodityDetail != null) {
                Intent intent = new Intent(getActivity(), CommodityByNowActivity.class);
                intent.putExtra("id", commodityDetail.commodityId);
                intent.putExtra("title", commodityDetail.commodityName);
                intent.setExtrasClassLoader(CommodityDetail.class.getClassLoader());
                intent.putExtra("data", commodityDetail);
                startActivity(intent);
            }
        }
    }





    /**
     * Reuses one controller and sends a one-item list tagged as a commit-order click on this
     * commodity.
     */
    private void pushClickLog() {
        if (clickLogPushController == null) {
            clickLogPushController = new ClickLogPushController(clickLogPushListener);
        }
        ClickLog click = new ClickLog();
        click.page = "commodityInfo";
        click.forum = "CommitOrder";
        click.content = commodityId;
        ArrayList<ClickLog> clickLogs = new ArrayList<>();
        clickLogs.add(click);
        clickLogPushController.submitClickLogs(clickLogs);
    }

    @OnClick(R.id.button_chat)
    void onChatClick() {
        startChat();
    }

    @OnClick(R.id.button_reserved)
    void onReserved() {
    }

    /**
     * Posts "addShoppingCart" and opens the drawer without a login check or the canBuy check that
     * toggleCategoryDrawer uses.
     */
    @OnClick(R.id.button_addcart)
    void onAddToCart() {
        EventBus.getDefault().post("addShoppingCart");
        mDrawerLayout.openDrawer(Gravity.END);
    }

    private void loadEvaluates() {
        if (evaluateController != null) {
            evaluateController.loadEvaluates(buildEvaluateParam());
        }
    }

    /**
     * The request carries only the commodity id and the page size.
     */
    private CommodityEvaluateListParam buildEvaluateParam() {
        CommodityEvaluateListParam param = new CommodityEvaluateListParam();
        param.commodityId = commodityId;
        // Only three comments are fetched for the preview; the full list opens in
        // CommodityEvaluateActivity.
        param.pageSize = 3;
        return param;
    }

    /**
     * Page tracking starts under both the literal page name and TAG; onPause ends the same two.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("CommodityDetailFragment");
        if (imagePager != null) {
            imagePager.startAutoScroll();
        }
        MobclickAgent.onPageStart( TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("CommodityDetailFragment");
        if (imagePager != null) {
            imagePager.stopAutoScroll();
        }
        MobclickAgent.onPageEnd(TAG);
    }

    /**
     * Every controller that was created gets its listener cleared and the pager stops scrolling.
     * The share dialog is released and the bus registration from onCreate is removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detailController != null) {
            detailController.setListener(null);
        }
        if (collectController != null) {
            collectController.setListener(null);
        }
        if (evaluateController != null) {
            evaluateController.setListener(null);
        }
        if (submitOrderController != null) {
            submitOrderController.setListener(null);
        }
        if (shopInfoController != null) {
            shopInfoController.setListener(null);
        }
        if (favMallController != null) {
            favMallController.setListener(null);
        }
        if (specController != null) {
            specController.setListener(null);
        }
        if (buyerDetailController != null) {
            buyerDetailController.setListener(null);
        }
        if (addAttentionController != null) {
            addAttentionController.setListener(null);
        }
        if (cancelAttentionController != null) {
            cancelAttentionController.setListener(null);
        }
        if (null != imagePager) {
            imagePager.stopAutoScroll();
        }
        if (clickLogPushController != null) {
            clickLogPushController.setListener(null);
        }
        if (shareDialog != null) {
            shareDialog.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示菜单
     */
    public void showPopup(View v) {
        IconPopupMenu popupMenu = new IconPopupMenu(getActivity(), v, R.menu.popup_commodity_detail);
        popupMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.item_chat) {
                    startChat();
                } else if (item.getItemId() == R.id.item_share) {
                    share();
                }
                return true;
            }
        });
        popupMenu.show();
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_commodity, menu);
    }

    /**
     * The popup is anchored to the more-item view looked up in the activity; the share item opens
     * the share dialog directly.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        View menuView = getActivity().findViewById(R.id.item_menu_more);
        switch (item.getItemId()) {
            case R.id.item_menu_more:
                showPopup(menuView);
                break;
            case R.id.item_menu_share:
                share();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Needs app login and then IM login. Guide commodities need both the detail and the shop info,
     * and chat with the shop's IM id when guideId and imId are set, or else open guide selection
     * when the detail has a shopId. Buyer commodities chat with bullImId.
     */
    private void startChat() {
        if (Utils.requireLogin(getActivity())) {
            if (Utils.isImLoggedIn()) {
                if (isGuideCommodity) {
                    if (commodityDetail != null && shopInfo != null) {
                        if (StringHelper.isNotEmpty(shopInfo.guideId) && StringHelper.isNotEmpty(shopInfo.imId)) {
                            // The commodity message event is posted before the chat screen opens,
                            // in both chat branches.
                            EventBus.getDefault().post(new SendCommodityMessageEvent(commodityDetail));
                            Intent intent = new Intent(getActivity(), ChatMessageActivity.class);
                            intent.putExtra("id", shopInfo.imId);
                            intent.putExtra("title", commodityDetail.shopName);
                            intent.putExtra("shop", commodityDetail.shopId);
                            intent.putExtra("shopId", shopInfo.shopMid);
                            intent.setExtrasClassLoader(CommodityDetail.class.getClassLoader());
                            intent.putExtra("commodityInfo", commodityDetail);
                            startActivity(intent);
                        } else if (StringHelper.isNotEmpty(commodityDetail.shopId)) {
                            Intent intent = new Intent(getActivity(), ShoppingGuideChooseActivity.class);
                            intent.putExtra("id", commodityDetail.shopMid);
                            intent.putExtra("title", commodityDetail.shopName);
                            intent.setExtrasClassLoader(CommodityDetail.class.getClassLoader());
                            intent.putExtra("commodityInfo", commodityDetail);
                            startActivity(intent);
                        }
                    }
                } else {
                    if (StringHelper.isNotEmpty(bullId)) {
                        if (StringHelper.isNotEmpty(bullImId)) {
                            if (commodityDetail != null) {
                                EventBus.getDefault().post(new SendCommodityMessageEvent(commodityDetail));
                                Intent intent = new Intent(getActivity(), ChatMessageActivity.class);
                                intent.putExtra("id", bullImId);
                                intent.putExtra("title", commodityDetail.shopName);
                                intent.putExtra("shop", commodityDetail.shopId);
                                intent.putExtra("shopId", commodityDetail.shopMid);
                                intent.setExtrasClassLoader(CommodityDetail.class.getClassLoader());
                                intent.putExtra("commodityInfo", commodityDetail);
                                startActivity(intent);
                            }
                        } else {
                            ToastHelper.show(getActivity(), R.string.commodity_not_open_msg);
                        }
                    }
                }
            } else {
                // Without IM login the user is told chat is not open, and the push service, when
                // present, is asked to log in to IM.
                ToastHelper.show(getActivity(),getString(R.string.commodity_not_open_msg));
                if (AppApplication.getInstance().getPushService() != null) {
                    AppApplication.getInstance().getPushService().setImLoginPending(true);
                    AppApplication.getInstance().getPushService().loginImIfPending();
                }
            }
        }
    }

    /**
     * One ShareParam is reused across shares, so pictureUrl keeps its earlier value when the new
     * detail has no pictures. The share URL comes from the guide or buyer URL template filled with
     * the commodity id.
     */
    private void share() {
        if (commodityDetail != null) {
            if (shareParam == null) {
                shareParam = new ShareParam();
            }
            shareParam.id = commodityDetail.commodityId;
            shareParam.title = commodityDetail.commodityName;
            shareParam.description = commodityDetail.commodityDescription;
            if (commodityDetail.commodityPicList != null &&
                    commodityDetail.commodityPicList.length > 0) {
                shareParam.pictureUrl = commodityDetail.commodityPicList[0];
            }
            shareParam.shareUrl = String.format(commodityDetail.isGuideCommodity()
                            ? AppApiContact.commodityDetailUrl
                            : AppApiContact.buyerShopDetailUrl,
                    commodityDetail.commodityId);

            LogUtils.d(TAG, "mShareParam------------->>>" + shareParam.toJson());

            if (shareDialog == null) {
                shareDialog = new ShareDialogView(getActivity());
            }
            ClickLog clickLog = new ClickLog();
            clickLog.page = "commodityInfo";
            clickLog.content = shareParam.title + shareParam.shareUrl;
            shareDialog.show(shareParam,clickLog);
        }
    }

    /**
     * Back first closes an open right drawer; only a second back, or a missing drawer, finishes
     * the host activity.
     */
    public void handleBack() {
        if (mDrawerLayout != null) {
            if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                mDrawerLayout.closeDrawers();
            } else {
                getActivity().finish();
            }
        } else {
            getActivity().finish();
        }
    }
}
