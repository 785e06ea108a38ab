/*
 * Binds a live-list row holder to its item view. inject finds each required view in the source,
 * casts it to the field's type and stores it on the holder, then attaches the debounced listener
 * that opens the live detail. The row layout must contain every id listed, because
 * findRequiredView fails on a missing id. reset nulls the holder's view fields so it stops
 * referencing them, but it leaves the click listener on its view.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class BuyerLiveListAdapter$BuyerLiveViewHolder$$ViewInjector<T extends BuyerLiveListAdapter$BuyerLiveViewHolder> implements Injector<T> {
	@Override
	public void inject(Finder finder, final T holder, Object source) {
		// Each field is found and cast in one step. The quoted text only names the field or method
		// in the error raised when the lookup or the cast fails.
		holder.liveTitleText = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131362039, "field 'mTvLiveTitle'"), 2131362039, "field 'mTvLiveTitle'"));
		holder.addressText = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131362042, "field 'mTvAddress'"), 2131362042, "field 'mTvAddress'"));
		holder.distanceText = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131362790, "field 'mTvDistance'"), 2131362790, "field 'mTvDistance'"));
		holder.typeText = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131362791, "field 'mTvType'"), 2131362791, "field 'mTvType'"));
		holder.brandNameText = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131362044, "field 'mTvBrandName'"), 2131362044, "field 'mTvBrandName'"));
		holder.commodityPicLayout = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131362792, "field 'mLlCommodityPic'"), 2131362792, "field 'mLlCommodityPic'"));
		((View) finder.findRequiredView(source, 2131362789, "method 'liveDetail'")).setOnClickListener(new BuyerLiveListAdapter$BuyerLiveViewHolder$$ViewInjector$1(this, holder));
	}

	@Override
	public void reset(T holder) {
		// Only the six view fields are cleared; the holder's adapter references stay.
		holder.liveTitleText = null;
		holder.addressText = null;
		holder.distanceText = null;
		holder.typeText = null;
		holder.brandNameText = null;
		holder.commodityPicLayout = null;
	}
}
