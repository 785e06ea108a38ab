/*
 * Handles taps in a district's sub-zone grid by opening ShopMallActivity for the tapped sub-zone.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvonor.rongyiguang.bean.Zone;
import com.ixvonor.rongyiguang.ui.shop.ShopMallActivity;

class DistrictGroupAdapter$1
  implements AdapterView.OnItemClickListener
{
  final DistrictGroupAdapter adapter;
  final Zone zone;

  DistrictGroupAdapter$1(DistrictGroupAdapter adapter, Zone zone)
  {
    this.adapter = adapter;
    this.zone = zone;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Taps are ignored when the zone has no sub-zone list or the position falls past its end, so a
    // grid longer than the list cannot index out of range.
    if (this.zone.secondList != null)
    {
      if (position < this.zone.secondList.size())
      {
        Intent intent = new Intent();
        intent.putExtra("zone_id", this.zone.secondList.get(position).id);
        intent.putExtra("title", this.zone.secondList.get(position).name);
        intent.setClass(this.adapter.activity, ShopMallActivity.class);
        this.adapter.activity.startActivity(intent);
      }
    }
  }
}
