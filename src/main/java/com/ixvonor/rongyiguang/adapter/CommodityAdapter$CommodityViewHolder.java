/*
 * Shows one commodity in a two-column grid and opens its detail screen when tapped. bind first
 * sets the card's margins from the parity of its layout position after subtracting the adapter's
 * header count. It then fills the name, picture, prices, shop name and extra markers from the
 * CommodityDetail. onCommodityDetail maps the same position back into the adapter's items to start
 * CommodityDetailActivity. The holder reads the adapter's headerCount, mContext and items
 * directly, so these must be current when bind runs or a click arrives.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.ui.CommodityDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

public class CommodityAdapter$CommodityViewHolder extends RecyclerView.ViewHolder {

		TextView tvName;
		ImageView ivPicture;
		TextView tvCurrentPrice;
		TextView tvOriginalPrice;
		TextView tvBrandName;
        CardView cardView;
        TextView tvIxvonorPrice;
		View tvMoreShop;
		ImageView ivBuyerTips;

        private CommodityAdapter adapter;

		public CommodityAdapter$CommodityViewHolder(View itemView, CommodityAdapter adapter) {
			super(itemView);
			ButterKnife.inject(this, itemView);
            this.adapter=adapter;
		}

		public void bind(CommodityDetail commodity) {
			// With headerCount 1 and layout position 3, the offset 3 - 1 = 2 is even, giving
			// margins of 8dp left, 4dp top, 4dp right and 4dp bottom. Position 4 gives an odd
			// offset, so it swaps the margins to 4dp left and 8dp right.
			if(adapter.headerCount>0){
                // The cast requires the RecyclerView to use a GridLayoutManager; any other layout
                // manager's params would throw ClassCastException here.
                GridLayoutManager.LayoutParams layoutParams=(GridLayoutManager.LayoutParams)cardView.getLayoutParams();
                layoutParams.setMargins((getLayoutPosition()-adapter.headerCount) % 2 == 0 ?
                                Utils.dip2px(adapter.mContext, 8) :
                                Utils.dip2px(adapter.mContext, 4),
                        Utils.dip2px(adapter.mContext, 4),
                        (getLayoutPosition()-adapter.headerCount) % 2 == 0 ?
                                Utils.dip2px(adapter.mContext, 4) :
                                Utils.dip2px(adapter.mContext, 8),
                        Utils.dip2px(adapter.mContext, 4));
                cardView.setLayoutParams(layoutParams);
            }else {

                GridLayoutManager.LayoutParams layoutParams=(GridLayoutManager.LayoutParams)cardView.getLayoutParams();
                layoutParams.setMargins(getLayoutPosition() % 2 == 0 ?
                                Utils.dip2px(adapter.mContext, 8) :
                                Utils.dip2px(adapter.mContext, 4),
                        Utils.dip2px(adapter.mContext, 4),
                        getLayoutPosition() % 2 == 0 ?
                                Utils.dip2px(adapter.mContext, 4) :
                                Utils.dip2px(adapter.mContext, 8),
                        Utils.dip2px(adapter.mContext, 4));
                cardView.setLayoutParams(layoutParams);
            }
			// A null commodity only gets the margins; its text, picture and visibilities stay as
			// the previous binding left them.
			if (commodity != null) {
				if (StringHelper.isNotEmpty(commodity.commodityName)) {
					tvName.setText(commodity.commodityName);
				}else {
					tvName.setText("");
				}
				if(commodity.commodityPicList!=null&&commodity.commodityPicList.length>0){
					if (StringHelper.isNotEmpty(commodity.commodityPicList[0])) {
						// Only the first picture in the list is shown, with the default icon while
						// it loads and if loading fails.
						Picasso.with(adapter.mContext)
                                .load(commodity.commodityPicList[0]+"!288")
                                .placeholder(R.drawable.icon_default)
                                .error(R.drawable.icon_default)
                                .into(ivPicture);
					}else {
						ivPicture.setImageResource(R.drawable.icon_default);
					}
				}else {
					ivPicture.setImageResource(R.drawable.icon_default);
				}

                // The picture is a square half as wide as the screen minus 24dp: on a 1080px
                // screen where 24dp converts to 72px, it becomes 504 by 504.
                int screenWidth=Utils.getScreenWidth(adapter.mContext);
                screenWidth-=Utils.dip2px(adapter.mContext,24);
                ViewGroup.LayoutParams layoutParams=ivPicture.getLayoutParams();
                layoutParams.width=screenWidth/2;
                layoutParams.height=layoutParams.width;
                ivPicture.setLayoutParams(layoutParams);
                ivPicture.setScaleType(ImageView.ScaleType.FIT_CENTER);
				tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				tvCurrentPrice.setText(String.format(adapter.mContext.getString(
						R.string.price_format_unit),
						String.valueOf(commodity.commodityCPriceMin)));
				tvOriginalPrice.setText(String.format(adapter.mContext.getString(
						R.string.price_format_unit),
						String.valueOf(commodity.commodityOPOfLCP)));
                // The extra price marker shows only when the lowest current price is strictly
                // below the original one; equal prices hide it.
                if(commodity.commodityCPriceMin<commodity.commodityOPOfLCP){
                    tvIxvonorPrice.setVisibility(View.VISIBLE);
                }else {
                    tvIxvonorPrice.setVisibility(View.GONE);
                }
				if(StringHelper.isNotEmpty(commodity.shopName)){
					tvBrandName.setVisibility(View.VISIBLE);
					tvBrandName.setText(commodity.shopName);
				}else {
				    tvBrandName.setVisibility(View.GONE);
				}
				// The more-shops view appears only when at least two shops sell the item.
				if (commodity.saleShopCount>1){
					tvMoreShop.setVisibility(View.VISIBLE);
				}else {
					tvMoreShop.setVisibility(View.GONE);
				}
			}
		}

        void onCommodityDetail(){
			// The range check makes a click do nothing when the position no longer maps into
			// items, for example a NO_POSITION of -1 or a list that has shrunk since binding.
			int position=getLayoutPosition()-adapter.headerCount;
			if(adapter.items==null||position<0||position>=adapter.items.size()){
				return;
			}
			Intent intent=new Intent(adapter.mContext, CommodityDetailActivity.class);
			intent.putExtra("title",adapter.items.get(position).commodityName);
			intent.putExtra("id",adapter.items.get(position).commodityId);
			ClickLog clickLog=new ClickLog();
			clickLog.page="commodityList";
			clickLog.forum="commodityList";
			clickLog.content=adapter.items.get(position).commodityId;
			// The logged position is the raw layout position with header rows included, unlike the
			// index used to read items.
			clickLog.position=String.valueOf(getLayoutPosition());
			intent.putExtra("logs",clickLog);
			adapter.mContext.startActivity(intent);
		}
	}
