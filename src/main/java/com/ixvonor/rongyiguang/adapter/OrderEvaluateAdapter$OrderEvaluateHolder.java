/*
 * Holds the views of one order-evaluation row and tells the owning adapter which row was tapped.
 * The constructor injects the views, packs three of them into a ViewShow added to the adapter's
 * shared list, and sets itself as the picture chooser's listener. Clicks from that chooser store
 * the holder's position in the adapter.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.view.ChoosePictureUpView;
import com.ixvonor.rongyiguang.view.CustEvaluateView;

class OrderEvaluateAdapter$OrderEvaluateHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	View wideLine;
  ImageView ivImg;
	TextView tvCommodityName;
	TextView tvOlderPrice;
	TextView tvCommodityInfo;
	TextView tvCurrentPrice;
	TextView tvCommodityCount;
	TextView tvSellerHandleInfo;
	MaterialEditText metEvaluateInput;
	CustEvaluateView cevEvaluate;
	ChoosePictureUpView choosePicture;

	final OrderEvaluateAdapter ownerAdapter;

	OrderEvaluateAdapter$OrderEvaluateHolder(OrderEvaluateAdapter adapter, View itemView) {
		super(itemView);
		ownerAdapter = adapter;
		ButterKnife.inject(this, itemView);
		OrderEvaluateAdapter$ViewShow viewShow = new OrderEvaluateAdapter$ViewShow();
		viewShow.cevEvaluate = cevEvaluate;
		viewShow.choosePicture = choosePicture;
		viewShow.metEvaluateInput = metEvaluateInput;

		// One entry is added for each holder created, not for each data item, so the list grows in
		// holder-creation order.
		adapter.viewShows.add(viewShow);
		choosePicture.setViewListener(this);
	}

	@Override
	public void onClick(View v) {
		// getPosition can return -1 (RecyclerView.NO_POSITION) when the holder is not laid out,
		// and that value is stored as it is.
		ownerAdapter.clickedPosition = getPosition();
	}
}
