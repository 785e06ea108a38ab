/*
 * Shows one group-buy coupon order and submits a refund request for a chosen number of its
 * coupons. The coupon data and order id come from the arguments. The header views are filled from
 * that data, and the refundable coupons are counted from the activity list. The add and subtract
 * buttons keep the quantity between 1 and that count and recompute the displayed total on each
 * change. Tapping a reason row stores its index. Confirming the dialog builds a parameter map and
 * hands it to CouponRefundController, whose result comes back through onSuccessDisplay or
 * onFailDisplay.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CouponRefundWayAdapter;
import com.ixvonor.rongyiguang.app.AppContact;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.MyActivityDetail;
import com.ixvonor.rongyiguang.controller.CouponRefundController;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.ui.RefundSuccessActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.CustomListView;
import com.ixvonor.rongyiguang.view.ProgressImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import lib.Effectstype;
import lib.NiftyDialogBuilder;

/**
 * 商城我的订单---优惠券退款界面
 */
public class CouponRefundFragment extends BaseFragment implements UiDisplayListener<DefaultModel> {
    @InjectView(R.id.refund_reason)
    CustomListView mRefundReason;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @InjectView(R.id.tv_order_number)
    TextView mTvAllNum;
    @InjectView(R.id.tv_order_date)
    TextView mTvOrderDate;
    @InjectView(R.id.iv_sub)
    ImageView mIvSub;
    @InjectView(R.id.tv_number)
    TextView mTvNumber;
    @InjectView(R.id.iv_add)
    ImageView mIvAdd;
    @InjectView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @InjectView(R.id.iv_img)
    ProgressImageView mIvImg;
    @InjectView(R.id.line)
    TextView mLine;
    @InjectView(R.id.fb_confirm)
    ActionProcessButton mFbConfirm;
    // 选择的SelectIndex 默认是0
    private int mSelectPosition = 0;
    /**
     * Coupon order read from the arguments in onCreate. Every label and price shown here comes
     * from it, so it must be set before onCreateView.
     */
    private MyActivityDetail mCouponData;
    private CouponRefundWayAdapter mCouponRefundWayAdapter;
    private CouponRefundController mCouponRefundController;
    // 退款的数量
    private int mCurrentCount = 1;
    /**
     * Reused across submits. Each of its five keys is overwritten on every call to onRefund.
     */
    private HashMap<String, String> mParams;
    //商品的订单号
    private String mOrderId;
    //总共的优惠券个数
    private int mCouponCount;
    /**
     * Unit price copied from grouponPrice in updateBaseViewInfo. onRefund multiplies it by
     * mCurrentCount to get totalFee.
     */
    private float mCouponPerPrice;

    /**
     * The keys "body" and "orderId" must match the ones read back in onCreate.
     */
    public static CouponRefundFragment newInstance(MyActivityDetail data, String orderId) {
        CouponRefundFragment fragment = new CouponRefundFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("body", data);
        bundle.putString("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCouponData = getArguments().getParcelable("body");
            mOrderId = getArguments().getString("orderId");
            LogUtil.d(TAG, " mCouponData --" + mCouponData.toJson());
            LogUtil.d(TAG, " mOrderId --" + mOrderId);
        }
        // The controller reports results to this fragment, and onDestroy detaches it again.
        mCouponRefundController = new CouponRefundController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_refund, null);
        ButterKnife.inject(this, view);
        setUpViewComponent();
        return view;
    }

    private void setUpViewComponent() {
        updateBaseViewInfo();
        // A single coupon disables both buttons. Otherwise the state is refreshed only when
        // mCurrentCount is already above 1, since the field keeps its value if the view is
        // rebuilt. With zero refundable coupons neither branch runs, and both click handlers
        // refuse to change the count.
        if (mCouponCount == 1) {
            // 只有一张优惠券
            mTvNumber.setText("1");
            mIvSub.setImageResource(R.drawable.ic_btn_sub_disable);
            mIvAdd.setImageResource(R.drawable.ic_btn_add_disable);
        } else if (mCurrentCount > 1) {
            updateButtonStatus();
        }
        mCouponRefundWayAdapter = new CouponRefundWayAdapter(getActivity());
        // The adapter shows the same AppContact.COUPON_REFUND_WAY array that onRefund indexes with
        // mSelectPosition, so a list position maps directly to the reason text that is sent.
        mCouponRefundWayAdapter.setData(java.util.Arrays.asList(AppContact.COUPON_REFUND_WAY));
        mRefundReason.setTitle(R.string.refund_reason);
        mRefundReason.getTvMore().setVisibility(View.GONE);
        mRefundReason.setAdapter(mCouponRefundWayAdapter);
        // 设置监听事件
        mRefundReason.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                LogUtil.d(TAG, "position -- " + position);
                // Stored for onRefund. If the user never taps a row, the reason at index 0 is
                // sent.
                mSelectPosition = position;
                mCouponRefundWayAdapter.setSelectedIndex(position);
            }
        });
    }


    private void updateBaseViewInfo() {
        mTvName.setText(mCouponData.getTitle());
        // endTime is cut to its first ten characters when longer. A value shorter than ten
        // characters is shown whole, which also avoids a substring exception.
        mTvOrderDate.setText(String.format(getString(R.string.end_time), mCouponData.endTime.length() < 10 ? mCouponData.endTime : mCouponData.endTime.substring(0, 10)));
        mIvImg.loadImage(mCouponData.getThumbnail());
        // 设置单个优惠券价格
        mTvTotalPrice.setText(mCouponData.grouponPrice + "");
        mCouponPerPrice = mCouponData.grouponPrice;
        //获取优惠券个数
        getCouponCount();
        ViewHelper.setGone(mTvAllNum, false);
        ViewHelper.setGone(mTvAllPrice, false);
        mTvAllNum.setText(String.format(getString(R.string.group_coupon_num), mCouponData.ticketTotalNumber));
        // Example: a grouponPrice of 20 with three refundable coupons passes 60 here, while
        // mTvTotalPrice still starts at the single-coupon price of 20.
        mTvAllPrice.setText(String.format(getString(R.string.refund_group_coupon_price), mCouponData.grouponPrice * mCouponCount));

    }

    @OnClick(R.id.fb_confirm)
    void onConfirmRefund() {
        showConfirmDialog();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    //页面统计
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.apply_for_refund));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references once the view is gone, because the fragment itself can
        // outlive its view.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCouponRefundController != null) {
            // Detaching means a response that arrives after destruction no longer calls back into
            // this fragment.
            mCouponRefundController.setUiDisplayListener(null);
        }

    }

    @Override
    public void onSuccessDisplay(DefaultModel data) {
        // Status 0 means success. The code opens the success screen, sends the local refundSuccess
        // broadcast so other listeners can react, and then closes the host activity. Any other
        // status only shows the server message if one exists. A null result or null meta does
        // nothing.
        if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {
            startActivity(new Intent(getActivity(), RefundSuccessActivity.class));
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.refundSuccess"));
            getActivity().finish();
        } else if (data != null && data.getMeta() != null && StringHelper.isNotEmpty(data.getMeta().getMsg())) {
            ToastHelper.show(data.getMeta().getMsg());
        }
    }

    @Override
    public void onFailDisplay() {
        ToastHelper.show(R.string.net_error);
    }

    /**
     * 优惠券总数加一
     */
    @OnClick(R.id.iv_add)
    void addCouponCount() {
        // The upper bound is the refundable count. With mCouponCount 3, further clicks at 3 change
        // nothing.
        if (mCurrentCount < mCouponCount) {
            mCurrentCount++;
            updateButtonStatus();
        }
    }

    private void updateButtonStatus() {
        // With mCouponCount 3, a count of 1 disables subtract, 2 enables both buttons, and 3
        // disables add.
        if (mCurrentCount == mCouponCount) {
            mIvAdd.setImageResource(R.drawable.ic_btn_add_disable);
            mIvSub.setImageResource(R.drawable.ic_btn_sub_enable);
        } else if (mCurrentCount == 1) {
            mIvSub.setImageResource(R.drawable.ic_btn_sub_disable);
            mIvAdd.setImageResource(R.drawable.ic_btn_add_enable);
        } else {
            mIvSub.setImageResource(R.drawable.ic_btn_sub_enable);
            mIvAdd.setImageResource(R.drawable.ic_btn_add_enable);
        }
        mTvNumber.setText(String.valueOf(mCurrentCount));
        //刷新退款总价
        mTvTotalPrice.setText(String.valueOf(mCouponData.grouponPrice * mCurrentCount));
    }

    /**
     * 优惠券总数减一
     */
    @OnClick(R.id.iv_sub)
    void subCouponCount() {
        // The lower bound is 1, so a request always asks for at least one coupon.
        if (mCurrentCount > 1) {
            mCurrentCount--;
            updateButtonStatus();
        }

    }

    /**
     * 获取优惠券总数
     */
    private void getCouponCount() {
        // Counts only entries whose status is 0 or 4. mCouponCount is reset first, so each call
        // starts counting from zero.
        mCouponCount = 0;
        // Example: entries with statuses 0, 2 and 4 give a count of 2. A null or empty list leaves
        // the count at 0.
        if (mCouponData != null && mCouponData.myActivityList != null && mCouponData.myActivityList.size() >= 1) {
            int size = mCouponData.myActivityList.size();
            for (int i = 0; i < size; i++) {
                if (mCouponData.myActivityList.get(i).status == 0 || mCouponData.myActivityList.get(i).status == 4) {
                    mCouponCount++;
                }
            }
        }
    }

    /**
     * 显示确认退款提示
     */
    private void showConfirmDialog() {
        // Nothing is submitted until the confirm button of this dialog is pressed.
        final NiftyDialogBuilder dialogBuilder = new NiftyDialogBuilder(getActivity(), R.style.dialog_untran);
        dialogBuilder
                .withTitle(getString(R.string.confirm_refund))
                .withMessage(getString(R.string.dialog_refund_tips))
                .withDuration(700)
                .withEffect(Effectstype.Fadein)
                .withButton1Text(getString(R.string.confirm))
                .withButton2Text(getString(R.string.cancel))
                .isCancelableOnTouchOutside(true)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed before the request starts. The cancel button and a
                        // touch outside the dialog close it without sending anything.
                        dialogBuilder.dismiss();
                        onRefund();
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        }).show();
    }

    private void onRefund() {
        if (mParams == null) {
            mParams = new HashMap<String, String>();
        }
        // All values are sent as strings. number is the chosen count, not the refundable total.
        mParams.put("number", "" + mCurrentCount);
        // refundWay is a fixed value and does not depend on the selected list row.
        mParams.put("refundWay", "\u539f\u8def\u8fd4\u56de");
        mParams.put("refundReason", AppContact.COUPON_REFUND_WAY[mSelectPosition]);
        mParams.put("orderId", mOrderId);
        float mCouponTotalPrice = mCouponPerPrice * mCurrentCount;
        // For example, a unit price of 12.5 and a count of 2 send "25.0".
        mParams.put("totalFee", "" + mCouponTotalPrice);
        // The outcome is delivered to onSuccessDisplay or onFailDisplay.
        mCouponRefundController.loadData(mParams);
    }
}
