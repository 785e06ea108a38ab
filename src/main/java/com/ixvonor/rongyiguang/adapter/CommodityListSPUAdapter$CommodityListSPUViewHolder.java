/*
 * Shows one commodity in the SPU list and opens its detail page when tapped. bind copies the name,
 * first picture, watch badge, current and original prices, shop name and distance from a data item
 * into the views. Each field has a fallback, so a recycled row keeps nothing from its previous
 * item unless the item itself is null. onDetail reads the item at the tapped position from the
 * adapter, posts an event, starts the detail activity and then finishes the hosting activity.
 */
package com.ixvonor.rongyiguang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CommodityListBySPUModel$CommodityListBySPUData;
import com.ixvonor.rongyiguang.ui.CommodityDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

public class CommodityListSPUAdapter$CommodityListSPUViewHolder
    extends RecyclerView.ViewHolder
{
    TextView tvName;
    ImageView ivPicture;
    TextView tvCurrentPrice;
    TextView tvOriginalPrice;
    TextView tvShop;
    TextView tvLocation;
    TextView tvSee;
    private CommodityListSPUAdapter adapter;

    public CommodityListSPUAdapter$CommodityListSPUViewHolder(View view, CommodityListSPUAdapter adapter)
    {
        super(view);
        ButterKnife.inject(this, view);
        this.adapter = adapter;
    }

    public void bind(CommodityListBySPUModel$CommodityListBySPUData data)
    {
        if (data != null)
        {
            if (StringHelper.isNotEmpty(data.commodityName))
                tvName.setText(data.commodityName);
            else
                tvName.setText("");
            if ((data.commodityPicList != null) && (data.commodityPicList.length > 0))
            {
                // The "!288" suffix is appended to the URL as it stands. The placeholder drawable
                // shows while the image loads and also replaces a failed load.
                if (StringHelper.isNotEmpty(data.commodityPicList[0]))
                    Picasso.with(adapter.mContext).load(data.commodityPicList[0] + "!288").placeholder(R.drawable.activity_placeholder).error(R.drawable.activity_placeholder).into(ivPicture);
                else
                    ivPicture.setImageResource(R.drawable.activity_placeholder);
            }
            else {
                ivPicture.setImageResource(R.drawable.activity_placeholder);

            }
            // The tvSee badge shows only for items flagged as watching.
            if (data.watching) {
            tvSee.setVisibility(View.VISIBLE);
            } else {
                tvSee.setVisibility(View.GONE);
            }

            // Example: min 10 and max 25 format as a range with both values. Min 10 and max 10, or
            // a max below the min, fall to the single-price format, which shows only the min.
            if (data.commodityCPriceMax > data.commodityCPriceMin)
                tvCurrentPrice.setText(String.format(adapter.mContext.getString(R.string.price_range_yuan_format), data.commodityCPriceMin, data.commodityCPriceMax));
            else
                tvCurrentPrice.setText(String.format(adapter.mContext.getString(R.string.price_symbol_format), String.valueOf(data.commodityCPriceMin)));
            // Uses the same test for the original price, but its single-price branch prints
            // commodityOPriceMax instead of the min.
            if (data.commodityOPriceMax > data.commodityOPriceMin) {

                // STRIKE_THRU_TEXT_FLAG draws the original price struck through.
                // setFlags replaces all other paint flags on this view.
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOriginalPrice.setText(String.format(adapter.mContext.getString(R.string.price_range_yuan_format), data.commodityOPriceMin, data.commodityOPriceMax));
            } else {
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOriginalPrice.setText(String.format(adapter.mContext.getString(R.string.price_symbol_format), String.valueOf(data.commodityOPriceMax)));
            }
            if (StringHelper.isNotEmpty(data.shopName))
                tvShop.setText(data.shopName);
            else
                tvShop.setText("");
            // Needs at least two entries. Element 1 and element 0 are passed first, followed by
            // the app's stored longitude and latitude strings. Each value goes through
            // Double.parseDouble, which throws NumberFormatException on non-numeric text and
            // NullPointerException on null.
            if (data.location != null && data.location.length > 1)
            {
                String distance = Utils.formatDistance(Double.parseDouble(data.location[1]), Double.parseDouble(data.location[0]), Double.parseDouble(((AppApplication)AppApplication.getContext()).getLongitude()), Double.parseDouble(((AppApplication)AppApplication.getContext()).getLatitude()));
                tvLocation.setText(distance);
                tvLocation.setVisibility(View.VISIBLE);
            }
            else
            {
                tvLocation.setVisibility(View.GONE);
            }
        }
    }

    void onDetail()
    {
        // Looks up the item at the row's current layout position in the adapter, so the tap opens
        // the commodity that row is showing.
        CommodityListBySPUModel$CommodityListBySPUData data = adapter.getItem(getLayoutPosition());
        if (data != null)
        {
            // The event is posted before the new activity starts; any subscriber to String events
            // on the default bus receives it.
            EventBus.getDefault().post("finishCommodityDetailFragment");
            Intent intent = new Intent(adapter.mContext, CommodityDetailActivity.class);
            intent.putExtra("title", data.commodityName);
            intent.putExtra("id", data.commodityId);
            // startActivity runs first. The cast to Activity on the next line requires mContext to
            // be an Activity; otherwise a ClassCastException is thrown after the new screen was
            // already requested.
            adapter.mContext.startActivity(intent);
            ((Activity)adapter.mContext).finish();
        }
    }
}
