/*
 * Click handler for the first group's tip text. It opens ShopMallActivity across all categories,
 * passing zone_id "0" and the title that Utils.getFilterNameById returns for "all".
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvonor.rongyiguang.ui.shop.ShopMallActivity;
import com.ixvonor.rongyiguang.utils.Utils;

class CategoryGroupAdapter$2 implements View.OnClickListener {
   final CategoryGroupAdapter adapter;

   CategoryGroupAdapter$2(CategoryGroupAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent();
      // 全部为特有classifyId
      intent.putExtra("classifyId", "all");
      intent.putExtra("zone_id", "0");
      intent.putExtra("title", Utils.getFilterNameById("all"));
      intent.setClass(this.adapter.categoriesActivity, ShopMallActivity.class);
      this.adapter.categoriesActivity.startActivity(intent);
   }
}
