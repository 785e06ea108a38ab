/*
 * Shows one commodity line of an order confirmation list, tracks the red packet or coupon chosen
 * for it, and turns that state into request parameters. bindDetail fills the views and then either
 * binds the detail's own coupon through bindRebate or shows how many rebates are usable and starts
 * a repeating shake of the coupon icon. A tap on the rebate row reports viewPosition to the
 * listener, so the host can pick a rebate and pass it back through bindRebate. The shake repeats
 * through mHandler until a rebate is bound, the count is zero, or the view is stopped or detached.
 * getOrderListParam and getSonOrderInfo read the bound detail and rebate.
 */
package com.ixvonor.rongyiguang.view.order;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CommodityOrderDetail;
import com.ixvonor.rongyiguang.bean.RebateDetail;
import com.ixvonor.rongyiguang.param.OrderList;
import com.ixvonor.rongyiguang.param.SonOrder;
import com.ixvonor.rongyiguang.utils.AnimationHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.squareup.picasso.Picasso;

/**
 * 商品订单item页面
 */
public class CommodityOrderView extends FrameLayout {

    private CommodityOrderDetail commodityOrderDetail;
    private int viewPosition;//view在list中的位置索引
    private OnChooseUserRebateClickListener chooseRebateListener;
    /**
     * One handler drives the shake loop. Every removeCallbacksAndMessages(null) call on it cancels
     * whatever shake is pending.
     */
    private Handler mHandler = new Handler();
    /**
     * A null value here is what lets startRebateAnimation keep shaking. Any non-null rebate stops
     * the loop.
     */
    private RebateDetail rebateInfo;//选择的红包或优惠券
    /**
     * Copied from hongBaoNum in bindDetail and read by bindRebate and startRebateAnimation.
     */
    private int rebateNumber;

    public int getRebateNumber() {
        return rebateNumber;
    }

    public interface OnChooseUserRebateClickListener {
        void onChooseUserRebate(int viewPosition);
    }

    public CommodityOrderView(Context context) {
        this(context,null);
    }

    public CommodityOrderView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * The two shorter constructors chain here, so inflation and injection happen whatever way the
     * view is built.
     */
    public CommodityOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public int getViewPosition() {
        return viewPosition;
    }

    public void setViewPosition(int viewPosition) {
        this.viewPosition = viewPosition;
    }

    public void setOnChooseUserPayCouponClickListener(OnChooseUserRebateClickListener chooseRebateListener) {
        this.chooseRebateListener = chooseRebateListener;
    }

    private void init(Context context) {
        // Inflated with no parent, so the root's XML layout attributes are not applied. addView
        // then gives it this FrameLayout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_confirm_order, null, false);
        // Fills the widget fields below through the generated injector. Every bind method
        // dereferences them.
        ButterKnife.inject(this,view);
        addView(view);
    }


    ImageView commodityImage;

    TextView commodityNameText;

    TextView commodityInfoText;

    TextView originalPriceText;

    TextView currentPriceText;

    TextView orderNumberText;

    TextView couponText;

    ImageView couponImage;

    TextView statusText;

    LinearLayout rebateLayout;

    public CommodityOrderDetail getCommodityOrderDetail() {
        return commodityOrderDetail;
    }

    /**
     * A null detail is stored but leaves the views showing whatever they showed before.
     */
    public void bindDetail(CommodityOrderDetail commodityOrderDetail) {
        this.commodityOrderDetail = commodityOrderDetail;
        if (commodityOrderDetail != null) {
            if (StringHelper.isNotEmpty(commodityOrderDetail.commodityPic)) {
                Picasso.with(getContext())
                        .load(commodityOrderDetail.commodityPic)
                        .placeholder(R.drawable.activity_placeholder)
                        .into(commodityImage);
            } else {
                commodityImage.setImageResource(R.drawable.activity_placeholder);
            }
            commodityNameText.setText(commodityOrderDetail.commodityName);
            // When there are no spec values, the info text is cleared.
            if (commodityOrderDetail.specColumnValues != null && commodityOrderDetail.specColumnValues.size() > 0) {
                commodityInfoText.setText(commodityOrderDetail.getSpecInfo());
            } else {
                commodityInfoText.setText("");
            }
            // The status text and the rebate row are mutually exclusive: a sale commodity shows
            // its status, any other commodity shows the rebate row.
            ViewHelper.setVisible(statusText,commodityOrderDetail.isCommoditySale());
            ViewHelper.setVisible(rebateLayout,!commodityOrderDetail.isCommoditySale());


            orderNumberText.setText(String.format(getResources().getString(R.string.order_quantity_format), commodityOrderDetail.num));
            originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originalPriceText.setText(String.format(getResources().getString(R.string.order_original_price_format),commodityOrderDetail.commodityOriginalPrice));
            currentPriceText.setText(String.format(getResources().getString(R.string.order_original_price_format),commodityOrderDetail.commodityCurrentPrice));

            // Must be set before bindRebate or the count branch runs, because both read
            // rebateNumber.
            rebateNumber = commodityOrderDetail.hongBaoNum;
            // A coupon already on the detail is wrapped as a RebateDetail and bound as the
            // selection. Storing it makes rebateInfo non-null, which blocks the shake.
            if (StringHelper.isNotEmpty(commodityOrderDetail.couponCode)) {
                RebateDetail info = new RebateDetail();
                info.couponCode = commodityOrderDetail.couponCode;
                info.title = commodityOrderDetail.couponName;
                info.discount = Utils.formatTwoDecimals(commodityOrderDetail.discount);
                info.isShowCheck = true;
                bindRebate(info);
            }else {
                couponText.setText(String.format(getResources().getString(R.string.rebate_usable_count_format), commodityOrderDetail.hongBaoNum));
                if (rebateNumber > 0) {
                    showRebateAnimation();
                }
            }
        }
    }

    public RebateDetail getRebateInfo() {
        return rebateInfo;
    }

    /**
     * A rebate with a title shows its discount and title and stops the shake. With null or an
     * untitled rebate, the usable count is shown instead. An untitled non-null rebate is still
     * stored, so startRebateAnimation will not shake: for example, with rebateNumber 3 the text
     * shows the count, but the icon stays still.
     */
    public void bindRebate(RebateDetail info) {
        this.rebateInfo = info;
        if (info != null && StringHelper.isNotEmpty(info.title)) {
            couponText.setText(String.format(getContext().getString(R.string.order_rebate_format),info.discount,info.title));
            stopRebateAnimation();
        }else {
            couponText.setText(String.format(getResources().getString(R.string.rebate_usable_count_format), rebateNumber));
            if (rebateNumber > 0) {
                showRebateAnimation();
            }else {
                stopRebateAnimation();
            }
        }
    }

    /**
     * Stopping first leaves at most one delayed callback queued, so calling this repeatedly never
     * stacks loops.
     */
    public void showRebateAnimation() {
        stopRebateAnimation();
        startRebateAnimation();
    }

    /**
     * Shakes once, then reposts itself after 6000 ms (3000 * 2). The loop ends as soon as a check
     * fails, for example when a rebate is chosen or the count is 0, or when the handler is
     * cleared.
     */
    final void startRebateAnimation() {
        if (couponImage != null && getContext() != null && rebateInfo == null && getRebateNumber() > 0) {
            AnimationHelper.startShakeAnimation(couponImage, getContext());
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startRebateAnimation();
                }
            }, 3000 * 2);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the queued repeat, so the loop does not keep rescheduling itself after the view
        // leaves the window.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void stopRebateAnimation() {
        // Cancels a shake in progress, while the next line cancels any queued repeat.
        couponImage.clearAnimation();
        mHandler.removeCallbacksAndMessages(null);
    }

    // Click handler of the rebate layout, bound in CommodityOrderView$$ViewInjector
    void onChooseRebateClick() {
        // Reports the index given through setViewPosition, which is 0 if it was never set.
        if (chooseRebateListener != null) {
            chooseRebateListener.onChooseUserRebate(getViewPosition());
        }
    }

    /**
     * Returns null before a detail is bound. couponAmount is filled only when the chosen rebate
     * has a non-empty discount. Double.valueOf throws NumberFormatException on text that is not a
     * number; for example, "5.00" becomes 5.0.
     */
    public OrderList getOrderListParam() {
        if(commodityOrderDetail != null){
            OrderList orderList = new OrderList();
            if(rebateInfo != null
                    && StringHelper.isNotEmpty(rebateInfo.discount)) {
                orderList.couponAmount = Double.valueOf(rebateInfo.discount);
            }
            orderList.unitPrice = commodityOrderDetail.commodityCurrentPrice;
            orderList.num = commodityOrderDetail.num;
            return orderList;
        }

        return null;

    }


    /**
     * Returns null unless the detail carries an orderDetailModelId. The coupon code is added only
     * when a rebate with a code is bound.
     */
    public SonOrder getSonOrderInfo(){
        if(commodityOrderDetail != null && StringHelper.isNotEmpty(commodityOrderDetail.orderDetailModelId)){
            SonOrder sonOrder = new SonOrder();
            if(rebateInfo != null && StringHelper.isNotEmpty(rebateInfo.couponCode)){
                sonOrder.couponCode = rebateInfo.couponCode;
            }
            sonOrder.orderDetailModelId = commodityOrderDetail.orderDetailModelId;
            return sonOrder;
        }

        return null;
    }

}
