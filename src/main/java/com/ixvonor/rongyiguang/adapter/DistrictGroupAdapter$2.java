/*
 * Click handler that opens ShopMallActivity unfiltered, passing "all" as both classifyId and
 * zone_id and a title looked up by Utils.getFilterNameById for that same key; the adapter's
 * activity serves as both the class context and the starter.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvonor.rongyiguang.ui.shop.ShopMallActivity;
import com.ixvonor.rongyiguang.utils.Utils;

class DistrictGroupAdapter$2
  implements View.OnClickListener
{
  final DistrictGroupAdapter adapter;

  DistrictGroupAdapter$2(DistrictGroupAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.putExtra("classifyId", "all");
    intent.putExtra("zone_id", "all");
    intent.putExtra("title", Utils.getFilterNameById("all"));
    intent.setClass(this.adapter.activity, ShopMallActivity.class);
    this.adapter.activity.startActivity(intent);
  }
}
