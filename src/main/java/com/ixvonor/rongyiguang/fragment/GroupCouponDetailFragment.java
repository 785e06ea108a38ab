/*
 * Shows the detail of one group-buy coupon, which it loads through a CouponDetailController, and
 * lets the user open the order screen for it. The coupon id comes from the arguments that
 * newInstance sets. onCreate builds the controller, and onActivityCreated starts the first load,
 * whose result returns through onSuccessDisplay or onFailDisplay. onSuccessDisplay stores the
 * coupon in mGroupCouponDetail, which the pay button and the picture viewer then read, and it
 * fills the shop list and the list of other coupons. Picking another coupon of style "0" reloads
 * this screen in place, and a local pay-success broadcast or order result code 10 finishes the
 * host activity.
 */
package com.ixvonor.rongyiguang.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dd.processbutton.FlatButton;
import com.dd.processbutton.FlatButtonDrawables;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter$OnImageClickListener;
import com.ixvonor.rongyiguang.adapter.PagerCouponListAdapter;
import com.ixvonor.rongyiguang.adapter.RecyclerListAdapter;
import com.ixvonor.rongyiguang.adapter.ShopMallListAdapter;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.bean.PictureDetail;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.coupon.CouponDetailController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.CouponDetailModel;
import com.ixvonor.rongyiguang.ui.ApplyOrderActivity;
import com.ixvonor.rongyiguang.ui.ApplyShopActivity;
import com.ixvonor.rongyiguang.ui.CouponDetailActivity;
import com.ixvonor.rongyiguang.ui.GetCouponDetailData;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.PictureDetailActivity;
import com.ixvonor.rongyiguang.ui.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.AutoScrollViewPager;
import com.ixvonor.rongyiguang.view.CustomListView;
import com.ixvonor.rongyiguang.view.PullToZoomScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class GroupCouponDetailFragment extends PullRefreshBaseFragment implements UiDisplayListener<CouponDetailModel> {
    /**
     * Looked up by hand in getFragmentView. The injected views are searched only inside this
     * view's root container.
     */
    PullToZoomScrollView mScrollView;

    /**
     * These injected fields are valid only between getFragmentView and onDestroyView.
     */
    @InjectView(R.id.view_pager)
    AutoScrollViewPager mViewPager;

    @InjectView(R.id.tv_price_new)
    TextView mTvPriceNew;
    @InjectView(R.id.tv_price_old)
    TextView mTvPriceOld;

    @InjectView(R.id.tv_discount)
    TextView mTvDiscount;

    @InjectView(R.id.shop_view)
    CustomListView mShopView;
    @InjectView(R.id.tv_content)
    TextView mTvContent;
    @InjectView(R.id.tv_use_content)
    TextView mTvUseContent;
    @InjectView(R.id.tv_validity)
    TextView mTvValidity;
    @InjectView(R.id.activities_view)
    CustomListView mActivitiesView;
    @InjectView(R.id.tv_user_buy_number)
    TextView mTvUserBuyNumber;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Found by hand from the root view, because ButterKnife searches only the scroll view's
     * container.
     */
    FlatButton mFbPay;

    /**
     * Null when the "id" argument is missing or empty. Every use checks it first, so such a
     * fragment never loads anything.
     */
    private CouponDetailController mGroupCouponDetailController;
    private ImageViewPagerAdapter mAdapter;
    /**
     * The coupon from the last successful load. It stays null until then, and enterPicture and
     * payCoupon do nothing while it is null.
     */
    private Coupon mGroupCouponDetail;
    private PagerCouponListAdapter mCouponAdapter;
    private RecyclerListAdapter<ShopMall> mShopAdapter;
    private GetCouponDetailData mGetCouponDetailData;
    /**
     * Set by updateGroupCouponDetail when the group quota is used up. onPayCoupon checks it before
     * anything else.
     */
    private boolean isPayOver = false;
    /**
     * Holds every applicable shop from the last load. The list view shows at most the first two,
     * while "more" passes this whole list on.
     */
    private ArrayList<ShopMall> mApplyShops = new ArrayList<>();

    public static GroupCouponDetailFragment newInstance(final String id) {
        GroupCouponDetailFragment fragment = new GroupCouponDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // The host activity must implement GetCouponDetailData, or this cast throws when the
        // fragment attaches.
        this.mGetCouponDetailData = (GetCouponDetailData) activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // fragment, even while it has no view.
        registerBroadcastReceiver();
        if (getArguments() != null) {
            String mId = getArguments().getString("id");
            // An empty id leaves the controller null, which turns off loading and in-place
            // reloads.
            if (StringHelper.isNotEmpty(mId)) {
                mGroupCouponDetailController = new CouponDetailController(mId, this);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first load starts here, after onViewCreated has set up the views that the result
        // fills. The null argument is ignored by onRefreshStarted.
        onRefreshStarted(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_group_coupon_detail, null, false);
        mScrollView = (PullToZoomScrollView) rootView.findViewById(R.id.coupon_zoom_scroll_view);
        mFbPay = (FlatButton) rootView.findViewById(R.id.fb_pay);
        // The target is the root container, not rootView. Every @InjectView id must therefore sit
        // inside the scroll view's container.
        ButterKnife.inject(this, mScrollView.getRootContainer());
        return rootView;
    }

    /**
     * 用来设置滑动控件的尺寸的
     */
    private void setUpZoomSize() {
        // The header and zoom containers both get the screen width and 55% of it as height. For
        // example, a width of 1080 gives (int)(1080 * 0.55) = 594.
        int width = Utils.getScreenWidth(getActivity());
        // The casts assume the header sits in a LinearLayout and the zoom container in a
        // FrameLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mScrollView.getHeaderContainer().getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (width * 0.55);
        mScrollView.getHeaderContainer().setLayoutParams(layoutParams);


        FrameLayout.LayoutParams zoomParams = (FrameLayout.LayoutParams) mScrollView.getZoomContainer().getLayoutParams();
        zoomParams.width = width;
        zoomParams.height = (int) (width * 0.55);
        mScrollView.getZoomContainer().setLayoutParams(zoomParams);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the views injected in getFragmentView, which runs before this callback.
        setUpViewComponent();
    }

    @Override
    public void onRefreshStarted(final View view) {
        // Without a controller, the spinner is not started and no request goes out.
        if (mGroupCouponDetailController != null) {
            mPtrLayout.setRefreshing(true);
            mGroupCouponDetailController.loadData();
        }
    }

    private void setUpViewComponent() {
        mTvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        setUpCoupon();
        setUpApplyShop();
        mFbPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPayCoupon();
            }
        });
        setUpZoomSize();
        // The adapter starts without images. setUpSliderView fills it once a load succeeds. The
        // interval between auto-scroll pages is 5000 ms.
        mAdapter = new ImageViewPagerAdapter(getActivity());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setInterval(5000L);
        mViewPager.setPagingEnabled(true);
        mAdapter.setOnImageClickListener(new ImageViewPagerAdapter$OnImageClickListener() {
            @Override
            public void onImageClick() {
                enterPicture();
            }
        });
        mAdapter.setCoupon(true);
        // Auto-scroll pauses while the user pulls the header to zoom and resumes when the zoom
        // ends.
        mScrollView.setOnScrollViewZoomListener(new PullToZoomScrollView.OnScrollViewZoomListener() {
            @Override
            public void onStart() {
                mViewPager.stopAutoScroll();
            }

            @Override
            public void onFinish() {
                mViewPager.startAutoScroll();
            }
        });
        // A header tap and an image tap both open the same picture view.
        mScrollView.setOnHeadClickListener(new PullToZoomScrollView.OnHeadClickListener() {
            @Override
            public void onHeadClick() {
                enterPicture();
            }
        });
    }

    private void enterPicture() {
        int index = mViewPager.getCurrentItem();
        // Nothing opens before a coupon with at least one carousel image has loaded.
        if (mGroupCouponDetail != null && mGroupCouponDetail.getCarouselImg() != null && mGroupCouponDetail.getCarouselImg().size() > 0) {
            // Null times become empty strings. Values of 10 or more characters keep only their
            // first 10, and shorter ones stay whole; updateGroupCouponDetail trims the same way.
            String startTime = mGroupCouponDetail.getStartTime() != null ? mGroupCouponDetail.getStartTime() : "";
            String endTime = mGroupCouponDetail.getEndTime() != null ? mGroupCouponDetail.getEndTime() : "";
            // The text is the price line, then the validity line, then "," with the restriction
            // label, ":" and the restriction text.
            String descriptionStr = new StringBuilder()
                    .append(String.format(getString(R.string.groupon_price), mGroupCouponDetail.getGrouponPrice(), mGroupCouponDetail.getGrouponOriginal()))
                    .append(String.format(getString(R.string.validity), startTime.length() >= 10 ? startTime.substring(0, 10) : startTime, endTime.length() >= 10 ? endTime.substring(0, 10) : endTime))
                    .append(",").append(getString(R.string.use_restrictions)).append(":").append(mGroupCouponDetail.getUseRestriction()).toString();
            String url = String.format(AppApiContact.preferentialPaymentUrl, mGroupCouponDetail.getId());
            PictureDetail pictureDetail = new PictureDetail();
            pictureDetail.id = String.valueOf(mGroupCouponDetail.id);
            pictureDetail.title = mGroupCouponDetail.title;
            pictureDetail.description = descriptionStr;
            pictureDetail.shareUrl = url;
            pictureDetail.pictureUrl = mGroupCouponDetail.thumbnail;
            pictureDetail.pictureUrls = mGroupCouponDetail.getCarouselImg();
            // The modulo keeps the index inside the image list even if the pager reports a larger
            // position. For example, item 7 with 3 images gives 1.
            pictureDetail.index = index % mGroupCouponDetail.getCarouselImg().size();
            pictureDetail.type = "activities";
            // The PictureDetail goes under "body" and is paired with the isCoupon flag.
            Intent intent = new Intent(getActivity(), PictureDetailActivity.class);
            intent.putExtra("body", pictureDetail);
            intent.putExtra("isCoupon", true);
            startActivity(intent);
        }
    }

    //显示滑动的视图
    private void setUpSliderView() {
        // Called only after updateGroupCouponDetail has checked that the list is non-null and
        // non-empty. Auto-scroll stops before the images are swapped, and it restarts only when
        // there are at least two images, so a single image stays still.
        if (mGroupCouponDetail.getCarouselImg().size() > 0) {
            mViewPager.stopAutoScroll();
            mAdapter.setImages(mGroupCouponDetail.getCarouselImg());
            if (mGroupCouponDetail.getCarouselImg().size() > 1) {
                mViewPager.startAutoScroll();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields through the injector's reset. This pairs with the inject call
        // in getFragmentView.
        ButterKnife.reset(this);
    }

    void onPayCoupon() {
        // When the quota is used up, nothing happens. Otherwise payCoupon runs only if
        // Utils.requireLogin returns true.
        if (!isPayOver) {
            if (Utils.requireLogin(getActivity())) {
                payCoupon();
            }
        }

    }

    private void payCoupon() {
        if (mGroupCouponDetail != null) {
            // The order screen opens unless the stock is "0".
            if (!"0".equals(mGroupCouponDetail.getRestAmount())) {
                Intent intent = new Intent(getActivity(), ApplyOrderActivity.class);
                intent.putExtra("id", mGroupCouponDetail.getId());
                intent.putExtra("title", mGroupCouponDetail.getTitle());
                // Request code 0 is the one onActivityResult checks.
                startActivityForResult(intent, 0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the order screen returns result code 10, the host activity closes. Any other result
        // leaves the detail open.
        if (requestCode == 0 && resultCode == 10) {
            getActivity().finish();
        }
    }

    private void setUpApplyShop() {
        mShopAdapter = new RecyclerListAdapter<ShopMall>(new ShopMallListAdapter(getActivity()));
        mShopView.setAdapter(mShopAdapter);
        // Empty views are turned off. onSuccessDisplay hides the whole list when there are no
        // shops.
        mShopView.showEmpty(false);
        mShopView.setOnMoreClickListener(new CustomListView.OnCustomListClickListener() {
            @Override
            public void onMore() {
                Intent intent = new Intent(getActivity(), ApplyShopActivity.class);
                // Sends the full list, not just the two rows shown.
                intent.putParcelableArrayListExtra("data", mApplyShops);
                startActivity(intent);
            }

            @Override
            public void editComment() {

            }
        });
        mShopView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                // Only types "Mall" and "Shop" navigate, and the match ignores case. Any other
                // type, or a null item, does nothing.
                ShopMall shopMall = (ShopMall) mShopAdapter.getItem(position);
                if (shopMall != null) {
                    String code = shopMall.getId();
                    String type = shopMall.getType();
                    Intent intent = new Intent();
                    if ("Mall".equalsIgnoreCase(type)) {
                        intent.setClass(getActivity(), MallDetailActivity.class);
                        intent.putExtra("id", code);
                        intent.putExtra("title", shopMall.getName());
                        startActivity(intent);
                    } else if ("Shop".equalsIgnoreCase(type)) {
                        intent.setClass(getActivity(), ShopDetailActivity.class);
                        intent.putExtra("id", code);
                        intent.putExtra("title", shopMall.getName());
                        startActivity(intent);
                    }
                }
            }
        });

    }

    private void setUpCoupon() {
        mCouponAdapter = new PagerCouponListAdapter(getActivity());
        mActivitiesView.setAdapter(mCouponAdapter);
        mActivitiesView.showEmpty(false);
        // The "more" link of the other-coupons list stays hidden. The adapter gets the whole list.
        ViewHelper.setGone(mActivitiesView.getTvMore(), true);
        mActivitiesView.getTvTitle().setText(R.string.coupon_other);
        mActivitiesView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                Coupon coupon = (Coupon) mCouponAdapter.getItem(position);
                // A style "0" coupon reloads this screen in place: the controller gets the new id,
                // a refresh starts, and the view scrolls to the top. Any other style opens
                // CouponDetailActivity, with the id wrapped in a Bundle under "data".
                if ("0".equals(coupon.getGrouponStyle())) {
                    if (mGroupCouponDetailController != null) {
                        mGroupCouponDetailController.setId(coupon.getId());
                        onRefreshStarted(null);
                        mScrollView.smoothScrollTo(0, 0);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", coupon.getId());
                    intent.putExtra("data", bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fills the views from the coupon. An empty field leaves that view's current text as it was,
     * so after an in-place reload it can still show the previous coupon's value.
     */
    private void updateGroupCouponDetail(final Coupon couponDetail) {
        if (couponDetail != null) {
            int grouponNum = 0;
            int buyNumber = 0;
            if (StringHelper.isNotEmpty(couponDetail.getGrouponNum())) {
                // Missing counts stay 0. For example, a quota of "50" with "50" bought gives 0,
                // which counts as used up. A quota of "50" with "12" bought gives 38. An empty
                // quota with nothing bought also gives 0, which counts as used up.
                grouponNum = Integer.valueOf(couponDetail.getGrouponNum());
            }
            if (StringHelper.isNotEmpty(couponDetail.getBuyedAmount())) {
                buyNumber = Integer.valueOf(couponDetail.getBuyedAmount());
            }
            isPayOver = (grouponNum - buyNumber) <= 0;
            // Only the colour changes here. Paying is blocked through isPayOver in onPayCoupon.
            if (isPayOver) {
                mFbPay.setBackgroundColor(getResources().getColor(R.color.btn_disable_color));
            }
            mTvUserBuyNumber.setText(String.format(getString(R.string.coupon_user_buy_number_tips), buyNumber));
            if (StringHelper.isNotEmpty(couponDetail.getTitle())) {
                mTvTitle.setText(couponDetail.getTitle());
            }
            if (StringHelper.isNotEmpty(couponDetail.getGrouponPrice())) {
                String price = String.format(getResources().getString(R.string.price_new), couponDetail.getGrouponPrice());
                // The first character of the formatted price is drawn at half size. A string of
                // one character or less leaves the previous text.
                if (price.length() > 1) {
                    Spannable spanPrice = new SpannableString(price);
                    spanPrice.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvPriceNew.setText(spanPrice);
                }

            }
            if (StringHelper.isNotEmpty(couponDetail.getGrouponOriginal())) {
                String price = String.format(getResources().getString(R.string.price_old), couponDetail.getGrouponOriginal());
                mTvPriceOld.setText(price);
            }
            if (StringHelper.isNotEmpty(couponDetail.getGrouponPrice()) && StringHelper.isNotEmpty(couponDetail.getGrouponOriginal())) {
                // The discount is price divided by original, times ten. For example, "30" over
                // "100" gives 0.3, so 3.0 goes into the discount format.
                float discount = Float.valueOf(couponDetail.getGrouponPrice()) / Float.valueOf(couponDetail.getGrouponOriginal());
                String discountStr = String.format(getResources().getString(R.string.discount), discount * 10);
                mTvDiscount.setText(discountStr);
            }

            if (StringHelper.isNotEmpty(couponDetail.getUseMode())) {
                mTvUseContent.setText(couponDetail.getUseMode());
            }

            if (StringHelper.isNotEmpty(couponDetail.getUseRestriction())) {
                mTvContent.setText(couponDetail.getUseRestriction());
            }
            if (StringHelper.isNotEmpty(couponDetail.getStartTime()) && StringHelper.isNotEmpty(couponDetail.getEndTime())) {
                String startTime = couponDetail.getStartTime();
                String endTime = couponDetail.getEndTime();
                String time = String.format(getResources().getString(R.string.validity), startTime.length() >= 10 ? startTime.substring(0, 10) : startTime, endTime.length() >= 10 ? endTime.substring(0, 10) : endTime);
                mTvValidity.setText(time);
            }
            // The zoom header is shown, and zoom enabled, only when the coupon has carousel
            // images.
            if (couponDetail.getCarouselImg() != null && couponDetail.getCarouselImg().size() > 0) {
                mScrollView.setEnableZoom(true);
                setUpSliderView();
                mScrollView.showHeaderView();
            } else {
                mScrollView.setEnableZoom(false);
                mScrollView.hideHeaderView();
            }
            // Only exactly "0" disables the button. Every other value re-enables it with the
            // normal colours.
            if ("0".equals(couponDetail.getRestAmount())) {
                mFbPay.setBackgroundColor(getResources().getColor(R.color.btn_disable_color));
                mFbPay.setEnabled(false);
                mFbPay.setText(getString(R.string.empty_group_coupon_tips));
            } else {
                mFbPay.setBackgroundCompat(FlatButtonDrawables.createNormalDrawable(mFbPay,
                        getResources().getColor(R.color.normal_btn_color),
                        getResources().getColor(R.color.normal_btn_focus_color)));
                mFbPay.setEnabled(true);
                mFbPay.setText(getString(R.string.start_pay));
            }
        }
    }

    @Override
    public void onSuccessDisplay(CouponDetailModel data) {
        // The spinner stops on every response, before the status is checked.
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        if (data != null && data.getMeta() != null) {
            // Status 0 takes the display path. Any other status only shows the server's message as
            // a toast.
            if (data.getMeta().getStatus() == 0) {
                mGroupCouponDetail = data.getResult();
                // The host activity receives the coupon before the views are filled.
                if (mGetCouponDetailData != null) {
                    mGetCouponDetailData.onCouponDetailData(mGroupCouponDetail);
                }
                updateGroupCouponDetail(mGroupCouponDetail);
                if (data.getApplyShops() != null && data.getApplyShops().size() > 0) {
                    // The title is formatted with the shop count. The characters from index 10 up
                    // to two before the end are coloured, so a 16-character string colours indices
                    // 10 to 13.
                    String comment = String.format(getString(R.string.coupon_detail_shop), data.getApplyShops().size());
                    SpannableStringBuilder commentBuilder = new SpannableStringBuilder(comment);
                    commentBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.score_tips_text)),
                            10, comment.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mShopView.setTitle(commentBuilder);
                    // Clearing first makes a reload replace the list instead of adding to it.
                    // Distances and labels are set on the server list before it is copied.
                    mApplyShops.clear();
                    Utils.setMallDistancesAndLabels(data.getApplyShops());
                    mApplyShops.addAll(data.getApplyShops());
                    // With more than two shops, the adapter gets a subList view of the first two
                    // and "more" is shown. For example, 5 shops show two rows, and "more" opens
                    // all 5.
                    if (data.getApplyShops().size() > 2) {
                        ViewHelper.setGone(mShopView.getTvMore(), false);
                        mShopAdapter.setListData(mApplyShops.subList(0, 2));
                    } else {
                        ViewHelper.setGone(mShopView.getTvMore(), true);
                        mShopAdapter.setListData(mApplyShops);
                    }
                    ViewHelper.setGone(mShopView, false);
                } else {
                    ViewHelper.setGone(mShopView, true);
                }
                if (data.getOtherActivities() != null && data.getOtherActivities().size() > 0) {
                    ViewHelper.setGone(mActivitiesView, false);
                    // Distances are worked out before the list reaches the adapter.
                    Utils.calculateCouponDistances(data.getOtherActivities());
                    mCouponAdapter.setListData(data.getOtherActivities());
                } else {
                    ViewHelper.setGone(mActivitiesView, true);
                }
            } else {
                ToastHelper.show(getActivity().getApplicationContext(), data.getMeta().getMsg());
            }

        }
    }

    @Override
    public void onFailDisplay() {
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        ToastHelper.show(R.string.net_error);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // Page tracking starts here. It pairs with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("GroupCouponDetailFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("GroupCouponDetailFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGroupCouponDetailController != null) {
            // Pairs with onCreate, where the controller took this fragment as its listener.
            mGroupCouponDetailController.setUiDisplayListener(null);
        }
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
    }

    /**
     * 支付成功的广播到达时关闭当前页面
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent != null) {
                if ("com.rongyiguang.couponPaySuccess".equals(intent.getAction())) {
                    getActivity().finish();
                }
            }
        }
    };

    private void registerBroadcastReceiver() {
        // The action string must match the one the pay flow broadcasts. LocalBroadcastManager only
        // delivers broadcasts sent within this app's process.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, new IntentFilter("com.rongyiguang.couponPaySuccess"));
    }
}
