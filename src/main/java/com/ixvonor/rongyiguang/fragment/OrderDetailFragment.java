/*
 * Shows the details of one order: the first item's name, total price, order number, image and
 * activity list, plus the order id, order time and pay time. newInstance stores the order id in
 * the arguments, and onCreate builds an OrderDetailController for that id. onActivityCreated
 * starts the first load, and the controller answers through onSuccessDisplay or onFailDisplay.
 * Either reply stops the pull-to-refresh spinner, but only a reply with status 0 is written into
 * the injected views. The view fields are nulled in onDestroyView and the controller loses its
 * listener in onDestroy, so a late reply is checked before any view is touched.
 */
package com.ixvonor.rongyiguang.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.OrderListDetailAdapter;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.controller.OrderDetailController;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.OrderListDetailModel;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.CustomListView;
import com.ixvonor.rongyiguang.view.ProgressImageView;
import com.umeng.analytics.MobclickAgent;

public class OrderDetailFragment extends PullRefreshBaseFragment implements UiDisplayListener<OrderListDetailModel> {

    /**
     * Argument key for the order id; newInstance writes it and onCreate reads it back.
     */
    public static final String PARAM_ID = "id";
    @InjectView(R.id.iv_img)
    ProgressImageView mIvImg;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @InjectView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @InjectView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @InjectView(R.id.tv_single_time)
    TextView mTvSingleTime;
    @InjectView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @InjectView(R.id.clv_coupons)
    CustomListView mClvCoupons;
    private OrderDetailController mOrderDetailController;
    private OrderListDetailAdapter mOrderListDetailAdapter;


    /**
     * The id travels in the arguments Bundle rather than a constructor, so it is still there when
     * Android recreates the fragment.
     */
    public static OrderDetailFragment newInstance(String id) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_ID, id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String orderID = getArguments().getString(PARAM_ID);
            // With a null or empty id no controller is created, so onRefreshStarted and onDestroy
            // skip their work and the page never loads.
            if (StringHelper.isNotEmpty(orderID)) {
                mOrderDetailController = new OrderDetailController(orderID, this);
            }
        }

    }

    private void setUpViewComponent() {
        // Runs from onViewCreated, after the view exists, because it needs the injected
        // mClvCoupons.
        mClvCoupons.setTitle(getString(R.string.my_coupon));
        mClvCoupons.showMoreTv(false);
        // The adapter starts empty; updateData later fills it with the first detail's activity
        // list.
        mOrderListDetailAdapter = new OrderListDetailAdapter(getActivity());
        mClvCoupons.setAdapter(mOrderListDetailAdapter);
        // setPadding takes pixels, so these values do not scale with screen density.
        mClvCoupons.getTvTitle().setPadding(8, 16, 0, 16);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first fetch the same way a pull would; the null view argument is not read by
        // onRefreshStarted.
        onRefreshStarted(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater) {
        // Inflated without a parent; ButterKnife.inject then fills the view fields from this root.
        View rootView = inflater.inflate(R.layout.fragment_order_detail, null, false);
        ButterKnife.inject(this, rootView);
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
        // Nulls every injected view field, so a reply that arrives later sees mTvName as null and
        // skips updateData.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        if (mOrderDetailController != null) {
            // Clears the listener before super runs, so the controller no longer refers back to
            // this fragment.
            mOrderDetailController.setUiDisplayListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onRefreshStarted(View view) {
        if (mOrderDetailController != null) {
            // The spinner is shown before the request starts; onSuccessDisplay and onFailDisplay
            // both turn it off.
            mPtrLayout.setRefreshing(true);
            mOrderDetailController.onLoadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("OrderDetailFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("OrderDetailFragment");
    }

    @Override
    public void onSuccessDisplay(OrderListDetailModel data) {
        if (mPtrLayout != null) {
            mPtrLayout.setRefreshing(false);
        }

        if (data != null && data.getMeta() != null) {
            // Only status 0 counts as success; any other status just stops the spinner and leaves
            // the views as they were.
            if (data.getMeta().getStatus() == 0) {
                // mTvName also serves as a check that the views are still bound, since reset nulls
                // all of them together.
                if (data.getResult() != null && mTvName != null) {
                    updateData(data);
                }
            }
        }
    }

    private void updateData(OrderListDetailModel data) {
        // Only the first entry of the detail list is shown. If the list is missing or empty, the
        // coupon list is hidden and only the order id and times below are filled in.
        if (data.getResult().getDetailList() != null && data.getResult().getDetailList().size() > 0) {
            // mTvName is shown only when the first entry has a non-empty activity list; that list
            // then goes to the adapter.
            if (data.getResult().getDetailList().get(0) != null && data.getResult().getDetailList().get(0).getMyActivityList() != null && data.getResult().getDetailList().get(0).getMyActivityList().size() > 0) {
                mOrderListDetailAdapter.setListData(data.getResult().getDetailList().get(0).getMyActivityList());
                mTvName.setVisibility(View.VISIBLE);
            } else {
                mTvName.setVisibility(View.GONE);
            }
            if (StringHelper.isNotEmpty(data.getResult().getDetailList().get(0).itemName)) {
                mTvName.setText(data.getResult().getDetailList().get(0).itemName);
            }

            // The formatted price string is coloured below, then set on mTvAllPrice.
            String price = String.format(getString(R.string.all_order_price), data.getResult().getDetailList().get(0).orderPrice);
            SpannableStringBuilder branchBuilder = new SpannableStringBuilder(price);
            // Colours from index 5 to the end, so the first five characters keep the default
            // colour. The formatted string must be at least five characters long, or setSpan
            // throws.
            branchBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bottom_focus_color)), 5, price.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvAllPrice.setText(branchBuilder);

            mTvOrderNumber.setText(String.format(getString(R.string.order_number), data.getResult().getDetailList().get(0).getOrderNum()));
            mIvImg.loadImage(data.getResult().getDetailList().get(0).getThumbnail());
        } else {
            mClvCoupons.setVisibility(View.GONE);
        }
        // Each of these three values fills its view when it is non-empty; otherwise that view is
        // hidden.
        if (StringHelper.isNotEmpty(data.getResult().getOrderId())) {
            mTvOrderNo.setText(String.format(getString(R.string.order_no), data.getResult().getOrderId()));
        } else {
            mTvOrderNo.setVisibility(View.GONE);
        }
        if (StringHelper.isNotEmpty(data.getResult().getOrderTime())) {
            mTvSingleTime.setText(String.format(getString(R.string.order_time), data.getResult().getOrderTime()));
        } else {
            mTvSingleTime.setVisibility(View.GONE);
        }
        if (StringHelper.isNotEmpty(data.getResult().getPayTime())) {
            mTvPayTime.setText(String.format(getString(R.string.order_pay_time), data.getResult().getPayTime()));
        } else {
            mTvPayTime.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFailDisplay() {
        // A failure changes no view; it only stops the spinner.
        if (mPtrLayout != null) {
            mPtrLayout.setRefreshing(false);
        }

    }

}
