/*
 * Pager adapter that shows each ShopMall's appearance picture as a full-size image page and
 * reports taps by list index. setShopMalls and the list constructor store the list and cache its
 * size, which getRealPosition uses to map pager positions back onto the list when looping. getView
 * reuses ImageViews through a tag holder and loads the picture with Picasso or shows a
 * placeholder. It also binds a new click listener on each call.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.autopager.RecyclingPagerAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FindShopViewPagerAdapter extends RecyclingPagerAdapter {

	private List<ShopMall> shopMalls;
	/**
	 * Cached list size, set only by the list constructor and setShopMalls, and read by
	 * getRealPosition.
	 */
	private int size;
	private Context mContext;

	private boolean infiniteLoop = false;

	public FindShopViewPagerAdapter(Context context) {
		this.mContext = context;
	}

	public FindShopViewPagerAdapter(Context context,
			ArrayList<ShopMall> shopMalls) {
		this(context);
		this.shopMalls = shopMalls;
		if (this.shopMalls == null) {
			size = 0;
		} else {
			size = this.shopMalls.size();
		}
	}

	public void setShopMalls(ArrayList<ShopMall> shopMalls) {
		this.shopMalls = shopMalls;
		if (this.shopMalls == null) {
			size = 0;
		} else {
			size = this.shopMalls.size();
		}
		// Makes the pager call getCount again and rebuild its pages for the new list.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		if (shopMalls == null) {
			return 0;
		}

		// In loop mode the count is unbounded so the user can keep swiping, and getRealPosition
		// folds each position back into the list.
		return infiniteLoop ? Integer.MAX_VALUE : shopMalls.size();
	}

	// Maps a pager position onto the list when looping endlessly
	final int getRealPosition(int position) {
		// Example: with size 3, position 7 gives 1. An empty list divides by 1 instead of 0, so
		// the result is 0.
		return infiniteLoop ? position % (size == 0 ? 1 : size) : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		FindShopViewPagerAdapter$ViewHolder holder;
		if (convertView == null) {
			holder = new FindShopViewPagerAdapter$ViewHolder();
			holder.imageView = new ImageView(mContext);
			holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			holder.imageView.setLayoutParams(params);
			convertView = holder.imageView;
			convertView.setTag(holder);
		} else {
			holder = (FindShopViewPagerAdapter$ViewHolder) convertView.getTag();
		}

		if(StringHelper.isNotEmpty(shopMalls.get(getRealPosition(position)).appearancePic)) {
			Picasso.with(mContext)
				.load(shopMalls.get(getRealPosition(position)).appearancePic)
				.placeholder(isCoupon? R.drawable.coupon_image_placeholder:R.drawable.activity_placeholder)
				.into(holder.imageView);
		}else {
			holder.imageView.setImageResource(isCoupon?
					R.drawable.coupon_image_placeholder:R.drawable.activity_placeholder);
		}

		// The listener is replaced on every bind because a recycled view can show a different
		// position.
		holder.imageView.setOnClickListener(new FindShopViewPagerAdapter$1(this, position));

		return convertView;
	}

	FindShopViewPagerAdapter$OnImageClickListener onImageClickListener;

	public void setOnImageClickListener(FindShopViewPagerAdapter$OnImageClickListener onImageClickListener) {
		this.onImageClickListener = onImageClickListener;
	}

	private boolean isCoupon;

}
