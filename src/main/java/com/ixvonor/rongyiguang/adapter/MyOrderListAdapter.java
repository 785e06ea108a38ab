/*
 * Renders each order in the my-orders list as a RecyclerView row and turns taps on it into
 * navigation or calls on a registered action listener. onCreateViewHolder builds an
 * OrderListHolder whose two adapter fields both point back to this adapter. onBindViewHolder
 * passes the item at that position to bindData, which fills status, prices and commodities in that
 * order. Every click handler rereads the item by the holder's current layout position rather than
 * keeping the bound object. The same chain of status checks sets the action button's text in
 * bindStatus and picks the listener method in onOrderAction, so the label and the callback match.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.MyOrderListData;
import com.ixvonor.rongyiguang.bean.SonOrderDetail;
import com.ixvonor.rongyiguang.ui.BuyerDetailActivity;
import com.ixvonor.rongyiguang.ui.MyOrderDetailActivity;
import com.ixvonor.rongyiguang.ui.shop.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.orderdetail.OrderDetailCommodityView;
import com.squareup.picasso.Picasso;

public class MyOrderListAdapter extends BaseRecyclerViewAdapter<MyOrderListData> {
    /**
     * Stays null until setOnOrderActionClickListener is called, and every handler skips its call
     * while it is null.
     */
    OnOrderActionClickListener actionListener;

    /**
     * Callbacks for the row's action and close buttons; the holder only calls them with a non-null
     * order item.
     */
    public interface OnOrderActionClickListener {
        void onPay(MyOrderListData data);

        void onConfirmReceipt(MyOrderListData data);

        void onDeleteOrder(MyOrderListData data);

        void onRemindShipping(MyOrderListData data);

        void onCloseOrder(MyOrderListData data);
    }

    /**
     * Holds one inflated item_my_order_list row; fields are filled by ButterKnife, and the click
     * methods are bound to view ids in the same layout.
     */
    static class OrderListHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_order_status)
        TextView statusText;

        @InjectView(R.id.tv_shop_mall_name)
        TextView shopNameText;

        @InjectView(R.id.ll_commodity_info)
        LinearLayout commodityInfoLayout;

        @InjectView(R.id.tv_all_price)
        TextView allPriceText;

        @InjectView(R.id.tv_postage)
        TextView postageText;

        @InjectView(R.id.tv_order_close_time)
        TextView closeTimeText;

        @InjectView(R.id.tv_close)
        TextView closeButton;

        @InjectView(R.id.tv_order_close_reason)
        TextView closeReasonText;

        @InjectView(R.id.tv_apply)
        TextView applyButton;

        @InjectView(R.id.ll_shopping_cart_commodity_info)
        LinearLayout cartCommodityLayout;

        @InjectView(R.id.hsv_shopping_cart_commodity_info)
        HorizontalScrollView cartScrollView;

        @InjectView(R.id.view_null)
        View nullView;

        /**
         * Edge of each square thumbnail in pixels, computed once per holder from the screen width.
         */
        int itemWidth;
        int itemMargin;

        MyOrderListAdapter ownerAdapter;
        final MyOrderListAdapter parentAdapter;

        /**
         * Both adapter arguments come from onCreateViewHolder as the same adapter; inject must run
         * before any annotated view field is used.
         */
        public OrderListHolder(MyOrderListAdapter otherAdapter, final View itemView, MyOrderListAdapter orderListAdapter) {
            super(itemView);
            parentAdapter = otherAdapter;
            ButterKnife.inject(this, itemView);

            ownerAdapter = orderListAdapter;

            // three thumbnails fit across the screen width
            itemWidth = (Utils.getScreenWidth(otherAdapter.mContext) - Utils.dip2px(otherAdapter.mContext, 16)) / 3 -
                    Utils.dip2px(otherAdapter.mContext, 8);
            // Example for itemWidth above: on a 1080-pixel-wide screen where dip2px gives 48 for
            // 16 and 24 for 8, (1080 - 48) / 3 - 24 = 320 pixels, using integer division.
            itemMargin = Utils.dip2px(otherAdapter.mContext, 8);
        }

        /**
         * A null item leaves the row as it was last bound; bindCommodities runs last and may
         * overwrite the shop name.
         */
        void bindData(final MyOrderListData data) {
            if (data != null) {
                bindStatus(data);
                bindPrices(data);
                bindCommodities(data);
            }
        }

        private void bindCommodities(final MyOrderListData data) {
            // Rows are recycled, so both containers are emptied before views for this order are
            // added.
            commodityInfoLayout.removeAllViews();
            cartCommodityLayout.removeAllViews();

            if (data.sonOrderList != null && data.sonOrderList.size() > 0) {
                for (int i = 0; i < data.sonOrderList.size(); i++) {
                    SonOrderDetail detail = data.sonOrderList.get(i);

                    if (detail != null) {
                        // ifOnDisplay selects the horizontal thumbnail strip; otherwise each
                        // sub-order gets a full OrderDetailCommodityView stacked in the vertical
                        // layout.
                        if (data.ifOnDisplay) {
                            commodityInfoLayout.setVisibility(View.GONE);
                            cartScrollView.setVisibility(View.VISIBLE);

                            nullView.setVisibility(View.VISIBLE);
                            // Inflated without a parent, so the LayoutParams built below are the
                            // only ones the image gets.
                            ImageView imageView = (ImageView) LayoutInflater.from(parentAdapter.mContext).inflate(R.layout.item_commodity_image_layout, null, false);

                            if (StringHelper.isNotEmpty(detail.commodityPic)) {
                                Picasso.with(parentAdapter.mContext).load(
                                        detail.commodityPic).placeholder(R.drawable.activity_placeholder).error(R.drawable.activity_placeholder).into(imageView);
                            } else {
                                imageView.setImageResource(R.drawable.activity_placeholder);
                            }

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                            // First item gets the full left margin and the last the full right
                            // margin, others half on each side; with itemMargin 24 and three items
                            // the margins run 24/12, 12/12, 12/24, so the gaps between items also
                            // total 24.
                            params.setMargins(i == 0 ? itemMargin : (itemMargin / 2), itemMargin, i == data.sonOrderList.size() - 1 ? itemMargin : (itemMargin / 2),
                                    itemMargin);
                            imageView.setLayoutParams(params);

                            // A thumbnail tap opens the same order detail as the row's detail
                            // area, passing orderNum under "id"; nothing happens when orderNum is
                            // empty.
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (StringHelper.isNotEmpty(data.orderNum)) {
                                        Intent intent = new Intent();
                                        intent.putExtra("id", data.orderNum);
                                        intent.setClass(ownerAdapter.mContext, MyOrderDetailActivity.class);
                                        ownerAdapter.mContext.startActivity(intent);
                                    }
                                }
                            });

                            cartCommodityLayout.addView(imageView);

                            // With more than one shop the header shows the count formatted into
                            // s_orders instead of a single name.
                            if (data.shopNum > 1) {
                                shopNameText.setText(String.format(ownerAdapter.mContext.getString(R.string.s_orders),
                                        data.shopNum));

                            } else {
                                bindShopName(data);
                            }

                        } else {
                            cartScrollView.setVisibility(View.GONE);
                            nullView.setVisibility(View.GONE);
                            commodityInfoLayout.setVisibility(View.VISIBLE);

                            OrderDetailCommodityView commodityView = new OrderDetailCommodityView(ownerAdapter.mContext);
                            commodityView.bindOrderDetail(detail, data.orderNum);
                            commodityView.setNeedCommodityDetail(false);
                            commodityInfoLayout.addView(commodityView);

                            bindShopName(data);
                        }

                    } else {
                        // A null sub-order clears the header, though a later non-null one sets it
                        // again.
                        shopNameText.setText("");
                    }

                }
            }

        }

        /**
         * Guide orders show the brand name, else the shop name, with the mall name appended in
         * parentheses, so brand "A" and mall "B" give "A(B)"; other orders show nickName.
         */
        private void bindShopName(MyOrderListData data) {
            if (data.isGuide()) {
                String name = "";
                if (StringHelper.isNotEmpty(data.brandName)) {
                    name = data.brandName;
                } else if (StringHelper.isNotEmpty(data.shopName)) {
                    name = data.shopName;
                }
                if (StringHelper.isNotEmpty(data.mallName)) {
                    name += "(" + data.mallName + ")";
                }
                shopNameText.setText(name);
            } else {
                shopNameText.setText(data.nickName);
            }
        }

        private void bindPrices(MyOrderListData data) {
            // Hidden first because a recycled row may still show postage from an express order.
            postageText.setVisibility(View.GONE);
            if (data.isExpress()) {
                postageText.setVisibility(View.VISIBLE);
                String expressText = String.format(ownerAdapter.mContext.getString(R.string.commodity_postage),
                        Utils.formatTwoDecimals(data.getCommodityPostage()));
                postageText.setText(expressText);
            }

            String price = String.format(parentAdapter.mContext.getString(R.string.price_unit),
                    Utils.formatTwoDecimals(data.getTotalPrice()));
            allPriceText.setText(price);
        }

        private void bindStatus(MyOrderListData data) {
            closeReasonText.setVisibility(View.GONE);
            // parentOrderStatus is parsed with Integer.valueOf, so a non-numeric value throws
            // NumberFormatException here.
            statusText.setText(parentAdapter.getStatusTextRes(Integer.valueOf(data.parentOrderStatus)));
            // Closed orders replace the mapped label with closed or cancelled, depending on how
            // they closed.
            if (data.isOrderStatusClose()) {
                if (data.isCloseStatusFinish()) {
                    statusText.setText(R.string.order_status_transaction_closed);
                } else {
                    statusText.setText(R.string.order_status_transaction_cancel);
                }
            }

            // Reset all action views so only the branch matching this status shows any of them.
            applyButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
            closeTimeText.setVisibility(View.GONE);

            // Only the pay state shows the close button alongside the action button.
            if (data.isOrderStatusPay()) {
                applyButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                applyButton.setText(R.string.pay_now);

                if (StringHelper.isNotEmpty(data.nextStatusTime)) {
                    closeTimeText.setVisibility(View.VISIBLE);
                    closeTimeText.setText(String.format(ownerAdapter.mContext.
                            getString(R.string.please_pay_the_fee), data.nextStatusTime));
                }

            } else if (data.isOrderStatusExpress()) {
                applyButton.setVisibility(View.VISIBLE);
                applyButton.setText(ownerAdapter.mContext.getString(R.string.order_list_btn_tips));

                if (StringHelper.isNotEmpty(data.nextStatusTime)) {
                    closeTimeText.setVisibility(View.VISIBLE);
                    closeTimeText.setText(String.format(ownerAdapter.mContext.
                            getString(R.string.still_delivered), data.nextStatusTime));
                }

            } else if (data.isOrderStatusExpressed()) {
                applyButton.setVisibility(View.VISIBLE);
                applyButton.setText(ownerAdapter.mContext.getString(R.string.verification_goods));

                if (StringHelper.isNotEmpty(data.nextStatusTime)) {
                    closeTimeText.setVisibility(View.VISIBLE);
                    closeTimeText.setText(String.format(ownerAdapter.mContext.
                            getString(R.string.wait_in_the_good_receipt_confirmed), data.nextStatusTime));
                }

            } else if (data.isOrderStatusConfirmationReceipt()) {
                // Once the user has commented, the row shows no action button or countdown.
                if (!data.isUserComment()) {
                    applyButton.setVisibility(View.VISIBLE);

                    if (StringHelper.isNotEmpty(data.nextStatusTime)) {
                        closeTimeText.setVisibility(View.VISIBLE);
                        closeTimeText.setText(String.format(ownerAdapter.mContext.
                                getString(R.string.close_count_down_order_evaluation), data.nextStatusTime));
                    }

                    applyButton.setText(ownerAdapter.mContext.getString(R.string.delete_order));
                }

            } else if (data.isOrderStatusClose()) {
                if (!data.isUserComment()) {
                    applyButton.setVisibility(View.VISIBLE);

                    // This branch shows the countdown for a finished close without first checking
                    // nextStatusTime.
                    if (data.isCloseStatusFinish()) {
                        closeTimeText.setVisibility(View.VISIBLE);
                        closeTimeText.setText(String.format(ownerAdapter.mContext.
                                getString(R.string.close_count_down_order_evaluation), data.nextStatusTime));
                    }

                    applyButton.setText(ownerAdapter.mContext.getString(R.string.delete_order));
                }
            }
        }

        @OnClick(R.id.tv_close)
        void onCloseOrder() {
            // getLayoutPosition reads the row's current position, so the item is the one now shown
            // even after list changes.
            MyOrderListData data = ownerAdapter.getItem(getLayoutPosition());
            if (data != null && parentAdapter.actionListener != null) {
                parentAdapter.actionListener.onCloseOrder(data);
            }
        }

        /**
         * Opens order detail for the row's order, passing orderNum under "id".
         */
        @OnClick(R.id.ll_orther_get)
        void onOrderDetail() {
            MyOrderListData data = ownerAdapter.getItem(getLayoutPosition());
            if (data != null && StringHelper.isNotEmpty(data.orderNum)) {
                Intent intent = new Intent();
                intent.putExtra("id", data.orderNum);
                intent.setClass(ownerAdapter.mContext, MyOrderDetailActivity.class);
                ownerAdapter.mContext.startActivity(intent);
            }
        }

        /**
         * Checks statuses in the same order as bindStatus, so the callback matches the text shown:
         * pay, remind shipping, confirm receipt, or delete for received and closed orders.
         */
        @OnClick(R.id.tv_apply)
        void onOrderAction(View view) {
            MyOrderListData data = ownerAdapter.getItem(getLayoutPosition());
            if (data != null) {
                if (data.isOrderStatusPay()) {
                    if (parentAdapter.actionListener != null) {
                        parentAdapter.actionListener.onPay(data);
                    }

                } else if (data.isOrderStatusExpress()) {
                    if (parentAdapter.actionListener != null) {
                        parentAdapter.actionListener.onRemindShipping(data);
                    }

                } else if (data.isOrderStatusExpressed()) {
                    if (parentAdapter.actionListener != null) {
                        parentAdapter.actionListener.onConfirmReceipt(data);
                    }

                } else if (data.isOrderStatusConfirmationReceipt() || data.isOrderStatusClose()) {
                    if (parentAdapter.actionListener != null) {
                        parentAdapter.actionListener.onDeleteOrder(data);
                    }
                }
            }
        }

        @OnClick(R.id.tv_shop_mall_name)
        void onShopDetail() {
            // Only single-shop orders navigate: guide orders open the shop page by shopMid, others
            // open the buyer page by guideId, each only when that id is non-empty.
            MyOrderListData data = parentAdapter.getItem(getLayoutPosition());
            if (data != null) {
                if (data.shopNum == 1) {
                    if (data.isGuide()) {
                        if (StringHelper.isNotEmpty(data.shopMid)) {
                            Intent intent = new Intent(parentAdapter.mContext, ShopDetailActivity.class);
                            intent.putExtra("id", data.shopMid);
                            intent.putExtra("title", data.shopName);
                            parentAdapter.mContext.startActivity(intent);
                        }
                    } else {
                        if (StringHelper.isNotEmpty(data.guideId)) {
                            Intent intent = new Intent(parentAdapter.mContext, BuyerDetailActivity.class);
                            intent.putExtra("id", data.guideId);
                            parentAdapter.mContext.startActivity(intent);
                        }
                    }

                }
            }
        }
    }

    public MyOrderListAdapter(Context context) {
        super(context);
    }

    /**
     * Indexed by status minus one, so status 1 maps to the first entry.
     */
    private int[] statusTextIds = new int[]{
            R.string.order_status_pay_off,
            R.string.order_status_express_toast,
            R.string.order_status_toast,
            R.string.order_status_transaction_closed,
            R.string.order_status_transaction_cancel
    };


    public void setOnOrderActionClickListener(OnOrderActionClickListener listener) {
        actionListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same adapter is passed as both owner and parent.
        return new OrderListHolder(this, layoutInflater.inflate(R.layout.item_my_order_list, parent, false), MyOrderListAdapter.this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Other holder types are left unbound.
        if (holder instanceof OrderListHolder) {
            ((OrderListHolder) holder).bindData(getItem(position));
        }
    }

    // Maps a 1-based order status to its label; unknown statuses fall back to the first label.
    public int getStatusTextRes(int orderStatus) {
        // Example: status 3 becomes index 2 and yields order_status_toast; status 0 or 6 falls
        // outside 0 to 4 and yields the first label.
        orderStatus = orderStatus - 1;
        if (orderStatus >= 0 && orderStatus < statusTextIds.length) {
            return statusTextIds[orderStatus];
        } else {
            return R.string.order_status_pay_off;
        }
    }
}
