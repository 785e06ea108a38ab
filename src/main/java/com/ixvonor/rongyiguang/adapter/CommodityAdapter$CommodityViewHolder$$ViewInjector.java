/*
 * Wires the commodity row holder to its inflated item layout. inject looks up each view by
 * resource id through the finder and casts it into the matching holder field. It gives the card
 * and the more-shops view debounced click listeners that both call the holder's onCommodityDetail.
 * reset clears the same fields again. The holder's constructor calls ButterKnife.inject, so every
 * field that bind uses is filled before any binding happens.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

import butterknife.internal.DebouncingOnClickListener;

public  class CommodityAdapter$CommodityViewHolder$$ViewInjector<T extends CommodityAdapter$CommodityViewHolder>  implements ButterKnife.Injector<T>  {

	@Override
	public void inject(final ButterKnife.Finder finder,final T holder, Object source) {
		View view;
		 // findRequiredView fails with an error that names the description string when the id is
		 // absent from the layout, so each of these ids must exist in the inflated item view.
		 view = finder.findRequiredView(source, R.id.itemCommodityName, "field 'mTvName'");
		holder.tvName = finder.castView(view, R.id.itemCommodityName, "field 'mTvName'");
		view = finder.findRequiredView(source, R.id.itemCommodityPicture, "field 'mIvPicture'");
		holder.ivPicture = finder.castView(view, R.id.itemCommodityPicture, "field 'mIvPicture'");
		view = finder.findRequiredView(source, R.id.itemCommodityCurrentPrice, "field 'mTvCurrentPrice'");
		holder.tvCurrentPrice = finder.castView(view, R.id.itemCommodityCurrentPrice, "field 'mTvCurrentPrice'");
		view = finder.findRequiredView(source, R.id.itemCommodityOriginalPrice, "field 'mTvOriginalPrice'");
		holder.tvOriginalPrice = finder.castView(view, R.id.itemCommodityOriginalPrice, "field 'mTvOriginalPrice'");
		view = finder.findRequiredView(source, R.id.itemCommodityBrandName, "field 'mTvBrandName'");
		holder.tvBrandName = finder.castView(view, R.id.itemCommodityBrandName, "field 'mTvBrandName'");
        view=finder.findRequiredView(source,R.id.cv_commodity_item,"field 'mCardView' and method 'onCommodityDetail'");
        holder.cardView=finder.castView(view, R.id.cv_commodity_item,"field 'mCardView'");
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a quick double tap opens the detail screen once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onCommodityDetail();
            }
        });

		view = finder.findRequiredView(source, R.id.tv_ixvonor_price, "field 'mTvIxvonorPrice'");
		holder.tvIxvonorPrice = finder.castView(view, R.id.tv_ixvonor_price, "field 'mTvIxvonorPrice'");
		view = finder.findRequiredView(source, R.id.ll_commodity_more_shop, "field 'mTvMoreShop' and method 'onCommodityDetail'");
		// Stored without castView because the field is declared as a plain View.
		holder.tvMoreShop = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				holder.onCommodityDetail();
			}
		});
		view = finder.findRequiredView(source, R.id.item_recyclerview_has_buyer, "field 'mIvBuyerTips'");
		holder.ivBuyerTips = finder.castView(view, R.id.item_recyclerview_has_buyer, "field 'mIvBuyerTips'");
	}

	@Override
	public void reset(T holder) {
		holder.tvName = null;
		holder.ivPicture = null;
		holder.tvCurrentPrice = null;
		holder.tvOriginalPrice = null;
		holder.tvBrandName = null;
        holder.cardView=null;
        holder.tvIxvonorPrice=null;
		holder.tvMoreShop = null;
		holder.ivBuyerTips = null;
	}


}
