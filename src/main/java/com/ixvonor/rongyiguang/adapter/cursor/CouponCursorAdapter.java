/*
 * Lists coupons from a cursor using two row layouts chosen by the row's type column: 1 gives a
 * payment coupon row, anything else a description coupon row. newView, bindView and
 * getItemViewType all apply this same test on the same column, so a row's view, its holder and its
 * recycle type match.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.adapter.row.CouponRowType;
import com.ixvonor.rongyiguang.adapter.row.DescriptionCouponCursorRow;
import com.ixvonor.rongyiguang.adapter.row.PaymentCouponCursorRow;
import com.ixvonor.rongyiguang.bean.Coupon;

public class CouponCursorAdapter extends AbstractCursorAdapter {

    public CouponCursorAdapter(Context context) {
        super(context, null, false);
    }

    /**
     * Moves the shared mCursor to the position and leaves it there after reading the coupon.
     */
    @Override
    public Coupon getItem(int position) {
        mCursor.moveToPosition(position);
        return Coupon.fromCursor(mCursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        View view;
        // For example, type 1 builds a PaymentCouponCursorRow, while type 0 or 2 builds a
        // DescriptionCouponCursorRow.
        int type = cursor.getInt(cursor.getColumnIndex("type"));
        //1 代表支付的  payment coupon
        if (type == 1) {
            PaymentCouponCursorRow paymentCouponCursorRow = new PaymentCouponCursorRow(mLayoutInflater);
            view = paymentCouponCursorRow.newView();
        } else {
            DescriptionCouponCursorRow descriptionCouponCursorRow = new DescriptionCouponCursorRow(mLayoutInflater);
            view = descriptionCouponCursorRow.newView();
        }
        return view;
    }


    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        //1 代表支付的
        int type = cursor.getInt(cursor.getColumnIndex("type"));
        if (type == 1) {
            // The tag is cast to the holder of the row class chosen for this type; this matches
            // because the list only recycles a view into a row of the same item view type.
            PaymentCouponCursorRow.ViewHolder mViewHolder = (PaymentCouponCursorRow.ViewHolder) view.getTag();
            mViewHolder.bindViewData(Coupon.fromCursor(cursor));
        } else {

            DescriptionCouponCursorRow.ViewHolder mViewHolder = (DescriptionCouponCursorRow.ViewHolder) view.getTag();
            mViewHolder.bindViewData(Coupon.fromCursor(cursor));
        }
    }


    @Override
    public int getViewTypeCount() {
        // One view type per CouponRowType constant, so the ordinals returned below always fall
        // within this count.
        return CouponRowType.values().length;
    }

    /**
     * Maps the cursor's current row to a row-type ordinal: PAYMENT_COUPON_ROW for type 1,
     * DESCRIPTION_COUPON_ROW otherwise.
     */
    private int getItemViewType(Cursor cursor) {
        //1 代表支付的  payment coupon
        if (cursor.getInt(cursor.getColumnIndex("type")) == 1) {
            return CouponRowType.PAYMENT_COUPON_ROW.ordinal();
        } else {
            return CouponRowType.DESCRIPTION_COUPON_ROW.ordinal();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Moves the shared mCursor first, because the cursor-based overload reads whichever row
        // the cursor is on.
        mCursor.moveToPosition(position);
        return getItemViewType(mCursor);
    }

}
