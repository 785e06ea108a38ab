/*
 * Holds the views of one product card and fills them from a CommodityDetail. bind sizes a square
 * picture at half the width left after margins, sets margins from the grid position, and writes
 * the name, image, prices and shop name. ButterKnife.inject in the constructor sets the view
 * fields before any bind. bind also stores the commodity that openDetail later reads.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.ui.CommodityDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

public class ShopProductInfoView$CommodityViewHolder {
    TextView nameView;
    ImageView pictureView;
    TextView currentPriceView;
    TextView originalPriceView;
    TextView brandNameView;
    CardView cardView;
    TextView ixvonorPriceView;
    ImageView buyerTipsView;

    CommodityDetail commodity;
    Context mContext;

    public ShopProductInfoView$CommodityViewHolder(View view, Context context) {
        ButterKnife.inject(this, view);
        mContext = context;
    }

    public void bind(final CommodityDetail commodity, int position) {
        if (commodity != null) {
            this.commodity = commodity;
            // 24dp is the horizontal margin a row of two cards uses (8+4 on each card); each card
            // takes half the rest. For example, 1008px available gives 504px cards and 504px
            // square pictures.
            int availableWidth = Utils.getScreenWidth(this.mContext) - Utils.dip2px(this.mContext, 24.0F);
            ViewGroup.LayoutParams layoutParams = this.pictureView.getLayoutParams();
            layoutParams.width  = availableWidth / 2;
            layoutParams.height = layoutParams.width;
            this.pictureView.setLayoutParams(layoutParams);
            this.pictureView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) this.cardView.getLayoutParams();
            // The cast above requires any existing params to be LinearLayout.LayoutParams; when
            // there are none, new WRAP_CONTENT (-2) params are created and their width is replaced
            // just below.
            if(null == layoutParams1) {
                layoutParams1 = new LinearLayout.LayoutParams(-2, -2);
            }

            layoutParams1.width = availableWidth / 2;
            // two columns: outer edges get 8dp, inner edges 4dp; only the second row gets a top margin
            boolean isLeftColumn = position % 2 == 0;
            android.widget.LinearLayout.LayoutParams cardParams = layoutParams1;
            byte leftMarginDp;
            if(isLeftColumn) {
                leftMarginDp = 8;
            } else {
                leftMarginDp = 4;
            }

            int topMargin;
            // Positions 0 and 1 get no top margin, and every later position gets 4dp. For example,
            // position 3 is in the right column: left 4dp, top 4dp, right 8dp, and the bottom
            // margin is always 4dp.
            if (position <= 1) {
                topMargin = 0;
            } else {
                topMargin = Utils.dip2px(this.mContext, 4.0F);
            }

            byte rightMarginDp;
            if(position % 2 == 0) {
                rightMarginDp = 4;
            } else {
                rightMarginDp = 8;
            }

            cardParams.setMargins(Utils.dip2px(this.mContext, (float) leftMarginDp) , topMargin , Utils.dip2px(this.mContext, (float) rightMarginDp) , Utils.dip2px(this.mContext, 4.0F));
            this.cardView.setLayoutParams(layoutParams1);

            if (StringHelper.isNotEmpty(commodity.commodityName)) {
                this.nameView.setText(commodity.commodityName);
            } else {
                // The name is set to empty rather than skipped, so a second bind without a name
                // does not keep the previous name.
                this.nameView.setText("");
            }
            if (commodity.commodityPicList != null && commodity.commodityPicList.length > 0 && StringHelper.isNotEmpty(commodity.commodityPicList[0])) {
                // Only the first picture URL is used, with "!288" appended before loading; while
                // loading and on a load error, the placeholder is shown.
                Picasso.with(this.mContext).load(commodity.commodityPicList[0] + "!288").placeholder(R.drawable.activity_placeholder).error(R.drawable.activity_placeholder).into(this.pictureView);
            } else {
                this.pictureView.setImageResource(R.drawable.activity_placeholder);
            }

            // setFlags replaces all other paint flags.
            this.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            String priceFormat = this.mContext.getString(R.string.price_symbol_format);
            this.currentPriceView.setText(String.format(priceFormat, String.valueOf(commodity.commodityCPriceMin)));
            priceFormat = this.mContext.getString(R.string.price_symbol_format);
            this.originalPriceView.setText(String.format(priceFormat, String.valueOf(commodity.commodityOPOfLCP)));
            // The extra price view shows only when the current minimum price is strictly below the
            // original price: 59 against 99 shows it, and 99 against 99 hides it.
            if(commodity.commodityCPriceMin < commodity.commodityOPOfLCP) {
                this.ixvonorPriceView.setVisibility(View.VISIBLE);
            } else {
                this.ixvonorPriceView.setVisibility(View.GONE);
            }

            // An empty shop name hides the brand view with GONE, so it takes no space in the card.
            if(StringHelper.isNotEmpty(commodity.shopName)) {
                this.brandNameView.setVisibility(View.VISIBLE);
                this.brandNameView.setText(commodity.shopName);
            } else {
                this.brandNameView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads commodity at tap time, so the most recent non-null bind decides which item opens;
     * before any such bind, a tap does nothing.
     */
    void openDetail() {
        if (null != commodity) {
            Intent intent = new Intent(mContext, CommodityDetailActivity.class);
            intent.putExtra("title", commodity.commodityName);
            intent.putExtra("id", commodity.commodityId);
            mContext.startActivity(intent);
        }
    }
}
