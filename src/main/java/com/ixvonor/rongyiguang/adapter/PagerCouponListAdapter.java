/*
 * Turns a coupon list into one row object per coupon. Each row builds its own view and reports its
 * view type, so the list can mix two row layouts and still recycle views by type.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.adapter.row.CouponRowType;
import com.ixvonor.rongyiguang.adapter.row.DescriptionCouponRow;
import com.ixvonor.rongyiguang.adapter.row.ListRow;
import com.ixvonor.rongyiguang.adapter.row.PaymentCouponRow;
import com.ixvonor.rongyiguang.bean.Coupon;

import java.util.ArrayList;
import java.util.List;

public class PagerCouponListAdapter extends AbstractAdapter<Coupon> {

    /**
     * Kept parallel to mListData: index i here is the row for coupon i, and the list is rebuilt on
     * every setListData.
     */
    private List<ListRow> rows = new ArrayList<ListRow>();

    public PagerCouponListAdapter(Context context) {
        super(context);
    }

    public PagerCouponListAdapter(Context context, ArrayList<Coupon> list) {
        this(context);
        setListData(list);
    }

    @Override
    public void setListData(List<Coupon> listData) {
        this.mListData = listData;
        rows.clear();
        for (Coupon e : mListData) {
            // A grouponStyle of "0" selects a PaymentCouponRow; any other value, including null,
            // selects a DescriptionCouponRow.
            if ("0".equals(e.getGrouponStyle())) {
                rows.add(new PaymentCouponRow(mLayoutInflater, e));
            } else {
                rows.add(new DescriptionCouponRow(mLayoutInflater, e));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The number of view types
     */
    @Override
    public int getViewTypeCount() {
        return CouponRowType.values().length;
    }

    /**
     * The view type of the row at the given position
     */
    @Override
    public int getItemViewType(int position) {
        // The returned type must stay below getViewTypeCount, which counts every CouponRowType
        // constant.
        return rows.get(position).getViewType();
    }

    /**
     * Get a View that displays the data
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row reuses convertView itself; the parent is not passed on.
        return rows.get(position).getView(convertView);
    }
}
