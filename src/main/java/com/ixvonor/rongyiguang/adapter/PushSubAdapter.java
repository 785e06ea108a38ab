/*
 * Feeds an inner coupon list that can be capped at two rows. Each coupon becomes a row object of
 * one of two kinds, which builds its own view and reports its view type. getCount applies the cap
 * while the limit flag is on.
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

public class PushSubAdapter extends AbstractAdapter<Coupon> {

	private ArrayList<ListRow> mViews = new ArrayList<ListRow>();
	private static final int LIMIT_COUNT = 2;
	private boolean isLimit = true;
	public PushSubAdapter(Context context) {
		super(context);
	}

	public void setLimit(boolean isLimit) {
		this.isLimit = isLimit;
	}

	@Override
	public int getCount() {
		if (mListData == null) {
			return 0;
		}
		// With 5 coupons the count is 2 while limited and 5 when not; with 1 coupon it is 1 either
		// way; no data gives 0.
		return (isLimit == true && mListData.size() > LIMIT_COUNT) ? LIMIT_COUNT
				: mListData.size();
	}

	@Override
	public void setListData(List<Coupon> listData) {
		// Rows are rebuilt only for a non-empty list, and a grouponStyle of "0" selects a
		// PaymentCouponRow.
		if (listData != null && listData.size() > 0) {
			mViews.clear();
			for (Coupon e : listData) {
				if ("0".equals(e.grouponStyle)) {
					mViews.add(new PaymentCouponRow(mLayoutInflater, e));
				} else {
					mViews.add(new DescriptionCouponRow(mLayoutInflater, e));
				}
			}
		}
		super.setListData(listData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		return mViews.get(position).getView(convertView);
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
		return mViews.get(position).getViewType();
	}
}
