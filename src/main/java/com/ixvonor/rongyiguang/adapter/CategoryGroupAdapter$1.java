/*
 * Handles taps in a category's subcategory grid by opening ShopMallActivity with the tapped
 * entry's id as classifyId and its name as title, using the filter captured when the grid was
 * bound.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.ui.shop.ShopMallActivity;

class CategoryGroupAdapter$1 implements AdapterView.OnItemClickListener {
   final CategoryGroupAdapter adapter;
   final Filter filter;

   CategoryGroupAdapter$1(CategoryGroupAdapter adapter, Filter filter) {
      this.adapter = adapter;
      this.filter = filter;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // A null list, or a position past its end such as position 5 in a 3-entry list, does
      // nothing.
      if(this.filter.subResult != null && position < this.filter.subResult.size()) {
         Intent intent = new Intent();
         intent.putExtra("classifyId", this.filter.subResult.get(position).id);
         intent.putExtra("title", this.filter.subResult.get(position).name);
         intent.setClass(this.adapter.categoriesActivity, ShopMallActivity.class);
         this.adapter.categoriesActivity.startActivity(intent);
      }

   }
}
