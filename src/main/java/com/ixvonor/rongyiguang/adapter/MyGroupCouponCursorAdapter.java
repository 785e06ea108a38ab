/*
 * Shows a cursor of group-coupon orders in a RecyclerView. Each row is turned into a
 * MyGroupCouponListDetail and fills an item_order_list_view layout, using only the first entry of
 * its detailList for picture, title, quantity and price. Flags set through the setters choose
 * whether a pay button, check icons, refund labels or not-spent labels appear. Only setCheckMode
 * refreshes the list itself, so the other flags take effect on the next bind. Tapping a check icon
 * flips the order's checked flag through OrdersDataHelper and sends a local broadcast with the new
 * state, while row taps and long presses go to the listeners handed to each holder.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.MyGroupCouponListDetail;
import com.ixvonor.rongyiguang.dao.datahelper.OrdersDataHelper;
import com.ixvonor.rongyiguang.ui.ConfirmOrderActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

public class MyGroupCouponCursorAdapter extends BaseAbstractRecycleCursorAdapter<MyGroupCouponCursorAdapter.MyGroupCouponViewHolder> {

    /* 是否展示购买按钮 */
    private boolean showBuyButton = false;
    /**
     * When true, a check icon is shown on rows whose detail allows deletion; see bindDetail.
     */
    private boolean checkMode = false;
    /**
     * 编辑模式下，是否允许编辑某种状态的券,默认允许
     */
    boolean checkLocked = false;
    /**
     * These two labels only replace the status text for rows that have a displayNum and whose
     * displayStatus is neither 0 nor 2; the refund label wins when both flags are set.
     */
    private boolean showRefundLabel = false;
    private boolean showNotSpendingLabel = false;

    /**
     * Handed to each holder on every bind, so a new listener reaches a row once that row is bound
     * again.
     */
    private ShopMallsCursorAdapter$ItemSelectListener itemClickListener;
    private ShopMallsCursorAdapter$ItemSelectListener itemLongClickListener;

    private final LayoutInflater layoutInflater;
    final Context mContext;
    /**
     * May be null; then a check tap only sends the broadcast and no stored flag changes.
     */
    final OrdersDataHelper ordersDataHelper;
    public void setShowNotSpendingLabel(boolean isShow) {
        showNotSpendingLabel = isShow;
    }

    public void setShowRefundLabel(boolean isShow) {
        showRefundLabel = isShow;
    }


    public void setCheckLocked(boolean checkLocked) {
        this.checkLocked = checkLocked;
    }

    /**
     * The only setter that calls notifyDataSetChanged, so check icons appear or disappear on all
     * visible rows at once.
     */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        notifyDataSetChanged();
    }

    public void setShowBuyButton(boolean showBuyButton) {
        this.showBuyButton = showBuyButton;
    }

    public void setItemClickListener(ShopMallsCursorAdapter$ItemSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ShopMallsCursorAdapter$ItemSelectListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Passes a null cursor and zero flags to the base constructor, so the adapter starts with no
     * rows.
     */
    public MyGroupCouponCursorAdapter(Context context, OrdersDataHelper ordersDataHelper) {
        super(context, null, 0);
        this.layoutInflater=LayoutInflater.from(context);
        mContext=context;
        this.ordersDataHelper=ordersDataHelper;
    }

    @Override
    public void bindViewHolder(MyGroupCouponViewHolder holder, Cursor data) {
        MyGroupCouponListDetail listDetail = MyGroupCouponListDetail.fromCursor(data);
        if(listDetail != null){
            bindDetail(holder, listDetail);
            // The holder keeps the whole detail so the click listeners receive it as their item.
            holder.setData(listDetail);
            holder.setItemClickListener(itemClickListener);
            holder.setItemLongClickListener(itemLongClickListener);
        }
    }

    @Override
    public MyGroupCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyGroupCouponViewHolder holder = new MyGroupCouponViewHolder(
                layoutInflater.inflate(R.layout.item_order_list_view, parent, false));
        return holder;
    }

    @Override
    protected void onContentChanged() {
        // Content changes are deliberately ignored.
    }
    /**
     * A null or empty detailList returns before any view is touched, so a recycled holder keeps
     * the previous row's contents in that case.
     */
    private void bindDetail(final MyGroupCouponViewHolder holder, final MyGroupCouponListDetail detail){

        if(detail == null || detail.detailList == null || detail.detailList.size()<=0){
            return;
        }
        if(detail.detailList != null && detail.detailList.size()>0 && StringHelper.isNotEmpty(detail.detailList.get(0).thumbnail)){
            // Picasso shows the placeholder while the first item's thumbnail loads; an empty
            // thumbnail sets the placeholder directly.
            Picasso.with(mContext).load(detail.detailList.get(0).thumbnail).placeholder(R.drawable.activity_placeholder).into(holder.pictureView);
        } else {
            holder.pictureView.setImageResource(R.drawable.activity_placeholder);
        }

        if(StringHelper.isNotEmpty(detail.detailList.get(0).itemName)){
            holder.titleView.setText(detail.detailList.get(0).itemName);
            holder.titleView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        // Quantity and total price of the first item are formatted separately and joined with
        // three spaces into the single price line.
        String numString = String.format(mContext.getString(R.string.quantity_format),detail.detailList.get(0).orderNum);
        String priceString = String.format(mContext.getString(R.string.total_price_format),detail.detailList.get(0).orderPrice);
        holder.priceView.setText(numString+"   "+priceString);

        bindStatus(holder, detail);
        // The pay button shows only when showBuyButton is set, the first item's outDateFlag is 0
        // and displayStatus is 0, the unpaid status in bindStatus. Every other case hides it, and
        // only the out-of-date case also disables it.
        if(showBuyButton){
            holder.buyButton.setVisibility(View.VISIBLE);
            holder.buyButton.setEnabled(true);
            if(detail.detailList.get(0).outDateFlag == 0) {
                if (detail.displayStatus == 0) {
                    holder.buyButton.setBackgroundColor(mContext.getResources().getColor(R.color.main_pink));
                    holder.buyButton.setTextColor(mContext.getResources().getColor(R.color.white_bg));
                    holder.buyButton.setText(mContext.getString(R.string.go_pay));
                    holder.buyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The order is passed to ConfirmOrderActivity under the extra key
                            // "orderId".
                            Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                            intent.putExtra("orderId", detail.orderId);
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    holder.buyButton.setVisibility(View.GONE);
                }
            } else {
                holder.buyButton.setVisibility(View.GONE);
                holder.buyButton.setEnabled(false);
            }
        } else {
            holder.buyButton.setVisibility(View.GONE);
        }

        // 支持Edit模式
        if (checkMode) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            if (detail.isCheck) {
                holder.checkIcon.setImageResource(R.drawable.check_on);
            } else {
                holder.checkIcon.setImageResource(R.drawable.check_off);
            }
            // The icon image is chosen first and then hidden for rows whose isDelete is false, so
            // in check mode only deletable rows show a check box.
            if(!detail.isDelete) {
                holder.checkIcon.setVisibility(View.GONE) ;
            }
        } else {
            holder.checkIcon.setVisibility(View.GONE) ;
        }

        // The listener is attached even when the icon is hidden; while checkLocked is true a tap
        // does nothing.
        holder.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkLocked) {
                    if(ordersDataHelper != null){
                        // The new state is the inverse of isCheck as it was when the row was
                        // bound, and the broadcast sends that same value as "isEdit".
                        ordersDataHelper.setChecked(!detail.isCheck,detail.orderId);
                    }
                    Intent intent = new Intent("com.rongyiguang.updateOrderCheckStatus");
                    intent.putExtra("orderId", detail.orderId);
                    intent.putExtra("isEdit", !detail.isCheck);
                    LocalBroadcastManager.getInstance(mContext)
                            .sendBroadcast(intent);
                }
            }
        });
    }
    /**
     * Picks the status text in this order: 0 unpaid, 2 closed, then any row with a non-empty
     * displayNum, then 7, otherwise blank. Example: displayStatus 5 with a displayNum and no label
     * flags shows displayNum in pink, while displayStatus 7 without displayNum shows the ended
     * text in grey unless notOutCodeFlag is set.
     */
    private void bindStatus(MyGroupCouponViewHolder holder, MyGroupCouponListDetail detail){

        holder.statusView.setVisibility(View.VISIBLE);
        if(detail.displayStatus==0){
            holder.statusView.setText(R.string.group_order_unpaid);
            holder.statusView.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        } else if(detail.displayStatus==2) {
            holder.statusView.setText( mContext.getString(R.string.order_closed));
            holder.statusView.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        } else if(StringHelper.isNotEmpty(detail.displayNum)){
            if(detail.displayStatus == 5){
                holder.statusView.setTextColor(mContext.getResources().getColor(R.color.main_pink));
            }else{
                // 其他状态
                holder.statusView.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            }
            // Here the refund label overrides the colour chosen just above, so status 5 also turns
            // grey.
            if(showRefundLabel){
                holder.statusView.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                holder.statusView.setText(detail.refundLabel);
            } else if (showNotSpendingLabel){
                //展示未使用
                if (detail.isOutTime){
                    holder.statusView.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                }else {
                    holder.statusView.setTextColor(mContext.getResources().getColor(R.color.main_pink));
                }
                holder.statusView.setText(detail.notSpendingLabel);
            } else {
                holder.statusView.setText(detail.displayNum);
            }
        } else if (detail.displayStatus == 7){
            if (detail.notOutCodeFlag){//未出码
                holder.statusView.setText("");
            }else {
                holder.statusView.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                holder.statusView.setText(R.string.status_ended);
            }
        } else {
            holder.statusView.setText("");
        }
    }

    /**
     * Holds the row views injected by ButterKnife together with the bound detail and the two
     * listeners, and forwards row taps to those listeners with the item view and the bound data.
     */
    public static class MyGroupCouponViewHolder extends RecyclerView.ViewHolder{

        ImageView checkIcon;
        ImageView pictureView;
        TextView titleView;
        TextView priceView;
        TextView buyButton;
        TextView statusView;

        /**
         * Hides the inherited itemView field; both refer to the view passed to the constructor.
         */
        private View itemView;

        private Object mData;

        private ShopMallsCursorAdapter$ItemSelectListener itemClickListener;
        private ShopMallsCursorAdapter$ItemSelectListener itemLongClickListener;

        public MyGroupCouponViewHolder(View itemView) {
            super(itemView);
            // Injection must run here, before bindDetail reads the view fields; a layout missing a
            // required id throws at this point.
            ButterKnife.inject(this,itemView);
            this.itemView= itemView;
        }

        void onDetailClick(){
            if(itemClickListener!=null){
                itemClickListener.onItemSelected(itemView, mData);
            }
        }

        /**
         * Returns true even when no listener is set, so every long press is consumed and the
         * ordinary click does not fire as well.
         */
        boolean onDetailLongClick(){
            if(itemLongClickListener!=null){
                itemLongClickListener.onItemSelected(itemView, mData);
            }
            return true;
        }

        public void setData(Object data){
            mData= data;
        }

        public void setItemClickListener(ShopMallsCursorAdapter$ItemSelectListener listener){
            itemClickListener = listener;
        }

        public void setItemLongClickListener(ShopMallsCursorAdapter$ItemSelectListener listener){
            itemLongClickListener = listener;
        }

    }
}
