/*
 * Shows one special-sale banner and routes a tap on it. bindData sizes the logo to the screen
 * width, loads its picture and district label, and records the sale type. openFlashDetail then
 * fetches the sale at the current position from the HomeAdapter. It either opens a web detail
 * screen or hands the item's type and value to the adapter. bindData must run before any click,
 * because saleType decides which route is taken.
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
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.HomeAdapter;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.SpecialSale;
import com.ixvonor.rongyiguang.ui.FlashPurchaseDetailWebActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

public class SpecialSaleViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.mIvLogo)
    ImageView logoView;
    @InjectView(R.id.mTvDistrict)
    TextView districtView;
    HomeAdapter adapter;
    Context mContext;
    /**
     * Set by bindData. A value of "1" or "2" sends taps to the web detail screen; any other value,
     * including null, goes to adapter.openTarget.
     */
    private String saleType;

    public SpecialSaleViewHolder(View itemView, HomeAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
        mContext = itemView.getContext();
    }

    public void bindData(SpecialSale saleItem, String saleType) {
        this.saleType = saleType;
        // The logo's height is half the screen width, so a screen 1080 pixels wide gives a 1080 by
        // 540 image. This resizing happens even when the item is null.
        int widthPixels = Utils.getScreenWidth(mContext);
        ViewGroup.LayoutParams layoutParams = (logoView).getLayoutParams();
        layoutParams.width = widthPixels;
        layoutParams.height = (int) (widthPixels * 0.5);
        logoView.setLayoutParams(layoutParams);
        if (saleItem != null) {
            if (StringHelper.isNotEmpty(saleItem.picUrls)) {
                Picasso.with(mContext).load(saleItem.picUrls).error(R.drawable.default_home_native_ontim).placeholder(R.drawable.default_home_native_ontim).into(logoView);
            } else {
                logoView.setImageResource(R.drawable.default_home_native_ontim);
            }
            // Hiding the label when the name is empty stops a recycled holder from showing a
            // previous district.
            if (StringHelper.isNotEmpty(saleItem.businessDistrictName)) {
                districtView.setText(saleItem.businessDistrictName);
                districtView.setVisibility(View.VISIBLE);
            } else {
                districtView.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.view_00d0)
    void openFlashDetail() {
        SpecialSale saleItem = adapter.getSpecialSale(getLayoutPosition());
        // Comparing from the literal means a saleType that bindData never set does not throw here.
        if ("1".equals(saleType) || "2".equals(saleType)) {
            // The web screen gets the activity URL, the picture URL and the name; an item with no
            // URL opens nothing.
            if (saleItem != null && StringHelper.isNotEmpty(saleItem.activityUrl)) {
                Intent intent = new Intent(mContext, FlashPurchaseDetailWebActivity.class);
                intent.putExtra("url", saleItem.activityUrl);
                intent.putExtra("picture", saleItem.picUrls);
                intent.putExtra("title", saleItem.name);
                mContext.startActivity(intent);
            }
        } else {
            // Items without a type do nothing. The ClickLog passed on is created fresh, with no
            // fields set here.
            if (saleItem != null && StringHelper.isNotEmpty(saleItem.type)) {
                adapter.openTarget(saleItem.type, saleItem.typeVal, new ClickLog());
            }
        }
    }
}
