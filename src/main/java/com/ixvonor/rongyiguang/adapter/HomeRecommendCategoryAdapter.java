/*
 * Shows HomeClassify items as recommend-category cells in a RecyclerView. Each holder gets this
 * adapter so it can look up its own item and context.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.HomeClassify;

public class HomeRecommendCategoryAdapter extends BaseRecyclerViewAdapter<HomeClassify> {
    public HomeRecommendCategoryAdapter(Context context) {
        super(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_recommend_category, parent, false);
        return new HomeRecommendCategoryAdapter$RecommendCategoryViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is not passed on; the holder reads its own position inside bind.
        if (holder instanceof HomeRecommendCategoryAdapter$RecommendCategoryViewHolder) {
            ((HomeRecommendCategoryAdapter$RecommendCategoryViewHolder) holder).bind();
        }
    }
}
