/*
 * Holds one category cell and reacts to its clicks: openCategory looks up the bound category by
 * adapter position and starts the matching screen from the adapter's context.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.bean.FindShopCategory;
import com.ixvonor.rongyiguang.ui.CategoriesActivity;
import com.ixvonor.rongyiguang.ui.shop.ShopMallActivity;

public class FindShopCategoryRecyclerAdapter$FindShopCategoryViewHolder extends RecyclerView.ViewHolder
{

    ImageView pictureView;
    TextView nameView;
    private FindShopCategoryRecyclerAdapter adapter;

    public FindShopCategoryRecyclerAdapter$FindShopCategoryViewHolder(View view, FindShopCategoryRecyclerAdapter adapter)
    {
        super(view);
        // ButterKnife fills pictureView and nameView and sets their click listeners here.
        ButterKnife.inject(this, view);
        this.adapter = adapter;
    }

    // "more" opens the full category list, any other category opens its shop list.
    void openCategory()
    {
        // A null item does nothing. An id equal to "more", ignoring case, opens
        // CategoriesActivity. Any other id opens ShopMallActivity with that id as classifyId,
        // zone_id "0", the category name as title and isNeedRefresh set to true.
        FindShopCategory category = adapter.getItem(getPosition());
        Intent intent;
        if (category != null)
            if ("more".equalsIgnoreCase(category.id))
                adapter.mContext.startActivity(new Intent(adapter.mContext, CategoriesActivity.class));
            else
            {
                intent = new Intent();
                intent.putExtra("classifyId", category.id);
                intent.putExtra("zone_id", "0");
                intent.putExtra("title", category.name);
                intent.putExtra("isNeedRefresh", true);
                intent.setClass(adapter.mContext, ShopMallActivity.class);
                adapter.mContext.startActivity(intent);
            }
    }
}
