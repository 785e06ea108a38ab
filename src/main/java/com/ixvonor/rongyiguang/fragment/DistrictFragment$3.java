/*
 * Handles taps on the hot-district grid in the list header. The position indexes the hot zone's
 * secondList, and that entry's id and name are passed as the zone_id and title extras when
 * ShopMallActivity is started.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvonor.rongyiguang.ui.shop.ShopMallActivity;

class DistrictFragment$3 implements AdapterView.OnItemClickListener {
    final DistrictFragment fragment;

    DistrictFragment$3(DistrictFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The tap is ignored when secondList is missing or the position is past its end.
        if ((this.fragment.hotDistrict.secondList == null)
                || (position >= this.fragment.hotDistrict.secondList.size()))
            return;
        Intent intent = new Intent();
        intent.putExtra("zone_id", this.fragment.hotDistrict.secondList.get(position).id);
        intent.putExtra("title", this.fragment.hotDistrict.secondList.get(position).name);
        intent.setClass(this.fragment.getActivity(), ShopMallActivity.class);
        this.fragment.startActivity(intent);
    }
}
