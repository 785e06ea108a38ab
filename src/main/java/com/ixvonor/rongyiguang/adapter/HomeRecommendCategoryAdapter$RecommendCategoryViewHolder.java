/*
 * Holds one recommend-category cell. Unlike the quick-entry holder, it is not handed its data:
 * bind and the click handler both fetch the HomeClassify from the adapter by the holder's own
 * position. bind shows the icon and name, and a tap posts that item object on the default EventBus
 * for subscribers of HomeClassify. The constructor stores the adapter before injecting views, and
 * both methods depend on that reference.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.HomeClassify;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

public class HomeRecommendCategoryAdapter$RecommendCategoryViewHolder extends RecyclerView.ViewHolder {
   ImageView imageView;
   TextView nameText;
   HomeRecommendCategoryAdapter adapter;

   public HomeRecommendCategoryAdapter$RecommendCategoryViewHolder(View itemView, HomeRecommendCategoryAdapter adapter) {
      super(itemView);
      this.adapter = adapter;
      ButterKnife.inject(this, itemView);
   }

   final void bind() {
      // getItem must return a non-null item here, since its fields are read without a check.
      HomeClassify homeClassify = this.adapter.getItem(this.getPosition());
      if(StringHelper.isNotEmpty(homeClassify.catIcon)) {
         Picasso.with(this.adapter.mContext).load(homeClassify.catIcon).placeholder(R.drawable.home_category_placeholder).error(R.drawable.home_category_placeholder).into(this.imageView);
      } else {
         this.imageView.setImageResource(R.drawable.home_category_placeholder);
      }

      // An empty name leaves whatever text the view showed before.
      if(StringHelper.isNotEmpty(homeClassify.catName)) {
         this.nameText.setText(homeClassify.catName);
      }

   }

   void onRefreshRecommendClick() {
      // The selected category is broadcast on the event bus
      if(this.adapter.getItem(this.getPosition()) != null) {
         EventBus.getDefault().post(this.adapter.getItem(this.getPosition()));
      }

   }
}
