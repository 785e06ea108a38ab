/*
 * Shows the detail screen of one group-buy coupon: price and discount, sales count, limits,
 * after-sale flags, validity, carousel images, applicable shops, other coupons and a buy button
 * whose state follows the coupon's activity status and stock. onCreate reads the coupon id and
 * click log from the arguments, builds a CouponDetailController for a non-empty id, and registers
 * on the default EventBus. onActivityCreated and pull-to-refresh both call onRefresh, and the
 * controller answers through onDataLoaded, which leads to showCouponDetail and then bindCoupon, or
 * through onLoadFailed. The last loaded coupon, soldOut, limitTime and shopList are kept in fields
 * so the pay, picture and more-shop click handlers can use them. onDestroy detaches the
 * controller's listener and unregisters from the bus.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter$OnImageClickListener;
import com.ixvonor.rongyiguang.adapter.ShopMallListAdapter;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.bean.PictureDetail;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.model.CouponDetail;
import com.ixvonor.rongyiguang.model.CouponDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.coupon.CouponDetailController;
import com.ixvonor.rongyiguang.ui.ApplyOrderActivity;
import com.ixvonor.rongyiguang.ui.ApplyShopActivity;
import com.ixvonor.rongyiguang.ui.PictureDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.CustomListView;
import com.ixvonor.rongyiguang.view.ShopMallCouponView;
import com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class GroupCouponDetailFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        UiDisplayListener {
    AutoScrollViewPager mViewPager;
    TextView mTvPriceNew;
    TextView mTvPriceOld;
    TextView mTvDiscount;
    CustomListView mShopView;
    TextView mTvContent;
    TextView mTvUseContent;
    TextView mTvValidity;
    TextView mTvUserBuyNumber;
    TextView mTvTitle;
    Button mBtPay;
    TextView mTvCanUsedShop;
    TextView mTvMore;
    SwipeRefreshLayout mSwipeRefreshLayout;

    TextView mTvCouponLimitBuy;
    TextView mTvCouponLimitUse;
    TextView mTvLimitBuy;
    TextView mTvLimitUse;
    View mLlSaleService;
    View mTvRefundAlways;
    View mTvRefundOutDate;
    View mTvRefundOrder;
    View mTvRefundRefuse;
    ShopMallCouponView mMoreCouponView;

    /**
     * Adapter for the short shop list shown inline; it is created in initShopList and refilled on
     * each successful load.
     */
    private ShopMallListAdapter shopAdapter;
    private CouponDetailController controller;
    /**
     * Holds all applicable shops from the last load, so the full list can be passed to the shop
     * screen even though only the first two are shown here.
     */
    private ArrayList<ShopMall> shopList = new ArrayList<ShopMall>();
    private ArrayList<Coupon> couponList = new ArrayList<Coupon>();
    private ImageViewPagerAdapter imagePagerAdapter;
    /**
     * Latest coupon from a successful load; it stays null until then, and the picture and order
     * handlers check for that.
     */
    private Coupon coupon;
    private String couponId;
    private ClickLog clickLog;
    /**
     * Set by bindCoupon when grouponNum minus buyedAmount is zero or less. onPayClick then ignores
     * taps.
     */
    private boolean soldOut = false;
    /** 是否由event刷新量 */
    private boolean refreshedFromEvent = false;
    /**
     * True when the loaded coupon's payDownTime is positive. It is passed to the order screen as
     * ifLimitTime.
     */
    private boolean limitTime = false;

    /**
     * Callback from the controller with the loaded model, which is assumed to be a
     * CouponDetailModel.
     */
    @Override
    public void onDataLoaded(Object resultModel) {
        showCouponDetail((CouponDetailModel) resultModel);
    }

    /**
     * Puts the id under "id" and the click log under "logs". onCreate reads both keys back, and a
     * non-null log changes how onRefresh asks the controller to load.
     */
    public static GroupCouponDetailFragment newInstance(String couponId, ClickLog clickLog) {
        GroupCouponDetailFragment fragment = new GroupCouponDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", couponId);
        bundle.putParcelable("logs", clickLog);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as newInstance but without a click log, so onRefresh calls loadDetail directly.
     */
    public static GroupCouponDetailFragment newInstanceWithId(String couponId) {
        GroupCouponDetailFragment fragment = new GroupCouponDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", couponId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With no arguments or an empty id, no controller is created, and every later refresh just
     * stops the spinner. The bus registration here is matched by unregister in onDestroy, so
     * events reach this fragment between those two calls, including while its view is destroyed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            couponId = getArguments().getString("id");
            clickLog = getArguments().getParcelable("logs");
            if (StringHelper.isNotEmpty(couponId)) {
                controller = new CouponDetailController(couponId, this);
            }
        }

        /* register event bus */
        EventBus.getDefault().register(this);
    }

    /**
     * Posts the string that onEvent treats as a request to reload the detail, so other screens can
     * refresh this one through the bus.
     */
    public static void postFreshEvent(EventBus bus){
        bus.post("groupCouponDetailFresh");
    }

    /**
     * EventBus delivers posted String events here. The refresh string reloads only while the swipe
     * layout is bound, because onRefresh uses it. The pay-success string closes the hosting
     * activity.
     */
    public void onEvent(String event) {
        if("groupCouponDetailFresh".equals(event) && mSwipeRefreshLayout != null){
            // Marks the reload as event-driven, so showCouponDetail will not post the coupon back
            // onto the bus. Once set, the flag is not cleared, so later loads skip that post too.
            refreshedFromEvent = true;
            onRefresh();
        } else if("com.rongyiguang.couponPaySuccess".equals(event)){
            getActivity().finish();
        }
    }

    /**
     * Starts the first load once the activity exists. The views must already be bound by now,
     * since onRefresh touches the swipe layout.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }

    /**
     * Shows the spinner and asks the controller for data. When a click log was given, it is handed
     * to the controller with setClickLog instead of calling loadDetail. The spinner is turned off
     * again in showCouponDetail or onLoadFailed.
     */
    @Override
    public void onRefresh() {
        if (controller != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            if (clickLog != null) {
                controller.setClickLog(clickLog);
            } else {
                controller.loadDetail();
            }
        } else {
            // Without a controller, no callback will come, so the spinner is stopped here.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_coupon_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Makes the carousel fill the screen width at half that height, for example 1080 wide gives
     * 540 high.
     */
    private void resizeViewPager() {
        int width = Utils.getScreenWidth(getActivity());
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (width * 0.5);
        mViewPager.setLayoutParams(layoutParams);
    }

    /**
     * One-time setup after the view exists: refresh listener and colours, struck-through old
     * price, shop list, a hidden pay button and the image pager. The pay button and the pager stay
     * hidden until bindCoupon decides to show them.
     */
    private void initViews() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.load_more_1,
                R.color.load_more_2, R.color.load_more_3, R.color.load_more_4);
        // setFlags replaces the paint's flags with the strike-through flag, so the old price is
        // drawn crossed out.
        mTvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        setMoreCouponTitle();
        initShopList();
        mBtPay.setVisibility(View.GONE);
        mBtPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPayClick();
            }
        });
        resizeViewPager();
        imagePagerAdapter = new ImageViewPagerAdapter(getActivity());
        mViewPager.setAdapter(imagePagerAdapter);
        mViewPager.setInterval(5000);
        mViewPager.setPagingEnabled(true);
        // 图片点击
        imagePagerAdapter.setOnImageClickListener(new ImageViewPagerAdapter$OnImageClickListener() {
            @Override
            public void onImageClick() {
                openPictureDetail();
            }
        });
        imagePagerAdapter.setCoupon(true);
        imagePagerAdapter.setOnImageClickListener(new ImageViewPagerAdapter$OnImageClickListener() {
            @Override
            public void onImageClick() {
                openPictureDetail();
            }

        });

        mViewPager.setVisibility(View.GONE);

        // 跳转到图片详情
        mViewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPictureDetail();
            }
        });
    }

    /**
     * 打开图片详情页
     */
    final void openPictureDetail() {
        int currentIndex = mViewPager.getCurrentItem();
        if (coupon != null && coupon.carouselImg != null && coupon.carouselImg.size() > 0) {
            String content = String.format(getString(R.string.brand_share_description), coupon.grouponPrice, coupon.title);
            String shareUrl = String.format(AppApiContact.preferentialPaymentUrl, coupon.id);
            PictureDetail pictureDetail = new PictureDetail();
            pictureDetail.id = String.valueOf(coupon.id);
            pictureDetail.title = coupon.title;
            pictureDetail.description =content;
            pictureDetail.shareUrl = shareUrl;
            pictureDetail.pictureUrl = coupon.thumbnail;
            pictureDetail.pictureUrls = coupon.carouselImg;
            // The pager's item index can run past the image count, so it is wrapped. For example,
            // item 7 with 3 images opens image 1.
            pictureDetail.index = currentIndex % coupon.carouselImg.size();
            pictureDetail.type = "activities";
            Intent intent = new Intent(getActivity(), PictureDetailActivity.class);
            // Sets the class loader for the extras so the receiving activity can unparcel
            // PictureDetail.
            intent.setExtrasClassLoader(PictureDetail.class.getClassLoader());
            intent.putExtra("data", pictureDetail);
            intent.putExtra("isCoupon", true);
            startActivity(intent);
        }
    }

    /**
     * 设置轮播图
     */
    private void updateCarousel() {
        if (coupon.carouselImg.size() > 0) {
            mViewPager.stopAutoScroll();
            imagePagerAdapter.clearImages();
            imagePagerAdapter.setImages(coupon.carouselImg);
            // A single image is not auto-scrolled, but onResume starts auto-scroll whenever the
            // pager exists.
            if (coupon.carouselImg.size() > 1) {
                mViewPager.startAutoScroll();
            }
        }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Releases the bound views through the injector's reset. The fragment object and its bus
        // registration outlive this.
        ButterKnife.reset(this);
    }

    /**
     * 购买
     */
    void onPayClick() {
        if(soldOut){
            return;
        }
        if (Utils.requireLogin(getActivity())) {
            startApplyOrder();
        }
    }

    /**
     * 购买、领取
     */
    private void startApplyOrder(){
        // Opens the order screen only when restAmount parses to more than zero. It passes the
        // coupon id, title and limitTime.
        if(coupon != null && Integer.valueOf(coupon.restAmount) > 0){
            Intent intent = new Intent(getActivity(), ApplyOrderActivity.class);
            intent.putExtra("id", coupon.id);
            intent.putExtra("title", coupon.title);
            intent.putExtra("ifLimitTime", limitTime);
            startActivity(intent);
        }

    }

    /**
     * The inline shop list has pull-to-refresh turned off, because this fragment's swipe layout
     * already handles refreshing.
     */
    private void initShopList() {
        shopAdapter = new ShopMallListAdapter(getActivity());
        mShopView.setAdapter(shopAdapter);
        mShopView.setPullRefreshEnabled(false);
        mShopView.setHeadEmpty(true);
    }

    /**
     * Sends the whole shopList, not just the two items shown, plus the coupon id to the shop
     * screen. Before the first load the list is empty.
     */
    void moreShop() {
        Intent intent = new Intent(getActivity(), ApplyShopActivity.class);
        intent.setExtrasClassLoader(ShopMall.class.getClassLoader());
        intent.putParcelableArrayListExtra("data", shopList);
        intent.putExtra("id", couponId);
        intent.putExtra("isCoupon", true);
        startActivity(intent);
    }

    private void setMoreCouponTitle() {
        mMoreCouponView.setTitle(R.string.former_cupons);
    }

    /**
     * 绑定团购券
     */
    private void bindCoupon(Coupon coupon) {
        if(coupon == null){
            return;
        }
        int grouponAmount = 0;
        if (StringHelper.isNotEmpty(coupon.grouponNum)) {
            grouponAmount = Integer.valueOf(coupon.grouponNum);
        }
        int buyedAmount = 0;
        if (StringHelper.isNotEmpty(coupon.buyedAmount)) {
            buyedAmount = Integer.valueOf(coupon.buyedAmount);
        }
        // For example, grouponNum 100 and buyedAmount 100 give 0, so soldOut is true, and the
        // button background is changed to the half orange colour.
        soldOut = (grouponAmount - buyedAmount <= 0);

        if(soldOut){
            mBtPay.setBackgroundColor(getResources().getColor(R.color.ixvonor_orange_color_half));
        }

        // Exact counts are shown only from 300 upward. Below that a fixed "under 300" text is used
        // instead.
        if (buyedAmount >= 300) {
            mTvUserBuyNumber.setText(String.format(
                    getString(R.string.user_buy_number),
                    buyedAmount));
        } else {
            mTvUserBuyNumber.setText("已售<300");
        }
        if (StringHelper.isNotEmpty(coupon.title)) {
            mTvTitle.setText(coupon.title);
        }
        if (StringHelper.isNotEmpty(coupon.grouponPrice)) {
            String str = String.format(getResources().getString(R.string.right_int),
                    coupon.grouponPrice);
            // The formatted price's first character is drawn at half size. Strings of length one
            // or less are left unset, so the previous text stays.
            if(str.length() > 1){
                SpannableString textSpan = new SpannableString(str);
                textSpan.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvPriceNew.setText(textSpan);
            }
        }
        if (StringHelper.isNotEmpty(coupon.grouponOriginal)) {
            String str = String.format(getResources().getString(R.string.market_price),
                    coupon.grouponOriginal);
            mTvPriceOld.setText(str);
        }
        if (StringHelper.isNotEmpty(coupon.grouponPrice)
                && StringHelper.isNotEmpty(coupon.grouponOriginal)) {
            float price = Float.valueOf(coupon.grouponOriginal);
            // The ratio times ten is formatted into the discount text. For example, price 30
            // against original 100 gives 0.3, shown as 3.0. An original of 0 yields 0 to avoid
            // dividing by zero.
            float discount = (price != 0.0f) ? (Float.valueOf(coupon.grouponPrice) / price)
                    : 0.0f;
            String discountStr = String.format(
                    getResources().getString(R.string.discount),
                    discount * 10);
            mTvDiscount.setText(discountStr);
        }

        if (StringHelper.isNotEmpty(coupon.useMode)) {
            mTvUseContent.setText(coupon.useMode);
        }
        if (StringHelper.isNotEmpty(coupon.useRestriction)) {
            mTvContent.setText(coupon.useRestriction);
        }
        // Each limit row and its label are shown only when the value parses above zero. Otherwise
        // both are hidden, so the screen never shows a zero limit.
        if(StringHelper.isNotEmpty(coupon.limitBuy) && Integer.valueOf(coupon.limitBuy) > 0){
            mTvLimitBuy.setVisibility(View.VISIBLE);
            mTvCouponLimitBuy.setVisibility(View.VISIBLE);
            mTvCouponLimitBuy.setText(String.format(getResources().getString(R.string.limit_num),coupon.limitBuy));
        }
        else{
            mTvLimitBuy.setVisibility(View.GONE);
            mTvCouponLimitBuy.setVisibility(View.GONE);
        }
        if(StringHelper.isNotEmpty(coupon.limitUse) && Integer.valueOf(coupon.limitUse) > 0){
            mTvLimitUse.setVisibility(View.VISIBLE);
            mTvCouponLimitUse.setVisibility(View.VISIBLE);
            mTvCouponLimitUse.setText(String.format(getResources().getString(R.string.limit_num_perday),coupon.limitUse));
        }
        else{
            mTvLimitUse.setVisibility(View.GONE);
            mTvCouponLimitUse.setVisibility(View.GONE);
        }
        // Positions 0 to 3 of afterSaleService are flags for the four refund views, and only the
        // string "1" shows one. The section container is hidden unless at least one flag is set. A
        // null or empty list leaves all of these views as they were.
        if(coupon.afterSaleService != null && coupon.afterSaleService.size() > 0){
            boolean serviceVisible = false;
            if(coupon.afterSaleService.size() > 0 && "1".equals(coupon.afterSaleService.get(0))){
                mTvRefundAlways.setVisibility(View.VISIBLE);
                serviceVisible = true;
            }
            else{
                mTvRefundAlways.setVisibility(View.GONE);
            }
            if(coupon.afterSaleService.size() > 1 && "1".equals(coupon.afterSaleService.get(1))){
                mTvRefundOutDate.setVisibility(View.VISIBLE);
                serviceVisible = true;
            }
            else{
                mTvRefundOutDate.setVisibility(View.GONE);
            }
            if(coupon.afterSaleService.size() > 2 && "1".equals(coupon.afterSaleService.get(2))){
                mTvRefundOrder.setVisibility(View.VISIBLE);
                serviceVisible = true;
            }
            else{
                mTvRefundOrder.setVisibility(View.GONE);
            }
            if(coupon.afterSaleService.size() > 3 && "1".equals(coupon.afterSaleService.get(3))){
                mTvRefundRefuse.setVisibility(View.VISIBLE);
                serviceVisible = true;
            }
            else{
                mTvRefundRefuse.setVisibility(View.GONE);
            }
            if(serviceVisible){
                mLlSaleService.setVisibility(View.VISIBLE);
            }
            else{
                mLlSaleService.setVisibility(View.GONE);
            }
        }

        if (StringHelper.isNotEmpty(coupon.startTime) && StringHelper.isNotEmpty(coupon.endTime)) {
            String strStart = coupon.startTime;
            // Only the first ten characters of each time are kept when the string is longer than
            // nine. Both times must be non-empty or the validity text is not changed.
            if(strStart.length() > 9){
                strStart = strStart.substring(0, 10);
            }
            String strEnd = coupon.endTime;
            if(strEnd.length() > 9){
                strEnd = strEnd.substring(0, 10);
            }
            String str = String.format(getResources().getString(R.string.apply_induction),
                    strStart, strEnd);
            mTvValidity.setText(str);
        }

        if (coupon.carouselImg != null && coupon.carouselImg.size() > 0) {
            updateCarousel();
            mViewPager.setVisibility(View.VISIBLE);
        }
        else{
            mViewPager.setVisibility(View.GONE);
        }
        // Statuses 1 and 3 show a disabled button with their own texts. Statuses 0 and 2 enable
        // buying only when restAmount is above zero, and otherwise show a disabled "couponding"
        // text. Any other status leaves the button as it was, which is hidden after initViews.
        if (coupon.activityStatus == 1){
            mBtPay.setVisibility(View.VISIBLE);
            mBtPay.setBackgroundColor(getResources().getColor(R.color.fragment_background));
            mBtPay.setTextColor(getResources().getColor(R.color.deliver_color));
            mBtPay.setEnabled(false);
            mBtPay.setText(R.string.apply_status_over);
        }
        else if(coupon.activityStatus == 2){
            if(StringHelper.isNotEmpty(coupon.restAmount) && Integer.valueOf(coupon.restAmount) > 0){
                mBtPay.setVisibility(View.VISIBLE);
                mBtPay.setBackgroundResource(R.drawable.appication_btn_bg);
                mBtPay.setEnabled(true);
                mBtPay.setText(R.string.apply_to);
            }
            else{
                mBtPay.setVisibility(View.VISIBLE);
                mBtPay.setBackgroundColor(getResources().getColor(R.color.fragment_background));
                mBtPay.setTextColor(getResources().getColor(R.color.deliver_color));
                mBtPay.setEnabled(false);
                mBtPay.setText(getString(R.string.couponding));
            }
        }
        else if(coupon.activityStatus == 3){
            mBtPay.setVisibility(View.VISIBLE);
            mBtPay.setBackgroundColor(getResources().getColor(R.color.fragment_background));
            mBtPay.setTextColor(getResources().getColor(R.color.deliver_color));
            mBtPay.setEnabled(false);
            mBtPay.setText(R.string.suspend_coming_soon);
        }
        else if(coupon.activityStatus == 0){
            if(StringHelper.isNotEmpty(coupon.restAmount) && Integer.valueOf(coupon.restAmount) > 0){
                mBtPay.setVisibility(View.VISIBLE);
                mBtPay.setBackgroundResource(R.drawable.appication_btn_bg);
                mBtPay.setEnabled(true);
                mBtPay.setText(R.string.apply_to);
            }
            else{
                mBtPay.setVisibility(View.VISIBLE);
                mBtPay.setBackgroundColor(getResources().getColor(R.color.fragment_background));
                mBtPay.setTextColor(getResources().getColor(R.color.deliver_color));
                mBtPay.setEnabled(false);
                mBtPay.setText(getString(R.string.couponding));
            }
        }
    }

    /** 显示数据 */
    public void showCouponDetail(CouponDetailModel model) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (model != null && model.success) {
            CouponDetail couponDetail = model.info;
            if (couponDetail != null
                    && couponDetail.meta != null
                    && couponDetail.result != null) {
                coupon = couponDetail.result;
                limitTime = couponDetail.result.payDownTime > 0;
                if(!refreshedFromEvent){
                    // Shares the freshly loaded coupon with other bus subscribers. This is skipped
                    // for event-driven reloads.
                    EventBus.getDefault().post(coupon);
                }
                bindCoupon(coupon);
                if (couponDetail.applyShops != null && couponDetail.applyShops.size() > 0) {
                    String str = String.format(getString(R.string.can_use_shop),
                            couponDetail.applyShops.size());
                    SpannableStringBuilder spannableStr = new SpannableStringBuilder(str);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.btn_red_press));
                    // Colours the text from index 10 up to two characters before the end, which
                    // assumes the can_use_shop format puts the count in that range.
                    spannableStr.setSpan(redSpan, 10, str.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvCanUsedShop.setText(spannableStr);

                    shopList.clear();
                    Utils.setMallDistancesAndLabels(couponDetail.applyShops);
                    shopList.addAll(couponDetail.applyShops);
                    shopAdapter.clearItems();
                    // More than two shops shows only the first two, taken from shopList, and
                    // reveals the "more" link. Two or fewer are all shown and the link is hidden.
                    if (couponDetail.applyShops.size() > 2) {
                        mTvMore.setVisibility(View.VISIBLE);
                        shopAdapter.addItems(shopList.subList(0, 2));
                        shopAdapter.notifyDataSetChanged();
                    } else {
                        mTvMore.setVisibility(View.GONE);
                        shopAdapter.addItems(shopList);
                        shopAdapter.notifyDataSetChanged();
                    }
                    ViewHelper.setGone(mShopView, false);
                } else {
                    ViewHelper.setGone(mShopView, true);
                }

                if (couponDetail.otherActivities != null && couponDetail.otherActivities.size() > 0) {
                    ViewHelper.setGone(mMoreCouponView, false);
                    couponList.clear();
                    // Distances are computed on the incoming list before it is copied into
                    // couponList and handed to the coupon view.
                    Utils.calculateCouponDistances(couponDetail.otherActivities);
                    couponList.addAll(couponDetail.otherActivities);
                    mMoreCouponView.showCoupons(couponList);
                } else {
                    ViewHelper.setGone(mMoreCouponView, true);
                }
            } else {
                // The server's message is preferred over the generic failure text when it is not
                // empty.
                String tips = getString(R.string.loading_failed);
                if (StringHelper.isNotEmpty(model.message)) {
                    tips = model.message;
                }
                ToastHelper.show(getActivity(), tips);
            }
        } else {
            ToastHelper.show(getActivity(), R.string.loading_failed);
        }
    }

    @Override
    public void onLoadFailed() {
        mSwipeRefreshLayout.setRefreshing(false);
        ToastHelper.show(getActivity(), R.string.loading_failed);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GroupCouponDetailFragment");
        if (mViewPager != null) {
            mViewPager.startAutoScroll();
        }
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GroupCouponDetailFragment");
        if (mViewPager != null) {
            mViewPager.stopAutoScroll();
        }
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            controller.setListener(null);
        }
        EventBus.getDefault().unregister(this);
    }

}
