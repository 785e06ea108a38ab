/*
 * Group-row holder for a category header; its constructor has ButterKnife fill the logo, name, tip
 * and arrow views.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class CategoryGroupAdapter$GroupViewHolder {
   ImageView ivLogo;
   TextView tvName;
   TextView tvTitleTips;
   ImageView ivArrow;

   CategoryGroupAdapter$GroupViewHolder(View view) {
      ButterKnife.inject(this, view);
   }
}
