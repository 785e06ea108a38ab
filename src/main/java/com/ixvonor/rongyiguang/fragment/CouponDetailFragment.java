/*
 * Shows one coupon's detail screen and keeps it in step with two network loads. The arguments
 * supply an id and an optional coupon. With a non-empty id, onCreate builds a detail controller
 * that calls back onSuccessDisplay or onFailDisplay on this fragment, and a visit-count controller
 * that calls back couponDisplay. The argument coupon is shown at once. A refresh then loads the
 * detail and fills the title, time, footer, carousel, shop list and other-activities list, and
 * afterwards loads the visit count, which overwrites the footer. Tapping another non-group
 * activity reuses this fragment by changing the controller id and refreshing, and onDestroy
 * detaches both listeners.
 */
package com.ixvonor.rongyiguang.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.ixvonor.rongyiguang.controller.coupon.CouponViewController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.CouponBrowseModel;
import com.ixvonor.rongyiguang.model.CouponDetailModel;
import com.ixvonor.rongyiguang.ui.ApplyShopActivity;
import com.ixvonor.rongyiguang.ui.GetCouponDetailData;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.PictureDetailActivity;
import com.ixvonor.rongyiguang.ui.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.AutoScrollViewPager;
import com.ixvonor.rongyiguang.view.CustomListView;
import com.ixvonor.rongyiguang.view.PullToZoomScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 套餐详情
 */
public class CouponDetailFragment extends PullRefreshBaseFragment implements UiDisplayListener<CouponDetailModel> {

    /**
     * Argument key for the coupon id, also used as the extra key when opening a group coupon
     * screen. Without a non-empty id no controllers are created and refreshes do nothing.
     */
    public static final String PARAM_ID = "id";

    /**
     * Extra key under which the full list of applicable shops is passed to ApplyShopActivity.
     */
    public static final String PARAM_DATA = "data";

    /**
     * Argument key for a parcelable Coupon that is displayed before the first load finishes.
     */
    public static final String PARAM_COUPON = "coupon";

    @InjectView(R.id.view_pager)
    AutoScrollViewPager mViewPager;

    @InjectView(R.id.tv_title)
    TextView mTvTitle;

    @InjectView(R.id.tv_time)
    TextView mTvTime;

    @InjectView(R.id.tv_content)
    TextView mTvContent;

    @InjectView(R.id.tv_foot)
    TextView mTvFoot;

    @InjectView(R.id.shop_view)
    CustomListView mShopView;

    @InjectView(R.id.activities_view)
    CustomListView mActivitiesView;

    /**
     * Loads the detail for the current id. It is null when the arguments hold no non-empty id,
     * which turns both refresh and in-place switching into no-ops.
     */
    private CouponDetailController mCouponController;

    /**
     * 门店点击缓存
     */
    private ArrayList<ShopMall> mApplyShops = new ArrayList<>();

    /**
     * 主内容
     */
    PullToZoomScrollView mScrollView;

    /**
     * 轮播图
     */
    private ImageViewPagerAdapter mAdapter;

    /**
     * 正在进行的活动
     */
    private PagerCouponListAdapter mCouponAdapter;

    /**
     * 使用门店
     */
    private RecyclerListAdapter<ShopMall> mShopAdapter;

    /**
     * Coupon on screen: first the argument value, then the result of each successful load. While
     * it is null, updateDetail leaves the detail views untouched.
     */
    private Coupon mCouponDetail;

    /**
     * Host activity cast in onAttach, which is handed each loaded coupon.
     */
    private GetCouponDetailData mGetCouponDetailData;

    /**
     * Loads the visit count for the current id. It is replaced whenever another activity is opened
     * in place, so its id follows the detail controller's.
     */
    private CouponViewController mCouponViewController;

    /**
     * The bundle should carry PARAM_ID and, optionally, PARAM_COUPON; both are read in onCreate.
     */
    public static CouponDetailFragment newInstance(Bundle bundle) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both controllers are created only for a non-empty id. couponDisplay is already non-null
        // here because field initializers run during construction.
        if (getArguments() != null) {
            String id = getArguments().getString(PARAM_ID);
            mCouponDetail = getArguments().getParcelable(PARAM_COUPON);
            if (StringHelper.isNotEmpty(id)) {
                mCouponController = new CouponDetailController(id, this);
                mCouponViewController = new CouponViewController(id, couponDisplay);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load once the host activity exists; by this point onViewCreated has
        // already set up the views.
        onRefreshStarted(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater) {
        // The injected views sit inside the zoom scroll view's root container rather than directly
        // under rootView, so ButterKnife searches from that container.
        View rootView = inflater.inflate(R.layout.fragment_coupon_detail, null, false);
        mScrollView = (PullToZoomScrollView) rootView.findViewById(R.id.coupon_zoom_scroll_view);
        ButterKnife.inject(CouponDetailFragment.this, mScrollView.getRootContainer());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 设置内容区域比例
     */
    private void setUpZoomSize() {
        // The header and zoom areas both get the screen width, with 55% of it as height: a
        // 1080-pixel-wide screen gives 1080 by 594. The casts assume the header sits in a
        // LinearLayout and the zoom view in a FrameLayout.
        int width = Utils.getScreenWidth(getActivity());
        LinearLayout.LayoutParams headParams = (LinearLayout.LayoutParams) mScrollView.getHeaderContainer().getLayoutParams();
        headParams.width = width;
        headParams.height = (int) (width * 0.55);
        mScrollView.getHeaderContainer().setLayoutParams(headParams);
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) mScrollView.getZoomContainer().getLayoutParams();
        contentParams.width = width;
        contentParams.height = (int) (width * 0.55);
        mScrollView.getZoomContainer().setLayoutParams(contentParams);
    }

    private void setUpViewComponent() {
        mShopView.setTitle(R.string.coupon_detail_shop);
        mActivitiesView.setTitle(R.string.coupon_other);
        // The other-activities list keeps its more link hidden; only the shop list's link is
        // toggled later.
        ViewHelper.setGone(mActivitiesView.getTvMore(), true);
        // 门店
        setUpApplyShop();
        // 正在进行中的活动
        setUpCoupon();
        // 设置轮播图比例
        setUpZoomSize();
        // 轮播图
        setUpViewPager();
        // Runs last because it may call setHeadView, which needs mAdapter from setUpViewPager.
        // This is what shows the argument coupon before any load returns.
        updateDetail();
    }

    private void setUpViewPager() {
        mAdapter = new ImageViewPagerAdapter(getActivity());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setInterval(5000);
        // Auto-scroll pauses while the header is being pulled to zoom and resumes when the gesture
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
        mViewPager.setPagingEnabled(true);
        mAdapter.setCoupon(true);
        mAdapter.setOnImageClickListener(new ImageViewPagerAdapter$OnImageClickListener() {
            @Override
            public void onImageClick() {
                enterPicture();
            }
        });
        // The header starts hidden; updateDetail shows it only when the coupon has carousel
        // images.
        mScrollView.hideHeaderView();
        // A header tap and an image tap both open the same picture viewer.
        mScrollView.setOnHeadClickListener(new PullToZoomScrollView.OnHeadClickListener() {
            @Override
            public void onHeadClick() {
                enterPicture();
            }
        });
    }

    private void enterPicture() {
        int index = mViewPager.getCurrentItem();
        // Opens nothing when there is no coupon or it has no carousel images.
        if (mCouponDetail != null && mCouponDetail.getCarouselImg() != null && mCouponDetail.getCarouselImg().size() > 0) {
            PictureDetail detail = new PictureDetail();
            detail.id = String.valueOf(mCouponDetail.id);
            detail.title = mCouponDetail.title;
            detail.description = mCouponDetail.description;
            // The share link is built by filling the coupon id into the privilege-detail URL
            // pattern.
            detail.shareUrl = String.format(AppApiContact.privilegeDetailsUrl, mCouponDetail.id);
            detail.pictureUrl = mCouponDetail.thumbnail;
            detail.pictureUrls = mCouponDetail.getCarouselImg();
            // The pager position is reduced modulo the image count, so position 7 with 3 images
            // opens image 1.
            detail.index = index % mCouponDetail.getCarouselImg().size();
            detail.type = "activities";
            Intent intent = new Intent(getActivity(), PictureDetailActivity.class);
            intent.putExtra("body", detail);
            intent.putExtra("isCoupon", true);
            startActivity(intent);
        }
    }

    private void setUpApplyShop() {
        // 门店
        mShopAdapter = new RecyclerListAdapter<ShopMall>(new ShopMallListAdapter(getActivity()));
        mShopView.setAdapter(mShopAdapter);
        mShopView.showEmpty(false);
        mShopView.setOnMoreClickListener(new CustomListView.OnCustomListClickListener() {
            @Override
            public void onMore() {
                Intent intent = new Intent(getActivity(), ApplyShopActivity.class);
                // Passes the whole cached list, not only the two rows shown on this screen.
                intent.putParcelableArrayListExtra(PARAM_DATA, mApplyShops);
                startActivity(intent);
            }

            @Override
            public void editComment() {
            }
        });
        mShopView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows open a mall or shop detail screen depending on a case-insensitive match of
                // the type. Any other type, or a null item, does nothing.
                ShopMall shopMall = (ShopMall) mShopAdapter.getItem(position);
                if (shopMall != null) {
                    String code = shopMall.getId();
                    String type = shopMall.getType();
                    Intent intent = new Intent();
                    if ("Mall".equalsIgnoreCase(type)) {
                        intent.setClass(getActivity(), MallDetailActivity.class);
                        intent
                                .putExtra("id", code)
                                .putExtra("title", shopMall.getName());
                        startActivity(intent);
                    } else if ("Shop"
                            .equalsIgnoreCase(type)) {
                        intent.setClass(getActivity(), ShopDetailActivity.class);
                        intent.putExtra("id", code)
                                .putExtra("title",
                                        shopMall.getName());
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
        mActivitiesView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Coupon coupon = (Coupon) mCouponAdapter.getItem(position);
                // A groupon style of "0" opens a separate group coupon screen. Any other style
                // reloads this fragment with the tapped coupon's id.
                if ("0".equals(coupon.getGrouponStyle())) {
                    Intent intent = new Intent(getActivity(),GroupCouponDetailActivity.class);
                    intent.putExtra(PARAM_ID,coupon.getId());
                    startActivity(intent);
                } else {
                    // With no detail controller the tap has no effect at all.
                    if (mCouponController != null) {
                        // The detail controller's id changes and the visit-count controller is
                        // recreated for the new id.
                        mCouponController.setId(coupon.getId());
                        // The old listener is detached first so that a late reply for the previous
                        // id cannot overwrite the footer.
                        if (mCouponViewController != null) {
                            mCouponViewController.setUiDisplayListener(null);
                        }
                        mCouponViewController = new CouponViewController(coupon.getId(), couponDisplay);
                        // Reloads, then scrolls back to the top so the new coupon is seen from its
                        // header.
                        onRefreshStarted(null);
                        mScrollView.smoothScrollTo(0, 0);
                    }
                }
            }
        });
    }

    private void updateDetail() {
        if (mCouponDetail != null) {
            mTvTitle.setText(mCouponDetail.getTitle());
            mTvContent.setText(mCouponDetail.getDescription());
            // The time row appears only when both ends are non-empty. Each end keeps its first 10
            // characters, so a 19-character timestamp is cut to 10, while a shorter value is used
            // whole.
            if (StringHelper.isNotEmpty(mCouponDetail.getStartTime()) && StringHelper.isNotEmpty(mCouponDetail.getEndTime())) {
                mTvTime.setVisibility(View.VISIBLE);
                String startTime = mCouponDetail.getStartTime();
                String endTime = mCouponDetail.getEndTime();
                mTvTime.setText(String.format(getActivity().getString(R.string.coupon_time_tips), startTime.length() >= 10 ? startTime.substring(0, 10) : startTime, endTime.length() >= 10 ? endTime.substring(0, 10) : endTime));
            } else {
                mTvTime.setVisibility(View.GONE);
            }
            // The footer falls back to "0" visits when the count is empty; the visit-count load
            // may replace it later.
            if (StringHelper.isNotEmpty(mCouponDetail.getVistedNum())) {
                mTvFoot.setText(String.format(getActivity().getString(R.string.coupon_foot_tips), mCouponDetail.getVistedNum()));
            } else {
                mTvFoot.setText(String.format(getActivity().getString(R.string.coupon_foot_tips), "0"));
            }
            // Header and zoom are enabled together when there are images and disabled together
            // when there are none.
            if(mCouponDetail.getCarouselImg() != null && mCouponDetail.getCarouselImg().size() > 0) {
                mScrollView.showHeaderView();
                mScrollView.setEnableZoom(true);
                setHeadView();
            } else {
                mScrollView.setEnableZoom(false);
                mScrollView.hideHeaderView();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The host activity must implement GetCouponDetailData, or this cast throws
        // ClassCastException.
        mGetCouponDetailData = (GetCouponDetailData) activity;
        super.onAttach(activity);
    }

    private void setHeadView() {
        if (mCouponDetail.getCarouselImg() != null && mCouponDetail.getCarouselImg().size() > 0) {
            // Auto-scroll is stopped before the images are swapped and restarted here only for
            // more than one image, so a single image is not rotated by this call.
            mViewPager.stopAutoScroll();
            mAdapter.setImages(mCouponDetail.getCarouselImg());
            if (mCouponDetail.getCarouselImg().size() > 1) {
                mViewPager.startAutoScroll();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the same name so the analytics library can pair
        // them.
        MobclickAgent.onPageStart("CouponDetailFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CouponDetailFragment");
    }

    @Override
    public void onRefreshStarted(View view) {
        if (mCouponController != null) {
            // Without a controller the refresh indicator is not shown, since no reply would ever
            // clear it.
            mPtrLayout.setRefreshing(true);
            mCouponController.loadData();
        }
    }

    @Override
    public void onSuccessDisplay(CouponDetailModel data) {
        // The indicator is cleared first for every reply, including replies rejected below.
        mPtrLayout.setRefreshComplete();
        mPtrLayout.setRefreshing(false);
        // Only a status of 0 counts as a usable reply; otherwise the current content stays as it
        // is.
        if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {
            LogUtil.d(TAG, "data --" + data.toJson());
            mCouponDetail = data.getResult();
            if (mGetCouponDetailData != null) {
                mGetCouponDetailData.onCouponDetailData(mCouponDetail);
            }
            updateDetail();
            if (data.getApplyShops() != null && data.getApplyShops().size() > 0) {
                // The highlighted range runs from index 10 to two characters before the end of the
                // formatted title. For example, a 16-character title colors indices 10 to 13.
                String comment = String.format(getString(R.string.coupon_detail_shop), data.getApplyShops().size());
                SpannableStringBuilder commentBuilder = new SpannableStringBuilder(comment);
                commentBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.score_tips_text)), 10, comment.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mShopView.setTitle(commentBuilder);
                // Cleared before refilling so that repeated loads do not pile up shops. Distances
                // and labels are set on the reply's list before it is copied.
                mApplyShops.clear();
                Utils.setMallDistancesAndLabels(data.getApplyShops());
                mApplyShops.addAll(data.getApplyShops());
                // More than two shops shows only the first two plus the more link. For example,
                // five shops show two rows, and more opens all five.
                if (data.getApplyShops().size() > 2) {
                    ViewHelper.setGone(mShopView.getTvMore(), false);
                    ArrayList<ShopMall> list = new ArrayList<>();
                    list.add(mApplyShops.get(0));
                    list.add(mApplyShops.get(1));
                    mShopAdapter.setListData(list);
                } else {
                    ViewHelper.setGone(mShopView.getTvMore(), true);
                    mShopAdapter.setListData(mApplyShops);
                }
                ViewHelper.setGone(mShopView, false);
            } else {
                ViewHelper.setGone(mShopView, true);
            }
            // An empty or missing list hides the section; otherwise coupon distances are computed
            // before the list is displayed.
            if (data.getOtherActivities() == null || data.getOtherActivities().size() <= 0) {
                ViewHelper.setGone(mActivitiesView, true);
            } else {
                ViewHelper.setGone(mActivitiesView, false);
                Utils.calculateCouponDistances(data.getOtherActivities());
                mCouponAdapter.setListData(data.getOtherActivities());
            }
        }
        // The visit count is requested after every detail reply, usable or not. Its result
        // replaces the footer that updateDetail set.
        if (mCouponViewController != null) {
            mCouponViewController.loadData();
        }
    }

    /**
     * 访问人数
     */
    private UiDisplayListener<CouponBrowseModel> couponDisplay = new UiDisplayListener<CouponBrowseModel>() {
        @Override
        public void onSuccessDisplay(CouponBrowseModel data) {
            // Only a status-0 reply with a result updates the footer; the count is appended to an
            // empty string to turn it into text.
            if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {
                if (data.getResult() != null) {
                    mTvFoot.setText(String.format(getActivity().getString(R.string.coupon_foot_tips), data.getResult().getVistedNum() + ""));
                }
            }
        }

        // A failed count load leaves the footer that came from the detail.
        @Override
        public void onFailDisplay() {
        }
    };

    /**
     * Only stops the refresh indicator; the screen keeps whatever it showed before.
     */
    @Override
    public void onFailDisplay() {
        mPtrLayout.setRefreshComplete();
        mPtrLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both listeners are detached so that replies arriving after destruction do not reach this
        // fragment's views.
        if (mCouponController != null) {
            mCouponController.setUiDisplayListener(null);
        }
        if (mCouponViewController != null) {
            mCouponViewController.setUiDisplayListener(null);
        }
    }
}
