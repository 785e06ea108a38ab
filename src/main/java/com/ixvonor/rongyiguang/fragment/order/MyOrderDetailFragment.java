/*
 * Shows one order's detail screen and runs the actions that the order's status allows.
 * loadOrderDetail hands the order number to a controller, and detailListener stores the reply in
 * orderDetail and calls the refresh methods that fill the address, shop orders, price, discounts,
 * timeline and action button. The action button, the delete text and the confirmation dialogs
 * start further requests: status check, payment, receipt confirmation, refund cancel, delete and
 * close. Each request goes through a controller built on first use, whose listener dismisses the
 * progress dialog and then reloads the detail, shows a message or finishes the host activity.
 * String events from EventBus, registered in onCreate and unregistered in onDestroy, trigger quiet
 * reloads or finish the screen.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.OrderListData;
import com.ixvonor.rongyiguang.bean.OrderModelDetail;
import com.ixvonor.rongyiguang.bean.SonOrderDetail;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.model.CheckOrderStatusModel;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.model.OrderModelDetailModel;
import com.ixvonor.rongyiguang.model.RequestPaymentModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.myorder.CancelRefundController;
import com.ixvonor.rongyiguang.network.controller.myorder.CloseOrderController;
import com.ixvonor.rongyiguang.network.controller.myorder.ConfirmOrderController;
import com.ixvonor.rongyiguang.network.controller.myorder.DelOrderDetailController;
import com.ixvonor.rongyiguang.network.controller.myorder.MyOrderDetailController;
import com.ixvonor.rongyiguang.network.controller.myorder.RequestPaymentController;
import com.ixvonor.rongyiguang.network.controller.order.CheckOrderStatusController;
import com.ixvonor.rongyiguang.param.DelOrderDetailParam;
import com.ixvonor.rongyiguang.param.OrderDetailForCartParam;
import com.ixvonor.rongyiguang.param.OrderIdParam;
import com.ixvonor.rongyiguang.param.RefundDetailIdParam;
import com.ixvonor.rongyiguang.param.RequestPaymentParam;
import com.ixvonor.rongyiguang.ui.HomeScreenActivity;
import com.ixvonor.rongyiguang.ui.MyOrderManageActivity;
import com.ixvonor.rongyiguang.ui.OrderEvaluateActivity;
import com.ixvonor.rongyiguang.ui.OrderPayActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.orderdetail.ShopOrderDetailView;
import com.umeng.analytics.MobclickAgent;

import butterknife.InjectView;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * @desc 订单详情订单
 */
public class MyOrderDetailFragment extends BaseFragment {

    /**
     * Holds one ShopOrderDetailView per non-null shop order and is rebuilt from scratch on every
     * successful detail load.
     */
    @InjectView(R.id.fgt_my_order_detail_container_layout)
    LinearLayout orderListContainer;
    @InjectView(R.id.my_order_detail_consignee_text)
    TextView consigneeText;
    @InjectView(R.id.my_order_detail_phone_text)
    TextView phoneText;
    @InjectView(R.id.my_order_detail_address_text)
    TextView addressText;
    /**
     * Shown only when the order has an address plus both an express name and a bill id;
     * refreshAddress hides it in every other case.
     */
    @InjectView(R.id.my_order_details_express_layout)
    LinearLayout expressLayout;
    @InjectView(R.id.my_order_detail_express_name_text)
    TextView expressNameText;
    @InjectView(R.id.my_order_detail_express_number_text)
    TextView expressBillIdText;
    @InjectView(R.id.my_order_detail_rebate_text)
    TextView rebateText;
    @InjectView(R.id.my_order_detail_rebate_layout)
    LinearLayout rebateLayout;

    @InjectView(R.id.my_order_detail_score_offset_text)
    TextView scoreDiscountText;
    @InjectView(R.id.my_order_detail_score_offset_layout)
    LinearLayout scoreDiscountLayout;

    @InjectView(R.id.my_order_detail_hong_bao_text)
    TextView hongBaoText;
    @InjectView(R.id.my_order_detail_hong_bao_layout)
    LinearLayout hongBaoLayout;
    @InjectView(R.id.my_order_detail_order_number_text)
    TextView orderNumText;
    @InjectView(R.id.fgt_order_detail_commit_order_time_text)
    TextView commitTimeText;
    @InjectView(R.id.my_order_detail_commit_time_layout)
    LinearLayout commitTimeLayout;
    @InjectView(R.id.my_order_detail_pay_time_text)
    TextView payTimeText;
    @InjectView(R.id.my_order_detail_pay_time_layout)
    LinearLayout payTimeLayout;
    @InjectView(R.id.my_order_detail_deliver_time_text)
    TextView deliverTimeText;
    @InjectView(R.id.my_order_detail_deliver_time_layout)
    LinearLayout deliverTimeLayout;
    @InjectView(R.id.my_order_detail_receive_time_text)
    TextView receiveTimeText;
    @InjectView(R.id.my_order_detail_receive_time_layout)
    LinearLayout receiveTimeLayout;
    @InjectView(R.id.my_order_detail_cancel_time_text)
    TextView cancelTimeText;
    @InjectView(R.id.my_order_detail_cancel_time_layout)
    LinearLayout cancelTimeLayout;
    @InjectView(R.id.accountnmanage_after_service_delete_order_text)
    TextView deleteOrderText;
    @InjectView(R.id.my_order_detail_close_time_text)
    TextView closeTimeText;
    @InjectView(R.id.my_order_detail_close_time_layout)
    LinearLayout closeTimeLayout;
    @InjectView(R.id.my_order_detail_comment_time_text)
    TextView commentTimeText;
    @InjectView(R.id.my_order_detail_comment_time_layout)
    LinearLayout commentTimeLayout;
    /**
     * The single status action: refreshStatusButtons sets its label and visibility, and
     * onStatusButtonClick chooses the action from the same status checks in the same order, so the
     * two methods must change together.
     */
    @InjectView(R.id.my_order_detail_order_action_text)
    TextView actionText;
    /**
     * Deadline line under the action, shown only when nextStatusTime is non-empty, with a wording
     * chosen by status.
     */
    @InjectView(R.id.my_order_detail_order_pay_time_text)
    TextView nextStatusText;
    @InjectView(R.id.my_order_detail_payment_tip)
    TextView payTipText;
    @InjectView(R.id.my_order_detail_pay_amount)
    TextView payAmountText;
    @InjectView(R.id.my_order_detail_postage_text)
    TextView postageText;
    /**
     * Order id sent by confirmReceipt, the id of the order's first shop order once the detail has
     * loaded. It is separate from orderNum, which every other request uses.
     */
    String confirmOrderId;
    /**
     * Order number read from the "id" argument and sent by the detail load, status check, single
     * delete and close requests.
     */
    private String orderNum;

    //订单详情
    private MyOrderDetailController detailController;
    //确认收货
    private ConfirmOrderController confirmOrderController;
    //支付
    private RequestPaymentController requestPaymentController;
    /**
     * Each controller here is created on first use, kept for later requests, and has its listener
     * cleared in onDestroy.
     */
    private CancelRefundController cancelRefundController;
    private DelOrderDetailController delOrderController;
    private CheckOrderStatusController checkOrderStatusController;
    private CloseOrderController closeOrderController;

    /**
     * Last successfully loaded detail, null until the first reply arrives. The refresh methods
     * dereference it without a check, so they are called only from detailListener after it is
     * assigned.
     */
    OrderModelDetail orderDetail;
    /**
     * Index into refundIds of the next refund to cancel; cancelRefundListener advances it after
     * each successful cancel.
     */
    int refundIndex = 0;
    /**
     * Application ids of the sub-orders that have an active refund, rebuilt by checkRefundStatus
     * each time the shipped action is tapped.
     */
    private ArrayList<String> refundIds;
    /**
     * 1 when checkRefundStatus found at least one sub-order with an active refund, otherwise 0.
     */
    private int hasRefundFlag = 0;

    /**
     * 1 when checkRefundStatus found a sub-order whose refund has ended and is not still active,
     * otherwise 0.
     */
    private int refundEndFlag = 0;

    /**
     * Stores the order number under the "id" key that onCreate reads back, so the value travels
     * with the fragment's arguments bundle.
     */
    public static MyOrderDetailFragment newInstance(String orderNum) {
        MyOrderDetailFragment fragment = new MyOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", orderNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments orderNum stays null: the detail request then sends null, while delete
        // and the status check skip their work through their non-empty checks.
        if (getArguments() != null) {
            orderNum = getArguments().getString("id");
        }
        // Registered for the whole fragment lifetime, so onEvent can receive string events until
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_my_order_details;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load shows the progress dialog; reloads triggered by events or by a successful
        // payment pass false and run without it.
        loadOrderDetail(true);
    }

    /**
     * Builds the detail controller once, bound to detailListener, and hands it a param that holds
     * orderNum. showProgress is false for background refreshes, such as the EventBus refresh
     * action or a confirmed receipt.
     */
    final void loadOrderDetail(boolean showProgress) {
        if (detailController == null) {
            detailController = new MyOrderDetailController(detailListener);
        }
        if (showProgress) {
            ProgressDialogHelper.showDefault(getActivity());
        }
        detailController.setDetailParam(buildDetailParam(orderNum));
    }

    private OrderDetailForCartParam buildDetailParam(String orderNum) {
        OrderDetailForCartParam param = new OrderDetailForCartParam();
        param.orderNum = orderNum;
        return param;
    }

    final void showPriceChangeDialog() {
        if (orderDetail != null) {
            // Used when the status check reports a cancelled order. isChangeOderPrice is checked
            // first, so when both flags hold only the plain price message appears; if neither
            // holds nothing is shown, and OK only closes the dialog.
            if (orderDetail.isChangeOderPrice()) {//订单总金额变动
                new AlertDialog.Builder(getActivity()).setTitle(getActivity().getString(R.string.tips)).setMessage(getActivity().getString(R.string.order_update_message)).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).create().show();
            } else if (orderDetail.isChangeOderPriceResetCoupon()) {//订单总金额变动 重选红包
                new AlertDialog.Builder(getActivity()).setTitle(getActivity().getString(R.string.tips)).setMessage(getActivity().getString(R.string.order_update_message_reset_coupon)).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).create().show();
            }
        }
    }

    final void refreshOrderList() {
        // Clearing first keeps a reload from appending a second copy of every shop order.
        orderListContainer.removeAllViews();
        if (orderDetail != null && orderDetail.orderList != null && orderDetail.orderList.size() > 0) {
            for (OrderListData item : orderDetail.orderList) {
                if (item != null) {
                    ShopOrderDetailView view = new ShopOrderDetailView(getActivity());
                    view.setOrderData(item);
                    orderListContainer.addView(view);
                }
            }
        }
    }

    final void refreshPriceInfo() {
        // Rounds payAmount half-up to two places before formatting, so the amount shows at most
        // two decimals.
        String price = String.format(getActivity().getString(R.string.order_pay_print2), (new BigDecimal(orderDetail.payAmount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        Spannable mSpan = new SpannableString(price);
        // Characters from index 3 to the end are drawn at 22 dp (the dip flag is true), while the
        // first three keep the TextView's own size. The formatted string must be at least three
        // characters long or setSpan throws.
        mSpan.setSpan(new AbsoluteSizeSpan(22, true), 3, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        payAmountText.setText(mSpan);
        // Postage is formatted to two decimals by Utils and placed in the posage_ string.
        String des = String.format(getActivity().getString(R.string.posage_), Utils.formatTwoDecimals(orderDetail.commodityTotalPostage));
        postageText.setText(des);
    }

    /**
     * With an address, the consignee and phone are set only when they are non-empty, and the
     * express row stays visible only when both the express name and the bill id are present. If
     * either is missing, the row is hidden.
     */
    final void refreshAddress() {
        if (StringHelper.isNotEmpty(orderDetail.address)) {
            if (StringHelper.isNotEmpty(orderDetail.consignee)) {
                consigneeText.setText(String.format(getString(R.string.order_submit_cosignee), orderDetail.consignee));
            }
            if (StringHelper.isNotEmpty(orderDetail.phone)) {
                phoneText.setText(orderDetail.phone);
            }
            addressText.setText(String.format(getString(R.string.order_submit_address), orderDetail.address));
            expressLayout.setVisibility(View.VISIBLE);
            if (StringHelper.isNotEmpty(orderDetail.expressName)) {
                expressNameText.setText(orderDetail.expressName);
            } else {
                expressLayout.setVisibility(View.GONE);
            }
            if (StringHelper.isNotEmpty(orderDetail.expressBillId)) {
                expressBillIdText.setText(orderDetail.expressBillId);
            } else {
                expressLayout.setVisibility(View.GONE);
            }
        } else {
            // Without an address, the consignee line shows the nickname stored in preferences, the
            // phone is hidden and the address line prompts to add an address.
            consigneeText.setText(String.format(getString(R.string.myorder_deliver_message0), SharedPreferencesHelper.getInstance().getString("userNikeName")));
            phoneText.setText("");
            phoneText.setVisibility(View.GONE);
            addressText.setText(getString(R.string.add_address));
            expressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each discount row appears only for an amount above zero, so zero or negative values hide it.
     * Shown amounts are formatted to two decimals inside the good_price string.
     */
    final void refreshDiscounts() {
        if (orderDetail.rebateDiscount > 0) {
            ViewHelper.setGone(rebateLayout, false);
            rebateText.setText(String.format(getString(R.string.good_price), Utils.formatTwoDecimals(orderDetail.rebateDiscount)));
        } else {
            ViewHelper.setGone(rebateLayout, true);
        }
        if (orderDetail.scoreDiscount > 0) {
            ViewHelper.setGone(scoreDiscountLayout, false);
            scoreDiscountText.setText(String.format(getString(R.string.good_price), Utils.formatTwoDecimals(orderDetail.scoreDiscount)));
        } else {
            ViewHelper.setGone(scoreDiscountLayout, true);
        }
        if (orderDetail.totalHongBaoAmount > 0) {
            ViewHelper.setGone(hongBaoLayout, false);
            hongBaoText.setText(String.format(getString(R.string.good_price), Utils.formatTwoDecimals(orderDetail.totalHongBaoAmount)));
        } else {
            ViewHelper.setGone(hongBaoLayout, true);
        }
    }

    /**
     * Each time row is filled and shown only when its time string is non-empty, so the visible
     * rows list just the stages the order has reached.
     */
    final void refreshTimeline() {
        orderNumText.setText(orderDetail.orderNum);
        if (StringHelper.isNotEmpty(orderDetail.commitOrderTime)) {
            commitTimeText.setText(orderDetail.commitOrderTime);
            ViewHelper.setGone(commitTimeLayout, false);
        } else {
            ViewHelper.setGone(commitTimeLayout, true);
        }
        if (StringHelper.isNotEmpty(orderDetail.payTime)) {
            payTimeText.setText(orderDetail.payTime);
            ViewHelper.setGone(payTimeLayout, false);
        } else {
            ViewHelper.setGone(payTimeLayout, true);
        }
        if (StringHelper.isNotEmpty(orderDetail.deliverTime)) {
            deliverTimeText.setText(orderDetail.deliverTime);
            ViewHelper.setGone(deliverTimeLayout, false);
        } else {
            ViewHelper.setGone(deliverTimeLayout, true);
        }
        if (StringHelper.isNotEmpty(orderDetail.receiveTime)) {
            receiveTimeText.setText(orderDetail.receiveTime);
            ViewHelper.setGone(receiveTimeLayout, false);
        } else {
            ViewHelper.setGone(receiveTimeLayout, true);
        }
        if (StringHelper.isNotEmpty(orderDetail.cancelTime)) {
            cancelTimeText.setText(orderDetail.cancelTime);
            ViewHelper.setGone(cancelTimeLayout, false);
        } else {
            ViewHelper.setGone(cancelTimeLayout, true);
        }
        if (StringHelper.isNotEmpty(orderDetail.closeTime)) {
            closeTimeText.setText(orderDetail.closeTime);
            ViewHelper.setGone(closeTimeLayout, false);
        } else {
            ViewHelper.setGone(closeTimeLayout, true);
        }
        if (StringHelper.isNotEmpty(orderDetail.commentTime)) {
            commentTimeText.setText(orderDetail.commentTime);
            ViewHelper.setGone(commentTimeLayout, false);
        } else {
            ViewHelper.setGone(commentTimeLayout, true);
        }

    }

    final void refreshStatusButtons() {
        // The delete text follows the server's ifDeleteOrder flag on every load.
        if (orderDetail.ifDeleteOrder) {//是否可以删除
            deleteOrderText.setVisibility(View.VISIBLE);
        } else {
            deleteOrderText.setVisibility(View.GONE);
        }

        // All three views are hidden first so that a reload after a status change does not leave
        // the previous status's label or tip on screen.
        actionText.setVisibility(View.GONE);
        nextStatusText.setVisibility(View.GONE);
        payTipText.setVisibility(View.GONE);
        // Branch order: pay, awaiting shipment, shipped, received, closed. Each branch shows
        // actionText with its own label and, when nextStatusTime is set, a deadline line; received
        // and closed orders show the evaluate action only while the user has not commented.
        if (orderDetail.isOrderStatusPay()) {
            payTipText.setVisibility(View.VISIBLE);
            actionText.setVisibility(View.VISIBLE);
            actionText.setText(R.string.pay);
            if (StringHelper.isNotEmpty(orderDetail.nextStatusTime)) {
                nextStatusText.setVisibility(View.VISIBLE);
                nextStatusText.setText(String.format(getString(R.string.pay_end_time), orderDetail.nextStatusTime));
            }
        } else if (orderDetail.isOrderStatusExpress()) {//待发货
            actionText.setVisibility(View.VISIBLE);
            actionText.setText(getString(R.string.consult_msg));
            if (StringHelper.isNotEmpty(orderDetail.nextStatusTime)) {
                nextStatusText.setVisibility(View.VISIBLE);
                nextStatusText.setText(String.format(getString(R.string.order_detail_time_tip), orderDetail.nextStatusTime));
            }
        } else if (orderDetail.isOrderStatusExpressed()) {//已发货确认收货
            actionText.setVisibility(View.VISIBLE);
            actionText.setText(getString(R.string.confirm_receipt));
            if (StringHelper.isNotEmpty(orderDetail.nextStatusTime)) {
                nextStatusText.setVisibility(View.VISIBLE);
                nextStatusText.setText(String.format(getString(R.string.auto_receive), orderDetail.nextStatusTime));
            }

        } else if (orderDetail.isOrderStatusConfirmationReceipt()) {
            if (!orderDetail.isUserComment()) {
                actionText.setVisibility(View.VISIBLE);
                if (StringHelper.isNotEmpty(orderDetail.nextStatusTime)) {
                    nextStatusText.setVisibility(View.VISIBLE);
                    nextStatusText.setText(String.format(getString(R.string.auto_comment), orderDetail.nextStatusTime));
                }
                actionText.setText(getString(R.string.evaluate));
            }
        } else if (orderDetail.isOrderStatusClose()) {
            if (!orderDetail.isUserComment()) {
                actionText.setVisibility(View.VISIBLE);
                if (StringHelper.isNotEmpty(orderDetail.nextStatusTime)) {
                    nextStatusText.setVisibility(View.VISIBLE);
                    nextStatusText.setText(String.format(getString(R.string.auto_comment), orderDetail.nextStatusTime));
                }
                actionText.setText(getString(R.string.evaluate));
            }
        }
    }

    /**
     * Bound by ButterKnife through the injector's listener. A payable order goes through a server
     * status check first, an order awaiting shipment sends a chat message to the shop, a shipped
     * order opens receipt confirmation, and a received or closed order opens the evaluation
     * screen. Before the detail loads it does nothing.
     */
    @OnClick(R.id.my_order_detail_order_action_text)
    void onStatusButtonClick() {
        if (orderDetail != null) {
            if (orderDetail.isOrderStatusPay()) {//待付款
                if (StringHelper.isNotEmpty(orderNum)) {
                    checkOrderStatus(orderNum);
                }
            } else if (orderDetail.isOrderStatusExpress()) {//待发货
                startImChat();
            } else if (orderDetail.isOrderStatusExpressed()) {//已发货
                showExpressedDialog();
            } else if (orderDetail.isOrderStatusConfirmationReceipt() || orderDetail.isOrderStatusClose()) {//待评价
                openEvaluate();
            }
        }
    }

    /**
     * checkRefundStatus recomputes the refund flags first. With no refund on any sub-order it asks
     * to confirm receipt. An active refund takes precedence and asks to cancel the refunds even if
     * other refunds have ended; with only ended refunds it shows the refund-finished message and
     * then confirms receipt on OK.
     */
    private void showExpressedDialog() {
        if (!checkRefundStatus()) {
            String content = getString(R.string.order_confirm_message);
            new MaterialDialog.Builder(getActivity())
                    .title(getString(R.string.app_name))
                    .content(content)
                    .positiveText(getString(R.string.dialog_ok))
                    .negativeText(getString(R.string.cancel))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            dialog.dismiss();
                            confirmReceipt();
                        }
                    })
                    .show();
        } else if (hasRefundFlag == 1) {
            showRefundConfirmDialog();
        } else if (refundEndFlag == 1) {
            String content = getString(R.string.order_refund_sucessd);
            new MaterialDialog.Builder(getActivity())
                    .title(getString(R.string.app_name))
                    .content(content)
                    .positiveText(getString(R.string.dialog_ok))
                    .negativeText(getString(R.string.cancel))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            dialog.dismiss();
                            confirmReceipt();
                        }
                    })
                    .show();
        }
    }


    /**
     * On OK, starts cancelling the pending refunds one at a time, beginning at refundIndex.
     */
    private void showRefundConfirmDialog() {
        String content = getString(R.string.order_refund_state);
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.app_name))
                .content(content)
                .positiveText(getString(R.string.dialog_ok))
                .negativeText(getString(R.string.cancel))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                        cancelNextRefund();
                    }
                })
                .show();
    }

    /**
     * Cancels one refund per request, chained through cancelRefundListener. For refundIds [a, b]
     * with refundIndex 0, it cancels a; the success moves the index to 1 and cancels b; at index
     * 2, equal to the size, the detail reloads. A failed request stops the chain with refundIndex
     * still on the failed id.
     */
    void cancelNextRefund() {
        if (refundIndex < refundIds.size()) {
            if (cancelRefundController == null) {
                cancelRefundController = new CancelRefundController(cancelRefundListener);
            }
            ProgressDialogHelper.showDefault(getActivity());
            cancelRefundController.loadWithParam(buildRefundParam());
        } else {
            loadOrderDetail(true);
        }
    }

    /**
     * Reads refundIds at refundIndex; cancelNextRefund checks that the index is in range before
     * calling this.
     */
    private RefundDetailIdParam buildRefundParam() {
        RefundDetailIdParam param = new RefundDetailIdParam();
        param.refundDetailId = refundIds.get(refundIndex);
        return param;
    }

    /**
     * Resets both flags and the id list, then walks every sub-order of every shop order. A
     * sub-order in refund status adds its application id and sets hasRefundFlag; otherwise an
     * ended refund sets refundEndFlag. Returns true when any sub-order matched either check, and
     * returns false with both flags 0 when there is no detail or no shop orders.
     */
    private boolean checkRefundStatus() {
        hasRefundFlag = 0;
        refundEndFlag = 0;
        if (orderDetail != null && orderDetail.orderList != null && orderDetail.orderList.size() > 0) {
            if (refundIds == null) {
                refundIds = new ArrayList<>();
            }
            boolean needRefund = false;
            refundIds.clear();
            for (OrderListData item : orderDetail.orderList) {
                for (int m = 0; m < item.sonOrderList.size(); m++) {
                    SonOrderDetail son = item.sonOrderList.get(m);
                    if (son.isOrderStatusRefund()) {
                        hasRefundFlag = 1;
                        refundIds.add(son.applicationId);
                        needRefund = true;
                    } else if (son.isRefundStatusEnd()) {
                        refundEndFlag = 1;
                        needRefund = true;
                    }
                }
            }
            return needRefund;
        }
        return false;
    }


    /**
     * Sends an order reminder only to the first shop order's chat id, and only when that id and
     * the order number are non-empty. The send callbacks ignore success, error and progress, so
     * the user gets no feedback.
     */
    private void startImChat() {
        if (orderDetail != null && orderDetail.orderList != null && orderDetail.orderList.size() > 0) {
            OrderListData shopChatVo = orderDetail.orderList.get(0);
            if (shopChatVo != null && StringHelper.isNotEmpty(shopChatVo.imId) && StringHelper.isNotEmpty(orderDetail.orderNum)) {
                String orderTip = String.format(getString(R.string.order_detail_contact_consumer_tips), orderDetail.orderNum);
                AppApplication.getInstance().getPushService().sendImMessage(shopChatVo.imId, buildImMessage(orderTip, orderDetail.orderList.get(0)), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String error) {
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }
                });
            }
        }
    }

    /**
     * Builds a text message addressed to the shop's chat id, carrying the values stored under
     * userHead and userNikeName plus the shop's logo, nickname and shop id when present. The brand
     * name is added only when the shop order is a guide (isGuide).
     */
    private EMMessage buildImMessage(String msgText, OrderListData chatVo) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        TextMessageBody body = new TextMessageBody(msgText);
        message.addBody(body);
        message.setReceipt(chatVo.imId);
        message.setAttribute("memberImg", mSharedPreferencesHelper.getString("userHead"));//支持自己扩展消息的属性。
        message.setAttribute("nickName", mSharedPreferencesHelper.getString("userNikeName"));
        if (StringHelper.isNotEmpty(chatVo.userLogo)) {
            message.setAttribute("em_other_head_img", chatVo.userLogo);
        }
        if (StringHelper.isNotEmpty(chatVo.nickName)) {
            message.setAttribute("em_other_head_name", chatVo.nickName);
        }
        if (StringHelper.isNotEmpty(chatVo.shopId)) {
            message.setAttribute("shopid", chatVo.shopId);
        }
        if (StringHelper.isNotEmpty(chatVo.brandName) && chatVo.isGuide()) {
            message.setAttribute("shopName", chatVo.brandName);
        }
        // Marks the message as newly created before it goes to the push service.
        message.status = EMMessage.Status.CREATE;
        return message;
    }

    /**
     * Reached after the status check allows payment. An amount of exactly zero skips the payment
     * screen and sends the order number straight to the payment request.
     */
    final void onPayClick() {
        if (orderDetail.payAmount == 0) {
            ArrayList<String> orderArray = new ArrayList<>();
            orderArray.add(orderDetail.orderNum);
            requestPayment(orderArray);
        } else {//选择支付方式
            // Any other amount opens OrderPayActivity with the pay amount, original amount,
            // postage and a one-item order number list under "data".
            Intent intent = new Intent(getActivity(), OrderPayActivity.class);
            intent.putExtra("orderPayPrice", orderDetail.payAmount);
            intent.putExtra("orderOldPrice", orderDetail.realAmount);
            intent.putExtra("orderPostage", orderDetail.commodityTotalPostage);
            ArrayList<String> orderList = new ArrayList<>();
            orderList.add(orderDetail.orderNum);
            intent.putExtra("data", orderList);
            startActivity(intent);
        }
    }

    /**
     * A null list sends nothing; the reply goes to paymentListener.
     */
    private void requestPayment(ArrayList<String> orderList) {
        if (orderList != null) {
            if (requestPaymentController == null) {
                requestPaymentController = new RequestPaymentController(paymentListener);
            }
            ProgressDialogHelper.showDefault(getActivity());
            requestPaymentController.setPaymentParam(buildPaymentParam(orderList));
        }
    }

    private RequestPaymentParam buildPaymentParam(ArrayList<String> orderList) {
        RequestPaymentParam param = new RequestPaymentParam();
        param.orderNums = orderList;
        // Fixed event type sent with every payment request from this screen.
        param.paymentEventType = "1";
        return param;
    }

    /**
     * Opens the evaluation screen for the first shop order only, with type 0, and does nothing
     * when the detail has no shop orders.
     */
    private void openEvaluate() {
        if (orderDetail != null && orderDetail.orderList != null && orderDetail.orderList.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("type", 0);
            // Sets the class loader before a Parcelable is added, so the extras can be read back
            // in the receiving activity.
            intent.setExtrasClassLoader(SonOrderDetail.class.getClassLoader());
            intent.putExtra("data", orderDetail.orderList.get(0));
            intent.setClass(getActivity(), OrderEvaluateActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Sends confirmOrderId, the first shop order's id, rather than orderNum; on success
     * confirmOrderListener reloads the detail quietly and shows a toast.
     */
    final void confirmReceipt() {
        if (confirmOrderController == null) {
            confirmOrderController = new ConfirmOrderController(confirmOrderListener);
        }
        ProgressDialogHelper.showDefault(getActivity());
        confirmOrderController.loadWithParam(buildOrderIdParam(confirmOrderId));
    }

    private OrderIdParam buildOrderIdParam(String orderId) {
        OrderIdParam param = new OrderIdParam();
        param.orderId = orderId;
        return param;
    }

    /**
     * Deletes this order with no confirmation, sending orderNum as a one-item list; on success
     * deleteOrderListener shows a toast and finishes the activity. An empty orderNum sends
     * nothing.
     */
    @OnClick(R.id.my_order_detail_delete_text)
    public void deleteOrder() {
        if (StringHelper.isNotEmpty(orderNum)) {
            if (delOrderController == null) {
                delOrderController = new DelOrderDetailController(deleteOrderListener);
            }
            ProgressDialogHelper.showDefault(getActivity());
            ArrayList<String> orderList = new ArrayList<>();
            orderList.add(orderNum);
            delOrderController.loadWithParam(buildDelOrderParam(orderList));
        }
    }

    /**
     * Both single and batch deletes send their list as closeOrderNums.
     */
    private DelOrderDetailParam buildDelOrderParam(ArrayList<String> orderList) {
        DelOrderDetailParam param = new DelOrderDetailParam();
        param.closeOrderNums = orderList;
        return param;
    }

    /**
     * EventBus calls this for every posted String. The refresh action reloads without a progress
     * dialog, the finish event closes the host activity, and any other string is ignored.
     */
    public void onEvent(String event) {
        if (MyOrderManageActivity.refreshAction.equals(event)) {
            loadOrderDetail(false);
        } else if ("MyOrderDetailActivityFinish".equals(event)) {
            getActivity().finish();
        }
    }

    /**
     * Asks the server whether the order can still be paid; checkOrderStatusListener then pays,
     * shows a price dialog or redirects.
     */
    private void checkOrderStatus(String orderId) {
        if (checkOrderStatusController == null) {
            checkOrderStatusController = new CheckOrderStatusController(checkOrderStatusListener);
        }
        ProgressDialogHelper.showDefault(getActivity());
        checkOrderStatusController.queryOrderStatus(orderId);
    }

    /**
     * payMode picks the plain price-change message, otherwise the reset-coupon one. On OK,
     * resetCoupon finishes the host activity; otherwise the detail reloads with progress. The
     * status listener calls this as (true, false) for a price change and as (false, true) for a
     * coupon refresh.
     */
    final void showPriceChangeConfirm(boolean payMode, final boolean resetCoupon) {
        if (payMode) {
            new AlertDialog.Builder(getActivity()).setTitle(getActivity().getString(R.string.tips)).setMessage(getActivity().getString(R.string.order_update_message)).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (resetCoupon) {
                        getActivity().finish();
                    } else {
                        loadOrderDetail(true);
                    }
                    dialog.cancel();
                }
            }).create().show();
        } else {
            new AlertDialog.Builder(getActivity()).setTitle(getActivity().getString(R.string.tips)).setMessage(getActivity().getString(R.string.order_update_message_reset_coupon)).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    if (resetCoupon) {
                        getActivity().finish();
                    } else {
                        loadOrderDetail(true);
                    }
                }
            }).create().show();
        }
    }

    /**
     * An empty message skips the dialog and shows a toast instead; otherwise confirming deletes
     * the given orders through batchDeleteOrders.
     */
    final void showDeleteConfirm(String message, final ArrayList<String> orderList) {
        if (StringHelper.isNotEmpty(message)) {
            new AlertDialog.Builder(getActivity()).setTitle(R.string.delete_order).setMessage(message).setPositiveButton(R.string.action_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    batchDeleteOrders(orderList);
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }).create().show();
        } else {
            ToastHelper.show(getActivity(), R.string.msg_order_delete);
        }
    }

    /**
     * OK also finishes the host activity, so the user leaves the screen after reading the error.
     */
    final void showErrorDialog(String message) {
        new AlertDialog.Builder(getActivity()).setTitle(getActivity().getString(R.string.delete_order)).setMessage(message).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                getActivity().finish();
            }
        }).create().show();
    }

    /**
     * Sends the given order numbers for deletion; on success batchDeleteListener posts the refresh
     * action and finishes the activity.
     */
    public void batchDeleteOrders(ArrayList<String> orderList) {
        if (delOrderController == null) {
            delOrderController = new DelOrderDetailController(batchDeleteListener);
        }
        ProgressDialogHelper.showDefault(getActivity());
        delOrderController.loadWithParam(buildDelOrderParam(orderList));
    }

    /**
     * The positive button closes the order, and the negative button only dismisses the dialog.
     */
    void showCloseOrderDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.accountandmanage_order_cancel)
                .setMessage(getActivity().getString(R.string.close_order_tip))
                .setNegativeButton(getActivity().getString(R.string.order_think_again), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton(getActivity().getString(R.string.confirm_btn_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        closeOrder();
                    }
                })
                .create().show();
    }


    /**
     * Sends orderNum in the same param type as the detail request; closeOrderListener handles the
     * reply.
     */
    final void closeOrder() {
        if (closeOrderController == null) {
            closeOrderController = new CloseOrderController(closeOrderListener);
        }
        OrderDetailForCartParam param = new OrderDetailForCartParam();
        param.orderNum = orderNum;
        ProgressDialogHelper.showDefault(getActivity());
        closeOrderController.loadWithParam(param);
    }

    /***************
     * network listener
     **********************************/
    private UiDisplayListener<OrderModelDetailModel> detailListener = new UiDisplayListener<OrderModelDetailModel>() {
        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
        }

        @Override
        public void onDataLoaded(OrderModelDetailModel result) {
            ProgressDialogHelper.dismissCurrent();
            // A failed or unsuccessful reply leaves orderDetail and every view as they were.
            if (result != null && result.isSuccess()) {
                // Assigned before the refresh calls, because each of them reads orderDetail.
                orderDetail = result.toOrderModelDetail();
                // Null when the order has no shop orders, in which case a receipt confirmation
                // sends a null id.
                confirmOrderId = orderDetail.orderList != null && orderDetail.orderList.size() > 0 ? orderDetail.orderList.get(0).orderId : null;
                refreshAddress();
                refreshOrderList();
                refreshPriceInfo();
                refreshDiscounts();
                refreshTimeline();
                refreshStatusButtons();
            }
        }

    };

    private UiDisplayListener<InfoBaseModel> cancelRefundListener = new UiDisplayListener<InfoBaseModel>() {
        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
        }

        @Override
        public void onDataLoaded(InfoBaseModel result) {
            // On success the progress dialog is not dismissed here, because the next cancel or the
            // final reload shows it again; only an unsuccessful reply dismisses it and ends the
            // chain.
            if (result != null && result.isSuccess()) {
                refundIndex++;
                cancelNextRefund();
            } else {
                ProgressDialogHelper.dismissCurrent();
            }
        }

    };


    private UiDisplayListener<RequestPaymentModel> paymentListener = new UiDisplayListener<RequestPaymentModel>() {
        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
        }

        @Override
        public void onDataLoaded(RequestPaymentModel result) {
            ProgressDialogHelper.dismissCurrent();
            // A null reply only dismisses the progress dialog.
            if (result != null) {
                // Success reloads quietly. An invalidated order shows the server error and reloads
                // with progress, and any other failure shows the server error, or a generic
                // message when that error is empty.
                if (result.isSuccess() && result.toRequestPayment() != null) {
                    loadOrderDetail(false);
                } else {
                    if (result.isOrderInvalid()) {//订单已作废，需要更新订单状态
                        ToastHelper.show(getActivity(), result.meta.error);
                        loadOrderDetail(true);
                    } else {
                        if (StringHelper.isNotEmpty(result.meta.error)) {
                            ToastHelper.show(getActivity(), result.meta.error);
                        } else {
                            ToastHelper.show(getActivity(), R.string.msg_request_url_error);
                        }
                    }
                }
            }
        }

    };

    private UiDisplayListener<InfoBaseModel> confirmOrderListener = new UiDisplayListener<InfoBaseModel>() {
        @Override
        public void onLoadFailed() {
            // Only a network failure shows the failure toast; an unsuccessful reply just closes
            // the progress dialog.
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.confirm_fail);
        }

        @Override
        public void onDataLoaded(InfoBaseModel result) {
            ProgressDialogHelper.dismissCurrent();
            if (result != null && result.isSuccess()) {
                loadOrderDetail(false);
                ToastHelper.show(getActivity(), R.string.confirm_success);
            }
        }

    };

    private UiDisplayListener<BaseMetaModel> deleteOrderListener = new UiDisplayListener<BaseMetaModel>() {
        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
        }

        @Override
        public void onDataLoaded(BaseMetaModel result) {
            ProgressDialogHelper.dismissCurrent();
            // Success finishes the host activity without posting the refresh action, unlike the
            // batch delete and close paths.
            if (result != null && result.isSuccess()) {
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        }

    };

    private UiDisplayListener<CheckOrderStatusModel> checkOrderStatusListener = new UiDisplayListener<CheckOrderStatusModel>() {
        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
        }

        @Override
        public void onDataLoaded(CheckOrderStatusModel result) {
            ProgressDialogHelper.dismissCurrent();
            // Decision order: an allowed order either asks about a changed price or goes on to
            // payment. Otherwise a coupon refresh asks for reselection, a go-home result opens
            // HomeScreenActivity, a cancelled order shows showPriceChangeDialog, and anything else
            // shows the server message.
            if (result != null) {
                if (result.isOrderSuccess()) {//判断是否可以下单
                    if (result.isPriceModify()) {//需要更新订单状态
                        showPriceChangeConfirm(true, false);
                    } else {
                        onPayClick();
                    }
                } else if (result.isRefreshCoupon()) {//重选订单
                    showPriceChangeConfirm(false, true);
                } else {
                    if (result.isGoHome()) {//回主页
                        Intent intent = new Intent(getActivity(), HomeScreenActivity.class);
                        startActivity(intent);
                    } else if (result.isOrderCancel()) {//订单已被取消
                        showPriceChangeDialog();
                    } else {
                        ToastHelper.show(getActivity(), result.getMetaMessage());
                    }
                }
            }
        }

    };

    private UiDisplayListener<BaseMetaModel> batchDeleteListener = new UiDisplayListener<BaseMetaModel>() {
        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
        }

        @Override
        public void onDataLoaded(BaseMetaModel result) {
            ProgressDialogHelper.dismissCurrent();
            if (result != null && result.isSuccess()) {
                // This fragment is still registered, so its own onEvent also receives the refresh
                // action before the activity finishes.
                EventBus.getDefault().post(MyOrderManageActivity.refreshAction);
                getActivity().finish();
            }
        }

    };

    private UiDisplayListener<BaseMetaModel> closeOrderListener = new UiDisplayListener<BaseMetaModel>() {
        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
        }

        @Override
        public void onDataLoaded(BaseMetaModel result) {
            ProgressDialogHelper.dismissCurrent();
            if (result != null) {
                if (result.isSuccess()) {
                    // Same sequence as batch delete: post the refresh action, then finish; an
                    // unsuccessful reply shows the server error instead.
                    EventBus.getDefault().post(MyOrderManageActivity.refreshAction);
                    getActivity().finish();
                } else {
                    ToastHelper.show(getActivity(), result.meta.error);
                }
            }
        }

    };

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so the page analytics cover only the time the screen
        // is visible, under TAG.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (detailController != null) {
            // Clearing the listener of each created controller drops its reference to this
            // fragment's callbacks once the fragment is destroyed.
            detailController.setListener(null);
        }
        if (confirmOrderController != null) {
            confirmOrderController.setListener(null);
        }
        if (requestPaymentController != null) {
            requestPaymentController.setListener(null);
        }
        if (cancelRefundController != null) {
            cancelRefundController.setListener(null);
        }
        if (delOrderController != null) {
            delOrderController.setListener(null);
        }
        if (checkOrderStatusController != null) {
            checkOrderStatusController.setListener(null);
        }
        if (closeOrderController != null) {
            closeOrderController.setListener(null);
        }
        // Unregistering before the refresh event is posted keeps this fragment from receiving its
        // own event.
        EventBus.getDefault().unregister(this);
        MyOrderManageActivity.postRefreshEvent(EventBus.getDefault());
    }
}
