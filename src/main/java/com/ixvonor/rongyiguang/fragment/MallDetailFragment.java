/*
 * Shows one mall's detail screen: header picture, logo, name, tags, address, shop info panel, the
 * mall's own coupon activity, two tab fragments and up to three comments. Loading is chained:
 * onActivityCreated calls onRefresh, which asks MallDetailInfoController for the detail; its
 * success callback fills the views and then asks CouponController for coupons; the coupon callback
 * shows the mall activity, adds the tab fragments once, and 500 ms later asks CommentController
 * for comments. The three controllers are created in onCreate only when the "id" argument is
 * non-empty, and each later use checks them for null. A local broadcast with action
 * "com.rongyiguang.updateComment" reloads the comments, and onDestroy detaches all callbacks and
 * unregisters that receiver.
 */
package com.ixvonor.rongyiguang.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CommentAdapter;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.bean.MallDetail;
import com.ixvonor.rongyiguang.bean.PictureDetail;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.comment.CommentController;
import com.ixvonor.rongyiguang.controller.coupon.CouponController;
import com.ixvonor.rongyiguang.controller.mall.MallDetailInfoController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.CommentModel;
import com.ixvonor.rongyiguang.model.CouponModel;
import com.ixvonor.rongyiguang.model.MallDetailModel;
import com.ixvonor.rongyiguang.ui.CommentActivity;
import com.ixvonor.rongyiguang.ui.CouponDetailActivity;
import com.ixvonor.rongyiguang.ui.EditCommentActivity;
import com.ixvonor.rongyiguang.ui.GetDataListener;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.ui.PictureDetailActivity;
import com.ixvonor.rongyiguang.ui.ShopMallMapActivity;
import com.ixvonor.rongyiguang.network.AppNetworkInfo;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.CallPhoneDialog;
import com.ixvonor.rongyiguang.view.CustomListView;
import com.ixvonor.rongyiguang.view.OtherInfoView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * MallDetail
 */
public class MallDetailFragment extends BaseFragment implements OnRefreshListener {

    /*** pull view*/
    @InjectView(R.id.ptr_layout)
    PullToRefreshLayout mPtrLayout;
    /**Mall Info*/
    @InjectView(R.id.other_info_view)
    OtherInfoView mOtherInfoView;
    @InjectView(R.id.comment_view)
    CustomListView mCommentView;
    /**
     * Scrolled back to the top each time a comment response arrives.
     */
    @InjectView(R.id.ScrollView)
    ScrollView mScrollView;
    @InjectView(R.id.iv_photo)
    ImageView mIvPhoto;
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
    @InjectView(R.id.tv_info)
    TextView mTvInfo;
    /**
     * Shop info panel: shown or hidden by taps on tv_shop_info, and hidden by tv_shop_up.
     */
    @InjectView(R.id.layout_shop_info)
    LinearLayout mLayoutShopInfo;
    @InjectView(R.id.tv_shop_info)
    TextView mTvShopInfo;
    @InjectView(R.id.tv_shop_transport)
    TextView mTvShopTransport;
    @InjectView(R.id.tv_shop_time)
    TextView mTvShopTime;
    @InjectView(R.id.tv_shop_phone)
    TextView mTvShopPhone;
    @InjectView(R.id.tv_shop_description)
    TextView mTvShopDescription;
    @InjectView(R.id.tv_shop_park)
    TextView mTvsShopPark;
    @InjectView(R.id.slim_line)
    ImageView mSlimLine;
    @InjectView(R.id.layout_park)
    LinearLayout mLayoutPark;
    @InjectView(R.id.tv_activities_date)
    TextView mTvActivitiesDate;
    @InjectView(R.id.tv_activities_title)
    TextView mTvActivitiesTitle;
    /**
     * Shown only when the coupon list holds a coupon whose holder type is "Mall"; tapping it opens
     * that coupon.
     */
    @InjectView(R.id.layout_activities)
    LinearLayout mLayoutActivities;
    @InjectView(R.id.tv_shopping_guide)
    TextView mTvShoppingGuide;
    @InjectView(R.id.tv_activity_state)
    TextView mTvActivityState;


    /**
     * Holds at most the three comments shown inline; the full list opens in CommentActivity.
     */
    private CommentAdapter mAdapter;
    /**
     * Null until a detail response with meta status 0 arrives; click handlers and setUpTabsView
     * check it before use.
     */
    private MallDetail mMallDetail;
    private MallDetailInfoController mMallDetailInfoController;
    private CommentController mCommentController;
    /**
     * Mall id read from the "id" argument; used for the detail, comment and coupon requests and
     * passed to both tab fragments.
     */
    private String mMallCode;
    /**
     * Copied from the detail's name in updateBaseInfo and sent as the "title" extra to the comment
     * screens; null before the detail loads.
     */
    private String mName;
    /**
     * True until a comment response with results arrives, and again after an empty or failed one;
     * it decides whether "more" or "edit" does anything.
     */
    private boolean isCommentEmpty = true;
    /**
     * The host activity itself, cast in onAttach; receives the detail each time updateBaseInfo
     * runs.
     */
    private GetDataListener mGetDataListener;
    private FragmentTransaction transaction;

    private CouponController mCouponController;
    /**
     * Position in mAllCouponList of the first "Mall" coupon, or -1 when there is none; it is 0
     * until the first coupon response with results.
     */
    private int mCouponIndex;
    /**
     * Cleared and refilled on each coupon response that has results, and handed to
     * MallActiveStateFragment when the tabs are built.
     */
    private ArrayList<Coupon> mAllCouponList = new ArrayList<Coupon>();

    /**
     * Right-hand drawables for tv_shop_info: the up arrow while the panel is shown, the down arrow
     * while it is hidden.
     */
    private Drawable mArrowUpDrawable;
    private Drawable mArrowDownDrawable;

    private boolean isShowShopInfo = true;//show shop info
    /**
     * True until setUpTabsView adds the two tab fragments; the tab click handlers only switch tabs
     * once it is false, so the fragments are added once.
     */
    private boolean isUpdateFragment = true;

    /**
     * Both tab fragments stay null until setUpTabsView creates them.
     */
    private MallShoppingGuideFragment mallShoppingGuideFragment;
    private MallActiveStateFragment mallActiveStateFragment;

    /**
     * Stores id under "id", the key setUpData reads back in onCreate.
     */
    public static MallDetailFragment newInstance(String id) {
        MallDetailFragment fragment = new MallDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so the controllers exist before onActivityCreated triggers the first load.
        setUpData();
        // Options for the logo load: the default logo stands in for an empty URL, while loading
        // and on failure, and results are cached in memory and on disk.
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_logo_default)
                .showImageOnLoading(R.drawable.ic_logo_default)
                .showImageOnFail(R.drawable.ic_logo_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        mArrowUpDrawable = getResources().getDrawable(R.drawable.ic_img_arrow_up);
        mArrowDownDrawable = getResources().getDrawable(R.drawable.ic_img_arrow_down);

        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // fragment, not just its view.
        registerBroadcastReceiver();
    }

    /**
     * Without arguments or with an empty id no controller is created, and every later call that
     * checks them for null then does nothing.
     */
    public void setUpData() {
        if (getArguments() != null) {
            this.mMallCode = getArguments().getString("id");
            if (StringHelper.isNotEmpty(mMallCode)) {
                mMallDetailInfoController = new MallDetailInfoController(mMallCode, mBaseInfoDisplay);
                mCommentController = new CommentController(mMallCode, AppApiContact.mallsKey, mCommentInfoDisplay);
                // Three comments per request, matching the three the inline list shows.
                mCommentController.setPerCount(3);
                mCouponController = new CouponController(mCouponDisplay);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has injected the views, so the fields used by the setup below
        // are set.
        setUpViewComponent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here because onRefresh needs mPtrLayout, which exists only after
        // the view is created.
        onRefresh();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement GetDataListener; any other activity makes this cast
        // throw ClassCastException.
        mGetDataListener = (GetDataListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mall_detail, container, false);
        // Binds the @InjectView fields and the @OnClick methods to views in rootView.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields after the view is destroyed; callbacks that touch views check
        // getView() or run only while the view exists.
        ButterKnife.reset(this);
    }

    private void setUpViewComponent() {
        // Every child of mPtrLayout starts the pull gesture, and this fragment receives
        // onRefreshStarted.
        ActionBarPullToRefresh.from(getActivity())
                .allChildrenArePullable()
                .listener(this)
                .setup(mPtrLayout);
        setHeadView();
        setUpCommentView();
    }

    private void setHeadView() {
        int width = Utils.getScreenWidth(getActivity());
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvPhoto.getLayoutParams();
        layoutParams.width = width;
        // Height is 0.28 of the screen width plus 24 dp in pixels: on a 1080 px wide screen that
        // is 302 px plus the converted 24 dp.
        layoutParams.height = (int) (width * 0.28) + Utils.dip2px(getActivity(), 24.0f);
        mIvPhoto.setLayoutParams(layoutParams);
        mIvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picture viewer only once the detail has loaded and it has an outside
                // picture; otherwise the tap does nothing.
                if (mMallDetail != null && StringHelper.isNotEmpty(mMallDetail.appearancePic)) {
                    ArrayList<String> list = new ArrayList<String>();
                    list.add(mMallDetail.appearancePic);
                    PictureDetail pictureDetail = new PictureDetail();
                    pictureDetail.title = mMallDetail.name;
                    pictureDetail.address = mMallDetail.address;
                    //set default pictureUrl
                    pictureDetail.pictureUrl = mMallDetail.appearancePic;
                    // Share link made by putting the mall id into the marketDetailUrl format.
                    pictureDetail.shareUrl = String.format(AppApiContact.marketDetailUrl, mMallDetail.id);
                    // The list holds this single picture, so index 0 is the one shown first.
                    pictureDetail.index = 0;
                    pictureDetail.pictureUrls = list;
                    pictureDetail.type = "mall";
                    Intent intent = new Intent(getActivity(), PictureDetailActivity.class);
                    intent.putExtra("body", pictureDetail);
                    startActivity(intent);
                }
            }
        });
    }

    private void setUpCommentView() {
        mCommentView.setTitleLeftImg(getResources().getDrawable(R.drawable.ic_comment_left_img));
        // Title shows a count of 0 until a comment response with a positive total count replaces
        // it.
        mCommentView.setTitle(String.format(getString(R.string.title_comments), 0));
        mCommentView.setOnMoreClickListener(new CustomListView.OnCustomListClickListener() {
            @Override
            public void onMore() {
                // "More" opens the full comment list only when comments were loaded and the mall
                // id is known.
                if (!isCommentEmpty && StringHelper.isNotEmpty(mMallCode)) {
                    Intent intent = new Intent(getActivity(), CommentActivity.class);
                    intent.putExtra("id", mMallCode);
                    intent.putExtra("type", AppApiContact.mallsKey);
                    intent.putExtra("title", mName);
                    startActivity(intent);
                }
            }

            @Override
            public void editComment() {
                // Editing opens only while no comments are shown and requireLogin returns true for
                // this activity.
                if (isCommentEmpty && Utils.requireLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), EditCommentActivity.class);
                    intent.putExtra("id", mMallCode);
                    intent.putExtra("type", AppApiContact.mallsKey);
                    intent.putExtra("title", mName);
                    startActivity(intent);
                }
            }
        });
        mAdapter = new CommentAdapter(getActivity());
        mCommentView.setAdapter(mAdapter);
        // Starts in the empty state; mCommentInfoDisplay switches it once comments arrive.
        mCommentView.showEmpty(true);
    }

    /**
     * A response with a null or empty result leaves the previous coupon list, index and activity
     * view as they were.
     */
    private void onCouponSuccess(CouponModel data) {
        if (data.getResult() != null && data.getResult().size() > 0) {
            // Distances are computed on the response's list before it is copied into
            // mAllCouponList.
            Utils.calculateCouponDistances(data.getResult());
            mAllCouponList.clear();
            mAllCouponList.addAll(data.getResult());
            mCouponIndex = getHoldTypeIndex();
            // A negative index means no coupon is held by the mall, so the activity row is hidden
            // instead.
            if (mCouponIndex >= 0) {
                ViewHelper.setGone(mLayoutActivities, false);
                // Only the first ten characters of the start and end times are shown, joined by "
                // ~ "; if either is ten characters or shorter, the date text keeps its previous
                // value.
                if (mAllCouponList.get(mCouponIndex).getStartTime().length() > 10 && mAllCouponList.get(mCouponIndex).getEndTime().length() > 10) {
                    mTvActivitiesDate.setText(mAllCouponList.get(mCouponIndex).getStartTime().substring(0, 10) + " ~ " + mAllCouponList.get(mCouponIndex).getEndTime().substring(0, 10));
                }
                mTvActivitiesTitle.setText(mAllCouponList.get(mCouponIndex).getTitle());
            } else {
                ViewHelper.setGone(mLayoutActivities, true);//Not Show Activities
            }
        }
    }

    /**
     * @return index of the first coupon held by the mall, or -1
     */
    private int getHoldTypeIndex() {
        LogUtil.d(TAG, "mAllCouponList" + mAllCouponList.size());
        if (mAllCouponList != null && mAllCouponList.size() > 0) {
            int size = mAllCouponList.size();
            for (int i = 0; i < size; i++) {
                // Case-insensitive and first match wins: holder types "Shop", "mall", "Mall" give
                // index 1.
                if ("Mall".equalsIgnoreCase(mAllCouponList.get(i).getHolderType())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * base info load success
     */
    private void onDetailSuccess() {
        updateBaseInfo();
        // Passes the whole detail to OtherInfoView once the header fields are filled.
        mOtherInfoView.updateDisplay(mMallDetail, true);
    }

    private void updateBaseInfo() {
        // Cached for the comment screens' title extra.
        mName = mMallDetail.name;
        mTvName.setText(mMallDetail.name);
        mTvTag.setText(StringHelper.formatTags(mMallDetail.keyTags));
        mTvAddress.setText(String.format(getString(R.string.address_tips), mMallDetail.address));
        //update collectionNum
        mTvInfo.setText(StringHelper.isNotEmpty(mMallDetail.collectionNum) ? String.format(getString(R.string.shop_collection_info), mMallDetail.collectionNum)
                : String.format(getString(R.string.shop_collection_info), 0));
        //update mall info
        updateMallOtherInfo();
        //send data to activity
        mGetDataListener.onGetMallData(mMallDetail);
        // The logo goes through mImageLoader with the logo options built in onCreate; with no icon
        // the view is left as it was.
        if (StringHelper.isNotEmpty(mMallDetail.icon)) {
            mImageLoader.displayImage(mMallDetail.icon, mIvLogo, mDisplayImageOptions);
        }
        if (StringHelper.isNotEmpty(mMallDetail.shopNature)) {
            // shopNature is loaded as an image URL into the flag view.
            Picasso.with(getActivity()).load(mMallDetail.shopNature).into(mIvFlag);
        }
        // Outside picture: placeholder while loading, default album on error, and the default
        // album directly when there is no URL.
        if (StringHelper.isNotEmpty(mMallDetail.appearancePic)) {
            Picasso.with(getActivity()).load(mMallDetail.appearancePic)
                    .placeholder(R.drawable.ic_default_pic)
                    .error(R.drawable.ic_mall_default_album)
                    .into(mIvPhoto);
        } else {
            mIvPhoto.setImageResource(R.drawable.ic_mall_default_album);
        }
    }

    /**
     * set mall other info
     */
    private void updateMallOtherInfo() {
        // Each text field falls back to its own string resource when the detail value is empty.
        if (StringHelper.isNotEmpty(mMallDetail.transportInformation)) {
            mTvShopTransport.setText(mMallDetail.transportInformation);
        } else {
            mTvShopTransport.setText(R.string.empty_transport_information);
        }
        if (StringHelper.isNotEmpty(mMallDetail.businessHours)) {
            mTvShopTime.setText(mMallDetail.businessHours);
        } else {
            mTvShopTime.setText(R.string.empty_business_hours);
        }
        if (StringHelper.isNotEmpty(mMallDetail.telephone)) {
            mTvShopPhone.setText(mMallDetail.telephone);
        } else {
            mTvShopPhone.setText(R.string.empty_telephone);
        }
        if (StringHelper.isNotEmpty(mMallDetail.description)) {
            mTvShopDescription.setText(mMallDetail.description);
        } else {
            mTvShopDescription.setText(R.string.no_description);
        }
        //show Park
        ViewHelper.setGone(mLayoutPark, false);
        ViewHelper.setGone(mSlimLine, false);
        // The park layout and line above are passed to setGone with false whether or not
        // parkingInfo is set; only the text changes, falling back to no_description.
        if (StringHelper.isNotEmpty(mMallDetail.parkingInfo)) {
            mTvsShopPark.setText(mMallDetail.parkingInfo);
        } else {
            mTvsShopPark.setText(R.string.no_description);
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.i(TAG, "onDestroy -->");
        super.onDestroy();
        // Clearing each controller's listener drops its reference to these callbacks, which reach
        // this fragment's fields and views.
        if (mMallDetailInfoController != null) {
            mMallDetailInfoController.setUiDisplayListener(null);
        }
        if (mCommentController != null) {
            mCommentController.setUiDisplayListener(null);
        }
        if(mCouponController!= null){
            mCouponController.setUiDisplayListener(null);
        }
        // Pairs with registerBroadcastReceiver from onCreate.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onRefreshStarted(View view) {
        // A pull only turns the indicator off; no request is sent, and data loads only through
        // onRefresh.
        mPtrLayout.setRefreshing(false);
    }

    private void onRefresh() {
        // The indicator stays on until the detail or coupon callback turns it off.
        mPtrLayout.setRefreshing(true);
        if (mMallDetailInfoController != null) {
            mMallDetailInfoController.loadData();
        }
    }

    private UiDisplayListener<MallDetailModel> mBaseInfoDisplay = new UiDisplayListener<MallDetailModel>() {
        @Override
        public void onSuccessDisplay(MallDetailModel data) {
            mPtrLayout.setRefreshing(false);
            mPtrLayout.setRefreshComplete();
            // Only a response with meta status 0 replaces mMallDetail and refreshes the views.
            if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {
                mMallDetail = data.getResult();
                onDetailSuccess();
            }
            // The coupon request follows every successful detail callback, whatever its status, so
            // coupons reload with each detail load.
            if(mCouponController!= null){
                mCouponController.loadRefresh(makeCouponParam());
            }
        }

        @Override
        public void onFailDisplay() {
            // On failure the chain stops here: no coupon request, no tab setup and no comment load
            // follow.
            mPtrLayout.setRefreshing(false);
            mPtrLayout.setRefreshComplete();
        }
    };

    private UiDisplayListener<CommentModel> mCommentInfoDisplay = new UiDisplayListener<CommentModel>() {
        @Override
        public void onSuccessDisplay(CommentModel data) {
            // Each comment response returns the scroll view to the top.
            mScrollView.setSmoothScrollingEnabled(true);
            mScrollView.smoothScrollTo(0, 0);
            if (data != null && data.getResult() != null && data.getResult().size() > 0) {
                mCommentView.showEmpty(false);
                // The title count changes only when the total is positive; otherwise it keeps its
                // last value.
                if (data.getMeta().getTotalCount() > 0) {
                    String comment = String.format(getString(R.string.title_comments), data.getMeta().getTotalCount());
                    mCommentView.setTitle(comment);
                }
                // Only the first three are shown: five results give the first three entries via
                // subList.
                if (data.getResult().size() > 3) {
                    mAdapter.setListData(data.getResult().subList(0, 3));
                } else {
                    mAdapter.setListData(data.getResult());
                }
                // Lets "more" open the full list and makes "edit" do nothing while comments are
                // shown.
                isCommentEmpty = false;
            } else {
                isCommentEmpty = true;
                mCommentView.showEmpty(true);
            }
        }

        @Override
        public void onFailDisplay() {
            // A failed load is treated like an empty one: "edit" becomes active and the empty
            // state shows.
            isCommentEmpty = true;
            mCommentView.showEmpty(true);
        }
    };

    /**
     * Asks for coupons held by this mall; with no mall code the map is sent empty.
     */
    private Map<String, String> makeCouponParam() {
        Map<String, String> params = new HashMap<String, String>();
        if (StringHelper.isNotEmpty(mMallCode)) {
            params.put("holder_id", mMallCode);
        }
        return params;
    }


    private UiDisplayListener<CouponModel> mCouponDisplay = new UiDisplayListener<CouponModel>() {
        @Override
        public void onSuccessDisplay(CouponModel data) {
            mPtrLayout.setRefreshing(false);
            mPtrLayout.setRefreshComplete();
            // Only a response with meta status 0 updates the coupon list and the activity row.
            if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {
                onCouponSuccess(data);
            }
            // Runs after every successful coupon callback, even with a non-zero status, so the
            // delayed comment load is always scheduled on this path.
            setUpTabsView();
        }

        @Override
        public void onFailDisplay() {
            mPtrLayout.setRefreshing(false);
            mPtrLayout.setRefreshComplete();
        }
    };

    @OnClick(R.id.tv_address)
    void showMap() {
        // Opens the map only after the detail has loaded, passing its position, icon and name.
        if (mMallDetail != null) {
            Intent intent = new Intent(getActivity(), ShopMallMapActivity.class);
            intent.putExtra("longitude", mMallDetail.longitude);
            intent.putExtra("latitude", mMallDetail.latitude);
            intent.putExtra("icon", mMallDetail.icon);
            intent.putExtra("title", mMallDetail.name);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // Page tracking starts here and ends in onPause under the same page name, so the two calls
        // pair up.
        MobclickAgent.onPageStart("MallDetailFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("MallDetailFragment");
    }

    //Broadcast receiver
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                LogUtil.d(TAG, "action -- " + intent.getAction());
                // Reloads comments only while the fragment still has a view, since the receiver
                // stays registered after onDestroyView.
                if ("com.rongyiguang.updateComment".equals(intent.getAction()) && mCommentController != null
                        && getView() != null) {
                    mCommentController.loadRefresh();
                }
            }
        }
    };

    /**
     * Uses getActivity(), so it needs the fragment attached; it is called from onCreate, after
     * onAttach.
     */
    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.updateComment");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * show more mall info
     */
    @OnClick(R.id.tv_shop_info)
    void showMoreShopInfo() {
        // With the flag true the panel is shown with the up arrow; with it false the panel is
        // hidden with the down arrow. The flag starts true, so the first tap shows the panel.
        if (isShowShopInfo) {
            mLayoutShopInfo.setVisibility(View.VISIBLE);
            mTvShopInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, mArrowUpDrawable, null);
        } else {
            mLayoutShopInfo.setVisibility(View.GONE);
            mTvShopInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, mArrowDownDrawable, null);
        }
        // Flips the flag so the next tap does the opposite.
        isShowShopInfo = !isShowShopInfo ? true : false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @OnClick(R.id.tv_shop_up)
    void upShopInfo() {
        // Hides the panel and sets the down arrow without changing isShowShopInfo.
        mLayoutShopInfo.setVisibility(View.GONE);
        mTvShopInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, mArrowDownDrawable, null);
    }

    @OnClick(R.id.tv_shop_phone)
    void callPhone() {
        // Asks for a call only when a detail with a non-empty telephone has loaded.
        if (mMallDetail != null && StringHelper.isNotEmpty(mMallDetail.telephone)) {
            CallPhoneDialog.callPhone(getActivity(), mMallDetail.telephone);
        }
    }

    /**
     * set Up Tabs View
     */
    private void setUpTabsView() {
        // The tab fragments are built only once, and only with network, a loaded detail, and a
        // non-empty id and name.
        if (AppNetworkInfo.isNetworkAvailable(getActivity()) && isUpdateFragment && mMallDetail != null
                && StringHelper.isNotEmpty(mMallDetail.id) && StringHelper.isNotEmpty(mMallDetail.name)) {
            // Cleared first so later coupon callbacks skip this block and the fragments are never
            // added twice.
            isUpdateFragment = false;
            // The guide tab starts selected, so its own button is disabled, matching the show and
            // hide below.
            mTvShoppingGuide.setEnabled(false);
            mallShoppingGuideFragment = MallShoppingGuideFragment.newInstance(mMallCode, mMallDetail.name);
            LogUtil.d(TAG, "mMallCode -- " + mMallCode);
            // The activity tab gets the current coupon list and the mall code.
            mallActiveStateFragment = MallActiveStateFragment.newInstance(mAllCouponList, mMallCode);
            transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.flayout_container, mallShoppingGuideFragment);
            transaction.add(R.id.flayout_container, mallActiveStateFragment);

            transaction.show(mallShoppingGuideFragment);
            transaction.hide(mallActiveStateFragment);
            // When the activity fragment reports true from onNeedHideWideLine, isNotShowLine(true)
            // is set on the comment list.
            if (mallActiveStateFragment.onNeedHideWideLine()) {
                mCommentView.isNotShowLine(true);
            }
            transaction.commit();
        }
        //load comments after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped when the controller is missing or the view is already gone.
                if (mCommentController != null && getView() != null) {
                    mCommentController.loadRefresh();
                }
            }
        }, 500);
    }


    /**
     * shopping Guide
     */
    @OnClick(R.id.tv_shopping_guide)
    void onShoppingGuide() {
        // Switching needs network and the tab fragments in place, that is, isUpdateFragment
        // already false.
        if (AppNetworkInfo.isNetworkAvailable(getActivity()) && !isUpdateFragment) {
            //商城的2个tab 切换时都改行显示2条分割线
            mCommentView.isNotShowLine(false);
            transaction = getFragmentManager().beginTransaction();
            transaction.show(mallShoppingGuideFragment);
            transaction.hide(mallActiveStateFragment);
            transaction.commit();
            // The selected tab's button is disabled with normal text on white; the other is
            // enabled with the comment_edit and guide colors, mirrored in onActivityState.
            mTvShoppingGuide.setEnabled(false);
            mTvActivityState.setEnabled(true);
            mTvShoppingGuide.setTextColor(getResources().getColor(R.color.normal_text));
            mTvShoppingGuide.setBackgroundColor(getResources().getColor(R.color.white));
            mTvActivityState.setTextColor(getResources().getColor(R.color.comment_edit));
            mTvActivityState.setBackgroundColor(getResources().getColor(R.color.mall_shopping_guide_color));
        }
        // Runs even when the switch above did not, as long as the guide fragment exists.
        if (mallShoppingGuideFragment != null && mallShoppingGuideFragment.onNeedHideWideLine()) {
            mCommentView.isNotShowLine(true);
        }
    }

    /**
     * activity state
     */
    @OnClick(R.id.tv_activity_state)
    void onActivityState() {
        // Same conditions as onShoppingGuide, with the roles of the two tabs swapped.
        if (AppNetworkInfo.isNetworkAvailable(getActivity()) && !isUpdateFragment) {
            //商城的2个tab 切换时都改行显示2条分割线
            mCommentView.isNotShowLine(false);
            transaction = getFragmentManager().beginTransaction();
            transaction.show(mallActiveStateFragment);
            transaction.hide(mallShoppingGuideFragment);
            transaction.commit();
            mTvActivityState.setEnabled(false);
            mTvShoppingGuide.setEnabled(true);
            mTvShoppingGuide.setTextColor(getResources().getColor(R.color.comment_edit));
            mTvShoppingGuide.setBackgroundColor(getResources().getColor(R.color.mall_shopping_guide_color));
            mTvActivityState.setTextColor(getResources().getColor(R.color.normal_text));
            mTvActivityState.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // Checks the activity fragment's onNeedHideWideLine, as onShoppingGuide does for the guide
        // fragment.
        if (mallActiveStateFragment != null && mallActiveStateFragment.onNeedHideWideLine()) {
            mCommentView.isNotShowLine(true);
        }
    }

    /**
     * mall activities
     */
    @OnClick(R.id.layout_activities)
    void mallActivities() {
        // Needs a mall coupon found by getHoldTypeIndex; with -1 the tap does nothing.
        if (mAllCouponList != null && mCouponIndex != -1) {
            // Groupon style "0" opens the group coupon screen with just the id; any other value
            // opens the coupon detail screen.
            if ("0".equals(mAllCouponList.get(mCouponIndex).getGrouponStyle())) {
                Intent intent = new Intent(getActivity(), GroupCouponDetailActivity.class);
                intent.putExtra("id", mAllCouponList.get(mCouponIndex).getId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", mAllCouponList.get(mCouponIndex).getId());
                // The coupon detail screen gets the id and the coupon itself, wrapped in a Bundle
                // under the "data" extra.
                bundle.putParcelable("coupon", mAllCouponList.get(mCouponIndex));
                intent.putExtra("data", bundle);
                startActivity(intent);
            }
        }
    }
}
