/*
 * Holds one cell of the picture grid. On creation it sizes the image to a square, and it turns
 * taps into either the add-picture dialog or a removal.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.utils.Utils;

class PictureAdapter$PictureViewHolder extends RecyclerView.ViewHolder {
	ImageView ivPicture;
	ImageView ivDelete;
	PictureAdapter adapter;
	final PictureAdapter ownerAdapter;

	PictureAdapter$PictureViewHolder(PictureAdapter ownerAdapter, View itemView, PictureAdapter adapter) {
		super(itemView);
		this.ownerAdapter = ownerAdapter;
		ButterKnife.inject(this, itemView);
		this.adapter = adapter;
		// The side is the screen width less 2 × 8dp, divided into four columns, less 2 × 4dp. For
		// example, a 1080px screen at density 3 gives (1080 - 48) / 4 - 24 = 234px.
		int width = (Utils.getScreenWidth(this.adapter.mContext) - Utils.dip2px(this.adapter.mContext, 8.0F) * 2) / 4 - Utils.dip2px(this.adapter.mContext, 4.0F) * 2;
		ViewGroup.LayoutParams params = ivPicture.getLayoutParams();
		params.width = width;
		params.height = width;

		ivPicture.setLayoutParams(params);
	}
	void onPictureClick() {
		int index = getPosition();
		if (index >= 0) {
			LogUtils.d(PictureAdapter.TAG, "index = " + index);
			// Only the extra cell past the last picture (index equal to the picture count) opens
			// the chooser, and only while the count is below maxPic. A tap on an existing picture
			// only logs.
			if ((index == adapter.getPictureCount()) && (adapter.getPictureCount() < ownerAdapter.maxPic)) {
				//如果position是最后一个 添加
				adapter.showChoosePictureDialog();
			}
		}
	}

	void onDeleteClick() {
		int index = getPosition();
		if (index >= 0) {
			LogUtils.d(PictureAdapter.TAG, "index = " + index);
			// The listener hears the index before the adapter drops the entry, so it can still
			// look up that picture.
			if (adapter.recyclerViewListener != null) {
				adapter.recyclerViewListener.onItemRemoved(index);
			}
			adapter.remove(index);
		}
	}
}
