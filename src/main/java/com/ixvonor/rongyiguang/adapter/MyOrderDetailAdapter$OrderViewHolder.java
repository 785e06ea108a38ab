/*
 * Holds one order-detail row, fills it from a sonOrder and opens related screens on click. The
 * constructor injects the views and keeps the owning adapter, whose mContext, orderId and getItem
 * are used by bind and by both click handlers. bind resets each text before filling it, so a
 * recycled row does not keep another item's values. openRefundDetail and openCommodityDetail are
 * reached through the injector's click listeners.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.MyOrderListModel;
import com.ixvonor.rongyiguang.model.MyOrderListModel;
import com.ixvonor.rongyiguang.ui.CommodityDetailActivity;
import com.ixvonor.rongyiguang.ui.RefundDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

public class MyOrderDetailAdapter$OrderViewHolder extends RecyclerView.ViewHolder {

        ImageView image; // 商品图标
        TextView commodityName; // 商品名
        TextView originalPrice;  // 原价
        TextView commodityInfo;  // 描述
        TextView currentPrice; // 现价
        TextView commodityCount; // 总数
        TextView refundDetail; // 退款详情
        TextView coupon; // 优惠信息


        /**
         * Owning adapter; supplies the context for Picasso, string resources and intents, plus the
         * order id and the item lookup.
         */
        MyOrderDetailAdapter adapter;

        public MyOrderDetailAdapter$OrderViewHolder(View itemView, MyOrderDetailAdapter adapter) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            this.adapter = adapter;
        }

        public void bind(MyOrderListModel.sonOrder orderInfo) {

            if (orderInfo != null) {
                // Without a picture URL the default image is set directly, so a reused row never
                // keeps the previous item's picture.
                if (StringHelper.isNotEmpty(orderInfo.commodityPic)) {
                    Picasso.with(adapter.mContext).load(orderInfo.commodityPic)
                            .placeholder(R.drawable.ic_default_img)
                            .into(image);
                } else {
                    image.setImageResource(R.drawable.ic_default_img);
                }

                commodityName.setText("");
                if (StringHelper.isNotEmpty(orderInfo.commodityName)) {
                    commodityName.setText(orderInfo.commodityName);
                }

                originalPrice.setText("");
                if (StringHelper.isNotEmpty(orderInfo.commodityOriginalPrice)) {
                    // The original price is drawn struck through and formatted with the same
                    // train_price string as the current price below.
                    originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    originalPrice.setText(String.format(adapter.mContext.getString(R.string.train_price), orderInfo.commodityOriginalPrice));
                }

                commodityInfo.setText("");
                // Spec values are joined into one line by MyOrderListModel.fromListToString; a
                // null or empty list leaves the view blank.
                if (orderInfo.specColumnValues != null && orderInfo.specColumnValues.size()>0){
                    commodityInfo.setText(MyOrderListModel.fromListToString(orderInfo.specColumnValues));
                }

                currentPrice.setText("");
                if (StringHelper.isNotEmpty(orderInfo.commodityCurrentPrice)) {
                    currentPrice.setText(String.format(adapter.mContext.getString(R.string.train_price), orderInfo.commodityCurrentPrice));
                }

                commodityCount.setText("");
                if (StringHelper.isNotEmpty(orderInfo.num)) {
                    commodityCount.setText(String.format(adapter.mContext.getString(R.string.item_count), orderInfo.num));
                }

                // The coupon line stays hidden unless both discount and description are non-empty.
                coupon.setVisibility(View.GONE);
                if (StringHelper.isNotEmpty(orderInfo.discount) && StringHelper.isNotEmpty(orderInfo.description)) {
                    // The coupons_info_title format takes discount and then description; the span
                    // below colors characters 0 to 5 of the result, so the formatted text must be
                    // at least five characters long or setSpan throws.
                    SpannableString builder = new SpannableString(String.format(adapter.mContext.getString(R.string.coupons_info_title), orderInfo.discount, orderInfo.description));
                    // 前5个字符着色
                    builder.setSpan(new ForegroundColorSpan(adapter.mContext.getResources().getColor(R.color.common_main_color)), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    coupon.setText(builder);
                    coupon.setVisibility(View.VISIBLE);
                }
                // INVISIBLE rather than GONE keeps the link's space reserved, so the row layout
                // does not shift between refunded and other items.
                refundDetail.setVisibility(View.INVISIBLE);  //退款状态为1或3时才显示
                if ("3".equals(orderInfo.refundStatus) || "1".equals(orderInfo.refundStatus)) {
                    refundDetail.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Uses the adapter-wide orderId from setOrderId, not the row's own data, so every row
         * opens the same refund detail; nothing starts when it is empty.
         */
        void openRefundDetail() {
            if (StringHelper.isNotEmpty(adapter.orderId)) {
                Intent intent = new Intent();
                intent.putExtra("orderId", adapter.orderId);
                intent.setClass(adapter.mContext, RefundDetailActivity.class);
                adapter.mContext.startActivity(intent);
            }
        }

        void openCommodityDetail(View view) {
            // The item is looked up by the holder's position at click time, and its commodityId is
            // passed as the id extra; a null item starts nothing.
            MyOrderListModel.sonOrder orderInfo = adapter.getItem(getPosition());
            if (orderInfo != null) {
                Intent intent = new Intent();
                intent.putExtra("id", orderInfo.commodityId);
                intent.setClass(adapter.mContext, CommodityDetailActivity.class);
                adapter.mContext.startActivity(intent);
            }
        }
    }
