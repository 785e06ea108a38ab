/*
 * Grid cell holder for cash commodities. bind first sets the card's margins from its column
 * parity, then fills the name, the first picture, the prices, the special-price badge and the
 * brand. Column parity is counted after the adapter's headerCount, and openCommodityDetail applies
 * the same offset to index adapter.items directly. The card must sit in a GridLayoutManager,
 * because its layout params are cast to that type. bind runs for every position and sets each view
 * it touches, except that a null item leaves the previous content in place.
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
import com.ixvonor.rongyiguang.model.CashCommodityListModel;
import com.ixvonor.rongyiguang.ui.CommodityDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

public class CashCommodityAdapter$CashCommodityViewHolder extends RecyclerView.ViewHolder
{

    TextView nameText;

    ImageView pictureImage;

    TextView currentPriceText;

    TextView originalPriceText;

    TextView brandNameText;

    CardView cardView;

    TextView ixvonorPriceText;

    ImageView buyerTipsImage;
    /**
     * Source of mContext, headerCount and items; it is set after inject, but inject does not use
     * it.
     */
    private CashCommodityAdapter adapter;

    public CashCommodityAdapter$CashCommodityViewHolder(View itemView, CashCommodityAdapter adapter)
    {
        super(itemView);
        ButterKnife.inject(this, itemView);
        this.adapter = adapter;
    }

    public void bind(CashCommodityListModel.CashCommodityLisItem item) {
        // Even cells, counted after headers, get 8 dp left and 4 dp right; odd cells get the
        // mirror. With one header, layout position 1 is index 0: 8 dp left, 4 dp right. Together
        // these give 8 dp outer edges and an 8 dp gap between the two columns.
        if(adapter.headerCount>0){
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) cardView.getLayoutParams();
            int left, top, right, bottom;
            left = (getLayoutPosition()-adapter.headerCount) % 2 == 0 ? Utils.dip2px(adapter.mContext, 8) : Utils.dip2px(adapter.mContext, 4);
            top = Utils.dip2px(adapter.mContext, 4);
            right = (getLayoutPosition()-adapter.headerCount) % 2 == 0 ? Utils.dip2px(adapter.mContext, 4) : Utils.dip2px(adapter.mContext, 8);
            bottom = Utils.dip2px(adapter.mContext, 4);
            params.setMargins(left, top, right, bottom);
            cardView.setLayoutParams(params);
        }else{
            // With no headers, the raw layout position decides the column, so position 0 is the
            // left cell.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) cardView.getLayoutParams();
            int left, top, right, bottom;
            left = getLayoutPosition() % 2 == 0 ? Utils.dip2px(adapter.mContext, 8) : Utils.dip2px(adapter.mContext, 4);
            top = Utils.dip2px(adapter.mContext, 4);
            right = getLayoutPosition() % 2 == 0 ? Utils.dip2px(adapter.mContext, 4) : Utils.dip2px(adapter.mContext, 8);
            bottom = Utils.dip2px(adapter.mContext, 4);
            params.setMargins(left, top, right, bottom);
            cardView.setLayoutParams(params);
        }
        // Margins are set even for a null item, but the content is not touched.
        if (item != null) {
            if (StringHelper.isNotEmpty(item.commodityName)) {
                nameText.setText(item.commodityName);
            } else {
                nameText.setText("");
            }
            if (item.commodityPicList != null && item.commodityPicList.size() > 0) {
                if (StringHelper.isNotEmpty(item.commodityPicList.get(0))) {
                    // The first picture URL gets the literal suffix "!288" appended unchanged.
                    // Later pictures in the list are never shown.
                    Picasso.with(adapter.mContext).load(item.commodityPicList.get(0) + "!288").placeholder(R.drawable.activity_placeholder).error(R.drawable.activity_placeholder).into(pictureImage);
                } else {
                    pictureImage.setImageResource(R.drawable.activity_placeholder);
                }
            } else {
                pictureImage.setImageResource(R.drawable.activity_placeholder);
            }
            //设置图片高度
            int itemWidth = (Utils.getScreenWidth(adapter.mContext) - Utils.dip2px(adapter.mContext, 24)) / 2;
            // Forces a square image. If the screen is 1080 px and 24 dp is 72 px, each side is
            // (1080 - 72) / 2 = 504 px.
            ViewGroup.LayoutParams lp = pictureImage.getLayoutParams();
            lp.width = itemWidth;
            lp.height = lp.width;
            pictureImage.setLayoutParams(lp);
            pictureImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // setFlags replaces all paint flags with strike-through alone, so the original price
            // always shows struck out.
            originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Both prices show the maximum of their range, formatted into the price_symbol_format
            // string.
            currentPriceText.setText(String.format(adapter.mContext.getString(R.string.price_symbol_format), String.valueOf(item.commodityCPriceMax)));
            originalPriceText.setText(String.format(adapter.mContext.getString(R.string.price_symbol_format), String.valueOf(item.commodityOPriceMax)));

            // The special-price badge shows only when the minimum current price is strictly below
            // commodityOPOfLCP.
            if(item.commodityCPriceMin < item.commodityOPOfLCP){
                ixvonorPriceText.setVisibility(View.VISIBLE);
            }else{
                ixvonorPriceText.setVisibility(View.GONE);
            }

            if (StringHelper.isNotEmpty(item.commodityBrandName)) {
                brandNameText.setVisibility(View.VISIBLE);
                brandNameText.setText(item.commodityBrandName);
            } else {
                // A blank brand name hides the view instead of showing empty text.
                brandNameText.setVisibility(View.GONE);
            }

        }
    }

    void openCommodityDetail()
    {
        // Converts the layout position to an item index by removing headers. A header click or any
        // out-of-range position starts nothing.
        int pos = getLayoutPosition()-adapter.headerCount;
        if ((adapter.items == null) || (pos < 0) || (pos >= adapter.items.size()))
            return;
        Intent intent = new Intent(adapter.mContext, CommodityDetailActivity.class);
        intent.putExtra("title", adapter.items.get(pos).commodityName);
        intent.putExtra("id", adapter.items.get(pos).commodityId);
        adapter.mContext.startActivity(intent);
    }
}
