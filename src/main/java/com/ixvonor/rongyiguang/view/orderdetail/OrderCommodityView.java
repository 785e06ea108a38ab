/*
 * A FrameLayout that inflates the order commodity layout and fills its view fields through
 * ButterKnife; it holds the views, and the subclass fills them with data.
 */
package com.ixvonor.rongyiguang.view.orderdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

/**
 * 订单商品详情
 */
public class OrderCommodityView extends FrameLayout {
    ImageView mIvImg;
    TextView mTvStatus;
    TextView mTvCommodityName;
    TextView mTvCurrentPrice;
    TextView mTvCommodityInfo;
    TextView mTvOlderPrice;
    TextView mTvOrderNumber;

    TextView mTvCommodityOrderStatus; //申请退款

    TextView mTvCoupon; //优惠券
    LinearLayout mLlRebate;

    public OrderCommodityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated detached and bound before it is added as a child, so every field
        // is set once the constructor returns.
        View v = LayoutInflater.from(context).inflate(R.layout.view_order_commodity, null, false);
        ButterKnife.inject(this, v);
        addView(v);
    }

}
