/*
 * Lets the user refund the coupons of one order. After the view is created it loads the order
 * detail, fills in the product summary and tips, and counts how many tickets can still be
 * refunded. The count changes only through a server round trip: each plus or minus tap asks for
 * the maximum refund amount of the proposed count. refundCount moves only when that answer
 * succeeds, with the countChanged and increasing flags shared between request and response.
 * Confirming opens a dialog, then submits the count, the chosen reason and the last maximum
 * amount; a successful refund broadcasts locally and finishes the host activity.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CouponRefundWayAdapter;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.MyActivityDetail;
import com.ixvonor.rongyiguang.model.CouponRefundModel;
import com.ixvonor.rongyiguang.model.MaxRefundAmountModel;
import com.ixvonor.rongyiguang.model.MyActivityDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.coupon.CouponRefundController;
import com.ixvonor.rongyiguang.network.controller.coupon.MaxRefundAmountController;
import com.ixvonor.rongyiguang.network.controller.coupon.MyActivityDetailController;
import com.ixvonor.rongyiguang.param.MyActivityDetailParam;
import com.ixvonor.rongyiguang.ui.CouponRefundDetailActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.CustomListView;
import com.ixvonor.rongyiguang.view.ProgressImageView;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment itself listens only to the refund submission. The detail request and the
 * maximum-amount request report to the two anonymous listeners below.
 */
public class CouponRefundFragment extends BaseFragment implements UiDisplayListener{

    /**
     * This and the view fields down to confirmButton are filled by the view injector; they are
     * null before it runs and after its reset.
     */
    CustomListView refundReasonList;
    TextView nameView;
    TextView totalPriceLabel;
    TextView totalNumView;
    TextView orderDateView;
    ImageView subIcon;
    TextView countView;
    ImageView addIcon;
    TextView totalPriceView;
    ProgressImageView thumbnailView;
    TextView refundScoreTips;
    View priceNumberLayout;
    Button confirmButton;

    /**
     * Bound to the confirm button; nothing is sent until the user accepts the dialog.
     */
    void onConfirmClick() {
        showRefundConfirmDialog();
    }

    /**
     * Tells the max-amount response whether to apply a pending step to refundCount. increasing
     * picks the direction. init clears this flag so that the first request is for the current
     * count.
     */
    boolean countChanged = false;
    boolean increasing = true;

    private double unitPrice;//商品的单价

    /**
     * Starts at 1, so the smallest request is for one ticket; only the max-amount listener changes
     * it.
     */
    int refundCount = 1;

    /**
     * Built up from zero by countRefundableTickets. While it stays 0, the plus tap does nothing,
     * because 1 < 0 is false.
     */
    private int refundableCount;//可退款的张数
    /**
     * The last maximum amount returned by the server. It is shown in the total price view and sent
     * as totalFee on submit.
     */
    float maxRefundAmount;

    private CouponRefundWayAdapter refundWayAdapter;
    private CouponRefundController refundController;
    private HashMap<String, String> refundParams;

    private String detailId;
    private String orderId;

    MyActivityDetail activityDetail;
    private MyActivityDetailController activityDetailController;
    private MaxRefundAmountController maxRefundController;

    /**
     * Only proposes a step down; refundCount itself drops when the response arrives. Example: with
     * refundCount 2 the request asks for 1 ticket, and on success the count becomes 1. At 1 the
     * tap is ignored.
     */
    void onDecreaseClick() {
        if (refundCount > 1) {
            increasing = false;
            countChanged = true;
            loadMaxRefundAmount();
        }
    }

    /**
     * Works like the decrease path, bounded above by refundableCount. With 3 refundable tickets
     * and refundCount 2, the request asks for 3; at 3, further taps are ignored.
     */
    void onIncreaseClick() {
        if (refundCount < refundableCount) {
            increasing = true;
            countChanged = true;
            loadMaxRefundAmount();
        }
    }

    /**
     * Picks the icon pair from where refundCount sits. If it equals refundableCount the first
     * branch runs, even when both are 1; otherwise a count of exactly 1 takes the second branch,
     * and anything in between takes the third. It then shows the count and the last maximum amount
     * as text; a float of 12.5 prints "12.5".
     */
    final void updateCountViews() {
        if (refundCount == refundableCount) {
            addIcon.setImageResource(R.drawable.coupon_add_enabled);
            subIcon.setImageResource(R.drawable.coupon_sub_enabled);
        } else {
            if (refundCount == 1) {
                subIcon.setImageResource(R.drawable.order_sub_disabled);
                addIcon.setImageResource(R.drawable.coupon_add_disabled);
            } else {
                subIcon.setImageResource(R.drawable.coupon_sub_enabled);
                addIcon.setImageResource(R.drawable.coupon_add_disabled);
            }
        }
        countView.setText(String.valueOf(refundCount));
        totalPriceView.setText(maxRefundAmount + "");
    }

    /**
     * Stores the two values under "orderId" and "id", the keys onCreate reads back.
     */
    public static CouponRefundFragment newInstance(String orderId, String id) {
        CouponRefundFragment fragment = new CouponRefundFragment();
        Bundle arguments = new Bundle();
        arguments.putString("orderId", orderId);
        arguments.putString("id", id);//没啥用了
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_refund;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null, and the detail request is built with a null
        // orderId.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            detailId = getArguments().getString("id");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The reason list is filled before the detail request starts, since that request's
        // response calls init.
        super.onViewCreated(view, savedInstanceState);
        setupRefundWayAdapter();
        loadActivityDetail();
    }

    private void setupRefundWayAdapter() {
        refundWayAdapter = new CouponRefundWayAdapter(getActivity());
        // Reasons come from a string array resource; the adapter later supplies the selected one
        // to submitRefund.
        String[] reasons = getActivity().getResources().getStringArray(R.array.refund_reasons);
        List<String> reasonList = Arrays.asList(reasons);
        refundWayAdapter.setData(reasonList);
        refundReasonList.setHeadEmpty(true);
        refundReasonList.setAdapter(refundWayAdapter);
    }

    /**
     * Runs only after the order detail has arrived. showActivityDetail must go first, because it
     * fills refundableCount, which the one-ticket check below reads.
     */
    final void init() {
        showActivityDetail();
        if (refundableCount == 1) {
            countView.setText("1");
            confirmButton.setText("确认退款" + "" + "(1张)");
            subIcon.setImageResource(R.drawable.order_sub_disabled);
            addIcon.setImageResource(R.drawable.coupon_add_enabled);
        }
        // Clearing the flag makes the request below ask for refundCount as it is, not one step
        // away from it.
        countChanged = false;
        loadMaxRefundAmount();//加载最大退款金额
    }

    //////////////////////////////////////////获取订单详情/////////////////////////////////////////////////

    private UiDisplayListener<MyActivityDetailModel> activityDetailListener = new UiDisplayListener<MyActivityDetailModel>() {
        // Success here means meta.errno 0, whereas the other two responses check meta.status. A
        // missing result or a failure shows the server message if there is one. A null model only
        // closes the progress dialog.
        @Override
        public void onDataLoaded(MyActivityDetailModel model) {
            ProgressDialogHelper.dismissCurrent();
            if (model != null && model.meta != null && model.meta.errno == 0) {
                if (model.result != null) {
                    activityDetail = model.result.data;
                    init();
                } else if (StringHelper.isNotEmpty(model.meta.msg)) {
                    ToastHelper.show(getActivity(), model.meta.msg);
                }
            } else if (model != null && model.meta != null && StringHelper.isNotEmpty(model.meta.msg)) {
                ToastHelper.show(getActivity(), model.meta.msg);
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.request_failed_default);
        }
    };

    /**
     * The controller is created once and reused. Results come back through activityDetailListener,
     * which closes the progress dialog opened here.
     */
    private void loadActivityDetail() {
        if (activityDetailController == null) {
            activityDetailController = new MyActivityDetailController(activityDetailListener);
        }
        ProgressDialogHelper.showDefault(getActivity());
        activityDetailController.setActivityDetailParam(buildDetailParam());
    }

    /**
     * Only orderId is sent; detailId is not part of the request.
     */
    private MyActivityDetailParam buildDetailParam() {
        MyActivityDetailParam param = new MyActivityDetailParam();
        param.orderId = orderId;
        return param;
    }

    /**
     * Does nothing while activityDetail is null.
     */
    private void showActivityDetail() {
        if (activityDetail != null) {
            //填充商品详情
            nameView.setText(activityDetail.title);
            //获取退款数量
            String formatNum = String.format(getString(R.string.refund_ticket_count_format), activityDetail.refundNum);
            //获取下单时间
            String orderTime = activityDetail.endTime;
            // An end time of ten or more characters is cut to its first ten before formatting; a
            // shorter one is formatted as it is.
            if (orderTime.length() < 10) {
                orderTime = String.format(getString(R.string.order_time_format), activityDetail.endTime);
            } else {
                orderTime = activityDetail.endTime.substring(0, 10);
                orderTime = String.format(getString(R.string.order_time_format), orderTime);
            }
            // Every '-' in the whole formatted text, template included, becomes '/'; then two
            // spaces and the refund count text are appended.
            orderTime = orderTime.replace("-", "/") + "  " + formatNum;
            orderDateView.setText(orderTime);
            priceNumberLayout.setVisibility(View.GONE);
            thumbnailView.loadImage(activityDetail.thumbnail);

            //计算商品的单价
            double itemPrice = new BigDecimal(activityDetail.currentPrice / activityDetail.ticketTotalNumber).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // The quotient above is rounded half up to two decimals, so 3.3333 becomes 3.33.
            unitPrice = itemPrice;
            //检查体验券的数量
            countRefundableTickets();
            ViewHelper.setGone(totalNumView, false);
            ViewHelper.setGone(totalPriceLabel, false);
            String totalCount = String.format(getString(R.string.quantity_format), activityDetail.ticketTotalNumber);
            totalNumView.setText(totalCount);
            totalNumView.setVisibility(View.GONE);


            // The total is grouponPrice times ticketTotalNumber, rounded half up to two decimals.
            // Note it uses grouponPrice, while the unit price above uses currentPrice.
            double priceTotal = new BigDecimal(activityDetail.grouponPrice * activityDetail.ticketTotalNumber).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            String allPrice = String.format(getString(R.string.refund_total_format), priceTotal);
            SpannableString spannable = new SpannableString(allPrice);
            // Colours only the first three characters of the formatted text.
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.refund_price_red)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            totalPriceLabel.setText(spannable);
            totalPriceLabel.setVisibility(View.GONE);
            // The five branches cover one or two nonzero amounts among integral, couponDiscount
            // and platformRebateAmount. Other combinations, such as all zero or coupon plus red
            // packet, leave refundScoreTips as it was.
            if (activityDetail.integral != 0 &&
                    activityDetail.couponDiscount == 0 &&
                    activityDetail.platformRebateAmount == 0) {
                refundScoreTips.setVisibility(View.VISIBLE);
                //存在积分
                String content = String.format(getString(R.string.refund_integral_tip), activityDetail.integral + "");
                refundScoreTips.setText(content);
            } else if (activityDetail.integral == 0 &&
                    activityDetail.couponDiscount != 0 &&
                    activityDetail.platformRebateAmount == 0) {
                //存在优惠券
                refundScoreTips.setVisibility(View.VISIBLE);
                //存在优惠券
                String content = String.format(getString(R.string.refund_coupon_tip), activityDetail.couponDiscount);
                refundScoreTips.setText(content);
            } else if (activityDetail.integral != 0 &&
                    activityDetail.couponDiscount != 0 &&
                    activityDetail.platformRebateAmount == 0) {
                //积分和优惠券
                refundScoreTips.setVisibility(View.VISIBLE);
                String content = String.format(getString(R.string.refund_integral_coupon_tip), activityDetail.integral + "", activityDetail.couponDiscount);
                refundScoreTips.setText(content);
            } else if (activityDetail.integral == 0 &&
                    activityDetail.platformRebateAmount != 0 &&
                    activityDetail.couponDiscount == 0) {
                //平台红包
                refundScoreTips.setVisibility(View.VISIBLE);
                String content = String.format(getString(R.string.refund_red_packet_tip), activityDetail.platformRebateAmount);
                refundScoreTips.setText(content);
            } else if (activityDetail.integral != 0 &&
                    activityDetail.platformRebateAmount != 0 &&
                    activityDetail.couponDiscount == 0) {
                //平台红包和积分
                refundScoreTips.setVisibility(View.VISIBLE);
                String content = String.format(getString(R.string.refund_integral_red_packet_tip), activityDetail.integral + "", activityDetail.platformRebateAmount);
                refundScoreTips.setText(content);
            }

            //售后服务第4项为"1"时隐藏退款按钮
            if (activityDetail.afterSaleService != null && activityDetail.afterSaleService.size() > 3 && activityDetail.afterSaleService.get(3).equals("1")) {
                confirmButton.setVisibility(View.GONE);
            } else {
                confirmButton.setVisibility(View.VISIBLE);
            }
        }
    }

    ////////////////////////////////////////加载最大退款金额/////////////////////////////////////////

    private UiDisplayListener<MaxRefundAmountModel> maxRefundListener = new UiDisplayListener<MaxRefundAmountModel>() {
        @Override
        public void onDataLoaded(MaxRefundAmountModel model) {
            ProgressDialogHelper.dismissCurrent();
            // Checks meta.status. On success with a result, any pending step is applied before the
            // amount is stored, so count and amount stay in step. Any other response only closes
            // the progress dialog and leaves the count, amount and label unchanged.
            if (model != null && model.meta != null && model.meta.status == 0) {
                if (model.result != null) {
                    if (countChanged) {
                        if (increasing) {
                            refundCount++;
                        } else {
                            refundCount--;
                        }
                    }
                    maxRefundAmount = model.result.maxRefundAmount;
                    updateCountViews();
                    confirmButton.setText("确认退款" + "" + "(" + refundCount + "张)");
                }
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.request_failed_default);
        }
    };

    /**
     * Works out the proposed count the same way the listener will apply it and sends that count as
     * refundAmount. Example: refundCount 2 with a pending increase sends "3".
     */
    private void loadMaxRefundAmount() {
        int currentCount = refundCount;
        if (countChanged) {
            if (increasing) {
                currentCount++;
            } else {
                currentCount--;
            }
        }
        if (maxRefundController == null) {
            maxRefundController = new MaxRefundAmountController(maxRefundListener);
        }
        // The label shows the count already applied; the listener updates it when the answer comes back.
        confirmButton.setText("确认退款" + "" + "(" + refundCount + "张)");
        // Both fields are set on the shared controller just before loadData, so each request
        // carries the latest order id and count.
        maxRefundController.orderId = orderId;
        maxRefundController.refundAmount = currentCount + "";
        ProgressDialogHelper.showDefault(getActivity());
        maxRefundController.loadData();
    }

    /////////////////////////////////////统计可以退款的张数/////////////////////////////////////

    private void countRefundableTickets() {
        // Counts the entries whose status is 0 or 4, adding to whatever refundableCount already
        // holds. An empty or missing list leaves it unchanged.
        if (activityDetail != null && activityDetail.myActivityList != null) {
            int size = activityDetail.myActivityList.size();
            if (size < 1) {
                return;
            }
            for (int i = 0; i < size; i++) {
                if (activityDetail.myActivityList.get(i).status == 0 || activityDetail.myActivityList.get(i).status == 4) {
                    refundableCount++;
                }
            }
        }
    }

    /**
     * The dialog can be cancelled; only the positive button leads to submitRefund, and the
     * negative one just closes it.
     */
    private void showRefundConfirmDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.refund_confirm_title))
                .content(getString(R.string.refund_confirm_content))
                .positiveText(getString(R.string.action_confirm))
                .negativeText(getString(R.string.action_cancel))
                .cancelable(true)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        submitRefund();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }
                })
                .show();
    }

    //////////////////////////////////////执行退款操作///////////////////////////////////////////

    final void submitRefund() {
        // The map is reused and cleared, so no key from an earlier attempt remains. number is the
        // confirmed count and totalFee is the last maximum amount as decimal text. The result
        // arrives at this fragment's onDataLoaded or onLoadFailed.
        if (refundParams == null) {
            refundParams = new HashMap<>();
        }
        if (refundController == null) {
            refundController = new CouponRefundController(this);
        }
        refundParams.clear();
        refundParams.put("number", refundCount + "");
        refundParams.put("refundWay", getString(R.string.refund_way_original));
        refundParams.put("refundReason", refundWayAdapter.getSelectedReason());
        refundParams.put("orderId", orderId);
        refundParams.put("totalFee", maxRefundAmount + "");
        ProgressDialogHelper.showDefault(getActivity());
        refundController.loadRefund(refundParams);
    }

    /**
     * Every response from refundController comes through here, so the cast assumes a
     * CouponRefundModel. A null passes through and is handled in onRefundResult.
     */
    @Override
    public void onDataLoaded(Object data) {
        CouponRefundModel refundModel = (CouponRefundModel) data;
        onRefundResult(refundModel);
    }

    /**
     * Success means meta.status 0. The detail screen opens only when a refundId came back, but
     * both broadcasts and the finish of the host activity happen either way. Any other outcome
     * shows the server message, if there is one, and stays on this screen.
     */
    public void onRefundResult(CouponRefundModel model) {
        ProgressDialogHelper.dismissCurrent();
        if (model != null && model.meta != null && model.meta.status == 0) {
            if (StringHelper.isNotEmpty(model.meta.refundId)) {
                //进入退款详情页面
                Intent intent = new Intent(getActivity(), CouponRefundDetailActivity.class);
                intent.putExtra("id", model.meta.refundId);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
            //广播退款成功
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.refundSuccess"));
            //广播订单列表检查
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.checkOrdersListAction"));
            getActivity().finish();
        } else if (model != null && model.meta != null && StringHelper.isNotEmpty(model.meta.msg)) {
            ToastHelper.show(getActivity(), model.meta.msg);
        }
    }

    /**
     * The failure path of the refund request: closes the progress dialog and shows the default
     * message.
     */
    @Override
    public void onLoadFailed() {
        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(getActivity(), R.string.request_failed_default);
    }

    /**
     * onPageStart and onPageEnd are paired with the same TAG across resume and pause, so each
     * visible period is reported as one page.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    /**
     * Clears the listener on each controller that was created, so none of them still refers to
     * this fragment or its listeners after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refundController != null) {
            refundController.setListener(null);
        }
        if (maxRefundController != null) {
            maxRefundController.setListener(null);
        }
        if (activityDetailController != null) {
            activityDetailController.setListener(null);
        }
    }
}
