/*
 * Shows the user's group-coupon orders from a Cursor as list rows, each built from a
 * MyGroupCouponListDetail read at the cursor's position. bindView reuses a ViewHolder kept in the
 * row's tag and passes it to bindData, which fills picture, title, count and price from the first
 * detail entry, then sets the status label and the buy and check controls. Five flags set from
 * outside decide which controls show and what the status says. Only setDeleteMode refreshes the
 * list itself; the other setters take effect at the next bind.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.MyGroupCouponListDetail;
import com.ixvonor.rongyiguang.dao.datahelper.OrdersDataHelper;
import com.ixvonor.rongyiguang.ui.ConfirmOrderActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.ProgressImageView;

public class MyGroupCouponCursorAdapter extends AbstractCursorAdapter {
    /**
     * May be null; a check tap then only sends the broadcast and writes nothing.
     */
    private final OrdersDataHelper baseDataHelper;
    private boolean isShowPayBtnView = false;
    private boolean isDeleteMode = false;
    /**
     * While true, taps on the check mark are ignored, so the selection cannot change during a
     * delete.
     */
    private boolean isDeleting = false;
    private boolean isRefundingMode = false;
    private boolean isSpendingMode = false;

    public MyGroupCouponCursorAdapter(Context context, OrdersDataHelper baseDataHelper) {
        super(context, null, false);
        this.baseDataHelper = baseDataHelper;
    }

    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    public void setRefundingMode(boolean isRefundingMode) {
        this.isRefundingMode = isRefundingMode;
    }

    public void setSpendingMode(boolean isSpendingMode) {
        this.isSpendingMode = isSpendingMode;
    }

    public void setDeleting(boolean isDeleting) {
        this.isDeleting = isDeleting;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.isDeleteMode = deleteMode;
        notifyDataSetChanged();
    }

    public void setShowPayBtnView(boolean showPayBtnView) {
        this.isShowPayBtnView = showPayBtnView;
    }

    @Override
    public MyGroupCouponListDetail getItem(int position) {
        // Moves the shared mCursor to the row before reading it, and leaves it there for any later
        // reader.
        mCursor.moveToPosition(position);
        return MyGroupCouponListDetail.fromCursor(mCursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {

        return mLayoutInflater.inflate(
                R.layout.item_order_list_view, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
        final ViewHolder holder = getHolder(view);
        final MyGroupCouponListDetail data = MyGroupCouponListDetail.fromCursor(cursor);
        bindData(holder, data);
    }

    private void bindData(ViewHolder holder, final MyGroupCouponListDetail data) {
        // Every field comes from the first detail entry, so the detail list must hold at least one
        // item.
        holder.mIvPicture.loadImage(data.getDetailList().get(0).getThumbnail());
        if (StringHelper.isNotEmpty(data.getDetailList().get(0).getItemName())) {
            holder.mTvTitle.setText(data.getDetailList().get(0).getItemName());
            holder.mTvTitle.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTitle.setVisibility(View.GONE);
        }
        // Both format strings take values from the first detail: one the order count, the other
        // the order price. They are joined with three spaces into a single price line.
        String couponNum = String.format(mContext.getString(R.string.group_coupon_num), data.getDetailList().get(0).getOrderNum());
        String groupCouponPrice = String.format(mContext.getString(R.string.group_coupon_price), data.getDetailList().get(0).getOrderPrice());
        holder.mTvPrice.setText(couponNum + "   " + groupCouponPrice);
        updateStatusLabel(holder,data);
        // The buy button shows only when pay buttons are enabled, the first detail has outDateFlag
        // 0 and displayStatus is 0. Clicking it then opens ConfirmOrderActivity with this order's
        // orderId extra.
        if (isShowPayBtnView) {
            holder.mBtnBuy.setVisibility(View.VISIBLE);
            if(data.getDetailList().get(0).getOutDateFlag()==0){
                if(data.displayStatus==0){
                    holder.mBtnBuy.setBackgroundColor(mContext.getResources().getColor(R.color.coupons_color));
                    holder.mBtnBuy.setText(mContext.getString(R.string.buy));
                    holder.mBtnBuy.setEnabled(true);
                    holder.mBtnBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                            intent.putExtra("orderId", data.getOrderId());
                            mContext.startActivity(intent);
                        }
                    });
                }else{
                    holder.mBtnBuy.setVisibility(View.GONE);
                }
            }else{
                holder.mBtnBuy.setVisibility(View.GONE);
                holder.mBtnBuy.setEnabled(false);
            }
        } else {
            holder.mBtnBuy.setVisibility(View.GONE);
        }
        // In delete mode the check shows the selected or the normal circle according to isCheck,
        // but rows whose isDelete is false hide it again.
        if (isDeleteMode) {
            holder.mIvCheck.setVisibility(View.VISIBLE);
            if (data.isCheck) {
                holder.mIvCheck.setImageResource(R.drawable.ic_refund_reason_circle_select);
            } else {
                holder.mIvCheck.setImageResource(R.drawable.ic_refund_reason_circle_normal);
            }
            if (!data.isDelete) {
                holder.mIvCheck.setVisibility(View.GONE);
            }
        } else {
            holder.mIvCheck.setVisibility(View.GONE);
        }

        // Set on every bind, even when the check is hidden. A tap stores the flipped isCheck for
        // this orderId through the data helper, then sends a local broadcast. The row shows the
        // new state only when it is bound again from fresh cursor data.
        holder.mIvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isDeleting) {
                    if (baseDataHelper != null) {
                        baseDataHelper.setChecked(!data.isCheck, data.orderId);
                    }
                    Intent intent = new Intent("com.rongyiguang.updateOrderCheckStatus");
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * Picks the status by precedence. displayStatus 0 shows the unpaid label. Otherwise a
     * non-empty displayNum shows refundLabel in refunding mode, notSpendingLabel in spending mode,
     * or displayNum itself. Failing that, status 7 without notOutCodeFlag shows overdue, and
     * anything else is blank. Example: status 5 with displayNum set and neither mode on gives pink
     * text reading displayNum.
     */
    private void updateStatusLabel(ViewHolder holder, MyGroupCouponListDetail data) {
        holder.mTvStatus.setVisibility(View.VISIBLE);
        if (data.displayStatus == 0) {
            holder.mTvStatus.setText(R.string.group_coupon_unpaid);
            holder.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.comment_edit));
        } else if (StringHelper.isNotEmpty(data.displayNum)) {
            if (data.displayStatus == 5) {
                holder.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.pink));
            } else {
                holder.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.comment_edit));
            }
            // Refunding mode is tested before spending mode and replaces the colour chosen just
            // above.
            if (isRefundingMode) {
                holder.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.comment_edit));
                holder.mTvStatus.setText(data.refundLabel);
            } else if (isSpendingMode) {
                if (data.isOutTime) {
                    holder.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.comment_edit));
                } else {
                    holder.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.pink));
                }
                holder.mTvStatus.setText(data.notSpendingLabel);
            } else {
                holder.mTvStatus.setText(data.displayNum);
            }
        } else if (data.displayStatus == 7 && !data.notOutCodeFlag) {
            holder.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.comment_edit));
            holder.mTvStatus.setText(R.string.overdue);
        }else{
            holder.mTvStatus.setText("");
        }
    }

    /**
     * Builds the holder the first time a view is bound and caches it in the view's tag, so the id
     * lookups run once per row view.
     */
    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        return holder;
    }

    /**
     * Holds the six views of a row; its constructor fills them by id through ButterKnife
     * injection.
     */
    protected class ViewHolder {
        @InjectView(R.id.iv_check)
        ImageView mIvCheck;
        @InjectView(R.id.iv_picture)
        ProgressImageView mIvPicture;
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_price)
        TextView mTvPrice;
        @InjectView(R.id.btn_buy)
        TextView mBtnBuy;
        @InjectView(R.id.tv_status)
        TextView mTvStatus;

        public ViewHolder(View cell) {
            ButterKnife.inject(this, cell);
        }
    }


}
