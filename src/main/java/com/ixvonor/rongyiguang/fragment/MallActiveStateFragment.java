/*
 * Shows a mall's coupons and recommendations as two short lists, each of which a toggle below it
 * can expand to full length. Coupons arrive with the fragment's arguments and are shown once the
 * activity exists. Recommendations are requested through a controller whose callback fills the
 * second list. Each list starts with at most two coupons or three recommendations, and tapping an
 * entry opens a detail screen chosen by the item's style or type. The host can ask
 * onNeedHideWideLine whether the coupon list, or a successful recommendation reply, was empty.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.MallCouponAdapter;
import com.ixvonor.rongyiguang.adapter.ShopMallRecommendAdapter;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.recommend.ShopMallRecommendController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.ui.CityActivitiesDetailActivity;
import com.ixvonor.rongyiguang.ui.CouponDetailActivity;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.ui.RecommendDetailActivity;
import com.ixvonor.rongyiguang.ui.RecommendDetailWebActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.FullyExpandedListView;

import java.util.ArrayList;
import java.util.HashMap;

public class MallActiveStateFragment extends BaseFragment {
    @InjectView(R.id.lv_coupon)
    FullyExpandedListView mLvCoupon;
    @InjectView(R.id.tv_all_coupon)
    TextView mTvAllCoupon;
    @InjectView(R.id.lv_recommend)
    FullyExpandedListView mLvRecommend;
    @InjectView(R.id.tv_all_recommend)
    TextView mTvAllRecommend;
    @InjectView(R.id.tv_coupon)
    TextView mTvCoupon;
    @InjectView(R.id.tv_recommend)
    TextView mTvRecommend;
    @InjectView(R.id.layout_activity_state)
    LinearLayout mLayoutActivityState;

    /**
     * Read from the arguments set by newInstance, so each instance keeps its own mall code and
     * coupons.
     */
    private String mMallCode;
    /**
     * onCreate replaces this with the list from the arguments, which leaves it null when the key
     * is absent; setup and click code check for null before using it.
     */
    private ArrayList<Coupon> CouponListData = new ArrayList<Coupon>();
    private MallCouponAdapter mMallCouponAdapter;
    /**
     * True means the next toggle click expands the list; each click flips it.
     */
    private boolean isShowAllCoupon = true; // 是否展开显示

    private ArrayList<Recommend> RecommendListData = new ArrayList<Recommend>();
    private boolean isShowAllRecommend = true;

    private ShopMallRecommendAdapter mShopMallRecommendAdapter;
    private ShopMallRecommendController mShopMallRecommendController;
    /**
     * Set when the coupon list is empty or a successful recommendation reply carries no results.
     * The host reads it through onNeedHideWideLine.
     */
    private boolean isNeedHideWideLine = false;


    /**
     * Stores the mall code and coupons in the arguments bundle so they are restored with the
     * fragment.
     */
    public static MallActiveStateFragment newInstance(ArrayList<Coupon> couponListData, String mallId) {
        MallActiveStateFragment fragment = new MallActiveStateFragment();
        Bundle args = new Bundle();
        args.putString("mall_code", mallId);
        args.putParcelableArrayList("coupon_list", couponListData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mMallCode = args.getString("mall_code");
            CouponListData = args.getParcelableArrayList("coupon_list");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mall_activite_state, container, false);
        ButterKnife.inject(this, rootView);
        // Needs the injected views and the mMallCode that onCreate has already read.
        setUpViewComponent();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both data steps run after onCreateView, so the adapters and the controller already
        // exist.
        setUpCouponData();
        onLoadShopMallRecommendData();
    }

    private void setUpCouponData() {
        if (CouponListData != null && CouponListData.size() > 0) {
            Utils.calculateCouponDistances(CouponListData);
            ViewHelper.setGone(mLayoutActivityState, false);
            ViewHelper.setGone(mTvCoupon, false);
            onCouponSuccess(CouponListData);
        } else {
            // setDividerDrawable exists on LinearLayout from API level 11, hence the version
            // check. With no coupons, the section divider is removed.
            if (Build.VERSION.SDK_INT >= 11) {
                mLayoutActivityState.setDividerDrawable(null);
            }
            isNeedHideWideLine = true;
        }
    }

    private void setUpViewComponent() {
        mTvAllRecommend.setText(R.string.more_info);
        mTvAllCoupon.setText(R.string.more_info);
        ViewHelper.setGone(mTvAllRecommend, true);
        ViewHelper.setGone(mTvAllCoupon, true);

        // Built here with the mall code and the display callback below; loadData is called only
        // later, from onActivityCreated.
        mShopMallRecommendController = new ShopMallRecommendController(mMallCode, mRecommendDisplay);
        mShopMallRecommendAdapter = new ShopMallRecommendAdapter(getActivity());
        mLvRecommend.setAdapter(mShopMallRecommendAdapter);
        mLvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes RecommendListData, whose first three items or all items the
                // adapter shows, so a visible row maps to the same index. Types other than the
                // three listed do nothing.
                if (RecommendListData != null && RecommendListData.size() > 0) {
                    switch (RecommendListData.get(position).type) {
                        case "article":
                            Intent intent = new Intent();
                            intent.putExtra("body", (Parcelable) RecommendListData.get(position));
                            intent.setClass(getActivity(), RecommendDetailWebActivity.class);
                            startActivity(intent);
                            break;
                        case "activity":
                            Intent intent1 = new Intent();
                            intent1.putExtra("body", (Parcelable) RecommendListData.get(position));
                            intent1.setClass(getActivity(), RecommendDetailActivity.class);
                            startActivity(intent1);
                            break;
                        case "sameCity":
                            Intent intent2 = new Intent();
                            intent2.setClass(getActivity(), CityActivitiesDetailActivity.class);
                            intent2.putExtra("title", RecommendListData.get(position).category);
                            intent2.putExtra("id", String.valueOf(RecommendListData.get(position).id));
                            intent2.putExtra("url", RecommendListData.get(position).picUrl);
                            intent2.putExtra("shareUrl", RecommendListData.get(position).shareUrl);
                            startActivity(intent2);
                            break;
                    }
                }
            }
        });

        mMallCouponAdapter = new MallCouponAdapter(getActivity());
        mLvCoupon.setAdapter(mMallCouponAdapter);
        mLvCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grouponStyle of "0" opens the group coupon screen with just the id. Any other
                // value, including null, opens the coupon detail screen with the id and the whole
                // coupon in a bundle under "data".
                if (CouponListData != null && CouponListData.size() > 0 && position < CouponListData.size()) {
                    Coupon item = CouponListData.get(position);
                    if ("0".equals(item.grouponStyle)) {
                        Intent intent = new Intent(getActivity(), GroupCouponDetailActivity.class);
                        intent.putExtra("id", item.id);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.id);
                        bundle.putParcelable("coupon", item);
                        intent.putExtra("data", bundle);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void onLoadShopMallRecommendData() {
        mShopMallRecommendController.loadData();
    }


    private UiDisplayListener<RecommendModel> mRecommendDisplay = new UiDisplayListener<RecommendModel>() {
        @Override
        public void onSuccessDisplay(RecommendModel data) {
            // A null reply or meta is ignored, and a nonzero status changes nothing, so the
            // section keeps its current visibility.
            if (data == null || data.getMeta() == null) {
                return;
            }
            if (data.getMeta().getStatus() == 0) {

                if (data.getResult() != null && data.getResult().size() > 0) {
                    // onRecommendDataSuccess reads data.getResult() directly, so the adapter is
                    // filled before RecommendListData is refreshed below.
                    onRecommendDataSuccess(data);
                    ViewHelper.setGone(mLayoutActivityState, false);
                    ViewHelper.setGone(mTvRecommend, false);
                    // Results replace the previous list. Item clicks and the expand toggle both
                    // read this list.
                    RecommendListData.clear();
                    RecommendListData.addAll(data.getResult());
                } else {
                    ViewHelper.setGone(mTvRecommend, true);
                    LogUtil.d(TAG, " isNeedHideWideLine -- " + isNeedHideWideLine);
                    isNeedHideWideLine = true;
                }
            }
        }

        @Override
        public void onFailDisplay() {
            // A failed load only hides the section title; isNeedHideWideLine is left as it was.
            ViewHelper.setGone(mTvRecommend, true);
        }
    };

    private void onRecommendDataSuccess(RecommendModel data) {
        // More than three results shows the first three and reveals the toggle with a down arrow.
        // Example: five results give three rows and a visible toggle, while three or fewer show
        // every row and hide it.
        if (data.getResult().size() > 3) {
            mShopMallRecommendAdapter.setListData(data.getResult().subList(0, 3));
            ViewHelper.setGone(mTvAllRecommend, false);
            mTvAllRecommend.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_img_arrow_down), null);
        } else {
            mShopMallRecommendAdapter.setListData(data.getResult());
            ViewHelper.setGone(mTvAllRecommend, true);
        }
    }

    @OnClick(R.id.tv_all_recommend)
    void ShowAllRecommend() {
        if (isShowAllRecommend) {
            // Expanding gives the adapter the whole list, and collapsing gives it a view of the
            // first three items. The toggle is visible only when there are more than three, so
            // subList(0, 3) stays in range.
            mShopMallRecommendAdapter.setListData(RecommendListData);
            mTvAllRecommend.setText(R.string.pack_up);
            mTvAllRecommend.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_img_arrow_up), null);
        } else {
            mShopMallRecommendAdapter.setListData(RecommendListData.subList(0, 3));
            mTvAllRecommend.setText(R.string.more_info);
            mTvAllRecommend.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_img_arrow_down), null);
        }
        isShowAllRecommend = !isShowAllRecommend;
    }

    private void onCouponSuccess(ArrayList<Coupon> CouponListData) {
        // Same rule as for recommendations with a cut at two. Example: four coupons show two rows
        // plus the toggle, while two coupons show both and hide it.
        if (CouponListData.size() > 2) {
            mMallCouponAdapter.setListData(CouponListData.subList(0, 2));
            ViewHelper.setGone(mTvAllCoupon, false);
            mTvAllCoupon.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_img_arrow_down), null);
        } else {
            mMallCouponAdapter.setListData(CouponListData);
            ViewHelper.setGone(mTvAllCoupon, true);
        }
    }

    private HashMap<String, String> makeCouponParam() {
        // Gives no holder_id entry when StringHelper.isNotEmpty rejects the mall code, and returns
        // the map otherwise filled only with that key.
        HashMap<String, String> params = new HashMap<>();
        if (StringHelper.isNotEmpty(mMallCode)) {
            params.put("holder_id", mMallCode);
        }
        return params;
    }

    @OnClick(R.id.tv_all_coupon)
    void ShowAllCoupon() {
        // Works like ShowAllRecommend with a two-item cut, reading the same CouponListData field
        // that onCouponSuccess used.
        if (isShowAllCoupon) {
            mMallCouponAdapter.setListData(CouponListData);
            mTvAllCoupon.setText(R.string.pack_up);
            mTvAllCoupon.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_img_arrow_up), null);
        } else {
            mMallCouponAdapter.setListData(CouponListData.subList(0, 2));
            mTvAllCoupon.setText(R.string.more_info);
            mTvAllCoupon.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_img_arrow_down), null);
        }
        isShowAllCoupon = !isShowAllCoupon;
    }

    /**
     * The value can change when the recommendation reply arrives, so a read before then reflects
     * only the coupon list.
     */
    public boolean onNeedHideWideLine() {
        return isNeedHideWideLine;
    }
}
