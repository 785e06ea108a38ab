/*
 * Fills an order's commodity row with one sub-order's picture, name, spec text, quantity, original
 * and current price, and refund status, and turns clicks into page launches. Each bind method
 * stores the detail and order id first, even when the detail is null; those stored values later
 * decide what onRefundDetail and onCommodityDetail open. needCommodityDetail picks the click
 * targets. When it is true, the status text opens the refund page and the other bound view opens
 * the commodity page; when it is false, the status text does nothing and that view opens the order
 * detail page. The two bind methods differ in how they handle the rebate row.
 */
package com.ixvonor.rongyiguang.view.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.SonOrderDetail;
import com.ixvonor.rongyiguang.ui.CommodityDetailActivity;
import com.ixvonor.rongyiguang.ui.MyOrderDetailActivity;
import com.ixvonor.rongyiguang.ui.RefundDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

/**
 * 订单商品信息
 *
 */
public class OrderDetailCommodityView extends OrderCommodityView {

    /**
     * Kept from the last bind and read on click; it stays null until a bind runs, and while it is
     * null, commodity clicks in detail mode do nothing.
     */
    private SonOrderDetail sonOrderDetail;
    private String orderId;
    /**
     * Defaults to true and is read at click time, so changing it after binding takes effect on the
     * next click.
     */
    private boolean needCommodityDetail = true;

    public OrderDetailCommodityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OrderDetailCommodityView(Context context) {
        this(context, null);
    }

    public OrderDetailCommodityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设定商品详情
     *
     * @param need 是否需要商品详情
     */
    public void setNeedCommodityDetail(boolean need) {
        needCommodityDetail = need;
    }

    /**
     * 绑定订单详情
     *
     * @param detail  订单子项
     * @param orderId 订单id
     */
    public void bindOrderDetail(SonOrderDetail detail, String orderId) {
        // Both fields are replaced before the null check, so binding null changes what clicks will
        // use but leaves the previously shown texts and image on screen.
        sonOrderDetail = detail;
        this.orderId = orderId;
        if (detail != null) {
            if (StringHelper.isNotEmpty(detail.commodityPic)) {
                // Picasso shows the placeholder while loading; an empty or missing picture address
                // skips loading and sets the same placeholder directly.
                Picasso.with(getContext()).load(detail.commodityPic).placeholder(R.drawable.place_holder_h).into(mIvImg);
            } else {
                mIvImg.setImageResource(R.drawable.place_holder_h);
            }
            mTvCommodityName.setText(detail.commodityName);

            // Spec text is set only when at least one spec value exists, and cleared otherwise.
            if (detail.specColumnValues != null && detail.specColumnValues.size() > 0) {
                mTvCommodityInfo.setText(detail.getSpecInfo());
            } else {
                mTvCommodityInfo.setText("");
            }
            mTvOrderNumber.setText(String.format(getResources().getString(R.string.order_num), detail.num));

            // Strikes the original price through; both prices go through formatTwoDecimals before
            // the currency format.
            mTvOlderPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvOlderPrice.setText(String.format(getResources().getString(R.string.rmb_sign_placeholder), Utils.formatTwoDecimals(detail.getCommodityOriginalPrice())));

            mTvCurrentPrice.setText(String.format(getResources().getString(R.string.rmb_sign_placeholder), Utils.formatTwoDecimals(detail.getCommodityCurrentPrice())));

            // The rebate row shows only for a positive discount. A discount of 0, or any negative
            // value, hides the row, and the coupon text keeps whatever it held before.
            if (detail.getDiscount() > 0) {
                mTvCoupon.setText(String.format(getResources().getString(R.string.currency), Utils.formatTwoDecimals(detail.getDiscount())));
                mLlRebate.setVisibility(VISIBLE);
            } else {
                mLlRebate.setVisibility(GONE);
            }

            // Hidden first so a reused view drops an earlier refund label. If the detail reports
            // both states, the ended refund wins because it is checked first.
            mTvCommodityOrderStatus.setVisibility(GONE);
            if (detail.isRefundStatusEnd()) {
                mTvCommodityOrderStatus.setTextColor(getResources().getColor(R.color.theme_color_gray));
                mTvCommodityOrderStatus.setVisibility(VISIBLE);
                mTvCommodityOrderStatus.setText(R.string.refunded);
            } else if (detail.isRefundStatusApply()) {
                mTvCommodityOrderStatus.setTextColor(getResources().getColor(R.color.theme_color_red));
                mTvCommodityOrderStatus.setVisibility(VISIBLE);
                mTvCommodityOrderStatus.setText(R.string.refunded_apply);
            }
        }
    }

    /**
     * 绑定订单详情
     *
     * @param detail  订单子项
     * @param orderId 订单id
     */
    public void bindOrderDetailWithoutDiscount(SonOrderDetail detail, String orderId) {
        sonOrderDetail = detail;
        this.orderId = orderId;
        if (detail != null) {
            if (StringHelper.isNotEmpty(detail.commodityPic)) {
                Picasso.with(getContext()).load(detail.commodityPic).placeholder(R.drawable.place_holder_h).into(mIvImg);
            } else {
                mIvImg.setImageResource(R.drawable.place_holder_h);
            }
            mTvCommodityName.setText(detail.commodityName);

            if (detail.specColumnValues != null && detail.specColumnValues.size() > 0) {
                mTvCommodityInfo.setText(detail.getSpecInfo());
            } else {
                mTvCommodityInfo.setText("");
            }
            mTvOrderNumber.setText(String.format(getResources().getString(R.string.order_num), detail.num));

            mTvOlderPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvOlderPrice.setText(String.format(getContext().getString(R.string.rmb_sign_placeholder), Utils.formatTwoDecimals(detail.getCommodityOriginalPrice())));

            mTvCurrentPrice.setText(String.format(getContext().getString(R.string.rmb_sign_placeholder), Utils.formatTwoDecimals(detail.getCommodityCurrentPrice())));

            // Unlike bindOrderDetail, this hides the rebate row whatever the discount and leaves
            // the coupon text untouched.
            mLlRebate.setVisibility(GONE);

            mTvCommodityOrderStatus.setVisibility(GONE);

            if (detail.isRefundStatusEnd()) {
                mTvCommodityOrderStatus.setTextColor(getResources().getColor(R.color.theme_color_gray));
                mTvCommodityOrderStatus.setVisibility(VISIBLE);
                mTvCommodityOrderStatus.setText(R.string.refunded);
            } else if (detail.isRefundStatusApply()) {
                mTvCommodityOrderStatus.setTextColor(getResources().getColor(R.color.theme_color_red));
                mTvCommodityOrderStatus.setVisibility(VISIBLE);
                mTvCommodityOrderStatus.setText(R.string.refunded_apply);
            }
        }
    }

    /**
     * 退款详情
     */
    void onRefundDetail() {
        // Requires both commodity-detail mode and a non-empty order id, otherwise the click is
        // ignored. The refund page receives the id under the extra key orderId.
        if (needCommodityDetail && StringHelper.isNotEmpty(orderId)) {
            Intent intent = new Intent();
            intent.putExtra("orderId", orderId);
            intent.setClass(getContext(), RefundDetailActivity.class);
            getContext().startActivity(intent);
        }
    }

    /**
     * 商品详情
     */
    void onCommodityDetail(View v) {
        // In detail mode the commodity page gets the commodity id under key id; otherwise the
        // order detail page gets the order id under the same key. An empty id in either branch
        // means the click is ignored.
        if (needCommodityDetail) {

            if (sonOrderDetail != null) {
                if (StringHelper.isNotEmpty(sonOrderDetail.commodityId)) {
                    Intent intent = new Intent();
                    intent.putExtra("id", sonOrderDetail.commodityId);
                    intent.setClass(getContext(), CommodityDetailActivity.class);
                    getContext().startActivity(intent);
                }
            }

        } else {
            if (StringHelper.isNotEmpty(orderId)) {
                Intent intent = new Intent();
                intent.putExtra("id", orderId);
                intent.setClass(getContext(), MyOrderDetailActivity.class);
                getContext().startActivity(intent);
            }
        }
    }

}
