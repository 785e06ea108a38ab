/*
 * Shows a finished refund or return and offers one button that either opens a new request or
 * closes the screen. The details come from a network request by id or from data passed in the
 * arguments, and showRefundData handles both. showRefundData sets the labels and caches price,
 * quantity, postage and order id for the button handler. The fragment listens on the default
 * EventBus from onCreate to onDestroy, so a posted finish event can close its activity.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.model.RefundDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.myorder.RefundDetailController;
import com.ixvonor.rongyiguang.param.RefundDetailParam;
import com.ixvonor.rongyiguang.ui.AfterSalesActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class AfterSalesRefundFinishFragment extends BaseFragment {
    ImageView mImgNotifyBar;

    TextView mTvBar1;

    TextView mTvBar3;

    TextView mTvSellerHandleTime;

    TextView mTvSellerHandleInfo;

    TextView mTvHandleTimeTag;

    Button mBtHandle;

    private RefundDetailController refundController;

    /**
     * Read from the "id" argument and replaced by the id inside the data that showRefundData
     * receives. If it is non-empty when the view is created, the details are loaded over the
     * network.
     */
    private String refundId;
    private RefundDetailModel.RefundDetailData refundData;

    /**
     * These four fields are set only from non-empty values in showRefundData and are read by
     * onCancelRefund. Until data arrives they stay null.
     */
    private String sonOrderId;
    private String commodityCurrentPrice;
    private String quantity;
    private String commodityPostage;
    /**
     * Read from the "type" argument. With 1 the button opens a new request and the labels read as
     * a cancelled request. With 2 only the labels change. In onCancelRefund, every value other
     * than 1 closes the activity.
     */
    private int mType;

    /**
     * The arguments carry only the id and type, so in onCreate the parcelable lookup finds no
     * "data" and refundData is null.
     */
    public static AfterSalesRefundFinishFragment newInstanceById(String id, int type) {
        AfterSalesRefundFinishFragment fragment = new AfterSalesRefundFinishFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No id is stored, so refundId is null after onCreate and the passed data is the only source
     * of the details.
     */
    public static AfterSalesRefundFinishFragment newInstance(
            RefundDetailModel.RefundDetailData refundData, int type) {
        AfterSalesRefundFinishFragment fragment = new AfterSalesRefundFinishFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", refundData);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.refundId = getArguments().getString("id");
        this.mType = getArguments().getInt("type");
        this.refundData = getArguments().getParcelable("data");
        // Registered here and unregistered in onDestroy, so onEvent receives finish posts for the
        // fragment's whole life, even while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are injected by this point, so the status bar styling is applied before any
        // data arrives.
        setupStatusViews();

        // Load the details by id when one was given, otherwise show the passed data
        if (StringHelper.isNotEmpty(refundId))
            requestRefundDetail();
        else if (refundData != null) showRefundData(refundData);
    }

    private void setupStatusViews() {
        mImgNotifyBar.setImageResource(R.drawable.notify_bar_refund_finish);
        mTvBar1.setTextColor(getResources().getColor(R.color.text_gray));
        mTvBar3.setTextColor(getResources().getColor(R.color.text_dark));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_sales_refund_finish;
    }

    private void requestRefundDetail() {
        // The controller is created once and reused. Each call gives it a new param that carries
        // the current refundId.
        if (refundController == null)
            refundController = new RefundDetailController(refundListener);

        RefundDetailParam param = new RefundDetailParam();
        param.refundId = refundId;
        refundController.refundParam = param;
        // refundListener dismisses this dialog on both success and failure.
        ProgressDialogHelper.showDefault(getActivity());
        refundController.loadData();
    }

    /**
     * A field initializer runs when the fragment is constructed, before onCreate, so the listener
     * exists when requestRefundDetail builds the controller.
     */
    private UiDisplayListener<RefundDetailModel> refundListener = new AfterSalesRefundFinishFragment$1(this);

    final void showRefundData(RefundDetailModel.RefundDetailData data) {
        refundId = data.refundId;
        // Type "1" sets the return labels first, then mType 1 or 2 replaces the tag and info with
        // the user-cancelled texts. Type "2" changes labels only under mType 1 or 2. For example,
        // type "2" with mType 3 leaves all labels as the layout set them.
        if (StringHelper.isNotEmpty(data.refundTypeId)) {
            if (data.refundTypeId.equals("1")) {
                mTvBar1.setText("申请退货");
                mTvBar3.setText("退货完成");
                mTvHandleTimeTag.setText("商家同意退货");
                mTvSellerHandleInfo.setText("商家同意了您的退货");
                if (mType == 1) {
                    mBtHandle.setText("申请退货");
                    mTvHandleTimeTag.setText("您申请了退货");
                    mTvSellerHandleInfo.setText("您取消了退货申请");
                } else if (mType == 2) {
                    mTvHandleTimeTag.setText("您申请了退货");
                    mTvSellerHandleInfo.setText("您取消了退货申请");
                }
            } else if (data.refundTypeId.equals("2")) {
                if (mType == 1) {
                    mBtHandle.setText("申请退款");
                    mTvHandleTimeTag.setText("您申请了退款");
                    mTvSellerHandleInfo.setText("您取消了退款申请");
                } else if (mType == 2) {
                    mTvHandleTimeTag.setText("您申请了退款");
                    mTvSellerHandleInfo.setText("您取消了退款申请");
                }
            }
        }
        // Empty values in the data do not overwrite values cached by an earlier call.
        if (StringHelper.isNotEmpty(data.sonOrderId)) {
            sonOrderId = data.sonOrderId;
        }
        if (StringHelper.isNotEmpty(data.unitPrice)) {
            commodityCurrentPrice = data.unitPrice;
        }
        if (StringHelper.isNotEmpty(data.quantity)) {
            quantity = data.quantity;
        }
        if (StringHelper.isNotEmpty(data.commodityPostage)) {
            commodityPostage = data.commodityPostage;
        }
        if (StringHelper.isNotEmpty(data.shopDealTime)) {
            mTvSellerHandleTime.setText(data.shopDealTime);
        }
    }

    // Asks every open instance of this screen to close its activity
    public static void postFinishEvent(EventBus eventBus) {
        // The same literal is compared in onEvent, so the two must stay identical for a post to
        // close anything.
        String AFTER_SALES_REFUND_FINISH_FINISH = "AfterSalesRefundFinishFinish";
        eventBus.post(AFTER_SALES_REFUND_FINISH_FINISH);
    }

    @SuppressWarnings("unused")
    public void onEvent(String event) {
        String AFTER_SALES_REFUND_FINISH_FINISH = "AfterSalesRefundFinishFinish";

        // Any other String posted on the default bus is ignored.
        if (AFTER_SALES_REFUND_FINISH_FINISH.equals(event))
            getActivity().finish();
    }

    /**
     * Click handler for the button, wired by the view injector. Type 1 opens a new request; its
     * totals need price, quantity and postage as numeric strings, and while any is missing the
     * form opens without them. Total = price × quantity + postage, e.g. 12.5 × 2 + 6 gives "31.00".
     */
    void onCancelRefund() {
        if (mType == 1) {
            Intent intent = new Intent();
            intent.putExtra("orderId", sonOrderId);
            if (StringHelper.isNotEmpty(commodityCurrentPrice) && StringHelper.isNotEmpty(quantity)
                    && StringHelper.isNotEmpty(commodityPostage)) {
                // parseDouble and parseInt throw NumberFormatException on non-numeric text. The
                // quantity must be an integer string, so "2.0" would throw here.
                intent.putExtra("data",
                        String.format("%.2f", Double.parseDouble(commodityCurrentPrice) * Integer.parseInt(quantity) + Double.valueOf(commodityPostage)));
                // Postage is also sent on its own, rounded to two places, so "6" becomes "6.00".
                intent.putExtra("commodityPostage", String.format("%.2f", Double.valueOf(commodityPostage)));
            }
            intent.setClass(getActivity(), AfterSalesActivity.class);
            startActivity(intent);
        } else {
            // Mode 2 and every other non-1 mode just close the hosting activity.
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the controller's reference to refundListener, which points back to this fragment.
        if (refundController != null)
            refundController.setListener(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics page timing is paired: it starts in onResume and ends here, both under TAG.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
