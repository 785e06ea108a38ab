/*
 * Handles a click on one county leaf in the area tree. It keeps the province, city and county that
 * were captured when the leaf was built. On click it hands their names and ids back to the calling
 * screen as an OK result and then finishes that screen. The holder is kept only to reach the
 * adapter's context, which must be an Activity for the casts to succeed.
 */
package com.ixvonor.rongyiguang.adapter;

import android.app.Activity;
import android.content.Intent;

import com.ixvonor.rongyiguang.bean.CityData;
import com.ixvonor.rongyiguang.bean.CountyData;
import com.ixvonor.rongyiguang.bean.ProvinceData;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.model.TreeNode.TreeNodeClickListener;

class ChooseAdministrativeAreaAddressAdapter$AreaAddressViewHolder$1 implements TreeNode.TreeNodeClickListener {
    final ChooseAdministrativeAreaAddressAdapter$AreaAddressViewHolder holder;
    final ProvinceData                                                 province;
    final CityData                                                     city;
    final CountyData                                                   county;

    ChooseAdministrativeAreaAddressAdapter$AreaAddressViewHolder$1(
        ChooseAdministrativeAreaAddressAdapter$AreaAddressViewHolder holder,
        ProvinceData province, CityData city, CountyData county) {
        this.holder = holder;
        this.province = province;
        this.city = city;
        this.county = county;
    }

    @Override
    public void onClick(TreeNode node, Object value) {
        // These extra keys are what the receiving screen reads back, so they must stay in step
        // with it; the city name uses "city_name" while the other keys do not.
        Intent intent = new Intent();
        intent.putExtra("province", province.provinceName);
        intent.putExtra("provinceId", province.provinceId);
        intent.putExtra("city_name", city.cityName);
        intent.putExtra("cityId", city.cityId);
        intent.putExtra("county", county.countyName);
        intent.putExtra("countyId", county.countyId);
        ((Activity) holder.adapter.mContext).setResult(Activity.RESULT_OK, intent);
        ((Activity) holder.adapter.mContext).finish();
    }
}
