/*
 * Shows a coupon's detail screen: a carousel of its images, the title, the validity dates, a visit
 * count, the shops where the coupon applies, and other coupons. The arguments carry either a
 * parceled Coupon or only an id. onCreate picks the id and builds two controllers: one for the
 * detail, which reports to this fragment, and one for the visit count, which reports to
 * browseListener. Views are bound and filled from any passed coupon in onViewCreated, and then
 * onActivityCreated starts loading. onDetailLoaded rebinds from the server result and then asks
 * for the visit count, which overwrites the count text when it arrives.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter$OnImageClickListener;
import com.ixvonor.rongyiguang.adapter.ShopMallListAdapter;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.base.BasePullRefreshFragment;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.bean.PictureDetail;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.model.CouponBrowseModel;
import com.ixvonor.rongyiguang.model.CouponDetail;
import com.ixvonor.rongyiguang.model.CouponDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.coupon.CouponDetailController;
import com.ixvonor.rongyiguang.network.controller.coupon.CouponViewController;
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

public class CouponDetailFragment extends BasePullRefreshFragment implements UiDisplayListener<CouponDetailModel> {
    AutoScrollViewPager viewPager;
    TextView titleText;
    TextView timeText;
    TextView contentText;
    TextView visitCountText;
    CustomListView shopListView;
    TextView canUsedShopText;
    TextView moreShopButton;
    ShopMallCouponView moreCouponView;
    private CouponDetailController detailController;
    private CouponViewController viewController;
    private ShopMallListAdapter shopListAdapter;
    private ArrayList<ShopMall> applyShops = new ArrayList<>();
    private ArrayList<Coupon> otherActivities = new ArrayList<>();

    private ImageViewPagerAdapter imagePagerAdapter;
    private Coupon coupon;
    /**
     * Receives the visit-count result. It updates visitCountText only when the response has meta
     * with status 0 and a result. It ignores failures, so the count set by bindCouponData stays
     * shown otherwise.
     */
    private UiDisplayListener<CouponBrowseModel> browseListener = new UiDisplayListener<CouponBrowseModel>() {
        @Override
        public void onDataLoaded(CouponBrowseModel data) {
            onBrowseLoaded(data);
        }

        public void onBrowseLoaded(CouponBrowseModel data) {
            if (data != null
                    && data.meta != null) {
                if (data.meta.status == 0
                        && data.result != null) {
                    visitCountText.setText(String.format(getActivity().getString(R.string.visted), "" + data.result.vistedNum));
                }
            }
        }

        @Override
        public void onLoadFailed() {

        }
    };
    /**
     * Optional log passed under "logs". When present, loadData hands it to the detail controller
     * instead of calling loadDetail.
     */
    private ClickLog clickLog;

    public CouponDetailFragment() {

    }
    /**
     * Builds a fragment that can show the passed coupon at once. The class loader is set so the
     * Coupon parcelable can be read back, and the coupon's id also drives the network reload.
     */
    public static CouponDetailFragment createWithCoupon(Coupon coupon) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle arguments = new Bundle();
        arguments.setClassLoader(Coupon.class.getClassLoader());
        arguments.putParcelable("data", coupon);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static CouponDetailFragment createWithCoupon(Coupon coupon, ClickLog clickLog) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle arguments = new Bundle();
        arguments.setClassLoader(Coupon.class.getClassLoader());
        arguments.putParcelable("data", coupon);
        arguments.putParcelable("logs", clickLog);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Builds a fragment from an id only, so the screen stays empty until the detail request
     * returns.
     */
    public static CouponDetailFragment createWithId(String id) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static CouponDetailFragment createWithId(String id, ClickLog clickLog) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        arguments.putParcelable("logs", clickLog);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The class loader is set again on the arguments before getParcelable, so Coupon is read
        // with its own loader. A passed coupon's id wins over an "id" argument. If neither gives a
        // non-empty id, both controllers stay null and no request is made.
        if (getArguments() != null) {
            getArguments().setClassLoader(Coupon.class.getClassLoader());
            coupon = getArguments().getParcelable("data");
            String id = getArguments().getString("id");
            clickLog = getArguments().getParcelable("logs");
            if (coupon != null) {
                id = coupon.id;
            }
            if (StringHelper.isNotEmpty(id)) {
                detailController = new CouponDetailController(id, this);
                viewController = new CouponViewController(id, browseListener);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.fragment_coupon_details, null, false);
        ButterKnife.inject(this, v);
        return v;
    }


    /**
     * Shows the refresh spinner while a request runs. With a click log only setClickLog is called,
     * so loadDetail runs only when there is no log. Without a controller there is nothing to load,
     * so the spinner is turned off at once.
     */
    @Override
    public void loadData() {
        if (detailController != null) {
            swipeRefreshLayout.setRefreshing(true);
            if (clickLog != null) {
                detailController.setClickLog(clickLog);
            } else {
                detailController.loadDetail();
            }

        } else {
            swipeRefreshLayout.setRefreshing(false);
        }

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }


    /**
     * 动态调整轮播图的尺寸
     */
    private void adjustCarouselSize() {
        // Keeps the carousel height at 0.55 of the screen width; for example, a width of 1080 px
        // gives a height of 594 px.
        int width = Utils.getScreenWidth(getActivity());
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.width = width;
        params.height = (int) (width * 0.55);
        viewPager.setLayoutParams(params);
    }

    /**
     * Runs after ButterKnife.inject in createContentView has set the fields. setupViewPager must
     * come before bindCouponData, because refreshCarousel uses imagePagerAdapter, which is created
     * there.
     */
    private void initViews() {
        canUsedShopText.setText(R.string.coupon_fits_shop);
        shopListView.setHeadEmpty(true);
        moreCouponView.setTitle(R.string.more_coupon);
        setupShopList();
        adjustCarouselSize();
        setupViewPager();
        bindCouponData();
    }

    private void setupViewPager() {
        imagePagerAdapter = new ImageViewPagerAdapter(getActivity());
        viewPager.setAdapter(imagePagerAdapter);
        // Sets the interval for the pager's auto-scroll. Auto-scroll itself is started only from
        // refreshCarousel.
        viewPager.setInterval(5000);
        viewPager.setPagingEnabled(true);
        imagePagerAdapter.setCoupon(true);
        imagePagerAdapter.setOnImageClickListener(new ImageViewPagerAdapter$OnImageClickListener() {
            @Override
            public void onImageClick() {
                openPictureDetail();
            }
        });
        // Hidden until bindCouponData finds at least one carousel image.
        viewPager.setVisibility(View.GONE);
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPictureDetail();
            }
        });
    }

    /**
     * Opens the picture viewer at the image now shown. Both an image click in the adapter and a
     * click on the pager lead here. Does nothing without a coupon or with no carousel images.
     */
    final void openPictureDetail() {
        int index = viewPager.getCurrentItem();
        if (coupon != null
                && coupon.carouselImg != null
                && coupon.carouselImg.size() > 0) {
            PictureDetail detail = new PictureDetail();
            detail.id = String.valueOf(coupon.id);
            detail.title = coupon.title;
            detail.description = coupon.description;
            detail.shareUrl = String.format(AppApiContact.privilegeDetailsUrl, coupon.id);
            detail.pictureUrl = coupon.thumbnail;
            detail.pictureUrls = coupon.carouselImg;
            // The pager's current item is reduced modulo the image count; for example, item 7 with
            // 3 images opens image 1.
            detail.index = (index % coupon.carouselImg.size());
            detail.type = "activities";
            Intent intent = new Intent(getActivity(), PictureDetailActivity.class);
            intent.setExtrasClassLoader(PictureDetail.class.getClassLoader());
            intent.putExtra("data", detail);
            intent.putExtra("isCoupon", true);
            startActivity(intent);
        }
    }

    private void setupShopList() {
        shopListAdapter = new ShopMallListAdapter(getActivity());
        shopListView.setAdapter(shopListAdapter);
        // Scrolling is off, so the list sits inside the page and shows only the shops added in
        // onDetailLoaded, which is at most two.
        shopListView.setScrollEnabled(false);
    }

    /**
     * Called from the mTvMore click. It passes the whole applyShops list, not just the two shown,
     * to ApplyShopActivity.
     */
    void openApplyShop() {
        Intent intent = new Intent(getActivity(), ApplyShopActivity.class);
        intent.setExtrasClassLoader(ShopMall.class.getClassLoader());
        intent.putParcelableArrayListExtra("data", applyShops);
        startActivity(intent);
    }

    /**
     * Called from initViews with any passed coupon and again after each detail load, so it must
     * handle a null coupon.
     */
    private void bindCouponData() {
        if (coupon == null) {
            return;
        }
        //标题
        titleText.setText(coupon.title);
        contentText.setText(coupon.description);
        //显示日期
        if (StringHelper.isNotEmpty(coupon.startTime)
                && StringHelper.isNotEmpty(coupon.endTime)) {
            timeText.setVisibility(View.VISIBLE);
            // Dates longer than 9 characters are cut to their first 10; for example, a
            // 19-character timestamp keeps only its first 10 characters. Shorter strings are shown
            // whole.
            String start = coupon.startTime.length() > 9 ? coupon.startTime.substring(0, 10) : coupon.startTime;
            String end = coupon.endTime.length() > 9 ? coupon.endTime.substring(0, 10) : coupon.endTime;
            timeText.setText(String.format(getActivity().getString(R.string.time), start, end));
        } else {
            timeText.setVisibility(View.GONE);
        }
        // A missing or empty count shows as 0, and browseListener may replace it later.
        if (StringHelper.isNotEmpty(coupon.vistedNum)) {
            visitCountText.setText(String.format(getActivity().getString(R.string.visted), coupon.vistedNum));
        } else {
            visitCountText.setText(String.format(getActivity().getString(R.string.visted), "0"));
        }
        if (coupon.carouselImg != null && coupon.carouselImg.size() > 0) {
            viewPager.setVisibility(View.VISIBLE);
            refreshCarousel();
        } else {
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新轮播图
     */
    private void refreshCarousel() {
        // Auto-scroll is stopped before the images are replaced and restarted only when there are
        // two or more images, so a single image stays still.
        if (coupon.carouselImg != null && coupon.carouselImg.size() > 0) {
            viewPager.stopAutoScroll();
            imagePagerAdapter.setImages(coupon.carouselImg);
            if (coupon.carouselImg.size() > 1) {
                viewPager.startAutoScroll();
            }
        }
    }

    @Override
    public void onDataLoaded(CouponDetailModel data) {
        onDetailLoaded(data);
    }

    /**
     * Stops the spinner first and ends by requesting the visit count on every path, whether the
     * detail came back well, came back without meta, or was null or unsuccessful.
     */
    public void onDetailLoaded(CouponDetailModel data) {
        swipeRefreshLayout.setRefreshing(false);
        if (data != null && data.success) {
            CouponDetail couponDetail = data.info;
            if (couponDetail != null && couponDetail.meta != null) {
                // The server's coupon replaces the passed one. When it is not null it is posted on
                // the default EventBus, so subscribers get the fresh copy.
                coupon = couponDetail.result;
                if (coupon != null) {
                    EventBus.getDefault().post(coupon);
                }
                bindCouponData();
                //适用商铺
                if (couponDetail.applyShops != null
                        && couponDetail.applyShops.size() > 0) {
                    // The header has the shop count formatted in. The span colors the text from
                    // character 10 up to two characters before the end.
                    String text = String.format(getString(R.string.coupon_fits_shop), couponDetail.applyShops.size());
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);

                    builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ixvonor_blue)),
                            10, text.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    canUsedShopText.setText(builder);
                    // Distances and labels are set on the server list before it is copied into
                    // applyShops, which the shop screen later reads.
                    applyShops.clear();
                    Utils.setMallDistancesAndLabels(couponDetail.applyShops);
                    applyShops.addAll(couponDetail.applyShops);
                    shopListAdapter.clearItems();

                    // More than two shops shows the first two plus the more button. For example,
                    // with 5 shops the list shows 2 and ApplyShopActivity gets all 5.
                    if (couponDetail.applyShops.size() > 2) {
                        moreShopButton.setVisibility(View.VISIBLE);
                        shopListAdapter.addItems(applyShops.subList(0, 2));
                        shopListAdapter.notifyDataSetChanged();
                    } else {
                        moreShopButton.setVisibility(View.GONE);
                        shopListAdapter.addItems(applyShops);
                        shopListAdapter.notifyDataSetChanged();
                    }
                    ViewHelper.setGone(shopListView, false);
                } else {
                    ViewHelper.setGone(shopListView, true);
                }
                //更多优惠券
                if (couponDetail.otherActivities != null
                        && couponDetail.otherActivities.size() > 0) {
                    // otherActivities is cleared before refilling, so reloads do not duplicate
                    // coupons. Distances are calculated before the coupons are shown.
                    otherActivities.clear();
                    ViewHelper.setGone(moreCouponView, false);
                    Utils.calculateCouponDistances(couponDetail.otherActivities);
                    otherActivities.addAll(couponDetail.otherActivities);
                    moreCouponView.showCoupons(otherActivities);
                } else {
                    ViewHelper.setGone(moreCouponView, true);
                }

            } else {
                // A response without meta shows the server's message if it has one, and the
                // network error text otherwise.
                String defaultError = getString(R.string.error_network);
                String error;

                if (StringHelper.isNotEmpty(data.message)) {
                    error = data.message;
                } else {
                    error = defaultError;
                }
                ToastHelper.show(getActivity(), error);
            }

        } else {
            // A null or unsuccessful response gets only the network error toast, and the views
            // keep whatever they showed before.
            ToastHelper.show(getActivity(), R.string.error_network);
        }
        finishBrowseLoading();
    }

    private void finishBrowseLoading() {
        if (viewController != null) {
            viewController.loadViewCount();
        }
    }

    /**
     * A failed detail request still asks for the visit count, the same as after a load.
     */
    @Override
    public void onLoadFailed() {
        swipeRefreshLayout.setRefreshing(false);
        finishBrowseLoading();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause under TAG, so analytics see each
        // visit to this screen.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }



    @Override
    public void onDestroy() {
        // Sets the listener of both controllers to null, detaching this fragment and
        // browseListener, whose callbacks touch views and getActivity().
        super.onDestroy();
        if (detailController != null) {
            detailController.setListener(null);
        }
        if (viewController != null) {
            viewController.setListener(null);
        }
    }
}
