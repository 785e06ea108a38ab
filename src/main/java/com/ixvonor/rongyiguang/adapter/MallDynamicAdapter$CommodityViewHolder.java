/*
 * Holds one commodity card in a grid. bindCommodity sets the card's side margins by row parity and
 * sizes the picture as a square of half the usable screen width. It then loads the first picture
 * with Picasso and fills the name, the two prices, the ixvonorPriceView visibility and the shop
 * name. onCommodityDetailClicked maps the clicked row back to a CommodityDetail through the owner
 * adapter and starts CommodityDetailActivity. Context and data both come from ownerAdapter.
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
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.ui.CommodityDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

public class MallDynamicAdapter$CommodityViewHolder extends RecyclerView.ViewHolder {

    TextView nameView;
    ImageView pictureView;
    TextView currentPriceView;
    TextView originalPriceView;
    TextView brandNameView;
    CardView cardView;
    TextView ixvonorPriceView;
    ImageView buyerTipsView;

    /**
     * onCreateViewHolder passes the same adapter for both adapter and ownerAdapter. Every method
     * here reads through ownerAdapter.
     */
    final MallDynamicAdapter adapter;
    private MallDynamicAdapter ownerAdapter;

    public MallDynamicAdapter$CommodityViewHolder(MallDynamicAdapter adapter, View itemView, MallDynamicAdapter ownerAdapter) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
        this.ownerAdapter = ownerAdapter;
    }

    void onCommodityDetailClicked() {
        // The layout position counts the header row, so getCommodity subtracts one. For example,
        // position 3 maps to commodities[2], and a position past the end yields null, so nothing
        // starts.
        CommodityDetail detail = ownerAdapter.getCommodity(this.getLayoutPosition());
        if (detail != null) {
            Intent intent = new Intent(this.ownerAdapter.mContext,
                    CommodityDetailActivity.class);
            // The detail screen receives only the name and id under the keys "title" and "id", not
            // the whole detail object.
            intent.putExtra("title", detail.commodityName);
            intent.putExtra("id", detail.commodityId);
            this.ownerAdapter.mContext.startActivity(intent);
        }
    }

    public void bindCommodity(CommodityDetail detail) {

        // The cast requires the RecyclerView to use a GridLayoutManager. Any other manager's
        // params throw a ClassCastException here.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) cardView.getLayoutParams();
        // Even positions get 8dp on the left and 4dp on the right, and odd positions the reverse.
        // Top and bottom are 4dp. For example, position 2 gets left 8dp and right 4dp. Adjacent
        // cards in a two-column row then have 4dp on each side of the gutter between them.
        layoutParams.setMargins(this.getLayoutPosition() % 2 == 0 ? Utils.dip2px(this.ownerAdapter.mContext, 8) : Utils.dip2px(this.ownerAdapter.mContext, 4)
                , Utils.dip2px(this.ownerAdapter.mContext, 4)
                , this.getLayoutPosition() % 2 == 0 ? Utils.dip2px(this.ownerAdapter.mContext, 4) : Utils.dip2px(this.ownerAdapter.mContext, 8)
                , Utils.dip2px(this.ownerAdapter.mContext, 4));
        cardView.setLayoutParams(layoutParams);

        // With a null detail, only the margins change. A recycled card keeps the text and image
        // from its previous bind.
        if (detail != null) {
            if (StringHelper.isNotEmpty(detail.commodityName)) {
                nameView.setText(detail.commodityName);
            } else {
                // Clears the name explicitly, so a recycled card never shows the previous item's
                // name.
                nameView.setText("");
            }

            // Only the first entry of commodityPicList is used. A null array, an empty array or an
            // empty first URL all fall back to the placeholder.
            if (detail.commodityPicList != null && detail.commodityPicList.length > 0) {
                if (StringHelper.isNotEmpty(detail.commodityPicList[0])) {
                    // The suffix "!288" is appended to the URL as is. The same placeholder shows
                    // while loading and when the load fails.
                    Picasso.with(this.ownerAdapter.mContext).load(detail.commodityPicList[0] + "!288").placeholder(R.drawable.activity_placeholder).error(R.drawable.activity_placeholder).into(pictureView);
                } else {
                    pictureView.setImageResource(R.drawable.activity_placeholder);
                }
            } else {
                pictureView.setImageResource(R.drawable.activity_placeholder);
            }

            // The width left after 24dp of horizontal spacing is split between two columns. For
            // example, if the screen is 1080px wide and dip2px gives 72px for 24dp, the picture
            // becomes 504 by 504 pixels.
            int screenWidth = Utils.getScreenWidth(this.ownerAdapter.mContext) - Utils.dip2px(this.ownerAdapter.mContext, 24);
            ViewGroup.LayoutParams params = pictureView.getLayoutParams();
            params.width = screenWidth / 2;
            params.height = params.width;
            pictureView.setLayoutParams(params);
            pictureView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // setFlags replaces the whole paint flag set with strike-through, so the original
            // price is drawn crossed out.
            originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // Both prices go through String.valueOf into the same price_symbol_format string. The
            // minimum current price is shown against commodityOPOfLCP.
            currentPriceView.setText(String.format(this.ownerAdapter.mContext.getString(R.string.price_symbol_format), String.valueOf(detail.commodityCPriceMin)));
            originalPriceView.setText(String.format(this.ownerAdapter.mContext.getString(R.string.price_symbol_format), String.valueOf(detail.commodityOPOfLCP)));
            // The view is shown only when the current minimum price is strictly lower. For
            // example, 99 against 129 shows it, while equal prices hide it with GONE, which also
            // removes its space.
            if (detail.commodityCPriceMin < detail.commodityOPOfLCP) {
                ixvonorPriceView.setVisibility(View.VISIBLE);
            } else {
                ixvonorPriceView.setVisibility(View.GONE);
            }
            // The shop name fills brandNameView. With no name the view is GONE rather than blank.
            if (StringHelper.isNotEmpty(detail.shopName)) {
                brandNameView.setVisibility(View.VISIBLE);
                brandNameView.setText(detail.shopName);
            } else {
                brandNameView.setVisibility(View.GONE);
            }
        }
    }
}
