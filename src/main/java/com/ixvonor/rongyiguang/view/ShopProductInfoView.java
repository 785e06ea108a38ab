/*
 * Product section of a shop page. Construction inflates one inner layout into this LinearLayout
 * and binds its more-link and two row containers through ButterKnife. setCommodities clears both
 * rows and builds one card per item with ShopProductInfoView$CommodityViewHolder, passing each
 * index so the holder can size and space the card. getMoreTextView hands the link to callers.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CommodityDetail;

import java.util.ArrayList;

/**
 * 商城详情页-核心产品
 */
public class ShopProductInfoView extends LinearLayout {
    TextView moreTextView;
    LinearLayout subLayout1;
    LinearLayout subLayout2;

    public ShopProductInfoView(Context context) {
        // The shorter constructors delegate down, so initView runs exactly once per instance.
        this(context, null);
    }

    public ShopProductInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopProductInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating against this parent without attaching applies the layout root's params from
        // XML; addView then attaches it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_shop_product_info_view, this, false);
        ButterKnife.inject(this, view);
        addView(view);
    }

    public void setCommodities(ArrayList<CommodityDetail> dataList) {
        // A null or empty list leaves the existing cards in place.
        if (dataList != null && dataList.size() > 0) {
            subLayout1.removeAllViews();
            subLayout2.removeAllViews();
            for (int i = 0; i < dataList.size(); i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_shop_product_info_view, this, false);
                ShopProductInfoView$CommodityViewHolder commodityViewHolder = new ShopProductInfoView$CommodityViewHolder(view, getContext());
                commodityViewHolder.bind(dataList.get(i), i);
                // the first two items go into the first row, the rest into the second
                if (i > 1) {
                    subLayout2.addView(view);
                } else {
                    subLayout1.addView(view);
                }
            }
        }
    }

    public TextView getMoreTextView() {
        return moreTextView;
    }
}
