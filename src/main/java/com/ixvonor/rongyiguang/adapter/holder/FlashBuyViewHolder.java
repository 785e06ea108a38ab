/*
 * Shows one flash-sale entry in the home list. bind sizes the logo to the full screen width, loads
 * the sale's picture and district name, and records the sale type. A click reaches openFlashDetail
 * through the injector; it re-reads the sale from HomeAdapter by layout position and then either
 * opens a web detail page or hands the sale's type to HomeAdapter.openTarget. bind must run before
 * any click so that saleType is set.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.HomeAdapter;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.SpecialSale;
import com.ixvonor.rongyiguang.ui.FlashPurchaseDetailWebActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

/**
 * 限时抢购
 */
public class FlashBuyViewHolder extends RecyclerView.ViewHolder {

    ImageView ivLogo;
    TextView tvDistrict;

    Context mContext;
    HomeAdapter homeAdapter;
    private String saleType;

    public FlashBuyViewHolder(View itemView, HomeAdapter adapter) {
        super(itemView);
        homeAdapter = adapter;
        ButterKnife.inject(this, itemView);
        mContext = itemView.getContext();
    }

    /**
     * The logo keeps a 2:1 shape at screen width, so a 1080-pixel-wide screen gives a 1080 by 540
     * image. With a null sale only this sizing runs, and the image and text keep their earlier
     * content.
     */
    public void bind(SpecialSale sale, String SaleType) {
        this.saleType = SaleType;
        int width = Utils.getScreenWidth(mContext);
        ViewGroup.LayoutParams ivLogoParams = ivLogo.getLayoutParams();
        ivLogoParams.width = width;
        ivLogoParams.height = (int) (width * 0.5);
        ivLogo.setLayoutParams(ivLogoParams);

        if (sale != null) {
            if (StringHelper.isNotEmpty(sale.picUrls)) {
                Picasso.with(mContext)
                        .load(sale.picUrls)
                        .error(R.drawable.flash_buy_error)
                        .placeholder(R.drawable.flash_buy_error)
                        .into(ivLogo);
            } else {
                // A missing URL shows the same drawable that Picasso uses for the placeholder and
                // for failed loads.
                ivLogo.setImageResource(R.drawable.flash_buy_error);
            }
            if (StringHelper.isNotEmpty(sale.businessDistrictName)) {
                tvDistrict.setText(sale.businessDistrictName);
                tvDistrict.setVisibility(View.VISIBLE);
            } else {
                tvDistrict.setVisibility(View.GONE);
            }
        }
    }

    void openFlashDetail() {
        // The sale comes from the adapter at the current layout position, not from the object
        // passed to bind.
        SpecialSale sale = homeAdapter.getFlashBuy(getLayoutPosition());
        // Types "1" and "2" open the sale's activity page with its URL, picture and title as
        // extras. Any other value, including a null saleType, goes through openTarget with an
        // empty ClickLog.
        if ("1".equals(saleType) || "2".equals(saleType)) {
            if (sale != null && StringHelper.isNotEmpty(sale.activityUrl)) {
                Intent intent = new Intent(mContext, FlashPurchaseDetailWebActivity.class);
                intent.putExtra("url", sale.activityUrl);
                intent.putExtra("picture", sale.picUrls);
                intent.putExtra("title", sale.name);
                mContext.startActivity(intent);
            }
        } else {
            if (sale != null && StringHelper.isNotEmpty(sale.type)) {
                homeAdapter.openTarget(sale.type, sale.typeVal, new ClickLog());
            }
        }
    }
}
