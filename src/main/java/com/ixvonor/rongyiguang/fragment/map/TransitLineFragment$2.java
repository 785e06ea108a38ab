/*
 * Opens the route map screen when a transit row is tapped. It passes the fragment's logo, both end
 * points, the location-change flag and the tapped position. The type sent is fixed at 0, where the
 * walk and drive fragment sends its own type value.
 */
package com.ixvonor.rongyiguang.fragment.map;

import android.content.Intent;

import com.ixvonor.rongyiguang.adapter.OnRecyclerViewClickListener;
import com.ixvonor.rongyiguang.ui.PathMapActivity;

class TransitLineFragment$2 implements OnRecyclerViewClickListener {
    final TransitLineFragment fragment;

    TransitLineFragment$2(TransitLineFragment transitLineFragment) {
        this.fragment = transitLineFragment;
    }

    @Override
    public void onItemClick(int position) {
        // The bound check stops a stale or out-of-range position, for example position 3 with only
        // 3 routes, from starting the screen.
        if (this.fragment.routePlans != null && this.fragment.routePlans.size() > position) {
            Intent intent = new Intent(this.fragment.getActivity(), PathMapActivity.class);
            intent.putExtra("logo", this.fragment.logo);
            intent.putExtra("latitude", this.fragment.mLatitude);
            intent.putExtra("longitude", this.fragment.mLongitude);
            intent.putExtra("startLatitude", this.fragment.startLatitude);
            intent.putExtra("startLongitude", this.fragment.startLongitude);
            intent.putExtra("type", 0);
            intent.putExtra("isChangeLocation", this.fragment.isChangeLocation);
            intent.putExtra("index", position);
            this.fragment.startActivity(intent);
        }
    }
}
