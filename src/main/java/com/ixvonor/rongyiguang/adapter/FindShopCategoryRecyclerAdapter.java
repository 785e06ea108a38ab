/*
 * Adapts a list of FindShopCategory items to grid cells. onCreateViewHolder inflates
 * item_category_view into a category holder linked back to this adapter, and onBindViewHolder sets
 * the picture and the name for each position.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.FindShopCategory;

public class FindShopCategoryRecyclerAdapter extends BaseRecyclerViewAdapter<FindShopCategory>
{
    public FindShopCategoryRecyclerAdapter(Context context)
    {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new FindShopCategoryRecyclerAdapter$FindShopCategoryViewHolder(layoutInflater.inflate(R.layout.item_category_view, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        FindShopCategoryRecyclerAdapter$FindShopCategoryViewHolder categoryHolder = (FindShopCategoryRecyclerAdapter$FindShopCategoryViewHolder)holder;
        // An imageId of 0 falls back to the default category drawable; any other value goes to
        // setImageResource as it is.
        if (getItem(position).imageId != 0)
        {
            categoryHolder.pictureView.setImageResource(getItem(position).imageId);
        }
        else
        {
            categoryHolder.pictureView.setImageResource(R.drawable.find_shop_category_default);
        }
        categoryHolder.nameView.setText(getItem(position).name);
    }
}
