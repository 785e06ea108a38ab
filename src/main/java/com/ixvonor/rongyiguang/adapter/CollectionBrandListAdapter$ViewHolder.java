/*
 * Holds one brand row and, on tap, opens BrandDetailActivity for the brand at this row's adapter
 * position.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.bean.BrandDetail;
import com.ixvonor.rongyiguang.ui.BrandDetailActivity;
import com.ixvonor.rongyiguang.view.JustifyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CollectionBrandListAdapter$ViewHolder extends RecyclerView.ViewHolder {

    CircleImageView logoView;
    TextView brandNameView;
    JustifyTextView descriptionView;
    /**
     * Maps the position to an item and supplies the context used to start the Activity.
     */
    private CollectionBrandListAdapter adapter;

    public CollectionBrandListAdapter$ViewHolder(View itemView, CollectionBrandListAdapter adapter) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        this.adapter = adapter;
    }

    /**
     * Sends the brand id, the name as the title and the cooperation brand id as extras named id,
     * title and brand_id; a null item ends the method before anything is started.
     */
    void openBrandDetail() {
        BrandDetail brandDetail = this.adapter.getItem(getPosition());
        if (brandDetail == null) {
            return;
        }
        Intent intent = new Intent(adapter.mContext, BrandDetailActivity.class);
        intent.putExtra("id", brandDetail.brandId);
        intent.putExtra("title", brandDetail.brandName);
        intent.putExtra("brand_id", brandDetail.cooperationBrandId);
        adapter.mContext.startActivity(intent);
    }

}
