/*
 * Child-row holder whose constructor has ButterKnife fill gvSub, the subcategory grid, from the
 * given view.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.view.FullyExpandedGridView;

class CategoryGroupAdapter$ChildViewHolder {
   FullyExpandedGridView gvSub;

   CategoryGroupAdapter$ChildViewHolder(View view) {
      ButterKnife.inject(this, view);
   }
}
