/*
 * Shows one shop's detail page: header image carousel, name and address, coupons, productions,
 * same-mall brands, preferred brands and comments. The shop id from the arguments builds one
 * controller per section, each reporting through a UiDisplayListener field. Loading is chained:
 * onActivityCreated starts the detail request, and each success callback starts the next step
 * (coupons, productions, preferred brands, then comments). A failure callback stops the chain.
 * mShopDetail, set by the detail callback, is shared by later callbacks and by the click handlers,
 * which check it for null before reading. A local broadcast re-runs the comment request.
 */
package com.ixvonor.rongyiguang.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CommentAdapter;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter;
import com.ixvonor.rongyiguang.adapter.MallCouponAdapter;
import com.ixvonor.rongyiguang.adapter.ProductionAdapter;
import com.ixvonor.rongyiguang.adapter.ShopsGridViewAdapter;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.bean.Park;
import com.ixvonor.rongyiguang.bean.PictureDetail;
import com.ixvonor.rongyiguang.bean.ShopDetail;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.controller.ShopPreferenceBrandController;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.comment.CommentController;
import com.ixvonor.rongyiguang.controller.coupon.CouponController;
import com.ixvonor.rongyiguang.controller.production.ProductionController;
import com.ixvonor.rongyiguang.controller.shop.MallSameShopController;
import com.ixvonor.rongyiguang.controller.shop.ShopDetailInfoController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.CommentModel;
import com.ixvonor.rongyiguang.model.CouponModel;
import com.ixvonor.rongyiguang.model.ProductionModel;
import com.ixvonor.rongyiguang.model.ShopDetailModel;
import com.ixvonor.rongyiguang.model.ShopMallModel;
import com.ixvonor.rongyiguang.model.ShopPreferenceBrandModel;
import com.ixvonor.rongyiguang.ui.AllSameShopsActivity;
import com.ixvonor.rongyiguang.ui.BrandCityShopListActivity;
import com.ixvonor.rongyiguang.ui.CommentActivity;
import com.ixvonor.rongyiguang.ui.CouponDetailActivity;
import com.ixvonor.rongyiguang.ui.EditCommentActivity;
import com.ixvonor.rongyiguang.ui.GetDataListener;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.PictureDetailActivity;
import com.ixvonor.rongyiguang.ui.ProductionListActivity;
import com.ixvonor.rongyiguang.ui.ShopDetailActivity;
import com.ixvonor.rongyiguang.ui.ShopMallMapActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.AutoScrollViewPager;
import com.ixvonor.rongyiguang.view.CallPhoneDialog;
import com.ixvonor.rongyiguang.view.CustomGridView;
import com.ixvonor.rongyiguang.view.CustomListView;
import com.ixvonor.rongyiguang.view.OtherInfoView;
import com.ixvonor.rongyiguang.view.PullToZoomScrollView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDetailFragment extends BaseFragment {

    @InjectView(R.id.activities_view)
    CustomListView mActivitiesView;
    @InjectView(R.id.other_info_view)
    OtherInfoView mOtherInfoView;
    @InjectView(R.id.comment_view)
    CustomListView mCommentView;
    @InjectView(R.id.view_pager)
    AutoScrollViewPager mViewPager;
    @InjectView(R.id.iv_logo)
    CircleImageView mIvLogo;
    @InjectView(R.id.iv_flag)
    ImageView mIvFlag;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_tag)
    TextView mTvTag;
    @InjectView(R.id.tv_address)
    TextView mTvAddress;
    @InjectView(R.id.tv_all_coupon)
    TextView mTvAllCoupon;
    @InjectView(R.id.ll_check_all_coupon)
    LinearLayout mLlCheckAllCoupon;
    @InjectView(R.id.tv_shop_brand)
    TextView mTvShopBrand;
    @InjectView(R.id.production_view)
    CustomGridView mProductionView;
    @InjectView(R.id.brand_view)
    CustomGridView mBrandView;
    @InjectView(R.id.iv_distance)
    ImageView mIvDistance;
    @InjectView(R.id.iv_glass)
    ImageView mIvGlass;
    /**
     * Not injected. onCreateView reads it from the inflated root, and its root container is then
     * the source for every injected field.
     */
    PullToZoomScrollView mScrollView;
    private ShopsGridViewAdapter mShopsGridViewAdapter;
    /**
     * Starts true, so the first tap on tv_shop_info opens the extra info panel. showMoreShopInfo
     * flips it after each tap.
     */
    private boolean isShowShopInfo = true;
    @InjectView(R.id.tv_own_mall_name)
    TextView mTvOwnMallName;
    @InjectView(R.id.layout_own_mall)
    LinearLayout mLayoutOwnMall;
    @InjectView(R.id.tv_info)
    TextView mTvInfo;
    private String mName;
    /**
     * Stays true until a comment load returns at least one item. It decides whether the list's
     * more action opens all comments or its edit action opens the editor.
     */
    private boolean isCommentEmpty = true;
    private MallCouponAdapter mCouponAdapter;
    private ProductionAdapter mProductionAdapter;
    private CommentAdapter mAdapter;
    private ShopDetail mShopDetail;
    private GetDataListener mGetDataListener;
    private ImageViewPagerAdapter mViewPagerAdapter;
    private CouponController mCouponController;
    private ShopDetailInfoController mShopDetailInfoController;
    private CommentController mCommentController;
    private String mShopCode;
    private MallSameShopController mMallSameShopController;
    /**
     * Holds every coupon from the last successful coupon load. The adapter shows either its first
     * two entries or all of them, depending on the expand toggle.
     */
    private List<Coupon> mAllCouponList = new ArrayList<>();
    private ProductionController mProductionController;
    @InjectView(R.id.hsv_brand)
    HorizontalScrollView mHsvBrand;
    @InjectView(R.id.layout_shop_info)
    LinearLayout mLayoutShopInfo;
    @InjectView(R.id.tv_shop_transport)
    TextView mTvShopTransport;
    @InjectView(R.id.tv_shop_time)
    TextView mTvShopTime;
    @InjectView(R.id.tv_shop_phone)
    TextView mTvShopPhone;
    @InjectView(R.id.tv_shop_description)
    TextView mTvShopDescription;

    /**
     * 是否停止自动轮播
     **/
    private boolean isStopAutoCycle = true;

    /**
     * 是否显示查看全部Coupon的提示
     **/
    private boolean isShowAllCoupon = true;

    @InjectView(R.id.tv_shop_info)
    TextView mTvShopInfo;
    /**
     * Loaded once in onCreate and reused by showMoreShopInfo and upShopInfo to swap the arrow on
     * tv_shop_info.
     */
    private Drawable mArrowUpDrawable;
    private Drawable mArrowDownDrawable;
    @InjectView(R.id.layout_preference_brand)
    LinearLayout mLayoutPreferenceBrand;
    /**
     * First link of the load chain. The detail is stored and shown only when meta status is 0. The
     * coupon request starts after any success callback, even with a null or nonzero-status
     * response. onFailDisplay does nothing, so a failed detail load starts no further request.
     */
    private UiDisplayListener<ShopDetailModel> mBaseInfoDisplay = new UiDisplayListener<ShopDetailModel>() {

        @Override
        public void onSuccessDisplay(ShopDetailModel data) {
            if (null != data && null != data.getMeta()) {
                if (data.getMeta().getStatus() == 0) {
                    mShopDetail = data.result;
                    onDetailSuccess();
                }
            }
            if (null != mCouponController) {
                mCouponController.loadRefresh(makeCouponParam());
            }
        }

        @Override
        public void onFailDisplay() {

        }
    };
    private UiDisplayListener<CommentModel> mCommentInfoDisplay = new UiDisplayListener<CommentModel>() {

        @Override
        public void onSuccessDisplay(CommentModel data) {
            // Every comment response, even an empty one, scrolls the page smoothly back to the
            // top.
            mScrollView.setSmoothScrollingEnabled(true);
            mScrollView.smoothScrollTo(0, 0);
            if (null != data && null != data.getResult() && data.getResult().size() > 0) {
                mCommentView.showEmpty(false);
                // isAdded guards getString, which needs an attached fragment. With a zero total
                // count, the title keeps the zero-comment text set in setUpContentView.
                if (data.getMeta().getTotalCount() > 0 && isAdded()) {
                    String comment = String.format(getString(R.string.title_comments), data
                            .getMeta().getTotalCount());
                    mCommentView.setTitle(comment);
                }
                // At most three comments are shown, matching setPerCount(3) in setUpData. For
                // example, 5 results display items 0 to 2.
                if (data.getResult().size() > 3) {
                    mAdapter.setListData(data.getResult().subList(0, 3));
                } else {
                    mAdapter.setListData(data.getResult());
                }
                isCommentEmpty = false;
            } else {
                // An empty result and a failure both mark the list empty. That switches the list's
                // actions from opening all comments to writing the first one.
                isCommentEmpty = true;
                mCommentView.showEmpty(true);
            }
        }

        @Override
        public void onFailDisplay() {
            isCommentEmpty = true;
            mCommentView.showEmpty(true);
        }
    };
    private UiDisplayListener<CouponModel> mCouponDisplay = new UiDisplayListener<CouponModel>() {

        @Override
        public void onSuccessDisplay(CouponModel data) {
            // Coupons are applied only on status 0, but the production request starts on every
            // success callback. A coupon failure stops the chain before productions, preferred
            // brands and comments.
            if (null != data && null != data.getMeta()) {
                if (data.getMeta().getStatus() == 0) {
                    onCouponSuccess(data);
                }
            }
            if (null != mProductionController) {
                mProductionController.loadRefresh();
            }
        }

        @Override
        public void onFailDisplay() {

        }
    };

    /**
     * Reached only from the coupon callback. It fills the production grid, then asks for preferred
     * brands.
     */
    private UiDisplayListener<ProductionModel> mProductionDisplay = new UiDisplayListener<ProductionModel>() {

        @Override
        public void onSuccessDisplay(ProductionModel data) {
            if (null != data && null != data.getMeta()) {
                if (data.getMeta().getStatus() == 0) {
                    if (null != data.getResult() && data.getResult().size() > 0) {
                        if (data.getMeta().getTotalCount() > 0) {
                            String comment = String.format(
                                    getString(R.string.title_productions),
                                    data.getMeta().getTotalCount());
                            SpannableStringBuilder commentBuilder
                                    = new SpannableStringBuilder(comment);
                            // The highlight starts at character 6 and stops 2 characters before
                            // the end of the formatted title. For a 20-character title it colours
                            // characters 6 to 17, so editing title_productions needs matching
                            // offsets.
                            commentBuilder.setSpan(new ForegroundColorSpan(getResources()
                                            .getColor(R.color.score_tips_text)), 6,
                                    (comment.length() - 2),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mProductionView.setTitle(commentBuilder);
                        }
                        // A nonempty list shows the grid and an empty one hides the whole
                        // production section. A nonzero status leaves the section unchanged.
                        mProductionAdapter.setListData(data.getResult());
                        ViewHelper.setGone(mProductionView, false);
                    } else {
                        ViewHelper.setGone(mProductionView, true);
                    }
                }
            }
            // Preferred brands need the loaded shop's mall id and category ids, so this step is
            // skipped while mShopDetail is null. In that case comments, started from the brand
            // callback, are not requested on this path either.
            if (null != mShopPreferenceBrandController && null != mShopDetail) {
                Map<String, Object> map = new HashMap<>();
                map.put("mall_id",mShopDetail.mallId);
                map.put("categoryIds", mShopDetail.categoryIds);
                // Gson turns the map into one JSON object string with keys mall_id and
                // categoryIds, which is handed to loadData.
                String shopJsonStr = new Gson().toJson(map);
                LogUtil.d(TAG, "json ---" + shopJsonStr);
                mShopPreferenceBrandController.loadData(shopJsonStr);
            }
        }

        @Override
        public void onFailDisplay() {

        }
    };

    private UiDisplayListener<ShopMallModel> mMallSameShopDisplay = new UiDisplayListener<ShopMallModel>() {

        @Override
        public void onSuccessDisplay(ShopMallModel data) {
            if (null != data && null != data.getMeta()) {
                if (data.getMeta().getStatus() == 0) {
                    if (null != data.getResult() && data.getResult().size() > 0) {
                        List<ShopMall> list = new ArrayList<>();
                        // The grid shows at most five shops. With 8 results, only indices 0 to 4
                        // are copied.
                        if (data.getResult().size() > 5) {
                            for (int i = 0; i < 5; i++) {
                                list.add(data.getResult().get(i));
                            }
                        } else {
                            list.addAll(data.getResult());
                        }
                        mShopsGridViewAdapter.setListData(list);
                        ViewHelper.setGone(mBrandView, false);
                    } else {
                        ViewHelper.setGone(mBrandView, true);
                    }
                }
            }
        }

        @Override
        public void onFailDisplay() {

        }
    };

    /**
     * The id is stored under the key id, which setUpData reads back. A missing or empty id leaves
     * every controller null, so no section loads.
     */
    public static ShopDetailFragment newInstance(String id) {
        ShopDetailFragment shopDetailFragment = new ShopDetailFragment();
        Bundle data = new Bundle();
        data.putString("id", id);
        shopDetailFragment.setArguments(data);
        return shopDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Controllers are created here, before any view exists. The first request only starts from
        // onActivityCreated.
        setUpData();
        // mDisplayImageOptions and mImageLoader are inherited fields. The default logo covers an
        // empty URL, loading and failure, and images are cached both in memory and on disk.
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_logo_default)
                .showImageOnLoading(R.drawable.ic_logo_default)
                .showImageOnFail(R.drawable.ic_logo_default)
                .cacheInMemory(true)
                .cacheOnDisk(true).build();
        mArrowUpDrawable = getResources().getDrawable(R.drawable.ic_img_arrow_up);
        mArrowDownDrawable = getResources().getDrawable(R.drawable.ic_img_arrow_down);

        /**注册コメント更新BR**/
        registerBroadcastReceiver();
    }

    /**
     * Builds all six controllers only for a nonempty id. A null arguments bundle or an empty id
     * leaves them null, and the null checks elsewhere then skip every request.
     */
    private void setUpData() {
        if (null != getArguments()) {
            mShopCode = getArguments().getString("id");
            if (StringHelper.isNotEmpty(mShopCode)) {
                mShopDetailInfoController = new ShopDetailInfoController(mShopCode,
                        mBaseInfoDisplay);
                mCommentController = new CommentController(mShopCode,
                        AppApiContact.shopsKey, mCommentInfoDisplay);
                mCommentController.setPerCount(3);//只拉取三条评论
                mCouponController = new CouponController(mCouponDisplay);
                mProductionController = new ProductionController(mShopCode, 3, mProductionDisplay);
                mMallSameShopController = new MallSameShopController(mShopCode,
                        mMallSameShopDisplay);
                mShopPreferenceBrandController = new ShopPreferenceBrandController(mShopPreferenceBrandDisplay);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement GetDataListener, or this cast throws
        // ClassCastException. updateBaseInfo hands it the loaded ShopDetail.
        mGetDataListener = (GetDataListener) activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapters and listeners are set here, before onActivityCreated starts the first request,
        // so the adapters exist before any callback fills them.
        setUpViewComponent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the load chain from the detail request; every later section follows from the
        // callbacks.
        onRefreshStarted();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_shop_detail, container, false);
        mScrollView = (PullToZoomScrollView) root.findViewById(R.id.shop_zoom_scroll_view);
        // Injection searches the scroll view's root container rather than root, so the bound
        // widgets must be inside that container.
        ButterKnife.inject(this, mScrollView.getRootContainer());
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected fields. mScrollView and the adapters keep their references.
        ButterKnife.reset(this);
    }

    /**
     * Each step wires one section's titles, adapter or listeners; none of them starts a request.
     */
    private void setUpViewComponent() {
        setUpContentView();
        setUpCommentView();
        setUpCoupon();
        setUpProduction();
        setUpBrand();
        setUpViewPager();
    }

    private void setUpViewPager() {
        mViewPagerAdapter = new ImageViewPagerAdapter(getActivity());
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setInterval(5000);
        // Auto-scroll pauses while the header is pulled to zoom and restarts when the zoom ends.
        mScrollView.setOnScrollViewZoomListener(new PullToZoomScrollView
                .OnScrollViewZoomListener() {
            @Override
            public void onStart() {
                mViewPager.stopAutoScroll();
            }

            @Override
            public void onFinish() {
                mViewPager.startAutoScroll();
            }
        });
        // Swiping between pages is turned off. Touches on the pager are passed to the scroll view
        // so a pull on the header still zooms, and returning false leaves the event unconsumed by
        // this listener.
        mViewPager.setPagingEnabled(false);
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mScrollView.onTouchEvent(motionEvent);
                return false;
            }
        });
        mScrollView.setOnHeadClickListener(new PullToZoomScrollView.OnHeadClickListener() {
            @Override
            public void onHeadClick() {
                int index = mViewPager.getCurrentItem();
                // Opens the picture viewer only when the loaded shop has gallery images.
                if (null != mShopDetail && null != mShopDetail.shopImg
                        && mShopDetail.shopImg.size() > 0) {
                    PictureDetail pd = new PictureDetail();
                    pd.id = String.valueOf(mShopDetail.id);
                    pd.title = mShopDetail.name;
                    pd.address = mShopDetail.address;
                    pd.shareUrl = String.format(AppApiContact.shopDetailUrl,
                            mShopDetail.id);
                    pd.pictureUrl = mShopDetail.icon;
                    pd.pictureUrls = mShopDetail.shopImg;
                    // The current item is wrapped into the image list with a modulo, so item 7
                    // with 3 images opens picture 1.
                    pd.index = index % mShopDetail.shopImg.size();
                    pd.type = "shop";
                    Intent intent = new Intent(getActivity(),
                            PictureDetailActivity.class);
                    intent.putExtra("body", pd);
                    startActivity(intent);
                }
            }
        });
    }

    private void setUpBrand() {
        mShopsGridViewAdapter = new ShopsGridViewAdapter(getActivity());
        mBrandView.setAdapter(mShopsGridViewAdapter);
        mBrandView.setOnMoreClickListener(new CustomGridView.OnMoreClickListener() {
            @Override
            public void onMore() {
                // Works before the detail loads too, passing an empty name while mShopDetail is
                // still null.
                if (StringHelper.isNotEmpty(mShopCode)) {
                    Intent intent = new Intent(getActivity(), AllSameShopsActivity.class);
                    intent.putExtra("id", mShopCode);
                    intent.putExtra("name", null == mShopDetail ? "" : mShopDetail.name);
                    startActivity(intent);
                }
            }
        });
    }

    private void setUpContentView() {
        mCommentView.setTitleLeftImg(getResources().getDrawable(R.drawable
                .ic_comment_left_img));
        mCommentView.setTitle(String.format(getString(R.string.title_comments), 0));
        mActivitiesView.setTitle(R.string.tips_activities);
        mProductionView.setTitle(R.string.tips_mall_production);
        mBrandView.setTitle(R.string.tips_shop_brand);
        // Three columns for productions and five for same-mall brands, which matches the five-shop
        // cap in the brand callback.
        mProductionView.getGridView().setNumColumns(3);
        mBrandView.getGridView().setNumColumns(5);
        // The coupon section has no more link; expanding the list is handled by
        // ll_check_all_coupon instead.
        ViewHelper.setGone(mActivitiesView.getTvMore(), true);

    }

    private void setUpProduction() {
        mProductionAdapter = new ProductionAdapter(getActivity());
        mProductionView.setAdapter(mProductionAdapter);
        // Opens the full product list for this shop, with an empty name while the detail has not
        // loaded.
        mProductionView.setOnMoreClickListener(new CustomGridView.OnMoreClickListener() {
            @Override
            public void onMore() {
                if (StringHelper.isNotEmpty(mShopCode)) {
                    Intent intent = new Intent(getActivity(), ProductionListActivity.class);
                    intent.putExtra("id", mShopCode);
                    intent.putExtra("name", null == mShopDetail ? "" : mShopDetail.name);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Sizes the header and its zoom layer to the screen width with a 0.6 height ratio, so a
     * 1080-pixel screen gives a 1080 by 648 header. The casts require the header's parent to be a
     * LinearLayout and the zoom container's parent to be a FrameLayout.
     */
    private void setUpZoomSize() {
        int width = Utils.getScreenWidth(getActivity());
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) mScrollView
                .getHeaderContainer().getLayoutParams();
        headerParams.width = width;
        headerParams.height = (int) (width * 0.6);
        mScrollView.getHeaderContainer().setLayoutParams(headerParams);
        FrameLayout.LayoutParams zoomParams = (FrameLayout.LayoutParams) mScrollView
                .getZoomContainer().getLayoutParams();
        zoomParams.width = width;
        zoomParams.height = (int) (width * 0.6);
        mScrollView.getZoomContainer().setLayoutParams(zoomParams);
        mScrollView.setZoomHeight(zoomParams.height);
    }

    /**
     * Does nothing for an empty list. Auto-scroll is stopped before new images are set and
     * restarted only for two or more images. In that case isStopAutoCycle becomes false, so
     * onResume and onPause start and stop it; a single image stays still.
     */
    private void setHeadView(ArrayList<String> list) {
        if (list.size() > 0) {
            setUpZoomSize();
            mViewPager.stopAutoScroll();
            mViewPagerAdapter.setImages(list);
            if (list.size() > 1) {
                isStopAutoCycle = false;
                mViewPager.startAutoScroll();
            }
        }
    }

    private void setUpCommentView() {
        mCommentView.setOnMoreClickListener(new CustomListView.OnCustomListClickListener() {
            @Override
            public void onMore() {
                // The more action opens the full comment list only when comments exist.
                if (!isCommentEmpty) {
                    if (StringHelper.isNotEmpty(mShopCode)) {
                        Intent intent = new Intent(getActivity(), CommentActivity.class);
                        intent.putExtra("id", mShopCode);
                        intent.putExtra("type", AppApiContact.shopsKey);
                        intent.putExtra("title", mName);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void editComment() {
                // Writing a comment from here is offered only while the list is empty and
                // Utils.requireLogin returns true.
                if (isCommentEmpty) {
                    if (Utils.requireLogin(getActivity())) {
                        if (StringHelper.isNotEmpty(mShopCode)) {
                            Intent intent = new Intent(getActivity(), EditCommentActivity.class);
                            intent.putExtra("id", mShopCode);
                            intent.putExtra("type", AppApiContact.shopsKey);
                            intent.putExtra("title", mName);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        mAdapter = new CommentAdapter(getActivity());
        mCommentView.setAdapter(mAdapter);
        // Starts in the empty state until the first comment response arrives.
        mCommentView.showEmpty(true);
    }

    private void setUpCoupon() {
        mCouponAdapter = new MallCouponAdapter(getActivity());
        mActivitiesView.setAdapter(mCouponAdapter);
        mActivitiesView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != mAdapter && position < mCouponAdapter.getCount()) {
                    Coupon coupon = (Coupon) mCouponAdapter.getItem(position);
                    if (null != coupon) {
                        // A grouponStyle of "0" opens the group coupon page with only the id. Any
                        // other value, null included, opens the coupon page with the id and the
                        // parcelable coupon packed in a bundle under data.
                        if ("0".equals(coupon.grouponStyle)) {
                            Intent intent = new Intent(getActivity(), GroupCouponDetailActivity
                                    .class);
                            intent.putExtra("id", coupon.id);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
                            Bundle data = new Bundle();
                            data.putString("id", coupon.id);
                            data.putParcelable("coupon", coupon);
                            intent.putExtra("data", data);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs only for a status-0 detail response. updateBaseInfo fills parkingInfo before
     * mOtherInfoView reads the model, so this order must stay.
     */
    private void onDetailSuccess() {
        updateBaseInfo();
        mOtherInfoView.updateDisplay(mShopDetail, false);
    }

    private void updateBaseInfo() {
        // mName is kept for the title extra passed to the comment list and comment editor.
        mName = mShopDetail.name;
        mTvName.setText(mShopDetail.name);
        mTvTag.setText(StringHelper.formatTags(mShopDetail.keyTags));
        mTvAddress.setText(String.format(getString(R.string.address_tips), mShopDetail.address));
        mTvInfo.setText(String.format(getString(R.string.shop_collection_info), mShopDetail
                .collectionNum));
        // An empty owning-mall name hides the whole mall row, so it cannot be tapped.
        if (StringHelper.isNotEmpty(mShopDetail.shopOwn)) {
            mTvOwnMallName.setText(mShopDetail.shopOwn);
        } else {
            mLayoutOwnMall.setVisibility(View.GONE);
        }
        updateShopOtherInfo();

        // The host activity receives the model before parkingInfo is filled below.
        mGetDataListener.onGetShopData(mShopDetail);
        if (mShopDetail.parking != null && mShopDetail.parking.length > 0) {
            // One line per car park, stored on the model for mOtherInfoView. Nothing is set when
            // there is no parking.
            mShopDetail.parkingInfo = StringHelper.formatParking(mShopDetail.parking);
        }
        if (StringHelper.isNotEmpty(mShopDetail.icon)) {
            mImageLoader.displayImage(mShopDetail.icon, mIvLogo, mDisplayImageOptions);
        }
        if (StringHelper.isNotEmpty(mShopDetail.shopNature)) {
            // The logo goes through the shared image loader with the default-logo options, while
            // the flag is loaded by Picasso from the shopNature URL.
            Picasso.with(getActivity()).load(mShopDetail.shopNature).into(mIvFlag);
        }
        // With gallery images, the header is shown, zoom is on and the name turns white over the
        // images. Without them, the pager and glass overlay are hidden, zoom is off and the name
        // uses the title colour.
        if (null != mShopDetail.shopImg && mShopDetail.shopImg.size() > 0) {
            setHeadView(mShopDetail.shopImg);
            mScrollView.showHeaderView();
            ViewHelper.setGone(mViewPager, false);
            ViewHelper.setGone(mIvGlass, false);
            mScrollView.setEnableZoom(true);
            mTvName.setTextColor(getResources().getColor(R.color.white));
            mTvAddress.setTextColor(getResources().getColor(R.color.shop_title_name));
            mIvDistance.setImageResource(R.drawable.ic_img_distance);
        } else {
            mScrollView.setEnableZoom(false);
            ViewHelper.setGone(mViewPager, true);
            ViewHelper.setGone(mIvGlass, true);
            mTvName.setTextColor(getResources().getColor(R.color.shop_title_name));
            mTvAddress.setTextColor(getResources().getColor(R.color.shop_title_name));
            mIvDistance.setImageResource(R.drawable.ic_img_distance);
        }

        /**入住品牌の本市店舗数**/
        if (mShopDetail.cityBranchNum > 0) {
            String branch = String.format(getString(R.string.shop_brand_city), mShopDetail.cityBranchNum);
            SpannableStringBuilder shopBrandBuilder = new SpannableStringBuilder(branch);
            // The highlight runs from character 8 to 2 characters before the end of the formatted
            // text. With a 16-character string it colours characters 8 to 13, so the offsets must
            // follow the shop_brand_city text.
            shopBrandBuilder.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.score_tips_text)), 8,
                    (branch.length() - 2),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvShopBrand.setText(shopBrandBuilder);
            ViewHelper.setGone(mTvShopBrand, false);
        } else {
            // A count of zero or less hides the link, so onShowCityShop cannot be reached from it.
            ViewHelper.setGone(mTvShopBrand, true);
        }
    }

    /**
     * Each field that StringHelper reports as empty gets its own placeholder string instead.
     */
    private void updateShopOtherInfo() {
        if (StringHelper.isNotEmpty(mShopDetail.transportInformation)) {
            mTvShopTransport.setText(mShopDetail.transportInformation);
        } else {
            mTvShopTransport.setText(R.string.empty_transport_information);
        }
        if (StringHelper.isNotEmpty(mShopDetail.businessHours)) {
            mTvShopTime.setText(mShopDetail.businessHours);
        } else {
            mTvShopTime.setText(R.string.empty_business_hours);
        }
        if (StringHelper.isNotEmpty(mShopDetail.telephone)) {
            mTvShopPhone.setText(mShopDetail.telephone);
        } else {
            mTvShopPhone.setText(R.string.empty_telephone);
        }
        if (StringHelper.isNotEmpty(mShopDetail.description)) {
            mTvShopDescription.setText(mShopDetail.description);
        } else {
            mTvShopDescription.setText(R.string.no_info_tips);
        }
    }

    /**
     * Computes coupon distances, replaces the stored list and shows the first two. The check-all
     * row appears only with more than two coupons. For 5 coupons, items 0 and 1 are shown and the
     * row's text is formatted with 5. A null or empty result hides both the section and the row.
     */
    private void onCouponSuccess(CouponModel data) {
        if (null != data.getResult() && data.getResult().size() > 0) {
            Utils.calculateCouponDistances(data.getResult());
            mAllCouponList.clear();
            mAllCouponList.addAll(data.getResult());
            if (mAllCouponList.size() > 2) {
                mCouponAdapter.setListData(mAllCouponList.subList(0, 2));
            } else {
                mCouponAdapter.setListData(mAllCouponList);
            }
            if (mAllCouponList.size() > 0) {
                ViewHelper.setGone(mActivitiesView, false);
            } else {
                ViewHelper.setGone(mActivitiesView, true);
            }
            if (mAllCouponList.size() > 2) {
                mTvAllCoupon.setText(String.format(getString(R.string.check_view_all_coupon),
                        mAllCouponList.size()));
                ViewHelper.setGone(mLlCheckAllCoupon, false);
            } else {
                ViewHelper.setGone(mLlCheckAllCoupon, true);
            }
        } else {
            ViewHelper.setGone(mActivitiesView, true);
            ViewHelper.setGone(mLlCheckAllCoupon, true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // Each onPageStart here pairs with the onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("ShopDetailFragment"); // 统计页面
        // Auto-scroll resumes only after setHeadView has shown more than one image.
        if (null != mViewPager && !isStopAutoCycle) {
            mViewPager.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("ShopDetailFragment");
        if (null != mViewPager && !isStopAutoCycle) {
            mViewPager.stopAutoScroll();
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.i(TAG, "onDestroy -->");
        super.onDestroy();
        // Listeners are detached from all six controllers so responses arriving after destruction
        // are not delivered to this fragment.
        if (null != mCommentController) {
            mCommentController.setUiDisplayListener(null);
        }
        if (null != mProductionController) {
            mProductionController.setUiDisplayListener(null);
        }
        if (null != mMallSameShopController) {
            mMallSameShopController.setUiDisplayListener(null);
        }
        if (null != mShopDetailInfoController) {
            mShopDetailInfoController.setUiDisplayListener(null);
        }
        if (null != mCouponController) {
            mCouponController.setUiDisplayListener(null);
        }
        if(null!=mShopPreferenceBrandController) {
            mShopPreferenceBrandController.setUiDisplayListener(null);
        }
        /**コメント更新BRの解除**/
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Restarts the whole chain from the detail request. It does nothing when setUpData created no
     * controllers.
     */
    public void onRefreshStarted() {
        if (null != mShopDetailInfoController) {
            mShopDetailInfoController.loadData();
        }
    }

    /**
     * Returns an empty map when there is no shop code; otherwise holder_id is its only entry.
     */
    private Map<String, String> makeCouponParam() {
        Map<String, String> map = new HashMap<String, String>();
        if (StringHelper.isNotEmpty(mShopCode)) {
            map.put("holder_id", mShopCode);
        }
        return map;
    }

    @OnClick(R.id.ll_check_all_coupon)
    void onShowAllCoupon() {
        // isShowAllCoupon starts true, so the first tap sets it false and shows every coupon with
        // the pack-up text and up arrow. The next tap returns to the first two with the count text
        // and down arrow. The flag flips even with no coupons, but the views change only when
        // coupons exist.
        isShowAllCoupon = !isShowAllCoupon;
        if (mAllCouponList.size() > 0) {
            if (isShowAllCoupon) {
                mTvAllCoupon.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                        .getDrawable(R.drawable.ic_arrow_down), null);
                mTvAllCoupon.setText(String.format(getString(R.string.check_view_all_coupon),
                        mAllCouponList.size()));
                mCouponAdapter.setListData(mAllCouponList.subList(0, 2));
            } else {
                mTvAllCoupon.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                        .getDrawable(R.drawable.ic_img_arrow_up), null);
                mTvAllCoupon.setText(getString(R.string.pack_up));
                mCouponAdapter.setListData(mAllCouponList);
            }
        }
    }

    @OnClick({R.id.layout_own_mall, R.id.tv_shop_mall})
    void onShowMall() {
        // Needs both a loaded detail and a nonempty mallId. shopOwn is passed as the page name.
        if (null != mShopDetail && StringHelper.isNotEmpty(mShopDetail.mallId)) {
            Intent intent = new Intent(getActivity(), MallDetailActivity.class);
            intent.putExtra("id", mShopDetail.mallId);
            intent.putExtra("name", mShopDetail.shopOwn);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_shop_brand)
    void onShowCityShop() {
        // Only the first brand of the detail is used for the city shop list.
        if (null != mShopDetail && null != mShopDetail.brand && mShopDetail.brand
                .size() > 0) {
            if (StringHelper.isNotEmpty(mShopDetail.brand.get(0).id)) {
                Intent intent = new Intent(getActivity(), BrandCityShopListActivity.class);
                intent.putExtra("brandId", mShopDetail.brand.get(0).id);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.tv_address)
    void showMap() {
        // Passes name, longitude, latitude and icon to the map page, and does nothing before the
        // detail loads.
        if (null != mShopDetail) {
            Intent intent = new Intent(getActivity(), ShopMallMapActivity.class);
            intent.putExtra("title", mShopDetail.name);
            intent.putExtra("longitude", mShopDetail.longitude);
            intent.putExtra("latitude", mShopDetail.latitude);
            intent.putExtra("icon", mShopDetail.icon);
            startActivity(intent);
        }
    }

    /**
     * 注册コメント更新BR
     */
    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Registered with the local manager from onCreate and removed in onDestroy, so it spans
        // the fragment's whole lifetime.
        intentFilter.addAction("com.rongyiguang.updateComment");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver,
                intentFilter);
    }


    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (null != intent) {
                // Only this action triggers a comment reload; any other action is ignored.
                if ("com.rongyiguang.updateComment".equals(intent.getAction())) {
                    if (null != mCommentController) {
                        mCommentController.loadRefresh();
                    }
                }
            }
        }
    };

    @OnClick(R.id.tv_shop_info)
    void showMoreShopInfo() {
        // Shows the panel with an up arrow when the flag is true, hides it with a down arrow
        // otherwise, then flips the flag.
        if (isShowShopInfo) {
            mLayoutShopInfo.setVisibility(View.VISIBLE);
            mTvShopInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, mArrowUpDrawable,
                    null);

        } else {
            mLayoutShopInfo.setVisibility(View.GONE);
            mTvShopInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, mArrowDownDrawable,
                    null);
        }
        isShowShopInfo = !isShowShopInfo ? true : false;
    }

    @OnClick(R.id.tv_shop_up)
    void upShopInfo() {
        // Collapses the panel from its own close control and resets the arrow to point down.
        mLayoutShopInfo.setVisibility(View.GONE);
        mTvShopInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, mArrowDownDrawable,
                null);
    }

    /**
     * 电话拨打
     */

    @OnClick(R.id.tv_shop_phone)
    void callPhone() {
        // No dialog appears until the detail has loaded with a nonempty telephone.
        if (null != mShopDetail && StringHelper.isNotEmpty(mShopDetail.telephone)) {
            CallPhoneDialog.callPhone(getActivity(), mShopDetail.telephone);
        }
    }
    /**
     * Assigned in setUpData and read from the production callback.
     */
    private ShopPreferenceBrandController mShopPreferenceBrandController;

    private UiDisplayListener<ShopPreferenceBrandModel> mShopPreferenceBrandDisplay = new
            UiDisplayListener<ShopPreferenceBrandModel>() {
        @Override
        public void onSuccessDisplay(ShopPreferenceBrandModel data) {
            // Status 0 with a nonempty result shows the preferred-brand row; an empty result hides
            // it, and a nonzero status leaves it unchanged. A failure hides the row and starts no
            // comment request, so comments then load only through the update broadcast.
            if (null != data && null != data.getMeta()) {
                if (data.getMeta().getStatus() == 0) {
                    LogUtil.d(TAG, "data -- " + data.toJson());
                    LogUtil.d(TAG, "data.getResult() --" + data.getResult());
                    if (data.getResult().size() > 0) {
                        ViewHelper.setGone(mLayoutPreferenceBrand, false);
                        setUpPreferenceBrand(data.getResult());
                    } else {
                        ViewHelper.setGone(mLayoutPreferenceBrand, true);
                    }
                }
            }

            /**品牌接口调用完成以后，才调用评论的接口**/
            if (null != mCommentController) {
                mCommentController.loadRefresh();
            }
        }

        @Override
        public void onFailDisplay() {
            ViewHelper.setGone(mLayoutPreferenceBrand, true);
        }
    };

    /**
     * Builds one horizontal row of logos, one per brand, and adds it to mHsvBrand. A logo whose
     * icon is empty stays without an image.
     */
    private void setUpPreferenceBrand(final ArrayList<ShopDetail> mPreferenceShopBrandList) {
        int size = mPreferenceShopBrandList.size();
        LogUtil.d(TAG, "brand size --" + size);
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams contentLayoutParam = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(contentLayoutParam);
        // dip2px converts 60 dp to pixels for this screen, and this single params object is shared
        // by every logo.
        LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(Utils
                .dip2px(getActivity(), 60), Utils.dip2px(getActivity(), 60));
        for (int i = 0; i < size; i++) {
            View layoutInflater = LayoutInflater.from(getActivity()).inflate(R.layout
                    .item_preference_brand_view, null);
            ImageView preferenceBrandLogo = (ImageView) layoutInflater.findViewById(R.id
                    .iv_brand_logo);
            preferenceBrandLogo.setLayoutParams(iconParam);
            linearLayout.addView(preferenceBrandLogo);
            /**ImageLoader**/
            String logoUrl = mPreferenceShopBrandList.get(i).icon;
            if (StringHelper.isNotEmpty(logoUrl)) {
                mImageLoader.displayImage(mPreferenceShopBrandList.get(i).icon,
                        preferenceBrandLogo, mDisplayImageOptions);
            }
            // The loop index is copied into a final local because the click listener can only
            // capture effectively final variables. Each logo then opens the shop detail for its
            // own entry's id.
            final int finalI = i;
            preferenceBrandLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**启动到店铺详情**/
                    Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                    intent.putExtra("id", mPreferenceShopBrandList.get(finalI).id);
                    getActivity().startActivity(intent);
                }
            });
        }
        mHsvBrand.addView(linearLayout);
    }
}
